/*
 * Holds typed references to the views of the ml_kit_scanner layout, so callers reach each widget
 * through a field instead of searching by id. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required id in a fixed order and calls the private
 * constructor only after every view is found. If any id is absent, bind throws before an instance
 * exists, so a returned binding always has every field filled. The toolbar entry is wrapped in a
 * ToolBarCustomBinding, so its inner views are reached through that nested object, and all fields
 * are final and set once.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;
import net.telrarix.operations.barcodescanner.GraphicOverlay;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * a call to bind.
 */
public final class MlKitScannerBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the view it is given to LinearLayout,
   * so the ml_kit_scanner root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout awbScanBt;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final RelativeLayout changeToScanLyt;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout enterAwbLyt;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final EditText inputAwbOne;

  @NonNull
  public final ImageView ivActionKeyboard;

  @NonNull
  public final ImageView ivActionScan;

  @NonNull
  public final LinearLayout llContentConsignment;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout manualBt;

  @NonNull
  public final TextView pendingInventory;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scannedCountTv;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final CardView statusLyt;

  @NonNull
  public final TextView successTv;

  /**
   * This is a nested binding over the included toolbar view rather than the raw View, so the
   * toolbar's own child views are already looked up when this object is built.
   */
  @NonNull
  public final ToolBarCustomBinding toolbar;

  @NonNull
  public final TextView tvLabelActionKeyboard;

  @NonNull
  public final TextView tvLabelActionScan;

  @NonNull
  public final TextView tvLabelConsignments;

  @NonNull
  public final TextView tvLabelWaybill;

  /**
   * The constructor only stores the views that bind found and does no checks of its own. A new
   * field must also be looked up in bind and passed here in the same position.
   */
  private MlKitScannerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout awbScanBt,
      @NonNull AppCompatButton btnGetStarted, @NonNull RelativeLayout changeToScanLyt,
      @NonNull ConstraintLayout clScan, @NonNull ImageButton closeBtn, @NonNull TextView desTv,
      @NonNull LinearLayout enterAwbLyt, @NonNull FrameLayout flContainer,
      @NonNull GraphicOverlay graphicOverlay, @NonNull EditText inputAwbOne,
      @NonNull ImageView ivActionKeyboard, @NonNull ImageView ivActionScan,
      @NonNull LinearLayout llContentConsignment, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout manualBt, @NonNull TextView pendingInventory,
      @NonNull PreviewView preview, @NonNull RecyclerView recyclerView,
      @NonNull TextView scannedCountTv, @NonNull ImageView statusImage, @NonNull CardView statusLyt,
      @NonNull TextView successTv, @NonNull ToolBarCustomBinding toolbar,
      @NonNull TextView tvLabelActionKeyboard, @NonNull TextView tvLabelActionScan,
      @NonNull TextView tvLabelConsignments, @NonNull TextView tvLabelWaybill) {
    this.rootView = rootView;
    this.awbScanBt = awbScanBt;
    this.btnGetStarted = btnGetStarted;
    this.changeToScanLyt = changeToScanLyt;
    this.clScan = clScan;
    this.closeBtn = closeBtn;
    this.desTv = desTv;
    this.enterAwbLyt = enterAwbLyt;
    this.flContainer = flContainer;
    this.graphicOverlay = graphicOverlay;
    this.inputAwbOne = inputAwbOne;
    this.ivActionKeyboard = ivActionKeyboard;
    this.ivActionScan = ivActionScan;
    this.llContentConsignment = llContentConsignment;
    this.llHeader = llHeader;
    this.manualBt = manualBt;
    this.pendingInventory = pendingInventory;
    this.preview = preview;
    this.recyclerView = recyclerView;
    this.scannedCountTv = scannedCountTv;
    this.statusImage = statusImage;
    this.statusLyt = statusLyt;
    this.successTv = successTv;
    this.toolbar = toolbar;
    this.tvLabelActionKeyboard = tvLabelActionKeyboard;
    this.tvLabelActionScan = tvLabelActionScan;
    this.tvLabelConsignments = tvLabelConsignments;
    this.tvLabelWaybill = tvLabelWaybill;
  }

  /**
   * Every call returns the same root instance; this is the view the caller attaches or shows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must attach getRoot itself.
   */
  @NonNull
  public static MlKitScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlKitScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent. It still returns the inflated root itself rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.ml_kit_scanner, parent, false);
    // Attaching here, not through the inflater, keeps root as the returned view. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree. rootView must be the layout's root, not a child of it, because
   * it is cast to LinearLayout and its descendants are searched below.
   */
  @NonNull
  public static MlKitScannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several ids are missing the error names the first
      // one. For example, with both close_btn and preview absent, the message names close_btn.
      id = R.id.awb_scan_bt;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view with
      // the right id but a different class fails at this assignment with a ClassCastException
      // rather than at the null check.
      RelativeLayout awbScanBt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.cl_scan;
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.enter_awb_lyt;
      LinearLayout enterAwbLyt = ViewBindings.findChildViewById(rootView, id);
      if (enterAwbLyt == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.input_awb_one;
      EditText inputAwbOne = ViewBindings.findChildViewById(rootView, id);
      if (inputAwbOne == null) {
        break missingId;
      }

      id = R.id.iv_action_keyboard;
      ImageView ivActionKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivActionKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_action_scan;
      ImageView ivActionScan = ViewBindings.findChildViewById(rootView, id);
      if (ivActionScan == null) {
        break missingId;
      }

      id = R.id.ll_content_consignment;
      LinearLayout llContentConsignment = ViewBindings.findChildViewById(rootView, id);
      if (llContentConsignment == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.manual_bt;
      RelativeLayout manualBt = ViewBindings.findChildViewById(rootView, id);
      if (manualBt == null) {
        break missingId;
      }

      id = R.id.pending_inventory;
      TextView pendingInventory = ViewBindings.findChildViewById(rootView, id);
      if (pendingInventory == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The toolbar is looked up as a plain View because it is handed to
      // ToolBarCustomBinding.bind, which looks up the views inside it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarCustomBinding binding_toolbar = ToolBarCustomBinding.bind(toolbar);

      id = R.id.tv_label_action_keyboard;
      TextView tvLabelActionKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelActionKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_label_action_scan;
      TextView tvLabelActionScan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelActionScan == null) {
        break missingId;
      }

      id = R.id.tv_label_consignments;
      TextView tvLabelConsignments = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelConsignments == null) {
        break missingId;
      }

      id = R.id.tv_label_waybill;
      TextView tvLabelWaybill = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWaybill == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout. It runs only after
      // every lookup has succeeded.
      return new MlKitScannerBinding((LinearLayout) rootView, awbScanBt, btnGetStarted,
          changeToScanLyt, clScan, closeBtn, desTv, enterAwbLyt, flContainer, graphicOverlay,
          inputAwbOne, ivActionKeyboard, ivActionScan, llContentConsignment, llHeader, manualBt,
          pendingInventory, preview, recyclerView, scannedCountTv, statusImage, statusLyt,
          successTv, binding_toolbar, tvLabelActionKeyboard, tvLabelActionScan, tvLabelConsignments,
          tvLabelWaybill);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name, so the message shows a name such as id/preview instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a bind failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
