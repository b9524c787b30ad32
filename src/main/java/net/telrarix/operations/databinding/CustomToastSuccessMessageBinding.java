/*
 * Binds the views of the custom_toast_success_message layout, looking up the same IDs with the
 * same types as CustomToastMessageBinding. The inflate overloads inflate the layout and pass the
 * root to bind. bind resolves every required child and then calls the private constructor, or
 * throws a NullPointerException carrying the resource name of the first ID it could not find.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.telrarix.operations.R;

public final class CustomToastSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonAccentBorder;

  @NonNull
  public final MaterialCardView buttonCardParent;

  @NonNull
  public final RelativeLayout buttonClickParent;

  @NonNull
  public final RelativeLayout buttonParent;

  /**
   * Refers to the root itself, because bind casts rootView for it instead of searching, so it
   * always equals getRoot().
   */
  @NonNull
  public final RelativeLayout toastContainer;

  @NonNull
  public final TextView toastText;

  private CustomToastSuccessMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonAccentBorder, @NonNull MaterialCardView buttonCardParent,
      @NonNull RelativeLayout buttonClickParent, @NonNull RelativeLayout buttonParent,
      @NonNull RelativeLayout toastContainer, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.buttonAccentBorder = buttonAccentBorder;
    this.buttonCardParent = buttonCardParent;
    this.buttonClickParent = buttonClickParent;
    this.buttonParent = buttonParent;
    this.toastContainer = toastContainer;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout attributes on the layout's root element are not converted into
    // LayoutParams for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is attached separately so that root stays
    // the inflated layout rather than the parent. A true attachToParent with a null parent ends in
    // a NullPointerException.
    View root = inflater.inflate(R.layout.custom_toast_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastSuccessMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_accent_border;
      FrameLayout buttonAccentBorder = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccentBorder == null) {
        break missingId;
      }

      id = R.id.button_card_parent;
      // Assigning the generic lookup result casts it, so a view with this ID that is not a
      // MaterialCardView raises ClassCastException rather than taking the break.
      MaterialCardView buttonCardParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardParent == null) {
        break missingId;
      }

      id = R.id.button_click_parent;
      RelativeLayout buttonClickParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonClickParent == null) {
        break missingId;
      }

      id = R.id.button_parent;
      RelativeLayout buttonParent = ViewBindings.findChildViewById(rootView, id);
      if (buttonParent == null) {
        break missingId;
      }

      RelativeLayout toastContainer = (RelativeLayout) rootView;

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new CustomToastSuccessMessageBinding((RelativeLayout) rootView, buttonAccentBorder,
          buttonCardParent, buttonClickParent, buttonParent, toastContainer, toastText);
    }
    // Reached only by a break; id still holds the ID that failed, and getResourceName turns it
    // into text of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
