/*
 * Binds the custom_drop_down_new layout, whose root is a RelativeLayout, to typed references for
 * its nine required child views. Either inflate builds the view tree and hands it to bind, or a
 * caller passes an existing tree straight to bind. bind looks up each child by ID in a fixed order
 * and either throws naming the first one absent or builds the holder through the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the tree it was
 * built from.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class CustomDropDownNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintMainTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView optionalTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CustomDropDownNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorTv,
      @NonNull TextView hintMainTv, @NonNull TextView hintTv, @NonNull ImageView icon,
      @NonNull ImageView iconLeft, @NonNull TextView leftHint, @NonNull LinearLayout mainLayout,
      @NonNull TextView optionalTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.hintMainTv = hintMainTv;
    this.hintTv = hintTv;
    this.icon = icon;
    this.iconLeft = iconLeft;
    this.leftHint = leftHint;
    this.mainLayout = mainLayout;
    this.optionalTv = optionalTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false and done by addView below, so the returned root is the layout's own view rather
    // than the parent.
    View root = inflater.inflate(R.layout.custom_drop_down_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so when a lookup fails and breaks out of the block, the
    // code after it knows which view was missing.
    int id;
    // A null result from any lookup breaks out of this labeled block, and the return inside it is
    // reached only when all nine are found. Since the lookups run in this order, a tree lacking
    // both error_tv and value_tv reports only error_tv.
    missingId: {
      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.hint_main_tv;
      TextView hintMainTv = ViewBindings.findChildViewById(rootView, id);
      if (hintMainTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.left_hint;
      TextView leftHint = ViewBindings.findChildViewById(rootView, id);
      if (leftHint == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.optional_tv;
      TextView optionalTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a tree with another root type
      // fails here with ClassCastException.
      return new CustomDropDownNewBinding((RelativeLayout) rootView, errorTv, hintMainTv, hintTv,
          icon, iconLeft, leftHint, mainLayout, optionalTv, valueTv);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so a missing
    // hint_tv gives a message ending in ":id/hint_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
