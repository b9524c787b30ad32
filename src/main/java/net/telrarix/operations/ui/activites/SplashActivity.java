package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivitySplashBinding;
import net.telrarix.operations.modules.BaseActivity;

/**
 * Launcher screen: on the first run it stores a device id (MOBILEIME, sent as the deviceid
 * header), then opens the dashboard when a session is stored and the mobile-number screen when not.
 */
public class SplashActivity extends BaseActivity {

    /** How long the splash stays before it moves on. */
    static final long SPLASH_DELAY_MS = 800;

    ActivitySplashBinding binding;

    @Override
    protected int getLayoutId() {
        // The layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The id is generated only while none is stored, so it stays the same on later launches.
        if (sharedPrefs.getValue(SharedPrefUtils.KEY.MOBILE_IME, "").isEmpty()) {
            sharedPrefs.saveValue(SharedPrefUtils.KEY.MOBILE_IME, UUID.randomUUID().toString());
        }
        // This runs on the main thread. The post is never cancelled, which is why moveOn checks
        // isFinishing.
        new Handler(Looper.getMainLooper()).postDelayed(this::moveOn, SPLASH_DELAY_MS);
    }

    /** Opens the next screen once; a splash that was closed meanwhile does nothing. */
    void moveOn() {
        if (isFinishing()) {
            return;
        }
        // Any non-empty stored token counts as signed in. It is not checked with the server here.
        boolean signedIn = !sharedPrefs.getValue(SharedPrefUtils.KEY.ACCESS_TOKEN, "").isEmpty();
        startActivity(new Intent(mContextActivity, signedIn ? HomeActivity.class : ActivityCreateOtp.class));
        finish();
    }
}
