/*
 * Wraps the activity_drs_closure_scan layout: it inflates that layout or takes an already inflated
 * view, finds each required child view by resource id, and keeps each one as a typed final field
 * so callers never repeat the lookups. Both inflate methods end in bind. bind either returns an
 * instance with every field filled or throws, so an object of this class never holds a null view.
 * The floating layout, scanner layout and toolbar entries are wrapped in their own binding
 * objects, built by calling that type's bind on the view found, so their inner views are reached
 * through those nested bindings.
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

import net.telrarix.operations.R;

public final class ActivityDrsClosureScanBinding implements ViewBinding {
  /**
   * The root of the tree, typed as RelativeLayout because bind casts the view it is given to that
   * type. It is private and is read through getRoot.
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
  public final LinearLayout countLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout errorLyt;

  @NonNull
  public final TextView errorTv;

  /**
   * This is a nested binding built over the view at R.id.floating_layout, not that view itself.
   * scannerLyt and toolbar below hold nested bindings in the same way.
   */
  @NonNull
  public final ScannerFloatingLayoutBinding floatingLayout;

  @NonNull
  public final LinearLayout packetDummyLayout;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final TextView scanWaybillTv;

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
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The values are stored as given.
   */
  private ActivityDrsClosureScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull LinearLayout bottomButtonLayout, @NonNull LinearLayout countLayout,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLyt, @NonNull TextView errorTv,
      @NonNull ScannerFloatingLayoutBinding floatingLayout,
      @NonNull LinearLayout packetDummyLayout, @NonNull TextView pincodeTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout scanDetails, @NonNull TextView scanWaybillTv,
      @NonNull TextView scannedCountTv, @NonNull LayoutScannerBinding scannerLyt,
      @NonNull TextView statusTv1, @NonNull CustomToolBarBinding toolbar,
      @NonNull TextView totalCountTv, @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.bottomButtonLayout = bottomButtonLayout;
    this.countLayout = countLayout;
    this.detailsLayout = detailsLayout;
    this.emptyLayout = emptyLayout;
    this.errorLyt = errorLyt;
    this.errorTv = errorTv;
    this.floatingLayout = floatingLayout;
    this.packetDummyLayout = packetDummyLayout;
    this.pincodeTv = pincodeTv;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scanDetails = scanDetails;
    this.scanWaybillTv = scanWaybillTv;
    this.scannedCountTv = scannedCountTv;
    this.scannerLyt = scannerLyt;
    this.statusTv1 = statusTv1;
    this.toolbar = toolbar;
    this.totalCountTv = totalCountTv;
    this.waybillNoTv = waybillNoTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. It returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDrsClosureScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false, so a non-null parent only supplies layout params and the
   * attaching is done here by addView. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ActivityDrsClosureScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drs_closure_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. The view passed in must itself be a
   * RelativeLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityDrsClosureScanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below. An instance is
    // returned only when all twenty-one lookups succeed. They run in a fixed order and stop at the
    // first miss: if both error_tv and toolbar are absent, only error_tv is reported.
    missingId: {
      id = R.id.address_lyt;
      // The generic result is cast to the declared type when it is assigned. A view with this id
      // but of another class throws ClassCastException here rather than being treated as missing.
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
      // Looked up as a plain View, because the nested binding's bind, not this class, works with
      // its inner structure.
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      ScannerFloatingLayoutBinding binding_floatingLayout = ScannerFloatingLayoutBinding.bind(floatingLayout);

      id = R.id.packet_dummy_layout;
      LinearLayout packetDummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (packetDummyLayout == null) {
        break missingId;
      }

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

      id = R.id.scan_waybill_tv;
      TextView scanWaybillTv = ViewBindings.findChildViewById(rootView, id);
      if (scanWaybillTv == null) {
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

      // The root cast runs only after every lookup has succeeded. A missing child is therefore
      // reported before a wrong root type would be.
      return new ActivityDrsClosureScanBinding((RelativeLayout) rootView, addressLyt, addressTv,
          bottomButtonLayout, countLayout, detailsLayout, emptyLayout, errorLyt, errorTv,
          binding_floatingLayout, packetDummyLayout, pincodeTv, progressBar, rootLayout, scanDetails,
          scanWaybillTv, scannedCountTv, binding_scannerLyt, statusTv1, binding_toolbar, totalCountTv,
          waybillNoTv);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // error_tv gives a message ending in ":id/error_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks the required view that the lookup returned null for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
