/*
 * Binds the views of the fragment_image_capture_genaric_model layout, whose root is a
 * RelativeLayout, to typed final fields so callers need no findViewById calls. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * ID and constructs the binding only when every lookup succeeds. A failed lookup stops the
 * sequence at that ID and raises a NullPointerException naming it. Fields are final, so a binding
 * always refers to the views found when it was built.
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

public final class FragmentImageCaptureGenaricModelBinding implements ViewBinding {
  /**
   * The layout's root view, the same object that bind casts and also stores in the public root
   * field.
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
   * Holds the same RelativeLayout as rootView, because bind assigns the cast rootView to both; it
   * is not a separate child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout scanDetails;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView waybillNoTv;

  /**
   * Private so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentImageCaptureGenaricModelBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView countTv, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout nextLocationLyt, @NonNull ProgressBar progressBar,
      @NonNull TextView reasonTv, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull LinearLayout scanDetails, @NonNull TextView statusTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull TextView waybillNoTv) {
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

  /**
   * Inflates with no parent and no attaching, so the tree comes back detached and the root's XML
   * layout params are not applied; the caller must add getRoot to a container.
   */
  @NonNull
  public static FragmentImageCaptureGenaricModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCaptureGenaricModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_image_capture_genaric_model, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent would fail at
    // parent.addView, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child ID is absent, and ClassCastException at the
   * root cast if rootView is not a RelativeLayout and the lookups before that cast have succeeded.
   */
  @NonNull
  public static FragmentImageCaptureGenaricModelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the error path; lookups after the first missing ID are never made.
    missingId: {
      id = R.id.btn_save;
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

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scan_details;
      LinearLayout scanDetails = ViewBindings.findChildViewById(rootView, id);
      if (scanDetails == null) {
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

      return new FragmentImageCaptureGenaricModelBinding((RelativeLayout) rootView, btnSave,
          closeButton, countTv, detailsLayout, nextLocationLyt, progressBar, reasonTv, recyclerView,
          root, scanDetails, statusTv, titleTv, topLayout, waybillNoTv);
    }
    // getResourceName turns the int ID into its full resource name, so a missing close_button
    // gives a message ending in id/close_button instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
