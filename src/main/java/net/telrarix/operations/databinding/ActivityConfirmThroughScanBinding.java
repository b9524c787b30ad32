/*
 * Holds typed references to the views of the activity_confirm_through_scan layout, so callers
 * avoid repeated lookups. Either inflate overload builds the view tree from that layout and hands
 * it to bind. bind finds each of twenty-one child views by ID and passes them, with the root, to
 * the private constructor. The root must be a LinearLayout and every listed ID must be present;
 * the first absent one stops binding with a NullPointerException naming it. All fields are final,
 * so a binding reflects only the tree it was built from.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import net.telrarix.operations.R;

public final class ActivityConfirmThroughScanBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it is private so callers reach it only
   * through that accessor.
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

  @NonNull
  public final TextView codAmountImage;

  @NonNull
  public final LinearLayout codLayout;

  @NonNull
  public final LinearLayout qcCheckLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final RelativeLayout statusLayout;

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
   * The scanner widget from the ZBar barcode library; it is bound like any other child view, and
   * nothing in this class starts or stops it.
   */
  @NonNull
  public final ZBarScannerView zbarScannerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private ActivityConfirmThroughScanBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCardPayment, @NonNull Button buttonConfirm,
      @NonNull LinearLayout buttonLayout, @NonNull Button buttonQcCheck,
      @NonNull TextView codAmountImage, @NonNull LinearLayout codLayout,
      @NonNull LinearLayout qcCheckLayout, @NonNull ImageView statusImage,
      @NonNull RelativeLayout statusLayout, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAmount, @NonNull TextView textViewAttemptCount,
      @NonNull TextView textViewDelivery, @NonNull TextView textViewDeliveryType,
      @NonNull TextView textViewLandMark, @NonNull TextView textViewName,
      @NonNull TextView textViewProductDescription, @NonNull TextView textViewTryAgain,
      @NonNull TextView textViewVerfiy, @NonNull TextView textViewWaybillNum,
      @NonNull ZBarScannerView zbarScannerView) {
    this.rootView = rootView;
    this.buttonCardPayment = buttonCardPayment;
    this.buttonConfirm = buttonConfirm;
    this.buttonLayout = buttonLayout;
    this.buttonQcCheck = buttonQcCheck;
    this.codAmountImage = codAmountImage;
    this.codLayout = codLayout;
    this.qcCheckLayout = qcCheckLayout;
    this.statusImage = statusImage;
    this.statusLayout = statusLayout;
    this.textViewAddress = textViewAddress;
    this.textViewAmount = textViewAmount;
    this.textViewAttemptCount = textViewAttemptCount;
    this.textViewDelivery = textViewDelivery;
    this.textViewDeliveryType = textViewDeliveryType;
    this.textViewLandMark = textViewLandMark;
    this.textViewName = textViewName;
    this.textViewProductDescription = textViewProductDescription;
    this.textViewTryAgain = textViewTryAgain;
    this.textViewVerfiy = textViewVerfiy;
    this.textViewWaybillNum = textViewWaybillNum;
    this.zbarScannerView = zbarScannerView;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to LinearLayout because bind casts the root
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityConfirmThroughScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmThroughScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but always inflates with
    // attach set to false and adds the view itself below. With attachToParent true, parent must be
    // non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_through_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so the lookups see the same tree
    // either way.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmThroughScanBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is set before each search so that, when the block is left
    // early, it still names the view that was not found.
    int id;
    // Labeled block used as a single exit for lookup failures: any break skips the constructor
    // call and lands on the error code after the block.
    missingId: {
      id = R.id.button_card_payment;
      // findChildViewById searches the views under rootView and returns the match as the declared
      // type. A view with this ID but another class fails here with a ClassCastException, not with
      // the missing-ID error.
      Button buttonCardPayment = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so if several IDs are absent the error reports the first
      // of them, e.g. button_card_payment before button_confirm.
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

      id = R.id.qc_check_layout;
      LinearLayout qcCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (qcCheckLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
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

      id = R.id.zbar_scanner_view;
      // Last lookup; getting past this check means all twenty-one views exist.
      ZBarScannerView zbarScannerView = ViewBindings.findChildViewById(rootView, id);
      if (zbarScannerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException even when every child ID was found.
      return new ActivityConfirmThroughScanBinding((LinearLayout) rootView, buttonCardPayment,
          buttonConfirm, buttonLayout, buttonQcCheck, codAmountImage, codLayout, qcCheckLayout,
          statusImage, statusLayout, textViewAddress, textViewAmount, textViewAttemptCount,
          textViewDelivery, textViewDeliveryType, textViewLandMark, textViewName,
          textViewProductDescription, textViewTryAgain, textViewVerfiy, textViewWaybillNum,
          zbarScannerView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the resource name to a fixed prefix and throws NullPointerException, so a mismatched
    // layout fails at bind time instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
