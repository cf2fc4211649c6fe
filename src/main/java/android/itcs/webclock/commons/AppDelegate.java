/*
 * Sets up the application at startup: it installs multidex, initialises the Hawk key-value store,
 * builds a shared Prefs holder and records whether the device counts as a phone. onCreate stores
 * the instance for the static getApp, then builds Hawk before init runs, since initDeviceType
 * reads and writes Hawk keys.
 */
package android.itcs.webclock.commons;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.orhanobut.hawk.Hawk;

public class AppDelegate extends MultiDexApplication {
    private static final String TAG = "AppDelegate";
    private static AppDelegate app;
    private Prefs mPrefs;

    @Override
    public int checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    public static AppDelegate getApp() {
        return app;
    }

    public static void setApp(AppDelegate app) {
        AppDelegate.app = app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Hawk.init(this).build();
        init();

    }

    private void init() {
        mPrefs = new Prefs();
        mPrefs.getPrefs(getApplicationContext());
        initDeviceType();
    }

    // On first run, store whether the screen diagonal is below 6.5 inches (phone)
    private void initDeviceType() {
        Boolean first_run = Hawk.get(Constants.FIRST_RUN, true);
        if (first_run) {
            DisplayMetrics dm = getResources().getDisplayMetrics();

            // Physical height and width in inches are pixels divided by dots per inch on each
            // axis. For example, 2400/400 gives 6 and 1080/400 gives 2.7, so the diagonal is about
            // 6.58 and IS_PHONE is stored as false.
            float y = dm.heightPixels / dm.ydpi;
            float x = dm.widthPixels / dm.xdpi;

            double screenInches = Math.sqrt(x * x + y * y);
            if (screenInches >= 6.5)
                Hawk.put(Constants.IS_PHONE, false);
            else
                Hawk.put(Constants.IS_PHONE, true);
            // Clearing the flag means the screen check runs only while FIRST_RUN is absent or
            // true, so a stored IS_PHONE is not recomputed later.
            Hawk.put(Constants.FIRST_RUN, false);
        }
    }

    public Prefs getReadablePrefs() {
        return mPrefs;
    }

    /**
     * Both getters return the same Prefs object; this one also calls editPrefs on it first.
     */
    public Prefs getEditablePrefs() {
        mPrefs.editPrefs();
        return mPrefs;
    }

}
