/*
 * Binds the data_view_drs layout, whose root is a MaterialRippleLayout, to typed fields for a call
 * ImageButton, two LinearLayouts and eight TextViews. inflate creates the view tree and hands it
 * to bind. bind resolves the eleven children by ID in order and stops at the first absent one with
 * a NullPointerException naming it. The root is also stored as topLayout, so one view is reachable
 * through both getRoot and that field.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class DataViewDrsBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final LinearLayout deliveredCountLyt;

  @NonNull
  public final LinearLayout pendingCountLyt;

  @NonNull
  public final TextView textFeName;

  @NonNull
  public final TextView textPendingCount;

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

  @NonNull
  public final TextView textWayUndelCount;

  /**
   * Same reference as rootView; bind takes it from the root by cast rather than by ID lookup.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewDrsBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageButton callButton, @NonNull LinearLayout deliveredCountLyt,
      @NonNull LinearLayout pendingCountLyt, @NonNull TextView textFeName,
      @NonNull TextView textPendingCount, @NonNull TextView textViewAwb,
      @NonNull TextView textViewCreatedOn, @NonNull TextView textViewState,
      @NonNull TextView textViewUpdated, @NonNull TextView textWayBillsCount,
      @NonNull TextView textWayUndelCount, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.deliveredCountLyt = deliveredCountLyt;
    this.pendingCountLyt = pendingCountLyt;
    this.textFeName = textFeName;
    this.textPendingCount = textPendingCount;
    this.textViewAwb = textViewAwb;
    this.textViewCreatedOn = textViewCreatedOn;
    this.textViewState = textViewState;
    this.textViewUpdated = textViewUpdated;
    this.textWayBillsCount = textWayBillsCount;
    this.textWayUndelCount = textWayUndelCount;
    this.topLayout = topLayout;
  }

  /**
   * The return type narrows ViewBinding's View to MaterialRippleLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so inflate returns the new root rather than parent. The addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.data_view_drs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view already inflated from this layout, skipping inflate.
   */
  @NonNull
  public static DataViewDrsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break always leaves id on the failing view. For
    // example, if only text_view_state is missing, seven lookups succeed and the message names
    // text_view_state.
    missingId: {
      id = R.id.call_button;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.delivered_count_lyt;
      LinearLayout deliveredCountLyt = ViewBindings.findChildViewById(rootView, id);
      if (deliveredCountLyt == null) {
        break missingId;
      }

      id = R.id.pending_count_lyt;
      LinearLayout pendingCountLyt = ViewBindings.findChildViewById(rootView, id);
      if (pendingCountLyt == null) {
        break missingId;
      }

      id = R.id.text_fe_name;
      TextView textFeName = ViewBindings.findChildViewById(rootView, id);
      if (textFeName == null) {
        break missingId;
      }

      id = R.id.text_pending_count;
      TextView textPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (textPendingCount == null) {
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

      id = R.id.text_way_bills_count;
      TextView textWayBillsCount = ViewBindings.findChildViewById(rootView, id);
      if (textWayBillsCount == null) {
        break missingId;
      }

      id = R.id.text_way_undel_count;
      TextView textWayUndelCount = ViewBindings.findChildViewById(rootView, id);
      if (textWayUndelCount == null) {
        break missingId;
      }

      // The top layout is the root itself rather than a descendant, so it is taken by cast and
      // cannot be reported missing. A root of another type fails here with ClassCastException
      // before construction.
      MaterialRippleLayout topLayout = (MaterialRippleLayout) rootView;

      return new DataViewDrsBinding((MaterialRippleLayout) rootView, callButton, deliveredCountLyt,
          pendingCountLyt, textFeName, textPendingCount, textViewAwb, textViewCreatedOn,
          textViewState, textViewUpdated, textWayBillsCount, textWayUndelCount, topLayout);
    }
    // Reached only by a break from the block above; getResourceName turns the stored numeric ID
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
