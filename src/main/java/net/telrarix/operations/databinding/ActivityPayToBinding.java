/*
 * Gives typed access to the views of the activity_pay_to layout. inflate builds the tree and
 * passes its root to bind, and bind finds thirteen ids, in order, beneath that root. The toolbar
 * is wrapped in its own binding class, and every other field holds the found view itself. A
 * missing id stops the binding with an exception that names it, and getRoot returns the outer
 * LinearLayout.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.operations.R;

public final class ActivityPayToBinding implements ViewBinding {
  /**
   * Top of the bound tree, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLyt;

  @NonNull
  public final MaterialRippleLayout attachmentButton;

  @NonNull
  public final ImageButton camButton;

  @NonNull
  public final ImageButton camIamge;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final TextInputLayout inputLayoutPaybelAmount;

  @NonNull
  public final EditText inputPaybelAmount;

  @NonNull
  public final MaterialBetterSpinner payToSpinner;

  @NonNull
  public final MaterialBetterSpinner paymentModeSpinner;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Binding object for the included toolbar; its type is CustomToolBarPayToBinding, not the
   * CustomToolBarBinding used by the waybill unload screen.
   */
  @NonNull
  public final CustomToolBarPayToBinding toolbar;

  /**
   * A ScrollView found by id below the root; it is not the root itself, which is a LinearLayout.
   */
  @NonNull
  public final ScrollView topLayout;

  @NonNull
  public final TextView tvOutstandingAmount;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPayToBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amountLyt,
      @NonNull MaterialRippleLayout attachmentButton, @NonNull ImageButton camButton,
      @NonNull ImageButton camIamge, @NonNull ImageView doneImage,
      @NonNull TextInputLayout inputLayoutPaybelAmount, @NonNull EditText inputPaybelAmount,
      @NonNull MaterialBetterSpinner payToSpinner, @NonNull MaterialBetterSpinner paymentModeSpinner,
      @NonNull ImageButton sendButton, @NonNull CustomToolBarPayToBinding toolbar,
      @NonNull ScrollView topLayout, @NonNull TextView tvOutstandingAmount) {
    this.rootView = rootView;
    this.amountLyt = amountLyt;
    this.attachmentButton = attachmentButton;
    this.camButton = camButton;
    this.camIamge = camIamge;
    this.doneImage = doneImage;
    this.inputLayoutPaybelAmount = inputLayoutPaybelAmount;
    this.inputPaybelAmount = inputPaybelAmount;
    this.payToSpinner = payToSpinner;
    this.paymentModeSpinner = paymentModeSpinner;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvOutstandingAmount = tvOutstandingAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static ActivityPayToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPayToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attachment happens once, below, and only when asked.
    View root = inflater.inflate(R.layout.activity_pay_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static ActivityPayToBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Every null check breaks to the throw after this block; success leaves the block only through
    // the return.
    missingId: {
      id = R.id.amount_lyt;
      LinearLayout amountLyt = ViewBindings.findChildViewById(rootView, id);
      if (amountLyt == null) {
        break missingId;
      }

      id = R.id.attachment_button;
      MaterialRippleLayout attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.cam_button;
      ImageButton camButton = ViewBindings.findChildViewById(rootView, id);
      if (camButton == null) {
        break missingId;
      }

      id = R.id.cam_iamge;
      ImageButton camIamge = ViewBindings.findChildViewById(rootView, id);
      if (camIamge == null) {
        break missingId;
      }

      id = R.id.done_image;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.input_layout_paybel_amount;
      TextInputLayout inputLayoutPaybelAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPaybelAmount == null) {
        break missingId;
      }

      // Found by its own id rather than through the TextInputLayout above, so both ids must exist
      // beneath the root.
      id = R.id.input_paybel_amount;
      EditText inputPaybelAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputPaybelAmount == null) {
        break missingId;
      }

      id = R.id.pay_to_spinner;
      MaterialBetterSpinner payToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (payToSpinner == null) {
        break missingId;
      }

      id = R.id.payment_mode_spinner;
      MaterialBetterSpinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeSpinner == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is an included layout, then wrapped in its own binding on
      // the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built at once, so its inner lookups run before topLayout and tvOutstandingAmount are
      // checked.
      CustomToolBarPayToBinding binding_toolbar = CustomToolBarPayToBinding.bind(toolbar);

      id = R.id.top_layout;
      ScrollView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_amount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityPayToBinding((LinearLayout) rootView, amountLyt, attachmentButton, camButton,
          camIamge, doneImage, inputLayoutPaybelAmount, inputPaybelAmount, payToSpinner,
          paymentModeSpinner, sendButton, binding_toolbar, topLayout, tvOutstandingAmount);
    }
    // Turns the id held at the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
