/*
 * Binds the activity_audit_scan layout to typed fields for a RelativeLayout root that holds a
 * scanner, counters, detail text, an unload button and a progress bar. inflate builds the tree and
 * passes it to bind, which looks up nine plain views and three included layouts by id in a fixed
 * order. The included views (floating_layout, scanner_lyt and toolbar) are wrapped in their own
 * binding classes, so their children are reached through those nested objects. A missing id stops
 * binding with a NullPointerException that names it.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class ActivityAuditScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnUnload;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ScannerFloatingLayoutBinding floatingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final TextView scannedCountTv;

  @NonNull
  public final LayoutScannerBinding scannerLyt;

  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView waybillNoTv;

  private ActivityAuditScanBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnUnload, @NonNull LinearLayout countLayout,
      @NonNull LinearLayout detailsLayout, @NonNull TextView detailsTv,
      @NonNull LinearLayout emptyLayout, @NonNull ScannerFloatingLayoutBinding floatingLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout scanDetails,
      @NonNull TextView scannedCountTv, @NonNull LayoutScannerBinding scannerLyt,
      @NonNull CustomToolBarBinding toolbar, @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.btnUnload = btnUnload;
    this.countLayout = countLayout;
    this.detailsLayout = detailsLayout;
    this.detailsTv = detailsTv;
    this.emptyLayout = emptyLayout;
    this.floatingLayout = floatingLayout;
    this.progressBar = progressBar;
    this.scanDetails = scanDetails;
    this.scannedCountTv = scannedCountTv;
    this.scannerLyt = scannerLyt;
    this.toolbar = toolbar;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only contributes layout params; the explicit addView
    // below performs the attach when asked.
    View root = inflater.inflate(R.layout.activity_audit_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order matters for error reporting: if several views are missing, only the first one
    // reached in this sequence is named. For example, a layout lacking both count_layout and
    // toolbar reports count_layout.
    missingId: {
      id = R.id.btn_unload;
      MaterialButton btnUnload = ViewBindings.findChildViewById(rootView, id);
      if (btnUnload == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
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

      id = R.id.floating_layout;
      // Included layouts are fetched as a plain View, because only their own binding class knows
      // the inner structure.
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run.
      ScannerFloatingLayoutBinding binding_floatingLayout = ScannerFloatingLayoutBinding.bind(floatingLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scan_details;
      LinearLayout scanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanDetails == null) {
        break missingId;
      }

      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
        break missingId;
      }

      id = R.id.scanner_lyt;
      View scannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLyt == null) {
        break missingId;
      }
      LayoutScannerBinding binding_scannerLyt = LayoutScannerBinding.bind(scannerLyt);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is exposed only as CustomToolBarBinding, so callers reach the toolbar's children
      // through this nested binding.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a layout with a different root type would throw
      // ClassCastException rather than the missing-view exception.
      return new ActivityAuditScanBinding((RelativeLayout) rootView, btnUnload, countLayout,
          detailsLayout, detailsTv, emptyLayout, binding_floatingLayout, progressBar, scanDetails,
          scannedCountTv, binding_scannerLyt, binding_toolbar, waybillNoTv);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves the
    // absent view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
