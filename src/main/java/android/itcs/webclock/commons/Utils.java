package android.itcs.webclock.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.itcs.webclock.activities.SplashActivity;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the session as the menu's Logout does: back to SplashActivity, clearing the screens
     * above it, and closes the caller.
     */
    public static void logout(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
