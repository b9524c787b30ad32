/*
 * Wraps the layout inflated from R.layout.activity_brach_delivery_scan and gives typed access to
 * its required child views, including two nested bindings for the scanner and toolbar sections.
 * Callers either inflate through the inflate overloads, which always end in bind, or call bind on
 * a root they already hold. bind looks up every view before it builds the object, so a binding
 * never holds a null field. If any lookup fails, bind throws a NullPointerException that names the
 * resource of the first id it could not find. Instances are immutable once built.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class ActivityBrachDeliveryScanBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. It is what getRoot returns and what a caller
   * adds to the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton delBtn;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scanDetails;

  /**
   * This is a binding object, not a raw view. It is built by LayoutScannerBinding.bind on the
   * child found under scanner_lyt.
   */
  @NonNull
  public final LayoutScannerBinding scannerLyt;

  /**
   * This is a binding object, not a raw view. It is built by CustomToolBarBinding.bind on the
   * child found under toolbar.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView waybillNoTv;

  private ActivityBrachDeliveryScanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton delBtn, @NonNull LinearLayout detailsLayout,
      @NonNull TextView detailsTv, @NonNull LinearLayout emptyLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout scanDetails, @NonNull LayoutScannerBinding scannerLyt,
      @NonNull CustomToolBarBinding toolbar, @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.detailsLayout = detailsLayout;
    this.detailsTv = detailsTv;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scanDetails = scanDetails;
    this.scannerLyt = scannerLyt;
    this.toolbar = toolbar;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrachDeliveryScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrachDeliveryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so inflate returns the new root itself
    // rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_brach_delivery_scan, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must supply a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrachDeliveryScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      // Lookups search rootView's descendants.
      id = R.id.del_btn;
      MaterialButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scan_details;
      LinearLayout scanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanDetails == null) {
        break missingId;
      }

      id = R.id.scanner_lyt;
      View scannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLyt == null) {
        break missingId;
      }
      // The nested bind does its own required-view checks and can throw before the waybill_no_tv
      // lookup below runs.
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

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityBrachDeliveryScanBinding((LinearLayout) rootView, delBtn, detailsLayout,
          detailsTv, emptyLayout, progressBar, rootLayout, scanDetails, binding_scannerLyt,
          binding_toolbar, waybillNoTv);
    }
    // For example, if del_btn is found but details_layout is not, id still holds
    // R.id.details_layout. getResourceName then yields the package-qualified name ending in
    // "id/details_layout", which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
