/*
 * Binds the custom_edit_text_inside layout, rooted at a RelativeLayout, to typed references for
 * eight required children, including the EditText input_et. inflate creates the tree and passes it
 * to bind, or a caller binds an existing tree directly. bind searches for each child by ID in a
 * fixed order, throws naming the first one not found, and otherwise builds the holder through the
 * private constructor. Every field is final and assigned once.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class CustomEditTextInsideBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView optionalTv;

  /**
   * Private so that instances come only from bind, after all eight views have been found.
   */
  private CustomEditTextInsideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorTv, @NonNull TextView hintTv, @NonNull ImageView icon,
      @NonNull ImageView iconLeft, @NonNull EditText inputEt, @NonNull TextView leftHint,
      @NonNull LinearLayout mainLayout, @NonNull TextView optionalTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.hintTv = hintTv;
    this.icon = icon;
    this.iconLeft = iconLeft;
    this.inputEt = inputEt;
    this.leftHint = leftHint;
    this.mainLayout = mainLayout;
    this.optionalTv = optionalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root receives no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done by addView below so the
    // returned view is the layout root itself.
    View root = inflater.inflate(R.layout.custom_edit_text_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextInsideBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the error path after the block turns into a
    // name.
    int id;
    // Each failed lookup breaks out of this block, so the return is reached only with every view
    // present; since input_et is searched before optional_tv, a tree missing both reports
    // input_et.
    missingId: {
      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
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

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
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

      // The cast requires the root view of the bound tree to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new CustomEditTextInsideBinding((RelativeLayout) rootView, errorTv, hintTv, icon,
          iconLeft, inputEt, leftHint, mainLayout, optionalTv);
    }
    // Builds a package:id/entry name from the ID, so a missing input_et gives a message ending in
    // ":id/input_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
