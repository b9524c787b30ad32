/*
 * Binds the views of the fragment_inbound_trip_filters layout, rooted in a RelativeLayout, to
 * typed final fields. These are several MaterialButtons, a MaterialButtonToggleGroup, a close
 * ripple layout, a title TextView and six CustomDropDownNew views. Either inflate overload builds
 * the tree and passes its root to bind, which looks up each required ID in a fixed order and
 * constructs the binding only when all are found. The first missing ID ends the lookups and
 * produces a NullPointerException naming it. A root that is not a RelativeLayout fails at the cast
 * instead.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;

public final class FragmentInboundTripFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * arrivedBtn, completedBtn and pendingBtn are each found by their own ID from rootView; bind
   * does not check whether they sit inside tripStatusBtn.
   */
  @NonNull
  public final MaterialButton arrivedBtn;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialButton completedBtn;

  @NonNull
  public final CustomDropDownNew fromDateTv;

  @NonNull
  public final CustomDropDownNew fromTimeTv;

  @NonNull
  public final CustomDropDownNew originBtn;

  @NonNull
  public final MaterialButton pendingBtn;

  /**
   * Same object as rootView, assigned from the cast in bind rather than looked up by ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomDropDownNew routeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomDropDownNew toDateTv;

  @NonNull
  public final CustomDropDownNew toTimeTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final MaterialButtonToggleGroup tripStatusBtn;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private FragmentInboundTripFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton arrivedBtn, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialButton completedBtn, @NonNull CustomDropDownNew fromDateTv,
      @NonNull CustomDropDownNew fromTimeTv, @NonNull CustomDropDownNew originBtn,
      @NonNull MaterialButton pendingBtn, @NonNull RelativeLayout root,
      @NonNull CustomDropDownNew routeBtn, @NonNull TextView titleTv,
      @NonNull CustomDropDownNew toDateTv, @NonNull CustomDropDownNew toTimeTv,
      @NonNull RelativeLayout topLayout, @NonNull MaterialButtonToggleGroup tripStatusBtn) {
    this.rootView = rootView;
    this.arrivedBtn = arrivedBtn;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.completedBtn = completedBtn;
    this.fromDateTv = fromDateTv;
    this.fromTimeTv = fromTimeTv;
    this.originBtn = originBtn;
    this.pendingBtn = pendingBtn;
    this.root = root;
    this.routeBtn = routeBtn;
    this.titleTv = titleTv;
    this.toDateTv = toDateTv;
    this.toTimeTv = toTimeTv;
    this.topLayout = topLayout;
    this.tripStatusBtn = tripStatusBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboundTripFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the tree is returned detached, and its root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboundTripFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root, as bind requires, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_inbound_trip_filters, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboundTripFiltersBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    // Example: if from_time_tv is absent, the checks for arrived_btn through from_date_tv pass and
    // id is left as R.id.from_time_tv. The break then skips the remaining lookups and the return,
    // and the exception names from_time_tv.
    missingId: {
      id = R.id.arrived_btn;
      // The generic lookup casts to the declared type at assignment, so a view with this ID but
      // another class throws ClassCastException rather than breaking to the error path.
      MaterialButton arrivedBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrivedBtn == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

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

      id = R.id.completed_btn;
      MaterialButton completedBtn = ViewBindings.findChildViewById(rootView, id);
      if (completedBtn == null) {
        break missingId;
      }

      id = R.id.from_date_tv;
      CustomDropDownNew fromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTv == null) {
        break missingId;
      }

      id = R.id.from_time_tv;
      CustomDropDownNew fromTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeTv == null) {
        break missingId;
      }

      id = R.id.origin_btn;
      CustomDropDownNew originBtn = ViewBindings.findChildViewById(rootView, id);
      if (originBtn == null) {
        break missingId;
      }

      id = R.id.pending_btn;
      MaterialButton pendingBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingBtn == null) {
        break missingId;
      }

      // The root cast sits between lookups, so it runs, and can throw ClassCastException, only
      // after the lookups before it have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.route_btn;
      CustomDropDownNew routeBtn = ViewBindings.findChildViewById(rootView, id);
      if (routeBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_date_tv;
      CustomDropDownNew toDateTv = ViewBindings.findChildViewById(rootView, id);
      if (toDateTv == null) {
        break missingId;
      }

      id = R.id.to_time_tv;
      CustomDropDownNew toTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (toTimeTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trip_status_btn;
      MaterialButtonToggleGroup tripStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusBtn == null) {
        break missingId;
      }

      return new FragmentInboundTripFiltersBinding((RelativeLayout) rootView, arrivedBtn, btnClear,
          btnSave, closeButton, completedBtn, fromDateTv, fromTimeTv, originBtn, pendingBtn, root,
          routeBtn, titleTv, toDateTv, toTimeTv, topLayout, tripStatusBtn);
    }
    // Converts the int ID to its resource name so the message reads as an ID name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
