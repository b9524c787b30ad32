/*
 * Gives typed, non-null access to the 22 required views of the layout
 * R.layout.activity_confirm_awb: 3 Buttons, 3 EditTexts, 3 LinearLayouts and 13 TextViews. Unlike
 * the scan bindings, it has no nested bindings, so every field is a plain view found directly
 * under the root. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and hand the root to bind. bind checks all 22 ids in a fixed order, throws a
 * NullPointerException for the first one that is absent, and otherwise passes every view to the
 * private constructor. After that, the object only exposes final references.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivityConfirmAwbBinding implements ViewBinding {
  /**
   * The layout root as given to bind, typed as LinearLayout and returned by getRoot. The child
   * fields below are all descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCardPayment;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button buttonQcCheck;

  /**
   * Found under cod_amount_image and typed as a TextView. Code that reads it can use TextView
   * methods only.
   */
  @NonNull
  public final TextView codAmountImage;

  @NonNull
  public final LinearLayout codLayout;

  /**
   * inputFirst, inputSecond and inputThird are three separate EditTexts, each looked up under its
   * own id. bind imposes no relation between them.
   */
  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final EditText inputThird;

  /**
   * One of the 3 container fields, with buttonLayout and codLayout. Containers are bound like any
   * other view, and their children are still bound individually by their own ids.
   */
  @NonNull
  public final LinearLayout qcCheckLayout;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAttemptCount;

  @NonNull
  public final TextView textViewDelivery;

  @NonNull
  public final TextView textViewDeliveryType;

  @NonNull
  public final TextView textViewLandMark;

  @NonNull
  public final TextView textViewMaskAwb;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewProductDescription;

  @NonNull
  public final TextView textViewTryAgain;

  @NonNull
  public final TextView textViewVerfiy;

  @NonNull
  public final TextView textViewWaybillNum;

  /**
   * The constructor is private, so bind is the only way to build an instance. The argument order
   * must match the field list, since all 22 views but one share a few types and a swapped pair
   * would still compile.
   */
  private ActivityConfirmAwbBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCardPayment, @NonNull Button buttonConfirm,
      @NonNull LinearLayout buttonLayout, @NonNull Button buttonQcCheck,
      @NonNull TextView codAmountImage, @NonNull LinearLayout codLayout,
      @NonNull EditText inputFirst, @NonNull EditText inputSecond, @NonNull EditText inputThird,
      @NonNull LinearLayout qcCheckLayout, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAmount, @NonNull TextView textViewAttemptCount,
      @NonNull TextView textViewDelivery, @NonNull TextView textViewDeliveryType,
      @NonNull TextView textViewLandMark, @NonNull TextView textViewMaskAwb,
      @NonNull TextView textViewName, @NonNull TextView textViewProductDescription,
      @NonNull TextView textViewTryAgain, @NonNull TextView textViewVerfiy,
      @NonNull TextView textViewWaybillNum) {
    this.rootView = rootView;
    this.buttonCardPayment = buttonCardPayment;
    this.buttonConfirm = buttonConfirm;
    this.buttonLayout = buttonLayout;
    this.buttonQcCheck = buttonQcCheck;
    this.codAmountImage = codAmountImage;
    this.codLayout = codLayout;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.qcCheckLayout = qcCheckLayout;
    this.textViewAddress = textViewAddress;
    this.textViewAmount = textViewAmount;
    this.textViewAttemptCount = textViewAttemptCount;
    this.textViewDelivery = textViewDelivery;
    this.textViewDeliveryType = textViewDeliveryType;
    this.textViewLandMark = textViewLandMark;
    this.textViewMaskAwb = textViewMaskAwb;
    this.textViewName = textViewName;
    this.textViewProductDescription = textViewProductDescription;
    this.textViewTryAgain = textViewTryAgain;
    this.textViewVerfiy = textViewVerfiy;
    this.textViewWaybillNum = textViewWaybillNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmAwbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmAwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the inflated root, not the parent. That root is
    // what bind needs to search.
    View root = inflater.inflate(R.layout.activity_confirm_awb, parent, false);
    if (attachToParent) {
      // parent is only dereferenced when attachToParent is true. A null parent with true fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method walks the ids in the same order as the constructor parameters. Any early failure
   * skips all later lookups, so only one missing id is ever reported per call, even if several are
   * absent.
   */
  @NonNull
  public static ActivityConfirmAwbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Writing id before each search is what lets the code after the labeled block know which
      // view failed without tracking a separate flag.
      id = R.id.button_card_payment;
      Button buttonCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardPayment == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_qc_check;
      Button buttonQcCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonQcCheck == null) {
        break missingId;
      }

      // The lookup is typed by the local variable. If the view under cod_amount_image is not a
      // TextView, the assignment fails with ClassCastException rather than a null check.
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

      // The three EditText lookups run back to back. If input_second is absent, input_first has
      // already been found, but the break still reports only input_second.
      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.input_third;
      EditText inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = R.id.qc_check_layout;
      LinearLayout qcCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (qcCheckLayout == null) {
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

      id = R.id.text_view_attempt_count;
      TextView textViewAttemptCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttemptCount == null) {
        break missingId;
      }

      id = R.id.text_view_delivery;
      TextView textViewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelivery == null) {
        break missingId;
      }

      id = R.id.text_view_delivery_type;
      TextView textViewDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryType == null) {
        break missingId;
      }

      id = R.id.text_view_land_mark;
      TextView textViewLandMark = ViewBindings.findChildViewById(rootView, id);
      if (textViewLandMark == null) {
        break missingId;
      }

      id = R.id.text_view_mask_awb;
      TextView textViewMaskAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaskAwb == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_product_description;
      TextView textViewProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDescription == null) {
        break missingId;
      }

      id = R.id.text_view_try_again;
      TextView textViewTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (textViewTryAgain == null) {
        break missingId;
      }

      // The id name is used exactly as declared in R.id. Renaming it in the layout without
      // updating this line breaks compilation, not runtime lookup.
      id = R.id.text_view_verfiy;
      TextView textViewVerfiy = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerfiy == null) {
        break missingId;
      }

      id = R.id.text_view_waybill_num;
      TextView textViewWaybillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaybillNum == null) {
        break missingId;
      }

      // Reached only after all 22 lookups return non-null. The cast of rootView can still fail if
      // the layout's top element is not a LinearLayout.
      return new ActivityConfirmAwbBinding((LinearLayout) rootView, buttonCardPayment, buttonConfirm,
          buttonLayout, buttonQcCheck, codAmountImage, codLayout, inputFirst, inputSecond,
          inputThird, qcCheckLayout, textViewAddress, textViewAmount, textViewAttemptCount,
          textViewDelivery, textViewDeliveryType, textViewLandMark, textViewMaskAwb, textViewName,
          textViewProductDescription, textViewTryAgain, textViewVerfiy, textViewWaybillNum);
    }
    // For example, if button_card_payment and button_confirm are found but button_layout is not,
    // id equals R.id.button_layout. The thrown message then carries the package-qualified name
    // ending in "id/button_layout", which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
