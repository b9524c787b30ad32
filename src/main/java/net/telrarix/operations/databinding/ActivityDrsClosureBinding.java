/*
 * Gives typed access to the views of the activity_drs_closure layout. inflate builds the tree and
 * hands its root to bind, which looks up the eight required children by id and returns a binding
 * holding them. If a child is missing, bind throws and names the first one missing. All fields are
 * final and set once by the private constructor, which only bind calls.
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

import com.google.android.material.textfield.TextInputEditText;

import net.telrarix.operations.R;

public final class ActivityDrsClosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextView cashReceivableTv;

  @NonNull
  public final TextView deliveredTv;

  @NonNull
  public final TextView expectedCashToBeReceivedTv;

  @NonNull
  public final TextView feTv;

  @NonNull
  public final TextView textViewDrsNum;

  @NonNull
  public final LinearLayout topLyt;

  @NonNull
  public final TextView totalShipmentsTakenTv;

  /**
   * Several TextView parameters come in a row, so the argument order in bind must follow this
   * order exactly; a swap would compile but bind the wrong view.
   */
  private ActivityDrsClosureBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText amountInput, @NonNull TextView cashReceivableTv,
      @NonNull TextView deliveredTv, @NonNull TextView expectedCashToBeReceivedTv,
      @NonNull TextView feTv, @NonNull TextView textViewDrsNum, @NonNull LinearLayout topLyt,
      @NonNull TextView totalShipmentsTakenTv) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.cashReceivableTv = cashReceivableTv;
    this.deliveredTv = deliveredTv;
    this.expectedCashToBeReceivedTv = expectedCashToBeReceivedTv;
    this.feTv = feTv;
    this.textViewDrsNum = textViewDrsNum;
    this.topLyt = topLyt;
    this.totalShipmentsTakenTv = totalShipmentsTakenTv;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrsClosureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is left unattached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrsClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent while the
    // inflater still returns the inflated view itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_drs_closure, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrsClosureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in this order and stop at the first null, leaving id set to that view's id. For
    // example, if only fe_tv is absent, the fifth check breaks with id equal to R.id.fe_tv.
    missingId: {
      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.cash_receivable_tv;
      TextView cashReceivableTv = ViewBindings.findChildViewById(rootView, id);
      if (cashReceivableTv == null) {
        break missingId;
      }

      id = R.id.delivered_tv;
      TextView deliveredTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveredTv == null) {
        break missingId;
      }

      id = R.id.expected_cash_to_be_received_tv;
      TextView expectedCashToBeReceivedTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedCashToBeReceivedTv == null) {
        break missingId;
      }

      id = R.id.fe_tv;
      TextView feTv = ViewBindings.findChildViewById(rootView, id);
      if (feTv == null) {
        break missingId;
      }

      id = R.id.text_view_drs_num;
      TextView textViewDrsNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrsNum == null) {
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

      // All eight children are non-null here; the cast requires rootView itself to be a
      // LinearLayout.
      return new ActivityDrsClosureBinding((LinearLayout) rootView, amountInput, cashReceivableTv,
          deliveredTv, expectedCashToBeReceivedTv, feTv, textViewDrsNum, topLyt,
          totalShipmentsTakenTv);
    }
    // Resolves the failed id to its package:id/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
