/*
 * Inflates the settlement filter layout and binds its views to typed fields: two buttons, a close
 * control, a title, four CustomDropDownNew pickers for from and to date and time, and two layout
 * containers. Both inflate overloads end in bind, and bind can also be called directly on a view
 * that is already inflated. bind looks up each child by id and builds the binding only when every
 * one is present. All public fields are final, so each reference stays fixed for the binding's
 * lifetime and points into the hierarchy it was bound from.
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

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;

public final class FragmentSettlementFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew fromDateTv;

  @NonNull
  public final CustomDropDownNew fromTimeTv;

  /**
   * Holds the same RelativeLayout object as rootView, since bind fills both from one cast of the
   * root view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomDropDownNew toDateTv;

  @NonNull
  public final CustomDropDownNew toTimeTv;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmentSettlementFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew fromDateTv,
      @NonNull CustomDropDownNew fromTimeTv, @NonNull RelativeLayout root,
      @NonNull TextView titleTv, @NonNull CustomDropDownNew toDateTv,
      @NonNull CustomDropDownNew toTimeTv, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.fromDateTv = fromDateTv;
    this.fromTimeTv = fromTimeTv;
    this.root = root;
    this.titleTv = titleTv;
    this.toDateTv = toDateTv;
    this.toTimeTv = toTimeTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from
    // parent, while the flag below decides attachment; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settlement_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; a successful pass leaves the block through its return, so the code after it runs only
    // on failure.
    missingId: {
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

      // The root is cast rather than searched for, since it is the view passed in; a root of
      // another type fails here with ClassCastException before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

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

      return new FragmentSettlementFiltersBinding((RelativeLayout) rootView, btnClear, btnSave,
          closeButton, fromDateTv, fromTimeTv, root, titleTv, toDateTv, toTimeTv, topLayout);
    }
    // Turns the numeric id into its resource name for the message, so a layout lacking the
    // to_time_tv child produces a message ending in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
