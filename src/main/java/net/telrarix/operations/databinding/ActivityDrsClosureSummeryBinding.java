/*
 * Wraps the activity_drs_closure_summery layout, which has a LinearLayout root and eight required
 * child views: seven TextViews and one LinearLayout. inflate builds the view tree and hands it to
 * bind. bind finds each child by id and either returns an instance holding all of them or throws,
 * naming the first one it could not find. No nested bindings are built here; every field is a
 * plain view.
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

import net.telrarix.operations.R;

public final class ActivityDrsClosureSummeryBinding implements ViewBinding {
  /**
   * The root, typed as LinearLayout because bind casts the given view to it. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expectedCashToBeReceivedTv;

  @NonNull
  public final TextView expectedToReturnTv;

  @NonNull
  public final TextView feTv;

  @NonNull
  public final TextView pendingUpdatesTv;

  @NonNull
  public final TextView textViewDrsNum;

  @NonNull
  public final TextView todaysConversionTv;

  @NonNull
  public final LinearLayout topLyt;

  @NonNull
  public final TextView totalShipmentsTakenTv;

  /**
   * Private, so the only caller is bind, after each view has been checked for null.
   */
  private ActivityDrsClosureSummeryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expectedCashToBeReceivedTv, @NonNull TextView expectedToReturnTv,
      @NonNull TextView feTv, @NonNull TextView pendingUpdatesTv, @NonNull TextView textViewDrsNum,
      @NonNull TextView todaysConversionTv, @NonNull LinearLayout topLyt,
      @NonNull TextView totalShipmentsTakenTv) {
    this.rootView = rootView;
    this.expectedCashToBeReceivedTv = expectedCashToBeReceivedTv;
    this.expectedToReturnTv = expectedToReturnTv;
    this.feTv = feTv;
    this.pendingUpdatesTv = pendingUpdatesTv;
    this.textViewDrsNum = textViewDrsNum;
    this.todaysConversionTv = todaysConversionTv;
    this.topLyt = topLyt;
    this.totalShipmentsTakenTv = totalShipmentsTakenTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static ActivityDrsClosureSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, and attaching is done separately by addView. This means parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityDrsClosureSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drs_closure_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout that contains these ids.
   */
  @NonNull
  public static ActivityDrsClosureSummeryBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the view that failed, which the error message uses.
    int id;
    // Lookups run in the order shown and stop at the first null. If fe_tv and top_lyt are both
    // absent, only fe_tv is named.
    missingId: {
      id = R.id.expected_cash_to_be_received_tv;
      TextView expectedCashToBeReceivedTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedCashToBeReceivedTv == null) {
        break missingId;
      }

      id = R.id.expected_to_return_tv;
      TextView expectedToReturnTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedToReturnTv == null) {
        break missingId;
      }

      id = R.id.fe_tv;
      TextView feTv = ViewBindings.findChildViewById(rootView, id);
      if (feTv == null) {
        break missingId;
      }

      id = R.id.pending_updates_tv;
      TextView pendingUpdatesTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingUpdatesTv == null) {
        break missingId;
      }

      id = R.id.text_view_drs_num;
      TextView textViewDrsNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrsNum == null) {
        break missingId;
      }

      id = R.id.todays_conversion_tv;
      TextView todaysConversionTv = ViewBindings.findChildViewById(rootView, id);
      if (todaysConversionTv == null) {
        break missingId;
      }

      id = R.id.top_lyt;
      LinearLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      id = R.id.total_shipments_taken_tv;
      TextView totalShipmentsTakenTv = ViewBindings.findChildViewById(rootView, id);
      if (totalShipmentsTakenTv == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root of the wrong type throws ClassCastException only
      // once every child has been found.
      return new ActivityDrsClosureSummeryBinding((LinearLayout) rootView,
          expectedCashToBeReceivedTv, expectedToReturnTv, feTv, pendingUpdatesTv, textViewDrsNum,
          todaysConversionTv, topLyt, totalShipmentsTakenTv);
    }
    // Converts the numeric id to its readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
