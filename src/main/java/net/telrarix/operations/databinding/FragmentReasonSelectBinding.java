/*
 * Binds the views of the fragment_reason_select layout: a save button, a close control, a des_tv
 * text, a RecyclerView, a title and a top bar under a RelativeLayout root. Either inflate overload
 * inflates the layout and passes the root to bind, or bind can be used on a view that is already
 * inflated. bind looks up every required id in a fixed order and constructs the binding only when
 * all are found. The first id it cannot find is reported in a NullPointerException, so fields of a
 * returned binding are never null.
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

public final class FragmentReasonSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmentReasonSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView desTv, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull TextView titleTv, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.desTv = desTv;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs.
    // Attaching, when asked, is done by the explicit addView, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_reason_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Order is btn_save, close_button, des_tv, recycler_view, title_tv, top_layout. For example,
    // with des_tv and top_layout both absent, id still equals R.id.des_tv at the throw.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      // Uses the recycler_view id, the same id that FragmentReasonSelectionBinding looks up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed for the root; a root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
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

      // Only reached once all six lookups returned views; rootView fills both rootView and root.
      return new FragmentReasonSelectBinding((RelativeLayout) rootView, btnSave, closeButton, desTv,
          recyclerView, root, titleTv, topLayout);
    }
    // The message carries the readable resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
