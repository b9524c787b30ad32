/*
 * Binds the layout_scanner view tree. Its RelativeLayout root holds nineteen required children
 * that mix platform widgets with library ones: a Lottie animation view, ripple layouts, a Material
 * button and card, a CameraX PreviewView and a GraphicOverlay. inflate creates the tree and hands
 * it to bind. bind finds every child by id in a fixed order and only then calls the private
 * constructor, so every field of a returned binding is non-null. The first id not found aborts
 * with a NullPointerException naming it, and a root of another type fails the final cast.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;
import net.telrarix.operations.barcodescanner.GraphicOverlay;

public final class LayoutScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the id animationView, the only id in this layout written in camel case rather than
   * with underscores.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialRippleLayout awbScanBt;

  @NonNull
  public final LinearLayout buttonForScannerView;

  @NonNull
  public final ImageView cardPacketWaybillClearIb;

  @NonNull
  public final MaterialCardView cardPacketWaybillLyt;

  @NonNull
  public final TextView cardPacketWaybillToastText;

  /**
   * Typed as plain View, so only View methods are available on it; its id must still exist or bind
   * fails.
   */
  @NonNull
  public final View dummyFab;

  /**
   * Typed as the project's own GraphicOverlay class; if the view with this id is of another class,
   * the lookup assignment throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final MaterialRippleLayout hddScanBt;

  @NonNull
  public final LinearLayout holdScan;

  @NonNull
  public final TextView holdTv;

  @NonNull
  public final EditText inputAwbOne;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView ivActionScan;

  @NonNull
  public final MaterialRippleLayout manualBt;

  /**
   * A CameraX PreviewView; this class only locates it and never starts a camera or sets a surface
   * provider on it.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final MaterialButton scanBtn;

  /**
   * Found among the root's descendants, so this child RelativeLayout is a separate object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout scannerLayout;

  @NonNull
  public final TextView tvLabelActionScan;

  /**
   * Three parameters are MaterialRippleLayouts (awbScanBt, hddScanBt, manualBt) and several are
   * TextViews, so swapped arguments would still compile; the order must match the assignments
   * below.
   */
  private LayoutScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialRippleLayout awbScanBt,
      @NonNull LinearLayout buttonForScannerView, @NonNull ImageView cardPacketWaybillClearIb,
      @NonNull MaterialCardView cardPacketWaybillLyt, @NonNull TextView cardPacketWaybillToastText,
      @NonNull View dummyFab, @NonNull GraphicOverlay graphicOverlay,
      @NonNull MaterialRippleLayout hddScanBt, @NonNull LinearLayout holdScan,
      @NonNull TextView holdTv, @NonNull EditText inputAwbOne, @NonNull RelativeLayout inputLayout,
      @NonNull ImageView ivActionScan, @NonNull MaterialRippleLayout manualBt,
      @NonNull PreviewView preview, @NonNull MaterialButton scanBtn,
      @NonNull RelativeLayout scannerLayout, @NonNull TextView tvLabelActionScan) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.awbScanBt = awbScanBt;
    this.buttonForScannerView = buttonForScannerView;
    this.cardPacketWaybillClearIb = cardPacketWaybillClearIb;
    this.cardPacketWaybillLyt = cardPacketWaybillLyt;
    this.cardPacketWaybillToastText = cardPacketWaybillToastText;
    this.dummyFab = dummyFab;
    this.graphicOverlay = graphicOverlay;
    this.hddScanBt = hddScanBt;
    this.holdScan = holdScan;
    this.holdTv = holdTv;
    this.inputAwbOne = inputAwbOne;
    this.inputLayout = inputLayout;
    this.ivActionScan = ivActionScan;
    this.manualBt = manualBt;
    this.preview = preview;
    this.scanBtn = scanBtn;
    this.scannerLayout = scannerLayout;
    this.tvLabelActionScan = tvLabelActionScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that was handed to bind; after inflate it is the layout's own root,
    // not the parent.
    return rootView;
  }

  @NonNull
  public static LayoutScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root that bind expects; parent only provides layout
    // params, and attaching follows below.
    View root = inflater.inflate(R.layout.layout_scanner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing breaks out to the error below.
    int id;
    // Nineteen lookups run in a fixed order. id is set before each one, so after a break it still
    // names the view that came back null.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches below rootView, not rootView itself, and its result takes the
      // declared type at this assignment; a view with this id of the wrong class throws
      // ClassCastException here.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.awb_scan_bt;
      MaterialRippleLayout awbScanBt = ViewBindings.findChildViewById(rootView, id);
      if (awbScanBt == null) {
        break missingId;
      }

      id = R.id.button_for_scanner_view;
      LinearLayout buttonForScannerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonForScannerView == null) {
        break missingId;
      }

      id = R.id.card_packet_waybill_clear_ib;
      ImageView cardPacketWaybillClearIb = ViewBindings.findChildViewById(rootView, id);
      if (cardPacketWaybillClearIb == null) {
        break missingId;
      }

      id = R.id.card_packet_waybill_lyt;
      MaterialCardView cardPacketWaybillLyt = ViewBindings.findChildViewById(rootView, id);
      if (cardPacketWaybillLyt == null) {
        break missingId;
      }

      id = R.id.card_packet_waybill_toast_text;
      TextView cardPacketWaybillToastText = ViewBindings.findChildViewById(rootView, id);
      if (cardPacketWaybillToastText == null) {
        break missingId;
      }

      id = R.id.dummy_fab;
      View dummyFab = ViewBindings.findChildViewById(rootView, id);
      if (dummyFab == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.hdd_scan_bt;
      MaterialRippleLayout hddScanBt = ViewBindings.findChildViewById(rootView, id);
      if (hddScanBt == null) {
        break missingId;
      }

      id = R.id.hold_scan;
      LinearLayout holdScan = ViewBindings.findChildViewById(rootView, id);
      if (holdScan == null) {
        break missingId;
      }

      id = R.id.hold_tv;
      TextView holdTv = ViewBindings.findChildViewById(rootView, id);
      if (holdTv == null) {
        break missingId;
      }

      id = R.id.input_awb_one;
      EditText inputAwbOne = ViewBindings.findChildViewById(rootView, id);
      if (inputAwbOne == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_action_scan;
      ImageView ivActionScan = ViewBindings.findChildViewById(rootView, id);
      if (ivActionScan == null) {
        break missingId;
      }

      id = R.id.manual_bt;
      MaterialRippleLayout manualBt = ViewBindings.findChildViewById(rootView, id);
      if (manualBt == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      MaterialButton scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.scanner_layout;
      RelativeLayout scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_action_scan;
      TextView tvLabelActionScan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelActionScan == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all
      // nineteen children were found.
      return new LayoutScannerBinding((RelativeLayout) rootView, animationView, awbScanBt,
          buttonForScannerView, cardPacketWaybillClearIb, cardPacketWaybillLyt,
          cardPacketWaybillToastText, dummyFab, graphicOverlay, hddScanBt, holdScan, holdTv,
          inputAwbOne, inputLayout, ivActionScan, manualBt, preview, scanBtn, scannerLayout,
          tvLabelActionScan);
    }
    // Example: if preview is absent but the fifteen lookups before it succeed, the message ends
    // with id/preview, and scan_btn, scanner_layout and tv_label_action_scan are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
