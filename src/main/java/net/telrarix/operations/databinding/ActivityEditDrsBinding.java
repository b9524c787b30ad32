/*
 * Binds the views of the DRS editing layout to typed public fields: a LinearLayout root holding
 * two buttons, an employee MaterialBetterSpinner, four text views and an inner LinearLayout. Both
 * inflate overloads build the view tree and then call bind, and a caller may also pass an already
 * inflated root straight to bind. bind looks up each required child by id and constructs the
 * object only when all nine are found, so every public field is non-null on a returned binding.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.operations.R;

public final class ActivityEditDrsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final TextView createdOnTv;

  @NonNull
  public final MaterialBetterSpinner employeeSpinner;

  @NonNull
  public final TextView pincodesTv;

  @NonNull
  public final TextView routesTv;

  @NonNull
  public final TextView shipmentsTv;

  @NonNull
  public final TextView textViewAwb;

  @NonNull
  public final LinearLayout topLyt;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityEditDrsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatButton btnDelete, @NonNull TextView createdOnTv,
      @NonNull MaterialBetterSpinner employeeSpinner, @NonNull TextView pincodesTv,
      @NonNull TextView routesTv, @NonNull TextView shipmentsTv, @NonNull TextView textViewAwb,
      @NonNull LinearLayout topLyt) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.createdOnTv = createdOnTv;
    this.employeeSpinner = employeeSpinner;
    this.pincodesTv = pincodesTv;
    this.routesTv = routesTv;
    this.shipmentsTv = shipmentsTv;
    this.textViewAwb = textViewAwb;
    this.topLyt = topLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDrsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params that suit it, and the addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_drs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDrsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup in a fixed order. If both btn_delete and routes_tv
      // were absent, the exception would name btn_delete, the first one reached.
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.created_on_tv;
      TextView createdOnTv = ViewBindings.findChildViewById(rootView, id);
      if (createdOnTv == null) {
        break missingId;
      }

      id = R.id.employee_spinner;
      MaterialBetterSpinner employeeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (employeeSpinner == null) {
        break missingId;
      }

      id = R.id.pincodes_tv;
      TextView pincodesTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodesTv == null) {
        break missingId;
      }

      id = R.id.routes_tv;
      TextView routesTv = ViewBindings.findChildViewById(rootView, id);
      if (routesTv == null) {
        break missingId;
      }

      id = R.id.shipments_tv;
      TextView shipmentsTv = ViewBindings.findChildViewById(rootView, id);
      if (shipmentsTv == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      id = R.id.top_lyt;
      LinearLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout ends
      // in a ClassCastException rather than the missing-view error.
      return new ActivityEditDrsBinding((LinearLayout) rootView, btnAdd, btnDelete, createdOnTv,
          employeeSpinner, pincodesTv, routesTv, shipmentsTv, textViewAwb, topLyt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
