/*
 * Binds the layout from R.layout.activity_common_scan to typed fields, covering seven plain views
 * and two nested bindings for the scanner and the toolbar. Control runs from either inflate
 * overload into bind, which resolves each child by id in a fixed order and only then calls the
 * private constructor. If a lookup comes back empty, bind stops at once and throws a
 * NullPointerException naming that id's resource. Every field is final and non-null after
 * construction.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class ActivityCommonScanBinding implements ViewBinding {
  /**
   * Holds the same view object given to bind, cast to LinearLayout, and is returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Wraps the child under scanner_lyt through LayoutScannerBinding.bind, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutScannerBinding scannerLyt;

  /**
   * Wraps the child under toolbar through CustomToolBarBinding.bind.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView waybillNoTv;

  @NonNull
  public final TextView waybillNoValueTv;

  private ActivityCommonScanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull MaterialButton btnProceed,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout rootLayout, @NonNull LayoutScannerBinding scannerLyt,
      @NonNull CustomToolBarBinding toolbar, @NonNull TextView waybillNoTv,
      @NonNull TextView waybillNoValueTv) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.btnProceed = btnProceed;
    this.detailsLayout = detailsLayout;
    this.emptyLayout = emptyLayout;
    this.rootLayout = rootLayout;
    this.scannerLyt = scannerLyt;
    this.toolbar = toolbar;
    this.waybillNoTv = waybillNoTv;
    this.waybillNoValueTv = waybillNoValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attaching. The root is returned
    // free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the new root even when a parent is given. The
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_common_scan, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id first, then looks it up among rootView's descendants. A break
      // therefore always leaves id pointing at the view that was not found.
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scanner_lyt;
      View scannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLyt == null) {
        break missingId;
      }
      // The scanner binding runs its own checks on this subtree and may throw on its own before
      // the remaining lookups run.
      LayoutScannerBinding binding_scannerLyt = LayoutScannerBinding.bind(scannerLyt);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      id = R.id.waybill_no_value_tv;
      TextView waybillNoValueTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoValueTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCommonScanBinding((LinearLayout) rootView, bottomButtonLayout, btnProceed,
          detailsLayout, emptyLayout, rootLayout, binding_scannerLyt, binding_toolbar, waybillNoTv,
          waybillNoValueTv);
    }
    // Example: if every view up to waybill_no_tv exists but waybill_no_value_tv does not, the
    // message ends with the resource name for id/waybill_no_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
