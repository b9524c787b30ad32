/*
 * Gives typed, named access to the views of the activity_rvp_pickup_success_inscan layout. Either
 * inflate overload inflates the layout without attaching it, adds the root to parent by hand if
 * asked, and then calls bind on that root. bind resolves 20 ids in a fixed order, wrapping
 * floating_layout, scanner_lyt and toolbar in their own bindings as it goes. It builds the
 * instance only after all 20 are found; the first missing id stops the process with a
 * NullPointerException that names it. The field set is a subset of the manifest scan binding
 * above, without its count, button, tampered and waybill-scan views.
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

public final class ActivityRvpPickupSuccessInscanBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; not to be confused
   * with rootLayout, which is looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLyt;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout errorLyt;

  @NonNull
  public final TextView errorTv;

  /**
   * A nested binding for the floating_layout include, so its children are reached through this
   * object, not through a raw View.
   */
  @NonNull
  public final ScannerFloatingLayoutBinding floatingLayout;

  @NonNull
  public final LinearLayout nextLocationLyt;

  @NonNull
  public final TextView nextLocationTv;

  @NonNull
  public final LinearLayout pickedByLyt;

  @NonNull
  public final TextView pickupUserNameTv;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Located by the id root_layout beneath the root, so it is a separate view from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final LayoutScannerBinding scannerLyt;

  @NonNull
  public final TextView statusTv;

  /**
   * Matched to the id status_tv_1; statusTv is the separate status_tv view.
   */
  @NonNull
  public final TextView statusTv1;

  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what the NonNull
   * annotations rely on.
   */
  private ActivityRvpPickupSuccessInscanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLyt, @NonNull TextView errorTv,
      @NonNull ScannerFloatingLayoutBinding floatingLayout, @NonNull LinearLayout nextLocationLyt,
      @NonNull TextView nextLocationTv, @NonNull LinearLayout pickedByLyt,
      @NonNull TextView pickupUserNameTv, @NonNull TextView pincodeTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout scanDetails, @NonNull LayoutScannerBinding scannerLyt,
      @NonNull TextView statusTv, @NonNull TextView statusTv1, @NonNull CustomToolBarBinding toolbar,
      @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.detailsLayout = detailsLayout;
    this.emptyLayout = emptyLayout;
    this.errorLyt = errorLyt;
    this.errorTv = errorTv;
    this.floatingLayout = floatingLayout;
    this.nextLocationLyt = nextLocationLyt;
    this.nextLocationTv = nextLocationTv;
    this.pickedByLyt = pickedByLyt;
    this.pickupUserNameTv = pickupUserNameTv;
    this.pincodeTv = pincodeTv;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scanDetails = scanDetails;
    this.scannerLyt = scannerLyt;
    this.statusTv = statusTv;
    this.statusTv1 = statusTv1;
    this.toolbar = toolbar;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRvpPickupSuccessInscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRvpPickupSuccessInscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; with true it would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_rvp_pickup_success_inscan, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRvpPickupSuccessInscanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break anywhere inside this block jumps to the error path after it; only the final return
    // leaves the block without throwing.
    missingId: {
      id = R.id.address_lyt;
      // Returns null when no view below rootView carries the id, which the check that follows
      // turns into a break.
      LinearLayout addressLyt = ViewBindings.findChildViewById(rootView, id);
      if (addressLyt == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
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
      // Binds the include's root right after it is found, so its inner lookups happen before the
      // next id in this block is checked.
      ScannerFloatingLayoutBinding binding_floatingLayout = ScannerFloatingLayoutBinding.bind(floatingLayout);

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
      // The scanner include is wrapped the same way as floating_layout, and the binding, not the
      // View, goes into the field.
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
      // The toolbar field receives this nested binding rather than the toolbar View found just
      // above.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // type raises ClassCastException here.
      return new ActivityRvpPickupSuccessInscanBinding((RelativeLayout) rootView, addressLyt,
          addressTv, detailsLayout, emptyLayout, errorLyt, errorTv, binding_floatingLayout,
          nextLocationLyt, nextLocationTv, pickedByLyt, pickupUserNameTv, pincodeTv, progressBar,
          rootLayout, scanDetails, binding_scannerLyt, statusTv, statusTv1, binding_toolbar,
          waybillNoTv);
    }
    // Because each lookup stores its id before searching, id here is the first one not found, and
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at bind time with the missing view named, rather than as a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
