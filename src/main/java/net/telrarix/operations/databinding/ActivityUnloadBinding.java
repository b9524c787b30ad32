/*
 * Binds the activity_unload layout, whose root is a DrawerLayout holding one included sub-layout
 * with id unload_lyt. bind takes the root itself as the drawer, looks up the include by id, and
 * wraps it in its own binding. If the include is missing, bind throws naming that id.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivityUnloadBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final UnloadScreenBinding unloadLyt;

  private ActivityUnloadBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull UnloadScreenBinding unloadLyt) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.unloadLyt = unloadLyt;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; inflate returns the layout's own root because attach
    // is false.
    View root = inflater.inflate(R.layout.activity_unload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The drawer is the root view itself, so it is cast rather than searched for, since
      // findChildViewById looks only below the root. A root of another type throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.unload_lyt;
      View unloadLyt = ViewBindings.findChildViewById(rootView, id);
      if (unloadLyt == null) {
        break missingId;
      }
      UnloadScreenBinding binding_unloadLyt = UnloadScreenBinding.bind(unloadLyt);

      // rootView and drawerLayout are the same object, so getRoot and the drawerLayout field
      // return the same view.
      return new ActivityUnloadBinding((DrawerLayout) rootView, drawerLayout, binding_unloadLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
