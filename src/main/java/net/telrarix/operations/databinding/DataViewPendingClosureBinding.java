/*
 * Wraps one inflated data_view_pending_closure layout, holding its LinearLayout root and six
 * required child views as final fields so callers reach them without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each child by id in a
 * fixed order, then either constructs the holder or throws with the name of the first absent id.
 * The constructor is private, so instances come only from inflate or bind, and their fields do not
 * change after construction.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class DataViewPendingClosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textAwb;

  @NonNull
  public final TextView textFeName;

  @NonNull
  public final MaterialRippleLayout topLayout;

  @NonNull
  public final TextView tvDeliveredCount;

  @NonNull
  public final TextView tvWaybillCount;

  private DataViewPendingClosureBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView textAwb, @NonNull TextView textFeName,
      @NonNull MaterialRippleLayout topLayout, @NonNull TextView tvDeliveredCount,
      @NonNull TextView tvWaybillCount) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textAwb = textAwb;
    this.textFeName = textFeName;
    this.topLayout = topLayout;
    this.tvDeliveredCount = tvDeliveredCount;
    this.tvWaybillCount = tvWaybillCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPendingClosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPendingClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.data_view_pending_closure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPendingClosureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text_awb;
      TextView textAwb = ViewBindings.findChildViewById(rootView, id);
      if (textAwb == null) {
        break missingId;
      }

      id = R.id.text_fe_name;
      TextView textFeName = ViewBindings.findChildViewById(rootView, id);
      if (textFeName == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // top_layout is a MaterialRippleLayout found as a child here, so it is a different object
      // from getRoot().
      MaterialRippleLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_delivered_count;
      TextView tvDeliveredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredCount == null) {
        break missingId;
      }

      id = R.id.tv_waybill_count;
      TextView tvWaybillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new DataViewPendingClosureBinding((LinearLayout) rootView, lineView, textAwb,
          textFeName, topLayout, tvDeliveredCount, tvWaybillCount);
    }
    // Example: if line_view and text_awb are found but text_fe_name is not, id still holds
    // R.id.text_fe_name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
