/*
 * Binds the activity_trip_validate layout to typed fields: a save button, count labels, a toolbar,
 * and two groups of five views each whose ids start with overage and pending. Each group holds an
 * image, a count label, a container and two buttons. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child by id in a fixed order, wraps the
 * included toolbar in its own binding, and calls the private constructor. A returned instance
 * always has every field set. A missing child makes bind throw with that child's resource name, so
 * a partly filled binding is never built.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class ActivityTripValidateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView overageCompletedIv;

  @NonNull
  public final TextView overageCountTv;

  @NonNull
  public final LinearLayout overageLayout;

  @NonNull
  public final MaterialButton overageSelectReasonBtn;

  @NonNull
  public final MaterialButton overageSelectReasonEditBtn;

  @NonNull
  public final ImageView pendingCompletedIv;

  @NonNull
  public final TextView pendingCountTv;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final MaterialButton pendingSelectReasonBtn;

  @NonNull
  public final MaterialButton pendingSelectReasonEditBtn;

  /**
   * Found by id among the root's descendants, so it is a different view from the one getRoot
   * returns, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView scannedCountTv;

  /**
   * A nested binding for the included toolbar layout, not a raw view; its children are reached
   * through it.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Parameters are positional, with five MaterialButtons, four TextViews, three LinearLayouts and
   * two ImageViews. Swapping an overage argument with its pending counterpart still compiles, so
   * keep this order matched to the call in bind.
   */
  private ActivityTripValidateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageView overageCompletedIv,
      @NonNull TextView overageCountTv, @NonNull LinearLayout overageLayout,
      @NonNull MaterialButton overageSelectReasonBtn,
      @NonNull MaterialButton overageSelectReasonEditBtn,
      @NonNull ImageView pendingCompletedIv, @NonNull TextView pendingCountTv,
      @NonNull LinearLayout pendingLayout, @NonNull MaterialButton pendingSelectReasonBtn,
      @NonNull MaterialButton pendingSelectReasonEditBtn, @NonNull LinearLayout rootLayout,
      @NonNull TextView scannedCountTv, @NonNull CustomToolBarBinding toolbar,
      @NonNull TextView totalCountTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.overageCompletedIv = overageCompletedIv;
    this.overageCountTv = overageCountTv;
    this.overageLayout = overageLayout;
    this.overageSelectReasonBtn = overageSelectReasonBtn;
    this.overageSelectReasonEditBtn = overageSelectReasonEditBtn;
    this.pendingCompletedIv = pendingCompletedIv;
    this.pendingCountTv = pendingCountTv;
    this.pendingLayout = pendingLayout;
    this.pendingSelectReasonBtn = pendingSelectReasonBtn;
    this.pendingSelectReasonEditBtn = pendingSelectReasonEditBtn;
    this.rootLayout = rootLayout;
    this.scannedCountTv = scannedCountTv;
    this.toolbar = toolbar;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params. Keeping attach false makes inflate
    // return the layout's own root instead of the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_trip_validate, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripValidateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every step assigns id before its lookup, so breaking out leaves id set to the first child
    // not found, and the throw below reports it.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Lookups run in field order, so if overage_count_tv and pending_count_tv are both missing,
      // overage_count_tv is named.
      id = R.id.overage_completed_iv;
      ImageView overageCompletedIv = ViewBindings.findChildViewById(rootView, id);
      if (overageCompletedIv == null) {
        break missingId;
      }

      id = R.id.overage_count_tv;
      TextView overageCountTv = ViewBindings.findChildViewById(rootView, id);
      if (overageCountTv == null) {
        break missingId;
      }

      id = R.id.overage_layout;
      LinearLayout overageLayout = ViewBindings.findChildViewById(rootView, id);
      if (overageLayout == null) {
        break missingId;
      }

      id = R.id.overage_select_reason_btn;
      MaterialButton overageSelectReasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (overageSelectReasonBtn == null) {
        break missingId;
      }

      id = R.id.overage_select_reason_edit_btn;
      MaterialButton overageSelectReasonEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (overageSelectReasonEditBtn == null) {
        break missingId;
      }

      id = R.id.pending_completed_iv;
      ImageView pendingCompletedIv = ViewBindings.findChildViewById(rootView, id);
      if (pendingCompletedIv == null) {
        break missingId;
      }

      id = R.id.pending_count_tv;
      TextView pendingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingCountTv == null) {
        break missingId;
      }

      id = R.id.pending_layout;
      LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.pending_select_reason_btn;
      MaterialButton pendingSelectReasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingSelectReasonBtn == null) {
        break missingId;
      }

      id = R.id.pending_select_reason_edit_btn;
      MaterialButton pendingSelectReasonEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingSelectReasonEditBtn == null) {
        break missingId;
      }

      // The search covers only the root's descendants, so this id must sit on a child view; an id
      // placed only on the root itself would be reported missing.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the toolbar binding is always given a found view.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.total_count_tv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityTripValidateBinding((LinearLayout) rootView, btnSave, overageCompletedIv,
          overageCountTv, overageLayout, overageSelectReasonBtn, overageSelectReasonEditBtn,
          pendingCompletedIv, pendingCountTv, pendingLayout, pendingSelectReasonBtn,
          pendingSelectReasonEditBtn, rootLayout, scannedCountTv, binding_toolbar, totalCountTv);
    }
    // Converts the id to its package:type/entry resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
