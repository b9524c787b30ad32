/*
 * Binds the activity_create_rto_drs_summery layout, a LinearLayout root holding seven TextViews,
 * to typed final fields. The inflate overloads inflate the layout without attaching it, add it to
 * the parent only on request, and then hand it to bind. bind looks up each TextView by id, and a
 * binding is built only when all seven are present. Otherwise the first id that could not be found
 * is named in a NullPointerException.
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

public final class ActivityCreateRtoDrsSummeryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdOnTv;

  @NonNull
  public final TextView feTv;

  @NonNull
  public final TextView scannedCountTv;

  @NonNull
  public final TextView shipperTv;

  @NonNull
  public final TextView textViewDrsNum;

  @NonNull
  public final TextView updatedCTv;

  @NonNull
  public final TextView wayBillsTv;

  private ActivityCreateRtoDrsSummeryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdOnTv, @NonNull TextView feTv, @NonNull TextView scannedCountTv,
      @NonNull TextView shipperTv, @NonNull TextView textViewDrsNum, @NonNull TextView updatedCTv,
      @NonNull TextView wayBillsTv) {
    this.rootView = rootView;
    this.createdOnTv = createdOnTv;
    this.feTv = feTv;
    this.scannedCountTv = scannedCountTv;
    this.shipperTv = shipperTv;
    this.textViewDrsNum = textViewDrsNum;
    this.updatedCTv = updatedCTv;
    this.wayBillsTv = wayBillsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRtoDrsSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRtoDrsSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so that bind always receives the layout's root
    // view rather than the parent; attaching, when asked for, is done by the addView call that
    // follows.
    View root = inflater.inflate(R.layout.activity_create_rto_drs_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRtoDrsSummeryBinding bind(@NonNull View rootView) {
    // id carries the id of the current lookup out of the labelled block, so the exception can name
    // the view that was missing.
    int id;
    // The lookups run in a fixed order, created_on_tv first and way_bills_tv last, and a missing
    // view is reported only if every view before it was found.
    missingId: {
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

      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
        break missingId;
      }

      id = R.id.shipper_tv;
      TextView shipperTv = ViewBindings.findChildViewById(rootView, id);
      if (shipperTv == null) {
        break missingId;
      }

      id = R.id.text_view_drs_num;
      TextView textViewDrsNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrsNum == null) {
        break missingId;
      }

      id = R.id.updated_c_tv;
      TextView updatedCTv = ViewBindings.findChildViewById(rootView, id);
      if (updatedCTv == null) {
        break missingId;
      }

      id = R.id.way_bills_tv;
      TextView wayBillsTv = ViewBindings.findChildViewById(rootView, id);
      if (wayBillsTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here rather than the missing-view exception.
      return new ActivityCreateRtoDrsSummeryBinding((LinearLayout) rootView, createdOnTv, feTv,
          scannedCountTv, shipperTv, textViewDrsNum, updatedCTv, wayBillsTv);
    }
    // For example, if shipper_tv is missing, id still equals R.id.shipper_tv from the last
    // assignment, and getResourceName turns it into the package-qualified name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
