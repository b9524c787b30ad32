/*
 * Binds the custom_edit_text_new layout, whose root is a RelativeLayout, to typed references for
 * eight required children, among them the EditText input_et. inflate produces the tree and passes
 * it to bind; a caller with an existing tree may call bind directly. bind searches for each child
 * by ID in a fixed order and throws, naming the first one absent, or returns a holder built by the
 * private constructor. The fields are final and set once.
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

public final class CustomEditTextNewBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the RelativeLayout type.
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
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private CustomEditTextNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorTv,
      @NonNull TextView hintTv, @NonNull ImageView icon, @NonNull ImageView iconLeft,
      @NonNull EditText inputEt, @NonNull TextView leftHint, @NonNull LinearLayout mainLayout,
      @NonNull TextView optionalTv) {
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
  public static CustomEditTextNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the returned view is the layout root, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.custom_edit_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextNewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the view that failed.
    int id;
    // The first null lookup exits this block and skips the return; with icon and left_hint both
    // absent, only icon is reported because it is searched earlier.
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

      // Reached only when all eight views exist; the cast requires the root to be a
      // RelativeLayout.
      return new CustomEditTextNewBinding((RelativeLayout) rootView, errorTv, hintTv, icon,
          iconLeft, inputEt, leftHint, mainLayout, optionalTv);
    }
    // The package:id/entry name from getResourceName makes the message name the missing view, for
    // example ending in ":id/error_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
