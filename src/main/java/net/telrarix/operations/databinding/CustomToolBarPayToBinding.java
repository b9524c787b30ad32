/*
 * Binds the custom_tool_bar_pay_to layout: an AppBarLayout root holding a toolbar, a close
 * ImageButton and a title TextView. Instances come only from bind, which the inflate overloads
 * call after inflating. bind requires all three children and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.telrarix.operations.R;

public final class CustomToolBarPayToBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar appcompatToolbar;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TextView messageTitle;

  private CustomToolBarPayToBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar appcompatToolbar, @NonNull ImageButton buttonClose,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.appcompatToolbar = appcompatToolbar;
    this.buttonClose = buttonClose;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarPayToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolBarPayToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView, so bind always receives the AppBarLayout root;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_tool_bar_pay_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarPayToBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order toolbar, close button, title, and id tracks the current one, so
    // when several are missing the earliest in that order is reported.
    missingId: {
      id = R.id.appcompat_toolbar;
      Toolbar appcompatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appcompatToolbar == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root cast happens after every child is found, so a non-AppBarLayout root fails with
      // ClassCastException only when all three IDs exist.
      return new CustomToolBarPayToBinding((AppBarLayout) rootView, appcompatToolbar, buttonClose,
          messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
