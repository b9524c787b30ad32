/*
 * Holds typed references to the views of the activity_manifest_validate layout. There is a save
 * button, scanned and total count TextViews, a root_layout container and a nested toolbar binding.
 * There are two matching groups, overage and pending, each with an ImageView, a count TextView, a
 * LinearLayout and two MaterialButtons. inflate builds the layout and passes its root to bind,
 * which finds each child once in field order. If any child is missing, bind throws with that
 * child's id, so a built instance always has all fifteen references present.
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

public final class ActivityManifestValidateBinding implements ViewBinding {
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
   * Found among rootView's descendants, so it is a different view from the top LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView scannedCountTv;

  /**
   * A nested binding over the child with id toolbar, built by CustomToolBarBinding.bind, so the
   * toolbar's children are reached through it rather than through fields here.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final TextView totalCountTv;

  /**
   * Called only from bind with views already checked non-null. Argument order must match the field
   * list, because several arguments share a type and a swap would still compile.
   */
  private ActivityManifestValidateBinding(@NonNull LinearLayout rootView,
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
  public static ActivityManifestValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManifestValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent serves only to build layout params, and when
    // attachToParent is true addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manifest_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManifestValidateBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    // Each id is stored before its lookup. Leaving the block with break reports the first missing
    // view in field order, e.g. an absent overage_layout is named even if later views are absent
    // too.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // R ids are shared across the whole app, so scanned_count_tv can appear in other layouts
      // too. This lookup only searches under this root.
      id = R.id.scanned_count_tv;
      TextView scannedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scannedCountTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because its only use is to be wrapped by CustomToolBarBinding.bind
      // before the remaining lookup runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.total_count_tv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityManifestValidateBinding((LinearLayout) rootView, btnSave,
          overageCompletedIv, overageCountTv, overageLayout, overageSelectReasonBtn,
          overageSelectReasonEditBtn, pendingCompletedIv, pendingCountTv, pendingLayout,
          pendingSelectReasonBtn, pendingSelectReasonEditBtn, rootLayout, scannedCountTv,
          binding_toolbar, totalCountTv);
    }
    // Only reached after a break. getResourceName maps id to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
