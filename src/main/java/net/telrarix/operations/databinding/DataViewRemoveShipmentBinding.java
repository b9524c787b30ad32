/*
 * Binds data_view_remove_shipment, a LinearLayout row with a remove ImageButton and a text_awb
 * TextView. bind finds the two children by id and treats the root itself as topLayout, so the
 * holder exposes the same LinearLayout through getRoot() and topLayout.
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

public final class DataViewRemoveShipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonRemove;

  @NonNull
  public final TextView textAwb;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout topLayout;

  private DataViewRemoveShipmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonRemove, @NonNull TextView textAwb,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.textAwb = textAwb;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewRemoveShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewRemoveShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.data_view_remove_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewRemoveShipmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_remove;
      // button_remove is checked first, so if both children are absent the error names
      // button_remove.
      ImageButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.text_awb;
      TextView textAwb = ViewBindings.findChildViewById(rootView, id);
      if (textAwb == null) {
        break missingId;
      }

      // Cast before the constructor call; a root that is not a LinearLayout throws
      // ClassCastException here even though both ids were found.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new DataViewRemoveShipmentBinding((LinearLayout) rootView, buttonRemove, textAwb,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
