/*
 * Binds the activity_create_drs_summery layout, whose root is a LinearLayout, to twelve typed view
 * references. Both inflate overloads create the view tree from that layout and pass it to bind.
 * bind finds each view by ID in a fixed order and calls the private constructor only when all of
 * them are present. The first absent ID ends binding with a NullPointerException carrying that
 * ID's resource name. Four LinearLayout containers are exposed alongside the TextViews, so callers
 * can change a container independently of any text view.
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

public final class ActivityCreateDrsSummeryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same object bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createdOnLyt;

  @NonNull
  public final TextView createdOnTv;

  @NonNull
  public final TextView feTv;

  @NonNull
  public final LinearLayout pinCodeLyt;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final TextView scannedCountTv;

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

  /**
   * Private so instances exist only through bind, which guarantees every argument was found.
   */
  private ActivityCreateDrsSummeryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createdOnLyt, @NonNull TextView createdOnTv, @NonNull TextView feTv,
      @NonNull LinearLayout pinCodeLyt, @NonNull TextView pincodeTv,
      @NonNull TextView scannedCountTv, @NonNull TextView textViewDrsNum,
      @NonNull LinearLayout topLayout, @NonNull TextView unexpectedTv,
      @NonNull LinearLayout updatedLyt, @NonNull TextView updatedTv, @NonNull TextView wayBillsTv) {
    this.rootView = rootView;
    this.createdOnLyt = createdOnLyt;
    this.createdOnTv = createdOnTv;
    this.feTv = feTv;
    this.pinCodeLyt = pinCodeLyt;
    this.pincodeTv = pincodeTv;
    this.scannedCountTv = scannedCountTv;
    this.textViewDrsNum = textViewDrsNum;
    this.topLayout = topLayout;
    this.unexpectedTv = unexpectedTv;
    this.updatedLyt = updatedLyt;
    this.updatedTv = updatedTv;
    this.wayBillsTv = wayBillsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDrsSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the resulting root carries no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDrsSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root itself below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_drs_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDrsSummeryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it identifies the view that was
    // missing.
    int id;
    // Labeled block giving one exit for every failed lookup; a break skips the return and reaches
    // the throw below.
    missingId: {
      id = R.id.created_on_lyt;
      // The declared type at each assignment must match the view class in the layout; a mismatch
      // throws ClassCastException, which the missing-ID path does not catch.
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

      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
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
      // Last lookup; reaching the return means all twelve views were found.
      TextView wayBillsTv = ViewBindings.findChildViewById(rootView, id);
      if (wayBillsTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown even though every ID was found.
      return new ActivityCreateDrsSummeryBinding((LinearLayout) rootView, createdOnLyt,
          createdOnTv, feTv, pinCodeLyt, pincodeTv, scannedCountTv, textViewDrsNum, topLayout,
          unexpectedTv, updatedLyt, updatedTv, wayBillsTv);
    }
    // Reached only via break; the name has the form package:id/entry, where entry is, for example,
    // way_bills_tv when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
