/*
 * Checks the three-page introduction pager: Next advances one page per click, and on the last page
 * it opens MainActivity and finishes the intro, just as Skip does at once.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.itcs.webclock.AppTestCase;
import android.itcs.webclock.R;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

public class IntroducitonActivityTest extends AppTestCase {

    @Test
    public void nextWalksThreePagesThenOpensMain() {
        IntroducitonActivity intro = start(IntroducitonActivity.class, intent(IntroducitonActivity.class));
        ViewPager pager = intro.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());

        intro.findViewById(R.id.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        intro.findViewById(R.id.btnNext).performClick();
        assertEquals(2, pager.getCurrentItem());
        // No activity starts before the last page has been reached.
        assertEquals(null, nextStarted());

        intro.findViewById(R.id.btnNext).performClick();
        assertOpensMain(intro);
    }

    @Test
    public void skipOpensMain() {
        IntroducitonActivity intro = start(IntroducitonActivity.class, intent(IntroducitonActivity.class));

        intro.findViewById(R.id.btnSkip).performClick();

        assertOpensMain(intro);
    }

    /**
     * Takes the next started intent and checks that it targets MainActivity while the intro is
     * finishing.
     */
    private static void assertOpensMain(IntroducitonActivity intro) {
        Intent started = nextStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
