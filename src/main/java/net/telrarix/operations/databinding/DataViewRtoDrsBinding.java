/*
 * Binds a data_view_rto_drs row: a MaterialRippleLayout root containing a call ImageButton and
 * seven TextViews. bind looks up the eight children in a fixed order. It stops at the first absent
 * id and throws a NullPointerException with its resource name, and otherwise builds the holder.
 * The root doubles as topLayout, so the two references are always one object. inflate only creates
 * the view tree and forwards it to bind, so both paths apply the same checks.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class DataViewRtoDrsBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final TextView textFeName;

  @NonNull
  public final TextView textShipper;

  @NonNull
  public final TextView textViewAwb;

  @NonNull
  public final TextView textViewCreatedOn;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final TextView textViewUpdated;

  @NonNull
  public final TextView textWayBillsCount;

  /**
   * Aliases rootView; listeners or state set on it affect the whole row.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewRtoDrsBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageButton callButton, @NonNull TextView textFeName, @NonNull TextView textShipper,
      @NonNull TextView textViewAwb, @NonNull TextView textViewCreatedOn,
      @NonNull TextView textViewState, @NonNull TextView textViewUpdated,
      @NonNull TextView textWayBillsCount, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.textFeName = textFeName;
    this.textShipper = textShipper;
    this.textViewAwb = textViewAwb;
    this.textViewCreatedOn = textViewCreatedOn;
    this.textViewState = textViewState;
    this.textViewUpdated = textViewUpdated;
    this.textWayBillsCount = textWayBillsCount;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewRtoDrsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewRtoDrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.data_view_rto_drs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewRtoDrsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.call_button;
      // A view with this id that is not an ImageButton throws ClassCastException at this
      // assignment instead of reaching the missing-view path.
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.text_fe_name;
      TextView textFeName = ViewBindings.findChildViewById(rootView, id);
      if (textFeName == null) {
        break missingId;
      }

      id = R.id.text_shipper;
      TextView textShipper = ViewBindings.findChildViewById(rootView, id);
      if (textShipper == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      id = R.id.text_view_created_on;
      TextView textViewCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedOn == null) {
        break missingId;
      }

      id = R.id.text_view_state;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.text_view_updated;
      TextView textViewUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdated == null) {
        break missingId;
      }

      // Last lookup: reaching the cast below means all eight children were found.
      id = R.id.text_way_bills_count;
      TextView textWayBillsCount = ViewBindings.findChildViewById(rootView, id);
      if (textWayBillsCount == null) {
        break missingId;
      }

      // Not looked up by id; a root other than a MaterialRippleLayout throws ClassCastException
      // here.
      MaterialRippleLayout topLayout = (MaterialRippleLayout) rootView;

      return new DataViewRtoDrsBinding((MaterialRippleLayout) rootView, callButton, textFeName,
          textShipper, textViewAwb, textViewCreatedOn, textViewState, textViewUpdated,
          textWayBillsCount, topLayout);
    }
    // Example: if text_view_state is the first absent id, the earlier five checks pass and the
    // message names text_view_state's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
