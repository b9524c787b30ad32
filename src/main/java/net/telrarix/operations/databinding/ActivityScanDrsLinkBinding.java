/*
 * Binds the views of the activity_scan_drs_link layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root to bind. bind finds
 * each required child by id and wraps the floating_layout, scanner_lyt and toolbar children in
 * their own binding objects. It builds the instance only when every lookup succeeds; otherwise it
 * throws NullPointerException naming the first missing id.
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

/**
 * Holds the root plus one reference per required view, and each field is assigned exactly once in
 * the private constructor.
 */
public final class ActivityScanDrsLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLyt;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout errorLyt;

  @NonNull
  public final TextView errorTv;

  /**
   * A nested binding over the floating_layout child rather than a plain view, so the views inside
   * it are reached through this object.
   */
  @NonNull
  public final ScannerFloatingLayoutBinding floatingLayout;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final TextView scannedCountTv;

  @NonNull
  public final LayoutScannerBinding scannerLyt;

  @NonNull
  public final TextView statusTv1;

  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already been checked for null there.
   */
  private ActivityScanDrsLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull LinearLayout bottomButtonLayout, @NonNull MaterialButton btnProceed,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLyt, @NonNull TextView errorTv,
      @NonNull ScannerFloatingLayoutBinding floatingLayout, @NonNull TextView pincodeTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout scanDetails, @NonNull TextView scannedCountTv,
      @NonNull LayoutScannerBinding scannerLyt, @NonNull TextView statusTv1,
      @NonNull CustomToolBarBinding toolbar, @NonNull TextView totalCountTv,
      @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.bottomButtonLayout = bottomButtonLayout;
    this.btnProceed = btnProceed;
    this.detailsLayout = detailsLayout;
    this.emptyLayout = emptyLayout;
    this.errorLyt = errorLyt;
    this.errorTv = errorTv;
    this.floatingLayout = floatingLayout;
    this.pincodeTv = pincodeTv;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scanDetails = scanDetails;
    this.scannedCountTv = scannedCountTv;
    this.scannerLyt = scannerLyt;
    this.statusTv1 = statusTv1;
    this.toolbar = toolbar;
    this.totalCountTv = totalCountTv;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDrsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDrsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind needs; the
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_scan_drs_link, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up and creates none, so calling it twice on the same root gives two bindings
   * over the same view objects.
   */
  @NonNull
  public static ActivityScanDrsLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    // The labelled block lets a failed lookup skip the constructor call and reach the error code
    // with id still holding the id that failed. For example, if both address_lyt and error_tv are
    // absent, the message names only address_lyt, because it is checked first.
    missingId: {
      id = R.id.address_lyt;
      LinearLayout addressLyt = ViewBindings.findChildViewById(rootView, id);
      if (addressLyt == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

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

      id = R.id.error_lyt;
      LinearLayout errorLyt = ViewBindings.findChildViewById(rootView, id);
      if (errorLyt == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.floating_layout;
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a child missing inside
      // floating_layout before any later id here is checked.
      ScannerFloatingLayoutBinding binding_floatingLayout = ScannerFloatingLayoutBinding.bind(floatingLayout);

      id = R.id.pincode_tv;
      TextView pincodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // root_layout is a child found by id, separate from rootView, which this binding holds on
      // its own.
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

      id = R.id.status_tv_1;
      TextView statusTv1 = ViewBindings.findChildViewById(rootView, id);
      if (statusTv1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.total_count_tv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other class throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityScanDrsLinkBinding((RelativeLayout) rootView, addressLyt, addressTv,
          bottomButtonLayout, btnProceed, detailsLayout, emptyLayout, errorLyt, errorTv,
          binding_floatingLayout, pincodeTv, progressBar, rootLayout, scanDetails, scannedCountTv,
          binding_scannerLyt, statusTv1, binding_toolbar, totalCountTv, waybillNoTv);
    }
    // This is reached only through a break, so id is the first id whose lookup returned null, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
