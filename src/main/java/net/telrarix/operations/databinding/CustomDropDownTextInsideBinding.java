/*
 * Binds the custom_drop_down_text_inside layout, whose root is a RelativeLayout, to typed
 * references for nine required children: six text views, two image views and a LinearLayout.
 * inflate produces the tree and hands it to bind; callers holding an existing tree call bind
 * directly. bind searches for each child by ID in a fixed order, stops at the first one not found
 * and throws with its resource name, and otherwise builds the holder through the private
 * constructor. All fields are final, so the binding stays tied to the tree it was built from.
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

public final class CustomDropDownTextInsideBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the RelativeLayout type.
   */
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
   * Private so that every instance passes through bind, which checks each view for null first.
   */
  private CustomDropDownTextInsideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorTv, @NonNull TextView hintMainTv, @NonNull TextView hintTv,
      @NonNull ImageView icon, @NonNull ImageView iconLeft, @NonNull TextView leftHint,
      @NonNull LinearLayout mainLayout, @NonNull TextView optionalTv, @NonNull TextView valueTv) {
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
  public static CustomDropDownTextInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownTextInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and handled by addView, so the value returned from inflate
    // is the layout root, not the parent; the parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.custom_drop_down_text_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownTextInsideBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Any null lookup leaves this block at once, skipping the return; with hint_main_tv and
    // optional_tv both absent, only hint_main_tv is reported because it is searched first.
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

      // Reached only when all nine views exist; the cast requires the root to be a RelativeLayout,
      // otherwise ClassCastException is thrown.
      return new CustomDropDownTextInsideBinding((RelativeLayout) rootView, errorTv, hintMainTv,
          hintTv, icon, iconLeft, leftHint, mainLayout, optionalTv, valueTv);
    }
    // getResourceName gives a package:id/entry name, so a missing value_tv produces a message
    // ending in ":id/value_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
