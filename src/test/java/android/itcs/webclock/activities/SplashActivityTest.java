/*
 * Checks that the launcher entry resolves to SplashActivity, that the splash hands on to
 * AuthActivity and finishes once three seconds of looper time have passed, and that the tablet
 * layout is used when the stored IS_PHONE flag is false.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;
import android.itcs.webclock.commons.Constants;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void launcherIsSplashWhichHandsOnToAuthAfterItsPause() {
        // Resolves the app's own launcher intent, so the test fails if the manifest points the
        // launcher anywhere else.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);

        SplashActivity splash = start(SplashActivity.class, launch);
        // Advancing the main looper by three seconds lets the splash's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(AuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabletShowsTheTabletSplash() {
        // The flag is stored before the activity starts so that the activity sees it when it
        // creates its layout.
        Hawk.put(Constants.IS_PHONE, false);

        SplashActivity splash = start(SplashActivity.class, intent(SplashActivity.class));

        // The guidelines exist only in activity_splash_tablet.
        assertNotNull(splash.findViewById(R.id.guideline_h));
    }
}
