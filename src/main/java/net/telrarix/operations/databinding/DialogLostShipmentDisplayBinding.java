/*
 * Binds the lost-shipment list dialog to an okay Button, a count TextView and a RecyclerView for
 * the waybill list. inflate builds the tree from R.layout.dialog_lost_shipment_display, and bind
 * resolves the three children in that order, raising an exception for the first missing one. The
 * binding only holds references; nothing here sets the RecyclerView's adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

/**
 * ViewBinding for dialog_lost_shipment_display.xml
 */
public final class DialogLostShipmentDisplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button okayButton;

    @NonNull
    public final TextView pendingCount;

    /**
     * Looked up by the mixed-case id recyclerView_awb. If that id is renamed in the layout without
     * updating the lookup, bind throws.
     */
    @NonNull
    public final RecyclerView recyclerViewAwb;

    private DialogLostShipmentDisplayBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button okayButton,
            @NonNull TextView pendingCount,
            @NonNull RecyclerView recyclerViewAwb
    ) {
        this.rootView = rootView;
        this.okayButton = okayButton;
        this.pendingCount = pendingCount;
        this.recyclerViewAwb = recyclerViewAwb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLostShipmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLostShipmentDisplayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only provides layout params. A non-null parent is needed when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_lost_shipment_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogLostShipmentDisplayBinding bind(@NonNull View rootView) {
        int id;
        // If recyclerView_awb is missing, the okay_button and pending_count lookups succeed first,
        // id is left at R.id.recyclerView_awb, and the message names it.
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

            id = R.id.recyclerView_awb;
            RecyclerView recyclerViewAwb = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAwb == null) {
                break missingId;
            }

            return new DialogLostShipmentDisplayBinding((LinearLayout) rootView, okayButton, pendingCount, recyclerViewAwb);
        }
        // Resolves the last attempted id to its resource name so the message names the missing
        // element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
