package android.itcs.webclock.activities;

import android.itcs.webclock.R;
import android.itcs.webclock.commons.Constants;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.orhanobut.hawk.Hawk;

/**
 * Launcher and the target of Logout. Shows the splash for the device type that AppDelegate
 * stored, then hands on to AuthActivity.
 */
public class SplashActivity extends BaseActivity {
    private static final long SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Hawk.get(Constants.IS_PHONE, true)) {
            DataBindingUtil.setContentView(this, R.layout.activity_splash);
        } else {
            DataBindingUtil.setContentView(this, R.layout.activity_splash_tablet);
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivityFromBase(SplashActivity.this, AuthActivity.class, true);
            }
        }, SPLASH_DELAY);
    }
}
