/*
 * Binds the RTO waybill row layout to typed view references. inflate builds the view tree from
 * R.layout.data_view_rto_waybill and hands it to bind, which looks up seven child TextViews by id
 * and passes them, with the root, to the private constructor. Each reference is resolved once, so
 * callers read the public final fields instead of searching the tree again. bind stops at the
 * first id it cannot find and throws, so a returned binding has every field set. The root is cast
 * to LinearLayout and is stored as both rootView and topLayout.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

/**
 * ViewBinding for data_view_rto_waybill.xml
 */
public final class DataViewRtoWaybillBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the LinearLayout type rather
     * than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attemptTv;

    @NonNull
    public final TextView textAttemptsCount;

    @NonNull
    public final TextView textViewAwb;

    @NonNull
    public final TextView textViewCustomer;

    @NonNull
    public final TextView textViewDestination;

    @NonNull
    public final TextView textViewRtoAge;

    @NonNull
    public final TextView textViewUpdated;

    /**
     * Same object as rootView. bind fills both from the cast root, because the child lookup
     * searches only below the root and cannot return the root itself.
     */
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Only bind calls this, and only after every lookup has succeeded, which is why each argument
     * can be marked non-null.
     */
    private DataViewRtoWaybillBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView attemptTv,
            @NonNull TextView textAttemptsCount,
            @NonNull TextView textViewAwb,
            @NonNull TextView textViewCustomer,
            @NonNull TextView textViewDestination,
            @NonNull TextView textViewRtoAge,
            @NonNull TextView textViewUpdated,
            @NonNull LinearLayout topLayout
    ) {
        this.rootView = rootView;
        this.attemptTv = attemptTv;
        this.textAttemptsCount = textAttemptsCount;
        this.textViewAwb = textViewAwb;
        this.textViewCustomer = textViewCustomer;
        this.textViewDestination = textViewDestination;
        this.textViewRtoAge = textViewRtoAge;
        this.textViewUpdated = textViewUpdated;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataViewRtoWaybillBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewRtoWaybillBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets parent supply layout params while still returning
        // the inflated root instead of the parent. Attaching is done separately below, and when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.data_view_rto_waybill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DataViewRtoWaybillBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so on a break it names the missing view. For example,
        // if attempt_tv and text_attempts_count are found but text_view_awb is not, id is
        // R.id.text_view_awb when control reaches the throw.
        int id;
        // Any break leaves this block and falls through to the throw; only a complete set of
        // lookups reaches the return.
        missingId: {
            id = R.id.attempt_tv;
            TextView attemptTv = ViewBindings.findChildViewById(rootView, id);
            if (attemptTv == null) {
                break missingId;
            }

            id = R.id.text_attempts_count;
            TextView textAttemptsCount = ViewBindings.findChildViewById(rootView, id);
            if (textAttemptsCount == null) {
                break missingId;
            }

            id = R.id.text_view_awb;
            TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
            if (textViewAwb == null) {
                break missingId;
            }

            id = R.id.text_view_customer;
            TextView textViewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (textViewCustomer == null) {
                break missingId;
            }

            id = R.id.text_view_destination;
            TextView textViewDestination = ViewBindings.findChildViewById(rootView, id);
            if (textViewDestination == null) {
                break missingId;
            }

            id = R.id.text_view_rto_age;
            TextView textViewRtoAge = ViewBindings.findChildViewById(rootView, id);
            if (textViewRtoAge == null) {
                break missingId;
            }

            id = R.id.text_view_updated;
            TextView textViewUpdated = ViewBindings.findChildViewById(rootView, id);
            if (textViewUpdated == null) {
                break missingId;
            }

            // A ClassCastException is thrown here if the layout's root is not a LinearLayout.
            LinearLayout topLayout = (LinearLayout) rootView;

            return new DataViewRtoWaybillBinding((LinearLayout) rootView, attemptTv, textAttemptsCount, textViewAwb, textViewCustomer, textViewDestination, textViewRtoAge, textViewUpdated, topLayout);
        }
        // getResourceName gives the package-qualified name of the id, so the message shows the XML
        // name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
