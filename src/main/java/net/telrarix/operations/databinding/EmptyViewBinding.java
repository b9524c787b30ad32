/*
 * Binds the empty-state layout to its image and message views. inflate creates the tree from
 * R.layout.empty_view, and bind looks up empty_image and then empty_tv, throwing for the first
 * that is missing. The root LinearLayout is both rootView and lytEmpty.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

/**
 * ViewBinding for empty_view.xml
 */
public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyTv;

    /**
     * Same object as rootView, because bind passes the cast root for both. Showing or hiding
     * lytEmpty therefore affects the whole inflated view.
     */
    @NonNull
    public final LinearLayout lytEmpty;

    private EmptyViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView emptyImage,
            @NonNull TextView emptyTv,
            @NonNull LinearLayout lytEmpty
    ) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyTv = emptyTv;
        this.lytEmpty = lytEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only provides layout params. A non-null parent is needed when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // There are only two lookups. If empty_image is absent, the break comes before empty_tv is
        // tried, so the message names empty_image even when both are missing.
        missingId: {
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            // The root is cast twice, to fill rootView and lytEmpty. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new EmptyViewBinding((LinearLayout) rootView, emptyImage, emptyTv, (LinearLayout) rootView);
        }
        // Converts the id left from the failed lookup into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
