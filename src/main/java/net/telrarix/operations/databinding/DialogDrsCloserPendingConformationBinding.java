/*
 * Binds the pending-confirmation dialog layout to its okay Button and count TextView. inflate
 * creates the tree from R.layout.dialog_drs_closer_pending_conformation, and bind looks up both
 * children, throwing for the first one that is absent. The root LinearLayout is kept privately and
 * returned by getRoot.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

/**
 * ViewBinding for dialog_drs_closer_pending_conformation.xml
 */
public final class DialogDrsCloserPendingConformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button okayButton;

    @NonNull
    public final TextView pendingCount;

    private DialogDrsCloserPendingConformationBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button okayButton,
            @NonNull TextView pendingCount
    ) {
        this.rootView = rootView;
        this.okayButton = okayButton;
        this.pendingCount = pendingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDrsCloserPendingConformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDrsCloserPendingConformationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only provides layout params. When attachToParent is true, a non-null parent is
        // required for addView.
        View root = inflater.inflate(R.layout.dialog_drs_closer_pending_conformation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogDrsCloserPendingConformationBinding bind(@NonNull View rootView) {
        int id;
        // okay_button is checked before pending_count, so when both are absent the message names
        // okay_button.
        missingId: {
            id = R.id.okay_button;
            Button okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            id = R.id.pending_count;
            TextView pendingCount = ViewBindings.findChildViewById(rootView, id);
            if (pendingCount == null) {
                break missingId;
            }

            // The cast happens only after both lookups pass. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new DialogDrsCloserPendingConformationBinding((LinearLayout) rootView, okayButton, pendingCount);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
