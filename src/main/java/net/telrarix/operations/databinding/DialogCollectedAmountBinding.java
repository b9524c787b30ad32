/*
 * Binds the collected-amount dialog layout, giving typed access to its two TextView buttons, the
 * amount input, the currency, amount, delivery-type and title labels, an image and an inner
 * LinearLayout. inflate creates the tree from R.layout.dialog_collected_amount and delegates to
 * bind. bind resolves nine child views in declaration order and builds the binding only when all
 * of them are present. The first absent id stops the search and is reported by name in a
 * NullPointerException.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

/**
 * ViewBinding for dialog_collected_amount.xml
 */
public final class DialogCollectedAmountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView rather than Button. The lookup result is cast to this type, so the layout
     * element at button_cancel must be a TextView or a subclass.
     */
    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView buttonProceed;

    @NonNull
    public final ImageView codAmountImage;

    @NonNull
    public final LinearLayout codLayout;

    @NonNull
    public final TextView currencyTv;

    /**
     * This is the only EditText in the binding, so it is the one field whose text the user can
     * edit directly.
     */
    @NonNull
    public final EditText inputAmount;

    @NonNull
    public final TextView textViewAmount;

    @NonNull
    public final TextView textViewDeliveryType;

    @NonNull
    public final TextView title;

    /**
     * Argument order must match the order bind passes values in. Swapping two of the same-typed
     * TextView parameters would still compile but would attach views to the wrong fields.
     */
    private DialogCollectedAmountBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView buttonCancel,
            @NonNull TextView buttonProceed,
            @NonNull ImageView codAmountImage,
            @NonNull LinearLayout codLayout,
            @NonNull TextView currencyTv,
            @NonNull EditText inputAmount,
            @NonNull TextView textViewAmount,
            @NonNull TextView textViewDeliveryType,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonProceed = buttonProceed;
        this.codAmountImage = codAmountImage;
        this.codLayout = codLayout;
        this.currencyTv = currencyTv;
        this.inputAmount = inputAmount;
        this.textViewAmount = textViewAmount;
        this.textViewDeliveryType = textViewDeliveryType;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCollectedAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCollectedAmountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only provides layout params to the inflated root. When attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.dialog_collected_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogCollectedAmountBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run from button_cancel to title. If currency_tv is absent, the first four
        // succeed, id is R.id.currency_tv at the break, and the message names it.
        missingId: {
            id = R.id.button_cancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_proceed;
            TextView buttonProceed = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceed == null) {
                break missingId;
            }

            id = R.id.cod_amount_image;
            ImageView codAmountImage = ViewBindings.findChildViewById(rootView, id);
            if (codAmountImage == null) {
                break missingId;
            }

            id = R.id.cod_layout;
            LinearLayout codLayout = ViewBindings.findChildViewById(rootView, id);
            if (codLayout == null) {
                break missingId;
            }

            id = R.id.currency_tv;
            TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
            if (currencyTv == null) {
                break missingId;
            }

            id = R.id.input_amount;
            // If the view at input_amount is a plain TextView rather than an EditText, this
            // assignment throws ClassCastException instead of reaching the break.
            EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputAmount == null) {
                break missingId;
            }

            id = R.id.text_view_amount;
            TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmount == null) {
                break missingId;
            }

            id = R.id.text_view_delivery_type;
            TextView textViewDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeliveryType == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after all children are found. A wrong
            // root type therefore shows up as ClassCastException, not as the missing-id message.
            return new DialogCollectedAmountBinding((LinearLayout) rootView, buttonCancel, buttonProceed, codAmountImage, codLayout, currencyTv, inputAmount, textViewAmount, textViewDeliveryType, title);
        }
        // Converts the id of the failed step into its resource name, so the message identifies the
        // XML element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
