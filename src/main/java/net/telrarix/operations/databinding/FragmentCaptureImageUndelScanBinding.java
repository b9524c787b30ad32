/*
 * Binds the views of the fragment_capture_image_undel_scan layout to typed final fields. Either
 * inflate overload inflates the layout and passes its root to bind, or callers call bind on a view
 * they have already inflated. bind looks up fourteen child ids in a fixed order and, when all are
 * present, passes them with the root to the private constructor; the first id that is not found
 * stops the search with a NullPointerException naming it. The root must be a RelativeLayout and is
 * returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

/**
 * Created only through bind, since the constructor is private, so each field has been checked
 * before any caller can read it.
 */
public final class FragmentCaptureImageUndelScanBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is the same object as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout nextLocationLyt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Taken by casting the root view rather than by an id lookup, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final TextView shipmentCount;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView waybillNoTv;

  private FragmentCaptureImageUndelScanBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView countTv, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout nextLocationLyt, @NonNull ProgressBar progressBar,
      @NonNull TextView reasonTv, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull LinearLayout scanDetails, @NonNull TextView shipmentCount,
      @NonNull TextView statusTv, @NonNull TextView titleTv, @NonNull RelativeLayout topLayout,
      @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.countTv = countTv;
    this.detailsLayout = detailsLayout;
    this.nextLocationLyt = nextLocationLyt;
    this.progressBar = progressBar;
    this.reasonTv = reasonTv;
    this.recyclerView = recyclerView;
    this.root = root;
    this.scanDetails = scanDetails;
    this.shipmentCount = shipmentCount;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureImageUndelScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureImageUndelScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams; adding the view
    // happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_capture_image_undel_scan, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureImageUndelScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id set to the failing id; a full match returns
    // from inside, so the lines after the block run only on a miss.
    missingId: {
      id = R.id.btn_save;
      // Returns null when nothing below rootView has this id; the result is cast to the declared
      // type, so a view of the wrong class here throws ClassCastException.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.next_location_lyt;
      LinearLayout nextLocationLyt = ViewBindings.findChildViewById(rootView, id);
      if (nextLocationLyt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached after the first eight lookups succeed; a non-RelativeLayout root throws
      // ClassCastException here, and no id is recorded for it.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scan_details;
      LinearLayout scanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanDetails == null) {
        break missingId;
      }

      id = R.id.shipment_count;
      TextView shipmentCount = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCount == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and root.
      return new FragmentCaptureImageUndelScanBinding((RelativeLayout) rootView, btnSave,
          closeButton, countTv, detailsLayout, nextLocationLyt, progressBar, reasonTv, recyclerView,
          root, scanDetails, shipmentCount, statusTv, titleTv, topLayout, waybillNoTv);
    }
    // For example, if reason_tv is absent while btn_save through progress_bar are found, id holds
    // R.id.reason_tv and the message ends with ":id/reason_tv"; later lookups are skipped, so only
    // the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
