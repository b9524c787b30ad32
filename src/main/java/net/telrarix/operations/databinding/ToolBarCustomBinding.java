/*
 * Binds the tool_bar_custom layout, whose root is an androidx Toolbar holding a TextView title.
 * bind exposes the root both through getRoot and as appcompatToolbar, then resolves message_title
 * by ID. If message_title is absent, it throws with that ID's resource name.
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

import net.telrarix.operations.R;

public final class ToolBarCustomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appcompatToolbar;

  @NonNull
  public final TextView messageTitle;

  private ToolBarCustomBinding(@NonNull Toolbar rootView, @NonNull Toolbar appcompatToolbar,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.appcompatToolbar = appcompatToolbar;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_bar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarCustomBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root that is not a Toolbar fails with
    // ClassCastException even when message_title exists.
    Toolbar appcompatToolbar = (Toolbar) rootView;

    int id;
    missingId: {
      // This is the only lookup, so the labeled block has exactly one way to break out.
      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new ToolBarCustomBinding((Toolbar) rootView, appcompatToolbar, messageTitle);
    }
    // Reaching this line always means message_title was missing, since no other ID is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
