/*
 * Binds the data_view_audit layout, whose MaterialRippleLayout root contains a card, a
 * LinearLayout, a nested MaterialRippleLayout and eight TextViews. inflate creates the tree and
 * passes the root to bind. bind resolves eleven child IDs one after another, then reuses the root
 * as topLayout and calls the private constructor. If any child is missing, bind stops at that ID
 * and throws a NullPointerException with its resource name, so the layout must keep all eleven IDs
 * for binding to succeed.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;

/**
 * All twelve public fields are final and set once in the constructor. None is looked up again, so
 * the binding reflects only the tree passed to bind.
 */
public final class DataViewAuditBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final MaterialRippleLayout joinLayout;

  @NonNull
  public final MaterialCardView mainLyt;

  @NonNull
  public final TextView statusTextview;

  @NonNull
  public final TextView textAuditId;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textviewCreatedOn;

  @NonNull
  public final TextView textviewInLoactionCount;

  @NonNull
  public final TextView textviewMissingCount;

  @NonNull
  public final TextView textviewOverageCount;

  @NonNull
  public final TextView textviewScannedCount;

  /**
   * Holds the root view itself, filled by a cast in bind, so topLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewAuditBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull LinearLayout countLayout, @NonNull MaterialRippleLayout joinLayout,
      @NonNull MaterialCardView mainLyt, @NonNull TextView statusTextview,
      @NonNull TextView textAuditId, @NonNull TextView textName, @NonNull TextView textviewCreatedOn,
      @NonNull TextView textviewInLoactionCount, @NonNull TextView textviewMissingCount,
      @NonNull TextView textviewOverageCount, @NonNull TextView textviewScannedCount,
      @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.joinLayout = joinLayout;
    this.mainLyt = mainLyt;
    this.statusTextview = statusTextview;
    this.textAuditId = textAuditId;
    this.textName = textName;
    this.textviewCreatedOn = textviewCreatedOn;
    this.textviewInLoactionCount = textviewInLoactionCount;
    this.textviewMissingCount = textviewMissingCount;
    this.textviewOverageCount = textviewOverageCount;
    this.textviewScannedCount = textviewScannedCount;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root. When attachToParent is true,
    // the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewAuditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Before each lookup, id is set to the ID being searched, so after a break it identifies the
    // missing view. When several are missing, the first in this sequence, starting at
    // count_layout, is the one reported.
    missingId: {
      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.join_layout;
      // The assignment casts the lookup result, so a view under join_layout of another class
      // throws ClassCastException rather than reaching the null check.
      MaterialRippleLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.main_lyt;
      MaterialCardView mainLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainLyt == null) {
        break missingId;
      }

      id = R.id.status_textview;
      TextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      id = R.id.text_audit_id;
      TextView textAuditId = ViewBindings.findChildViewById(rootView, id);
      if (textAuditId == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textview_created_on;
      TextView textviewCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewCreatedOn == null) {
        break missingId;
      }

      id = R.id.textview_in_loaction_count;
      TextView textviewInLoactionCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewInLoactionCount == null) {
        break missingId;
      }

      id = R.id.textview_missing_count;
      TextView textviewMissingCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewMissingCount == null) {
        break missingId;
      }

      id = R.id.textview_overage_count;
      TextView textviewOverageCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewOverageCount == null) {
        break missingId;
      }

      id = R.id.textview_scanned_count;
      TextView textviewScannedCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewScannedCount == null) {
        break missingId;
      }

      // The cast comes after all eleven lookups, so a root that is not a MaterialRippleLayout is
      // detected only once every child ID has been found.
      MaterialRippleLayout topLayout = (MaterialRippleLayout) rootView;

      // rootView is cast again for the root field; both casts yield the same object, so the root
      // and topLayout arguments are identical.
      return new DataViewAuditBinding((MaterialRippleLayout) rootView, countLayout, joinLayout,
          mainLyt, statusTextview, textAuditId, textName, textviewCreatedOn,
          textviewInLoactionCount, textviewMissingCount, textviewOverageCount, textviewScannedCount,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
