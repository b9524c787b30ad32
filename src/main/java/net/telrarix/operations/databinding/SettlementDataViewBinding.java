/*
 * Binds the settlement_data_view layout, a LinearLayout root holding six TextViews and a
 * MaterialCardView, into one holder whose fields give typed access to each. inflate creates the
 * tree from the resource and delegates to bind, which resolves each view by ID in a fixed order.
 * The binding only holds references; it sets no text or state on the views.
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

import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;

public final class SettlementDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView branchTv;

  @NonNull
  public final TextView remittedTv;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MaterialCardView topLayout;

  private SettlementDataViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView branchTv, @NonNull TextView remittedTv,
      @NonNull TextView textId, @NonNull TextView textViewState, @NonNull TextView timeTv,
      @NonNull MaterialCardView topLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.branchTv = branchTv;
    this.remittedTv = remittedTv;
    this.textId = textId;
    this.textViewState = textViewState;
    this.timeTv = timeTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself. The parent only supplies
    // layout params, and the attach step below runs once, through addView.
    View root = inflater.inflate(R.layout.settlement_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementDataViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id at the ID that
    // was not found. The seven lookups are checked in order from amount_tv through top_layout, and
    // only the first miss is reported.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.branch_tv;
      TextView branchTv = ViewBindings.findChildViewById(rootView, id);
      if (branchTv == null) {
        break missingId;
      }

      id = R.id.remitted_tv;
      TextView remittedTv = ViewBindings.findChildViewById(rootView, id);
      if (remittedTv == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_view_state;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialCardView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new SettlementDataViewBinding((LinearLayout) rootView, amountTv, branchTv, remittedTv,
          textId, textViewState, timeTv, topLayout);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // their own namespace. getResourceName turns the numeric ID into a name in package:type/entry
    // form, such as the one for text_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
