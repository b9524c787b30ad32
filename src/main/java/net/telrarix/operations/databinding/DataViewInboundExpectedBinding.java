/*
 * Binds the data_view_inbound_expected layout to typed fields. inflate builds the view tree from
 * R.layout.data_view_inbound_expected and hands the root to bind. bind resolves seven child views
 * by id and stores them in public final fields for callers to fill in. The root LinearLayout is
 * kept privately and exposed through getRoot, and topLayout refers to that same root object. A
 * child that cannot be found stops construction with a NullPointerException naming its id.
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

public final class DataViewInboundExpectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shipperLayout;

  @NonNull
  public final TextView textViewAwb;

  @NonNull
  public final TextView textViewCreatedOn;

  @NonNull
  public final TextView textViewPinCode;

  @NonNull
  public final TextView textViewPinCodeC;

  @NonNull
  public final TextView textViewPriority;

  @NonNull
  public final TextView textViewShipperAddress;

  /**
   * topLayout is never looked up: bind assigns it the cast root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout topLayout;

  private DataViewInboundExpectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shipperLayout, @NonNull TextView textViewAwb,
      @NonNull TextView textViewCreatedOn, @NonNull TextView textViewPinCode,
      @NonNull TextView textViewPinCodeC, @NonNull TextView textViewPriority,
      @NonNull TextView textViewShipperAddress, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.shipperLayout = shipperLayout;
    this.textViewAwb = textViewAwb;
    this.textViewCreatedOn = textViewCreatedOn;
    this.textViewPinCode = textViewPinCode;
    this.textViewPinCodeC = textViewPinCodeC;
    this.textViewPriority = textViewPriority;
    this.textViewShipperAddress = textViewShipperAddress;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewInboundExpectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewInboundExpectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets a non-null parent supply layout parameters while the
    // returned view stays the layout's own root, which is what bind needs; the explicit addView
    // below does the attaching, so the view is attached at most once.
    View root = inflater.inflate(R.layout.data_view_inbound_expected, parent, false);
    // attachToParent true requires a non-null parent, or addView fails; the one-argument inflate
    // passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewInboundExpectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a null result breaks out with id naming that
    // view. The first missing view in this order is the one reported; if both text_view_pin_code
    // and text_view_priority are absent, only text_view_pin_code is named.
    missingId: {
      id = R.id.shipper_layout;
      LinearLayout shipperLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipperLayout == null) {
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

      id = R.id.text_view_pin_code;
      TextView textViewPinCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinCode == null) {
        break missingId;
      }

      id = R.id.text_view_pin_code_c;
      TextView textViewPinCodeC = ViewBindings.findChildViewById(rootView, id);
      if (textViewPinCodeC == null) {
        break missingId;
      }

      id = R.id.text_view_priority;
      TextView textViewPriority = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriority == null) {
        break missingId;
      }

      id = R.id.text_view_shipper_address;
      TextView textViewShipperAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipperAddress == null) {
        break missingId;
      }

      // The root needs no lookup. This cast, like the one in the constructor call, throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new DataViewInboundExpectedBinding((LinearLayout) rootView, shipperLayout, textViewAwb,
          textViewCreatedOn, textViewPinCode, textViewPinCodeC, textViewPriority,
          textViewShipperAddress, topLayout);
    }
    // getResourceName returns the full "package:id/name" form, so a missing shipper_layout yields
    // "Missing required view with ID: " followed by a name ending in id/shipper_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
