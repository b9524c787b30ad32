package net.telrarix.operations.modules;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;

/**
 * Base of every screen. onCreate fills the shared fields; when getLayoutId() is above 0 it also
 * sets that layout and calls initViews(), otherwise the subclass sets its own content (usually a
 * view binding) after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected static final String TAG = BaseActivity.class.getSimpleName();

    protected Activity mContextActivity;
    /** Set while a request started by this screen is in flight. */
    protected boolean isOnProcess;
    /**
     * True from onCreate (so callbacks that answer during it, such as a cached config, are taken)
     * until onPause, and again from onResume; callbacks check it before touching the UI.
     */
    protected boolean isOnScreen;
    /** The launching intent's extras, or null when there are none. */
    protected Bundle intentBundle;
    protected SharedPrefUtils sharedPrefs;

    /** Layout set by onCreate, or 0/-1 when the subclass sets its content itself. */
    protected abstract int getLayoutId();

    /** Called by onCreate right after the layout of getLayoutId() is set. */
    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContextActivity = this;
        isOnScreen = true;
        intentBundle = getIntent().getExtras();
        // The application context keeps the shared-prefs helper from holding a reference to this
        // screen.
        sharedPrefs = SharedPrefUtils.getInstance(getApplicationContext());
        // getLayoutId() is called twice here, so it must return the same value both times.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            // initViews runs only in this branch. A subclass that sets its own content gets no
            // initViews call from here.
            initViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnScreen = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared in onPause, not onStop, so a screen partly covered by another window
        // also stops taking UI updates.
        isOnScreen = false;
    }
}
