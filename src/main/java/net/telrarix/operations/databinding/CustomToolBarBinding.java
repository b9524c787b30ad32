/*
 * Binds the custom_tool_bar layout, whose root is an AppBarLayout, exposing the toolbar, two title
 * TextViews and an action button with its label. inflate builds the view tree and delegates to
 * bind. bind checks five child IDs in turn and only then constructs the binding; otherwise it
 * throws a NullPointerException with the missing ID's name.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.telrarix.operations.R;

public final class CustomToolBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar appcompatToolbar;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final MaterialRippleLayout toolBarActionButton;

  @NonNull
  public final TextView toolBarActionButtonTv;

  private CustomToolBarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar appcompatToolbar,
      @NonNull TextView messageTitle, @NonNull TextView secondTitle,
      @NonNull MaterialRippleLayout toolBarActionButton, @NonNull TextView toolBarActionButtonTv) {
    this.rootView = rootView;
    this.appcompatToolbar = appcompatToolbar;
    this.messageTitle = messageTitle;
    this.secondTitle = secondTitle;
    this.toolBarActionButton = toolBarActionButton;
    this.toolBarActionButtonTv = toolBarActionButtonTv;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is always the inflated AppBarLayout because attachment to parent is done by addView
    // below, not by the inflater; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is updated before each lookup so that the code after the block can name whichever view
    // was absent.
    missingId: {
      id = R.id.appcompat_toolbar;
      Toolbar appcompatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appcompatToolbar == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar_action_button;
      // The lookup result is cast to MaterialRippleLayout on assignment, so a view of another
      // class under this ID throws ClassCastException instead of reaching the null check.
      MaterialRippleLayout toolBarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (toolBarActionButton == null) {
        break missingId;
      }

      id = R.id.tool_bar_action_button_tv;
      TextView toolBarActionButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarActionButtonTv == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a missing child is reported before
      // a root of the wrong type is detected.
      return new CustomToolBarBinding((AppBarLayout) rootView, appcompatToolbar, messageTitle,
          secondTitle, toolBarActionButton, toolBarActionButtonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
