/*
 * Holds typed references to the LinearLayout root of an inflated layout and to twenty-five views
 * found beneath it, including a ZBarScannerView and a MaterialRippleLayout from third-party
 * libraries. Both inflate overloads end in bind, which looks up each id in turn and builds the
 * instance only when all of them are present. Otherwise bind throws a NullPointerException that
 * names the first absent id. Every field is final and set once by the private constructor, so a
 * binding keeps the views that were present when bind ran.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import net.telrarix.operations.R;

public final class ActivityInboundScanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptTodayTv;

  @NonNull
  public final TextView awbNumTv;

  @NonNull
  public final ImageButton awbScanBt;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final RelativeLayout changeToScanLyt;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout enterAwbLyt;

  @NonNull
  public final ImageView flashImage;

  /**
   * Typed as MaterialRippleLayout rather than a plain view, so that library's own methods can be
   * called on it without a cast.
   */
  @NonNull
  public final MaterialRippleLayout flashLayout;

  @NonNull
  public final EditText inputAwb;

  @NonNull
  public final ImageButton ivSendButton;

  @NonNull
  public final ImageButton manualBt;

  @NonNull
  public final TextView pendingInventory;

  @NonNull
  public final LinearLayout pinCodeLyt;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final TextView routesCTv;

  @NonNull
  public final LinearLayout routesLyt;

  @NonNull
  public final TextView routesTv;

  @NonNull
  public final RelativeLayout scanLyt;

  @NonNull
  public final TextView scannedCountTv;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final CardView statusLyt;

  @NonNull
  public final TextView successTv;

  @NonNull
  public final LinearLayout topNumLayout;

  /**
   * Typed as the ZBar scanner view class, so its library methods are reachable without casting.
   */
  @NonNull
  public final ZBarScannerView zbarScannerView;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view. The
   * arguments are therefore assigned with no checks of their own.
   */
  private ActivityInboundScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attemptTodayTv, @NonNull TextView awbNumTv,
      @NonNull ImageButton awbScanBt, @NonNull AppCompatButton btnGetStarted,
      @NonNull RelativeLayout changeToScanLyt, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout enterAwbLyt, @NonNull ImageView flashImage,
      @NonNull MaterialRippleLayout flashLayout, @NonNull EditText inputAwb,
      @NonNull ImageButton ivSendButton, @NonNull ImageButton manualBt,
      @NonNull TextView pendingInventory, @NonNull LinearLayout pinCodeLyt,
      @NonNull TextView pincodeTv, @NonNull TextView routesCTv, @NonNull LinearLayout routesLyt,
      @NonNull TextView routesTv, @NonNull RelativeLayout scanLyt,
      @NonNull TextView scannedCountTv, @NonNull ImageView statusImage,
      @NonNull CardView statusLyt, @NonNull TextView successTv,
      @NonNull LinearLayout topNumLayout, @NonNull ZBarScannerView zbarScannerView) {
    this.rootView = rootView;
    this.attemptTodayTv = attemptTodayTv;
    this.awbNumTv = awbNumTv;
    this.awbScanBt = awbScanBt;
    this.btnGetStarted = btnGetStarted;
    this.changeToScanLyt = changeToScanLyt;
    this.closeBtn = closeBtn;
    this.enterAwbLyt = enterAwbLyt;
    this.flashImage = flashImage;
    this.flashLayout = flashLayout;
    this.inputAwb = inputAwb;
    this.ivSendButton = ivSendButton;
    this.manualBt = manualBt;
    this.pendingInventory = pendingInventory;
    this.pinCodeLyt = pinCodeLyt;
    this.pincodeTv = pincodeTv;
    this.routesCTv = routesCTv;
    this.routesLyt = routesLyt;
    this.routesTv = routesTv;
    this.scanLyt = scanLyt;
    this.scannedCountTv = scannedCountTv;
    this.statusImage = statusImage;
    this.statusLyt = statusLyt;
    this.successTv = successTv;
    this.topNumLayout = topNumLayout;
    this.zbarScannerView = zbarScannerView;
  }

  /**
   * Returns the same object that was passed to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * or set it as content.
   */
  @NonNull
  public static ActivityInboundScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboundScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit it, and false keeps it from
    // attaching. With true, the inflater would return the parent, not the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_inbound_scan, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboundScanBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, so when several views are absent the error
      // names the first in that order. For example, if both close_btn and input_awb are missing,
      // close_btn is reported.
      id = R.id.attempt_today_tv;
      // findChildViewById searches the root's children and their descendants, so an id set only on
      // the root itself is not matched here.
      TextView attemptTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (attemptTodayTv == null) {
        break missingId;
      }

      id = R.id.awb_num_tv;
      TextView awbNumTv = ViewBindings.findChildViewById(rootView, id);
      if (awbNumTv == null) {
        break missingId;
      }

      id = R.id.awb_scan_bt;
      ImageButton awbScanBt = ViewBindings.findChildViewById(rootView, id);
      if (awbScanBt == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.change_to_scan_lyt;
      RelativeLayout changeToScanLyt = ViewBindings.findChildViewById(rootView, id);
      if (changeToScanLyt == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.enter_awb_lyt;
      LinearLayout enterAwbLyt = ViewBindings.findChildViewById(rootView, id);
      if (enterAwbLyt == null) {
        break missingId;
      }

      id = R.id.flash_image;
      ImageView flashImage = ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.flash_layout;
      // The generic return type is taken from this local variable. A view with this id but of
      // another class fails with a ClassCastException on this assignment, not with the
      // missing-view error.
      MaterialRippleLayout flashLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLayout == null) {
        break missingId;
      }

      id = R.id.input_awb;
      EditText inputAwb = ViewBindings.findChildViewById(rootView, id);
      if (inputAwb == null) {
        break missingId;
      }

      id = R.id.iv_send_button;
      ImageButton ivSendButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSendButton == null) {
        break missingId;
      }

      id = R.id.manual_bt;
      ImageButton manualBt = ViewBindings.findChildViewById(rootView, id);
      if (manualBt == null) {
        break missingId;
      }

      id = R.id.pending_inventory;
      TextView pendingInventory = ViewBindings.findChildViewById(rootView, id);
      if (pendingInventory == null) {
        break missingId;
      }

      id = R.id.pin_code_lyt;
      LinearLayout pinCodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLyt == null) {
        break missingId;
      }

      id = R.id.pincode_tv;
      TextView pincodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTv == null) {
        break missingId;
      }

      id = R.id.routes_c_tv;
      TextView routesCTv = ViewBindings.findChildViewById(rootView, id);
      if (routesCTv == null) {
        break missingId;
      }

      id = R.id.routes_lyt;
      LinearLayout routesLyt = ViewBindings.findChildViewById(rootView, id);
      if (routesLyt == null) {
        break missingId;
      }

      id = R.id.routes_tv;
      TextView routesTv = ViewBindings.findChildViewById(rootView, id);
      if (routesTv == null) {
        break missingId;
      }

      id = R.id.scan_lyt;
      RelativeLayout scanLyt = ViewBindings.findChildViewById(rootView, id);
      if (scanLyt == null) {
        break missingId;
      }

      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_lyt;
      CardView statusLyt = ViewBindings.findChildViewById(rootView, id);
      if (statusLyt == null) {
        break missingId;
      }

      id = R.id.success_tv;
      TextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.top_num_layout;
      LinearLayout topNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNumLayout == null) {
        break missingId;
      }

      id = R.id.zbar_scanner_view;
      ZBarScannerView zbarScannerView = ViewBindings.findChildViewById(rootView, id);
      if (zbarScannerView == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have succeeded. The cast requires the inflated
      // root to be a LinearLayout.
      return new ActivityInboundScanBinding((LinearLayout) rootView, attemptTodayTv, awbNumTv,
          awbScanBt, btnGetStarted, changeToScanLyt, closeBtn, enterAwbLyt, flashImage,
          flashLayout, inputAwb, ivSendButton, manualBt, pendingInventory, pinCodeLyt, pincodeTv,
          routesCTv, routesLyt, routesTv, scanLyt, scannedCountTv, statusImage, statusLyt,
          successTv, topNumLayout, zbarScannerView);
    }
    // Here id still holds the resource id of the lookup that failed, and getResourceName turns it
    // into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time, rather than at
    // some later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
