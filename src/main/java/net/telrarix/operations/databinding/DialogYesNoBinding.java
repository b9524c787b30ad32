/*
 * Binds the yes/no dialog layout: two AppCompatButtons for cancel and proceed, plus message and
 * title TextViews. inflate creates the tree from R.layout.dialog_yes_no, and bind resolves the
 * four children in order, throwing on the first absent one. The ids button_cancel, button_proceed
 * and title are the same names the collected-amount dialog uses, but the types differ. Each
 * layout's views must therefore match the types declared in its own binding.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

/**
 * ViewBinding for dialog_yes_no.xml
 */
public final class DialogYesNoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as AppCompatButton, so a view at button_cancel that is not an AppCompatButton fails
     * the cast in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatButton buttonCancel;

    @NonNull
    public final AppCompatButton buttonProceed;

    @NonNull
    public final TextView mainMessage;

    @NonNull
    public final TextView title;

    private DialogYesNoBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatButton buttonCancel,
            @NonNull AppCompatButton buttonProceed,
            @NonNull TextView mainMessage,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonProceed = buttonProceed;
        this.mainMessage = mainMessage;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYesNoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent provides layout params only. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogYesNoBinding bind(@NonNull View rootView) {
        int id;
        // If main_message is missing, both button lookups succeed before it, the break leaves id
        // at R.id.main_message, and title is never tried.
        missingId: {
            id = R.id.button_cancel;
            AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_proceed;
            AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceed == null) {
                break missingId;
            }

            id = R.id.main_message;
            TextView mainMessage = ViewBindings.findChildViewById(rootView, id);
            if (mainMessage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All four children are confirmed before the root is cast to LinearLayout and the
            // binding is built.
            return new DialogYesNoBinding((LinearLayout) rootView, buttonCancel, buttonProceed, mainMessage, title);
        }
        // Maps the id of the failing step to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
