/*
 * Provides a common base for the app's activities. onCreate stores the activity as context for
 * dialogs in subclasses, so a subclass must call super.onCreate before using context. It also
 * provides a connectivity check, a single reusable progress dialog, keyboard show and hide helpers
 * and an email pattern check.
 */
package android.itcs.webclock.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.itcs.webclock.R;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so dialog builders in subclasses need super.onCreate to have
     * completed first.
     */
    protected Context context;
    public ProgressDialog progressDialog;
    /**
     * Holds the base context captured in attachBaseContext, which the framework calls before
     * onCreate.
     */
    public Context primaryBaseActivity;
    public String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /**
     * The from argument is only the intent's source. finish always ends this activity, not from.
     */
    public void startActivityFromBase(Activity from, Class to, boolean isFinish) {
        startActivity(new Intent(from, to));
        if (isFinish) {
            finish();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showProgress() {

        // The dialog is built once and reused, and cannot be dismissed by the user. Only
        // hideProgress closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        progressDialog.show();
        // The content is replaced by the custom loader layout on a transparent background, so only
        // the loader is visible.
        progressDialog.setContentView(R.layout.custom_loader);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void hideProgress() {
        // Any exception thrown while dismissing is printed, not rethrown.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new View is created so that a window token can be passed.
        if (view == null) {
            view = new View(activity);
        }
        imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Matches against the platform's email pattern. A null target throws NullPointerException.
     */
    public static boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected void attachBaseContext(Context base) {
        primaryBaseActivity = base;
        super.attachBaseContext(base);
    }
}
