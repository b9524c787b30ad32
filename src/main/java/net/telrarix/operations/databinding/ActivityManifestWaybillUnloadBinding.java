/*
 * Holds typed references to the views of the activity_manifest_waybill_unload layout, so callers
 * read fields instead of looking views up by id. A caller gets an instance from inflate, which
 * builds the view tree from the layout and passes its root to bind, or calls bind directly on a
 * tree it already has. bind looks up thirty ids in a fixed order beneath the root and wraps three
 * included sub-layouts in their own binding classes. It then either returns a fully populated
 * instance or throws, naming the first id it could not find. Fields never change after
 * construction, and getRoot returns the outer RelativeLayout.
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

/**
 * Every public field is final and set once in the private constructor, so a populated instance can
 * only come out of bind.
 */
public final class ActivityManifestWaybillUnloadBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLyt;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout batchNumberLyt;

  @NonNull
  public final TextView batchNumberTv;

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
   * Holds the binding of the included floating_layout view, not the raw view, so its inner views
   * are reached through this object.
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
   * A LinearLayout found by the root_layout id somewhere below the root; it is a different view
   * from rootView, which is the top RelativeLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final TextView scanWaybillTv;

  @NonNull
  public final TextView scannedCountTv;

  /**
   * Binding object for the included scanner_lyt view rather than the view itself.
   */
  @NonNull
  public final LayoutScannerBinding scannerLyt;

  @NonNull
  public final TextView statusTv;

  /**
   * Bound to the separate status_tv_1 id, so this and statusTv are two different TextViews.
   */
  @NonNull
  public final TextView statusTv1;

  /**
   * Binding object for the included toolbar view; its inner views are reached through it.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null before
   * calling it.
   */
  private ActivityManifestWaybillUnloadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull LinearLayout batchNumberLyt, @NonNull TextView batchNumberTv,
      @NonNull LinearLayout bottomButtonLayout, @NonNull LinearLayout countLayout,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLyt, @NonNull TextView errorTv,
      @NonNull ScannerFloatingLayoutBinding floatingLayout, @NonNull MaterialRippleLayout markTampered,
      @NonNull LinearLayout nextLocationLyt, @NonNull TextView nextLocationTv,
      @NonNull LinearLayout packetDummyLayout, @NonNull LinearLayout pickedByLyt,
      @NonNull TextView pickupUserNameTv, @NonNull TextView pincodeTv,
      @NonNull ProgressBar progressBar, @NonNull TextView respondButtonTv,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout scanDetails,
      @NonNull TextView scanWaybillTv, @NonNull TextView scannedCountTv,
      @NonNull LayoutScannerBinding scannerLyt, @NonNull TextView statusTv,
      @NonNull TextView statusTv1, @NonNull CustomToolBarBinding toolbar,
      @NonNull TextView totalCountTv, @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.batchNumberLyt = batchNumberLyt;
    this.batchNumberTv = batchNumberTv;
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

  /**
   * Returns the top RelativeLayout of the bound tree, the view a caller attaches when showing this
   * layout.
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
  public static ActivityManifestWaybillUnloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root; when attachToParent is true it must be
   * non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityManifestWaybillUnloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, so attachment happens once,
    // below, and only when asked.
    View root = inflater.inflate(R.layout.activity_manifest_waybill_unload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id still throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent beneath rootView, and
   * ClassCastException when rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityManifestWaybillUnloadBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each null check jumps out of this labeled block straight to the throw below; the block never
    // ends normally, because its last statement returns.
    missingId: {
      id = R.id.address_lyt;
      LinearLayout addressLyt = ViewBindings.findChildViewById(rootView, id);
      if (addressLyt == null) {
        break missingId;
      }

      // If address_lyt is found but address_tv is not, id holds R.id.address_tv at the break, so
      // the error message names address_tv.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.batch_number_lyt;
      LinearLayout batchNumberLyt = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberLyt == null) {
        break missingId;
      }

      id = R.id.batch_number_tv;
      TextView batchNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberTv == null) {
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

      // Looked up as a plain View, because the included layout is wrapped by its own binding class
      // right after the null check.
      id = R.id.floating_layout;
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      // Built straight away, so this nested binding's own lookups run before any of the ids that
      // follow.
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
      // Also an included layout: found as a plain View, then wrapped in its own binding.
      View scannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLyt == null) {
        break missingId;
      }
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
      // The toolbar is wrapped the same way, in CustomToolBarBinding.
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

      // Reached only when all thirty lookups succeeded; the cast assumes that the layout's top
      // element is a RelativeLayout.
      return new ActivityManifestWaybillUnloadBinding((RelativeLayout) rootView, addressLyt,
          addressTv, batchNumberLyt, batchNumberTv, bottomButtonLayout, countLayout, detailsLayout,
          emptyLayout, errorLyt, errorTv, binding_floatingLayout, markTampered, nextLocationLyt,
          nextLocationTv, packetDummyLayout, pickedByLyt, pickupUserNameTv, pincodeTv, progressBar,
          respondButtonTv, rootLayout, scanDetails, scanWaybillTv, scannedCountTv,
          binding_scannerLyt, statusTv, statusTv1, binding_toolbar, totalCountTv, waybillNoTv);
    }
    // Turns the numeric id held at the break into its resource name, in package:type/entry form,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
