package net.telrarix.operations.modules.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;

/**
 * Base of the app's fragments. Subclasses call setContext() first in onCreateView; isOnScreen is
 * true between onStart and onStop, so the host activity's onResume already sees it true, and
 * async callbacks check it before touching views.
 */
public abstract class BaseFragmentNew extends Fragment {

    protected Activity contextActivity;
    protected Context context;
    protected boolean isOnProcess;
    protected boolean isOnScreen;
    protected Bundle bundle;
    protected SharedPrefUtils mSharedPrefUtils;

    /**
     * Fills contextActivity (the host activity), context, bundle (= getArguments(), may be null)
     * and mSharedPrefUtils. Needs the fragment to be attached.
     */
    protected void setContext() {
        // getActivity() and getContext() return null when the fragment is not attached, so calling
        // this too early or too late leaves them null.
        contextActivity = getActivity();
        context = getContext();
        bundle = getArguments();
        mSharedPrefUtils = SharedPrefUtils.getInstance(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        isOnScreen = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared only in onStop, so a fragment behind a dialog still counts as on screen.
        // BaseActivity clears its flag in onPause.
        isOnScreen = false;
    }
}
