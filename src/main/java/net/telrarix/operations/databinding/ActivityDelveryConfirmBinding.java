/*
 * Holds typed references to the views of the delivery-confirmation layout so callers can use them
 * as fields instead of looking each one up. The two inflate methods build the view tree from
 * R.layout.activity_delvery_confirm and pass its root to bind. bind finds each required child by
 * id in a fixed order, and then either builds the binding or throws an exception naming the first
 * id it could not find. Every field is final and set once in the private constructor, which only
 * bind calls, so every instance carries all twenty-five child views plus the root.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.operations.R;

public final class ActivityDelveryConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached through getRoot, and bind casts the
   * view it is given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCapture;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView codAmountImage;

  @NonNull
  public final LinearLayout codLayout;

  @NonNull
  public final ImageView iamgeCapture;

  @NonNull
  public final LinearLayout idProofLayout;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final EditText inputIdNum;

  /**
   * The TextInputLayout fields and the EditText fields are separate lookups with their own ids, so
   * each one must exist in the layout on its own for bind to succeed.
   */
  @NonNull
  public final TextInputLayout inputLayoutIdNum;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final MaterialBetterSpinner proofSpinner;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final MaterialBetterSpinner relationSpinner;

  @NonNull
  public final SwitchCompat selfCheckBox;

  @NonNull
  public final TextView signatueTextView;

  @NonNull
  public final ImageView signaturePad;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAwbNum;

  @NonNull
  public final TextView textViewCollectedState;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDeliveryType;

  /**
   * Only bind calls this, after every lookup has returned non-null. Many parameters share a type,
   * such as the nine TextViews, so the argument order in bind must match this parameter order
   * exactly: a swap would still compile but would put the wrong view in a field.
   */
  private ActivityDelveryConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonCapture, @NonNull Button buttonConfirm,
      @NonNull TextView codAmountImage, @NonNull LinearLayout codLayout,
      @NonNull ImageView iamgeCapture, @NonNull LinearLayout idProofLayout,
      @NonNull LinearLayout imagesLayout, @NonNull EditText inputIdNum,
      @NonNull TextInputLayout inputLayoutIdNum, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull EditText inputName,
      @NonNull EditText inputPhone, @NonNull MaterialBetterSpinner proofSpinner,
      @NonNull RecyclerView recyclerViewImages, @NonNull MaterialBetterSpinner relationSpinner,
      @NonNull SwitchCompat selfCheckBox, @NonNull TextView signatueTextView,
      @NonNull ImageView signaturePad, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAmount, @NonNull TextView textViewAwbNum,
      @NonNull TextView textViewCollectedState, @NonNull TextView textViewDate,
      @NonNull TextView textViewDeliveryType) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.buttonConfirm = buttonConfirm;
    this.codAmountImage = codAmountImage;
    this.codLayout = codLayout;
    this.iamgeCapture = iamgeCapture;
    this.idProofLayout = idProofLayout;
    this.imagesLayout = imagesLayout;
    this.inputIdNum = inputIdNum;
    this.inputLayoutIdNum = inputLayoutIdNum;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.proofSpinner = proofSpinner;
    this.recyclerViewImages = recyclerViewImages;
    this.relationSpinner = relationSpinner;
    this.selfCheckBox = selfCheckBox;
    this.signatueTextView = signatueTextView;
    this.signaturePad = signaturePad;
    this.textViewAddress = textViewAddress;
    this.textViewAmount = textViewAmount;
    this.textViewAwbNum = textViewAwbNum;
    this.textViewCollectedState = textViewCollectedState;
    this.textViewDate = textViewDate;
    this.textViewDeliveryType = textViewDeliveryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityDelveryConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelveryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's own layout attributes become LayoutParams for that parent.
    // attachToRoot stays false because with true the inflater returns the parent instead of the
    // inflated layout, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_delvery_confirm, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is attached before bind runs, so it is already in the parent when the lookups start.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout, whether it comes from inflate or was inflated
   * elsewhere. The cast at the end throws ClassCastException for any other root type.
   * findChildViewById searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityDelveryConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Each step assigns id before its lookup, so a null result breaks out with id holding exactly
    // the failed id. The lookups stop at the first miss, so if several views are absent, only the
    // earliest one in this order is reported.
    missingId: {
      // Example: if button_capture and button_confirm are found but cod_amount_image is not, the
      // third check breaks with id set to R.id.cod_amount_image, and the message ends in
      // id/cod_amount_image.
      id = R.id.button_capture;
      ImageButton buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.cod_amount_image;
      TextView codAmountImage = ViewBindings.findChildViewById(rootView, id);
      if (codAmountImage == null) {
        break missingId;
      }

      id = R.id.cod_layout;
      LinearLayout codLayout = ViewBindings.findChildViewById(rootView, id);
      if (codLayout == null) {
        break missingId;
      }

      id = R.id.iamge_capture;
      ImageView iamgeCapture = ViewBindings.findChildViewById(rootView, id);
      if (iamgeCapture == null) {
        break missingId;
      }

      id = R.id.id_proof_layout;
      LinearLayout idProofLayout = ViewBindings.findChildViewById(rootView, id);
      if (idProofLayout == null) {
        break missingId;
      }

      id = R.id.images_layout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.input_id_num;
      EditText inputIdNum = ViewBindings.findChildViewById(rootView, id);
      if (inputIdNum == null) {
        break missingId;
      }

      id = R.id.input_layout_id_num;
      TextInputLayout inputLayoutIdNum = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIdNum == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.proof_spinner;
      MaterialBetterSpinner proofSpinner = ViewBindings.findChildViewById(rootView, id);
      if (proofSpinner == null) {
        break missingId;
      }

      // The only RecyclerView here; any adapter and layout manager must be set by the caller after
      // binding.
      id = R.id.recyclerView_images;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.relation_spinner;
      MaterialBetterSpinner relationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationSpinner == null) {
        break missingId;
      }

      id = R.id.self_check_box;
      SwitchCompat selfCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selfCheckBox == null) {
        break missingId;
      }

      id = R.id.signatue_text_view;
      TextView signatueTextView = ViewBindings.findChildViewById(rootView, id);
      if (signatueTextView == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      ImageView signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_amount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.text_view_awb_num;
      TextView textViewAwbNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwbNum == null) {
        break missingId;
      }

      id = R.id.text_view_collected_state;
      TextView textViewCollectedState = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollectedState == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_delivery_type;
      TextView textViewDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryType == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityDelveryConfirmBinding((LinearLayout) rootView, buttonCapture,
          buttonConfirm, codAmountImage, codLayout, iamgeCapture, idProofLayout, imagesLayout,
          inputIdNum, inputLayoutIdNum, inputLayoutName, inputLayoutPhone, inputName, inputPhone,
          proofSpinner, recyclerViewImages, relationSpinner, selfCheckBox, signatueTextView,
          signaturePad, textViewAddress, textViewAmount, textViewAwbNum, textViewCollectedState,
          textViewDate, textViewDeliveryType);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view. It throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to catch it; it means the tree
    // passed in lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
