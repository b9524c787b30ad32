/*
 * Binds the data_view_inventory layout. inflate builds the views and passes the root to bind,
 * which resolves ten children (nine TextViews and one ImageButton) by id and stores them for
 * callers to fill and wire up. topLayout is the root LinearLayout itself, so it and getRoot return
 * one object. bind checks the children in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException with that id's resource name.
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

import net.telrarix.operations.R;

public final class DataViewInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptTv;

  /**
   * A view with id call_button that is not an ImageButton fails in bind with ClassCastException,
   * not with the missing-view message.
   */
  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final TextView textAttemptsCount;

  @NonNull
  public final TextView textFeName;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAwb;

  @NonNull
  public final TextView textViewCreatedOn;

  @NonNull
  public final TextView textViewShipperAddress;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final TextView textViewUpdated;

  /**
   * Filled from the cast root in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * already found.
   */
  private DataViewInventoryBinding(@NonNull LinearLayout rootView, @NonNull TextView attemptTv,
      @NonNull ImageButton callButton, @NonNull TextView textAttemptsCount,
      @NonNull TextView textFeName, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAwb, @NonNull TextView textViewCreatedOn,
      @NonNull TextView textViewShipperAddress, @NonNull TextView textViewState,
      @NonNull TextView textViewUpdated, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.attemptTv = attemptTv;
    this.callButton = callButton;
    this.textAttemptsCount = textAttemptsCount;
    this.textFeName = textFeName;
    this.textViewAddress = textViewAddress;
    this.textViewAwb = textViewAwb;
    this.textViewCreatedOn = textViewCreatedOn;
    this.textViewShipperAddress = textViewShipperAddress;
    this.textViewState = textViewState;
    this.textViewUpdated = textViewUpdated;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape layout parameters while the return value stays
    // the inflated root, which is what bind expects. The view is attached below only if
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.data_view_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block, every failed lookup jumps past the return to the throw below, leaving
    // id on the view that failed. If only text_view_updated is missing, all nine earlier lookups
    // run and the message names text_view_updated.
    missingId: {
      id = R.id.attempt_tv;
      TextView attemptTv = ViewBindings.findChildViewById(rootView, id);
      if (attemptTv == null) {
        break missingId;
      }

      id = R.id.call_button;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.text_attempts_count;
      TextView textAttemptsCount = ViewBindings.findChildViewById(rootView, id);
      if (textAttemptsCount == null) {
        break missingId;
      }

      id = R.id.text_fe_name;
      TextView textFeName = ViewBindings.findChildViewById(rootView, id);
      if (textFeName == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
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

      id = R.id.text_view_shipper_address;
      TextView textViewShipperAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipperAddress == null) {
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

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, after all child lookups have passed.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new DataViewInventoryBinding((LinearLayout) rootView, attemptTv, callButton,
          textAttemptsCount, textFeName, textViewAddress, textViewAwb, textViewCreatedOn,
          textViewShipperAddress, textViewState, textViewUpdated, topLayout);
    }
    // This point is reached only through a break, so id always holds the last lookup attempted,
    // which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
