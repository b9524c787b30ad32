/*
 * Binds the nav_header_main layout, whose root is a RelativeLayout, and exposes profileImage and
 * three TextViews as final fields. Both inflate overloads end in bind. bind checks profile_image,
 * text_view_courier, text_view_name and text_view_phone in that order, and builds the binding only
 * when all four are found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * This field holds the view passed to bind after a cast, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView textViewCourier;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  /**
   * Only bind calls this constructor, and only after all four lookups succeed.
   */
  private NavHeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView profileImage,
      @NonNull TextView textViewCourier, @NonNull TextView textViewName,
      @NonNull TextView textViewPhone) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.textViewCourier = textViewCourier;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.text_view_courier;
      TextView textViewCourier = ViewBindings.findChildViewById(rootView, id);
      if (textViewCourier == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_phone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((RelativeLayout) rootView, profileImage, textViewCourier,
          textViewName, textViewPhone);
    }
    // getResourceName gives the "package:type/entry" form, so the message shows a name such as
    // id/text_view_name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
