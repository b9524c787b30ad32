/*
 * Binds the views of the fragment_reason_selection layout: a save button, a close control, an
 * update-status ripple control, two text views named buttonTv and countTv, a title, a top bar and
 * a RecyclerView. All of these sit under a RelativeLayout root. inflate produces the view tree and
 * passes the root to bind, which resolves each id and constructs the binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first absent id. Because of this
 * all-or-nothing check, code holding a binding can use every final field without null tests.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class FragmentReasonSelectionBinding implements ViewBinding {
  /**
   * Same view as root; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final MaterialRippleLayout updateStatusButton;

  /**
   * Private so that instances come only from bind, whose checks guarantee each argument is
   * non-null.
   */
  private FragmentReasonSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextView buttonTv,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView countTv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull MaterialRippleLayout updateStatusButton) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.buttonTv = buttonTv;
    this.closeButton = closeButton;
    this.countTv = countTv;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.updateStatusButton = updateStatusButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root's layout_ attributes are then not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent, so the layout is inflated
    // unattached and added below, letting bind see the real root. A non-null parent is still used
    // here to build fitting LayoutParams.
    View root = inflater.inflate(R.layout.fragment_reason_selection, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Ids are checked in order btn_save, button_tv, close_button, count_tv, recycler_view,
    // title_tv, top_layout, update_status_button. For example, if close_button and
    // update_status_button are both missing, the message names close_button.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is the argument itself and must be a RelativeLayout, or the cast throws
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.update_status_button;
      // Typed as MaterialRippleLayout, so the view under this id must be that class or one of its
      // subclasses for the binding to work.
      MaterialRippleLayout updateStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentReasonSelectionBinding((RelativeLayout) rootView, btnSave, buttonTv,
          closeButton, countTv, recyclerView, root, titleTv, topLayout, updateStatusButton);
    }
    // id holds the failed lookup's value; getResourceName gives its package:type/entry name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
