/*
 * Binds the LinearLayout root of an inflated layout to nineteen typed fields: seventeen plain
 * views and two nested bindings built from child views. The inflate overloads create the view tree
 * and hand its root to bind. bind checks the ids one by one, wraps two of the found views with
 * LayoutScannerBinding.bind and CustomToolBarBinding.bind, and builds the instance only after
 * every lookup succeeds. A missing id ends in a NullPointerException carrying that id's resource
 * name.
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

import net.telrarix.operations.R;

public final class ActivityInboundScanNewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Found among the root's descendants by id, so it is a different view from the private rootView
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout scanDetails;

  /**
   * Holds the binding built from the view with id scanner_lyt, not that view itself.
   */
  @NonNull
  public final LayoutScannerBinding scannerLyt;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView statusTv1;

  /**
   * Like scannerLyt, this holds a nested binding built from the toolbar view rather than the raw
   * view.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private ActivityInboundScanNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout errorLyt, @NonNull TextView errorTv,
      @NonNull LinearLayout nextLocationLyt, @NonNull TextView nextLocationTv,
      @NonNull LinearLayout pickedByLyt, @NonNull TextView pickupUserNameTv,
      @NonNull TextView pincodeTv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout scanDetails,
      @NonNull LayoutScannerBinding scannerLyt, @NonNull TextView statusTv,
      @NonNull TextView statusTv1, @NonNull CustomToolBarBinding toolbar,
      @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.detailsLayout = detailsLayout;
    this.emptyLayout = emptyLayout;
    this.errorLyt = errorLyt;
    this.errorTv = errorTv;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboundScanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves it to the caller to place
    // getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboundScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects rather than parent. parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_inbound_scan_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboundScanNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Checks follow constructor-parameter order. If error_tv and waybill_no_tv were both absent,
      // error_tv would be the one reported.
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
      // Looked up as a plain View because it is only handed on to LayoutScannerBinding.bind and
      // never stored directly.
      View scannerLyt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLyt == null) {
        break missingId;
      }
      // Runs before any later id is checked, so an exception from this nested bind leaves the
      // method before status_tv and the ids after it are looked up.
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
      // Wrapped the same way as scanner_lyt; the toolbar field receives this binding.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast requires the inflated root to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new ActivityInboundScanNewBinding((LinearLayout) rootView, addressLyt, addressTv,
          detailsLayout, emptyLayout, errorLyt, errorTv, nextLocationLyt, nextLocationTv,
          pickedByLyt, pickupUserNameTv, pincodeTv, progressBar, rootLayout, scanDetails,
          binding_scannerLyt, statusTv, statusTv1, binding_toolbar, waybillNoTv);
    }
    // Only a break reaches this point, with id still set to the failing lookup. getResourceName
    // resolves that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
