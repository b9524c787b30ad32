/*
 * Binds the activity_rto_drs_details layout, whose root LinearLayout contains nineteen required
 * child views: LinearLayout containers, TextViews and two AppCompatButtons. inflate creates the
 * tree and passes it to bind, which looks up every child by id in a fixed alphabetical order and
 * builds the binding through the private constructor only after all are found. Fields are final
 * and public, so callers read views directly. Any missing child causes a NullPointerException
 * whose message is the resource name of the first id not found, and no partial binding is
 * returned.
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

import net.telrarix.operations.R;

public final class ActivityRtoDrsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several views come as a LinearLayout and a TextView sharing a prefix, for example addressLyt
   * and addressTv. Each is looked up on its own, so a layout that keeps the container but drops
   * its text view still fails to bind.
   */
  @NonNull
  public final LinearLayout addressLyt;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AppCompatButton btnClosure;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final LinearLayout createdOnLyt;

  @NonNull
  public final TextView createdOnTv;

  @NonNull
  public final TextView feTv;

  @NonNull
  public final LinearLayout locationLyt;

  @NonNull
  public final TextView locationTv;

  /**
   * pinCodeLyt and pincodeTv map to ids spelled differently, pin_code_lyt and pincode_tv. Renaming
   * either id in the layout to match the other breaks its lookup in bind.
   */
  @NonNull
  public final LinearLayout pinCodeLyt;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final LinearLayout shipperLayout;

  @NonNull
  public final TextView textViewDrsNum;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView unexpectedTv;

  @NonNull
  public final LinearLayout updatedLyt;

  @NonNull
  public final TextView updatedTv;

  @NonNull
  public final TextView wayBillsTv;

  @NonNull
  public final TextView wrapContentTv;

  /**
   * Only bind calls this, after every lookup has returned non-null, so every field is set to a
   * real view. The argument order must match the field order shown, since many parameters share a
   * type and a swap would compile.
   */
  private ActivityRtoDrsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLyt, @NonNull TextView addressTv,
      @NonNull AppCompatButton btnClosure, @NonNull AppCompatButton btnEdit,
      @NonNull LinearLayout createdOnLyt, @NonNull TextView createdOnTv, @NonNull TextView feTv,
      @NonNull LinearLayout locationLyt, @NonNull TextView locationTv,
      @NonNull LinearLayout pinCodeLyt, @NonNull TextView pincodeTv,
      @NonNull LinearLayout shipperLayout, @NonNull TextView textViewDrsNum,
      @NonNull LinearLayout topLayout, @NonNull TextView unexpectedTv,
      @NonNull LinearLayout updatedLyt, @NonNull TextView updatedTv, @NonNull TextView wayBillsTv,
      @NonNull TextView wrapContentTv) {
    this.rootView = rootView;
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.btnClosure = btnClosure;
    this.btnEdit = btnEdit;
    this.createdOnLyt = createdOnLyt;
    this.createdOnTv = createdOnTv;
    this.feTv = feTv;
    this.locationLyt = locationLyt;
    this.locationTv = locationTv;
    this.pinCodeLyt = pinCodeLyt;
    this.pincodeTv = pincodeTv;
    this.shipperLayout = shipperLayout;
    this.textViewDrsNum = textViewDrsNum;
    this.topLayout = topLayout;
    this.unexpectedTv = unexpectedTv;
    this.updatedLyt = updatedLyt;
    this.updatedTv = updatedTv;
    this.wayBillsTv = wayBillsTv;
    this.wrapContentTv = wrapContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that bind received and cast; it is not any of the inner
    // LinearLayout fields such as topLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRtoDrsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to put getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtoDrsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. parent, if given, only supplies layout
    // params, and the explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_rto_drs_details, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtoDrsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from address_lyt to wrap_content_tv. Since a break exits at the first miss, the
    // reported id is the alphabetically earliest missing one. For example, with both fe_tv and
    // updated_tv absent, the message names fe_tv.
    missingId: {
      id = R.id.address_lyt;
      LinearLayout addressLyt = ViewBindings.findChildViewById(rootView, id);
      if (addressLyt == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.btn_closure;
      // Both buttons are declared as AppCompatButton, so the layout must supply views of that
      // class or a subclass at btn_closure and btn_edit, or the assignment throws
      // ClassCastException.
      AppCompatButton btnClosure = ViewBindings.findChildViewById(rootView, id);
      if (btnClosure == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.created_on_lyt;
      LinearLayout createdOnLyt = ViewBindings.findChildViewById(rootView, id);
      if (createdOnLyt == null) {
        break missingId;
      }

      id = R.id.created_on_tv;
      TextView createdOnTv = ViewBindings.findChildViewById(rootView, id);
      if (createdOnTv == null) {
        break missingId;
      }

      id = R.id.fe_tv;
      TextView feTv = ViewBindings.findChildViewById(rootView, id);
      if (feTv == null) {
        break missingId;
      }

      id = R.id.location_lyt;
      LinearLayout locationLyt = ViewBindings.findChildViewById(rootView, id);
      if (locationLyt == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.pin_code_lyt;
      LinearLayout pinCodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLyt == null) {
        break missingId;
      }

      id = R.id.pincode_tv;
      TextView pincodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTv == null) {
        break missingId;
      }

      id = R.id.shipper_layout;
      LinearLayout shipperLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipperLayout == null) {
        break missingId;
      }

      id = R.id.text_view_drs_num;
      TextView textViewDrsNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrsNum == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unexpected_tv;
      TextView unexpectedTv = ViewBindings.findChildViewById(rootView, id);
      if (unexpectedTv == null) {
        break missingId;
      }

      id = R.id.updated_lyt;
      LinearLayout updatedLyt = ViewBindings.findChildViewById(rootView, id);
      if (updatedLyt == null) {
        break missingId;
      }

      id = R.id.updated_tv;
      TextView updatedTv = ViewBindings.findChildViewById(rootView, id);
      if (updatedTv == null) {
        break missingId;
      }

      id = R.id.way_bills_tv;
      TextView wayBillsTv = ViewBindings.findChildViewById(rootView, id);
      if (wayBillsTv == null) {
        break missingId;
      }

      id = R.id.wrap_content_tv;
      TextView wrapContentTv = ViewBindings.findChildViewById(rootView, id);
      if (wrapContentTv == null) {
        break missingId;
      }

      // The cast means the layout's outer element must be a LinearLayout; otherwise
      // ClassCastException is thrown here even when all nineteen children were found.
      return new ActivityRtoDrsDetailsBinding((LinearLayout) rootView, addressLyt, addressTv,
          btnClosure, btnEdit, createdOnLyt, createdOnTv, feTv, locationLyt, locationTv,
          pinCodeLyt, pincodeTv, shipperLayout, textViewDrsNum, topLayout, unexpectedTv, updatedLyt,
          updatedTv, wayBillsTv, wrapContentTv);
    }
    // id still holds the last lookup attempted, which is the failing one. getResourceName turns it
    // into a package:type/entry string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
