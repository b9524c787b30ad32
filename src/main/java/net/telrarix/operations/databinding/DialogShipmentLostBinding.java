/*
 * Binds the shipment-lost dialog layout to its three Buttons (cancel, okay, view shipments) and a
 * count TextView. inflate builds the tree from R.layout.dialog_shipment_lost and passes the root
 * to bind, which resolves those four children in a fixed order. Binding fails with a
 * NullPointerException naming the first id it cannot find, so any returned instance has all four
 * fields set.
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
 * ViewBinding for dialog_shipment_lost.xml
 */
public final class DialogShipmentLostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okayButton;

    @NonNull
    public final TextView pendingCount;

    @NonNull
    public final Button viewShipmentsButton;

    /**
     * Three parameters share the Button type, so only their position decides which field each
     * button lands in. bind must keep passing them in this order.
     */
    private DialogShipmentLostBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button okayButton,
            @NonNull TextView pendingCount,
            @NonNull Button viewShipmentsButton
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okayButton = okayButton;
        this.pendingCount = pendingCount;
        this.viewShipmentsButton = viewShipmentsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShipmentLostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShipmentLostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. addView below requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_shipment_lost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogShipmentLostBinding bind(@NonNull View rootView) {
        int id;
        // The order is cancel_button, okay_button, pending_count, view_shipments_button. If only
        // pending_count is absent, the two buttons before it succeed, and id is R.id.pending_count
        // at the break.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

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

            id = R.id.view_shipments_button;
            Button viewShipmentsButton = ViewBindings.findChildViewById(rootView, id);
            if (viewShipmentsButton == null) {
                break missingId;
            }

            // The root cast runs last. A non-LinearLayout root throws ClassCastException here
            // after all child lookups have passed.
            return new DialogShipmentLostBinding((LinearLayout) rootView, cancelButton, okayButton, pendingCount, viewShipmentsButton);
        }
        // The name of the id from the failing step becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
