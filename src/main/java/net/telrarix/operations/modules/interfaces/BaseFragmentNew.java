package net.telrarix.operations.modules.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;

/**
 * Base of the app's fragments. Subclasses call setContext() first in onCreateView; isOnScreen is
 * true between onResume and onPause, and async callbacks check it before touching views.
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
        contextActivity = getActivity();
        context = getContext();
        bundle = getArguments();
        mSharedPrefUtils = SharedPrefUtils.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnScreen = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnScreen = false;
    }
}
