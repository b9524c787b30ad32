/*
 * Gives typed access to the data_view_drs_inventory layout: four TextViews under a LinearLayout
 * root that also serves as topLayout. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds the four TextViews by ID, throws a NullPointerException naming the first one
 * missing, and otherwise builds the binding.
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

public final class DataViewDrsInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptTv;

  @NonNull
  public final TextView pincode;

  @NonNull
  public final TextView textViewAwb;

  @NonNull
  public final TextView textViewCustomer;

  /**
   * Refers to the same LinearLayout as rootView; it is never looked up separately.
   */
  @NonNull
  public final LinearLayout topLayout;

  private DataViewDrsInventoryBinding(@NonNull LinearLayout rootView, @NonNull TextView attemptTv,
      @NonNull TextView pincode, @NonNull TextView textViewAwb,
      @NonNull TextView textViewCustomer, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.attemptTv = attemptTv;
    this.pincode = pincode;
    this.textViewAwb = textViewAwb;
    this.textViewCustomer = textViewCustomer;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDrsInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDrsInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. The optional addView
    // below then attaches it, and calling with attachToParent true and a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.data_view_drs_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDrsInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attempt_tv;
      TextView attemptTv = ViewBindings.findChildViewById(rootView, id);
      if (attemptTv == null) {
        break missingId;
      }

      id = R.id.pincode;
      TextView pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      id = R.id.text_view_customer;
      TextView textViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomer == null) {
        break missingId;
      }

      // topLayout is the root, cast directly. Since no lookup is done, a non-LinearLayout root
      // fails here with ClassCastException, not with the missing-view message.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new DataViewDrsInventoryBinding((LinearLayout) rootView, attemptTv, pincode,
          textViewAwb, textViewCustomer, topLayout);
    }
    // id still holds the ID whose lookup returned null, for example R.id.pincode if attempt_tv was
    // found but pincode was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
