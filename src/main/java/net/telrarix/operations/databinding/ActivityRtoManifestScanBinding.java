/*
 * Gives typed, named access to the views of the activity_rto_manifest_scan layout, so callers read
 * fields instead of calling findViewById for each one. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up 28 ids in a fixed order and wraps the three included
 * sub-layouts (floating_layout, scanner_lyt, toolbar) in their own binding objects. It constructs
 * the instance only after every lookup has succeeded, so any object of this class holds a
 * reference for every field. The references are taken once at bind time and never refreshed.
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

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class ActivityRtoManifestScanBinding implements ViewBinding {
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
   * Holds the binding built from the floating_layout container rather than the container View
   * itself, so its inner views are reached through this object.
   */
  @NonNull
  public final ScannerFloatingLayoutBinding floatingLayout;

  @NonNull
  public final MaterialRippleLayout markTampered;

  @NonNull
  public final LinearLayout nextLocationLyt;

  @NonNull
  public final TextView nextLocationTv;

  @NonNull
  public final LinearLayout packetDummyLayout;

  @NonNull
  public final LinearLayout pickedByLyt;

  @NonNull
  public final TextView pickupUserNameTv;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView respondButtonTv;

  /**
   * Found by the id root_layout beneath rootView, so it is a different object from the one getRoot
   * returns; do not use the two interchangeably.
   */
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
  public final TextView statusTv;

  /**
   * Bound to the id status_tv_1, the second status text view, separate from statusTv.
   */
  @NonNull
  public final TextView statusTv1;

  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees that none
   * of these arguments is null.
   */
  private ActivityRtoManifestScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull LinearLayout bottomButtonLayout, @NonNull LinearLayout countLayout,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLyt, @NonNull TextView errorTv,
      @NonNull ScannerFloatingLayoutBinding floatingLayout,
      @NonNull MaterialRippleLayout markTampered, @NonNull LinearLayout nextLocationLyt,
      @NonNull TextView nextLocationTv, @NonNull LinearLayout packetDummyLayout,
      @NonNull LinearLayout pickedByLyt, @NonNull TextView pickupUserNameTv,
      @NonNull TextView pincodeTv, @NonNull ProgressBar progressBar,
      @NonNull TextView respondButtonTv, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout scanDetails, @NonNull TextView scanWaybillTv,
      @NonNull TextView scannedCountTv, @NonNull LayoutScannerBinding scannerLyt,
      @NonNull TextView statusTv, @NonNull TextView statusTv1, @NonNull CustomToolBarBinding toolbar,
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
    this.markTampered = markTampered;
    this.nextLocationLyt = nextLocationLyt;
    this.nextLocationTv = nextLocationTv;
    this.packetDummyLayout = packetDummyLayout;
    this.pickedByLyt = pickedByLyt;
    this.pickupUserNameTv = pickupUserNameTv;
    this.pincodeTv = pincodeTv;
    this.progressBar = progressBar;
    this.respondButtonTv = respondButtonTv;
    this.rootLayout = rootLayout;
    this.scanDetails = scanDetails;
    this.scanWaybillTv = scanWaybillTv;
    this.scannedCountTv = scannedCountTv;
    this.scannerLyt = scannerLyt;
    this.statusTv = statusTv;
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
  public static ActivityRtoManifestScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root, so attributes that depend on the parent are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtoManifestScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater would
    // then return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_rto_manifest_scan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since this call dereferences it.
      parent.addView(root);
    }
    // Binding happens after attaching, so the returned object refers to the same views that were
    // just added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRtoManifestScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this block to the error path below, skipping construction;
    // the block exits normally only through the return at its end.
    missingId: {
      id = R.id.address_lyt;
      // Searches the views below rootView for the id and returns null when none matches, which
      // this method treats as a missing required view.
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
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding's bind, so its inner views are
      // resolved here, before the remaining lookups run.
      ScannerFloatingLayoutBinding binding_floatingLayout = ScannerFloatingLayoutBinding.bind(floatingLayout);

      id = R.id.mark_tampered;
      MaterialRippleLayout markTampered = ViewBindings.findChildViewById(rootView, id);
      if (markTampered == null) {
        break missingId;
      }

      id = R.id.next_location_lyt;
      LinearLayout nextLocationLyt = ViewBindings.findChildViewById(rootView, id);
      if (nextLocationLyt == null) {
        break missingId;
      }

      id = R.id.next_location_tv;
      TextView nextLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (nextLocationTv == null) {
        break missingId;
      }

      id = R.id.packet_dummy_layout;
      LinearLayout packetDummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (packetDummyLayout == null) {
        break missingId;
      }

      id = R.id.picked_by_lyt;
      LinearLayout pickedByLyt = ViewBindings.findChildViewById(rootView, id);
      if (pickedByLyt == null) {
        break missingId;
      }

      id = R.id.pickup_user_name_tv;
      TextView pickupUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupUserNameTv == null) {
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

      id = R.id.respond_button_tv;
      TextView respondButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (respondButtonTv == null) {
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
      // Same pattern as floating_layout: the container is found first, then wrapped so scannerLyt
      // exposes the included layout's own fields.
      LayoutScannerBinding binding_scannerLyt = LayoutScannerBinding.bind(scannerLyt);

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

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
      // The toolbar field is stored as this nested binding, not as the raw toolbar View found
      // above.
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

      // The cast runs only after all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here instead of failing a lookup.
      return new ActivityRtoManifestScanBinding((RelativeLayout) rootView, addressLyt, addressTv,
          bottomButtonLayout, countLayout, detailsLayout, emptyLayout, errorLyt, errorTv,
          binding_floatingLayout, markTampered, nextLocationLyt, nextLocationTv, packetDummyLayout,
          pickedByLyt, pickupUserNameTv, pincodeTv, progressBar, respondButtonTv, rootLayout,
          scanDetails, scanWaybillTv, scannedCountTv, binding_scannerLyt, statusTv, statusTv1,
          binding_toolbar, totalCountTv, waybillNoTv);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, a
    // missing address_tv yields a name of the form package:id/address_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here means a layout that lacks any required id fails at bind
    // time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
