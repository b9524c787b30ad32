/*
 * Binds the data_view_inbound_trip layout. inflate builds the views and passes the root to bind,
 * which finds six children by id and stores them in public final fields. Unlike the sibling
 * bindings whose topLayout is the root, topLayout here is a MaterialCardView found under the root,
 * while getRoot returns the outer LinearLayout. Any child that cannot be found ends binding with a
 * NullPointerException naming it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;

public final class DataViewInboundTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView routeTv;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textViewState;

  /**
   * This is a separate child card, not the root, so code that styles the card must use this field
   * rather than getRoot.
   */
  @NonNull
  public final MaterialCardView topLayout;

  private DataViewInboundTripBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView countTv, @NonNull TextView routeTv,
      @NonNull TextView textId, @NonNull TextView textViewState,
      @NonNull MaterialCardView topLayout) {
    this.rootView = rootView;
    this.button = button;
    this.countTv = countTv;
    this.routeTv = routeTv;
    this.textId = textId;
    this.textViewState = textViewState;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewInboundTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewInboundTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens through addView, so
    // bind always gets the layout root. If attachToParent is true, the parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.data_view_inbound_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewInboundTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each sets id first. A null result breaks out with id still
    // holding that lookup's id; for example, with count_tv and route_tv both absent, only count_tv
    // is reported.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.route_tv;
      TextView routeTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTv == null) {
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

      id = R.id.top_layout;
      // findChildViewById is generic, so a view with id top_layout that is not a MaterialCardView
      // fails here with ClassCastException rather than with the missing-view error.
      MaterialCardView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all six lookups have succeeded.
      return new DataViewInboundTripBinding((LinearLayout) rootView, button, countTv, routeTv,
          textId, textViewState, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
