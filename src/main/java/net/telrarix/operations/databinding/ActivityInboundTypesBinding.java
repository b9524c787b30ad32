/*
 * Binds the activity_inbound_types layout, whose root is a DrawerLayout, to a nested app bar
 * binding and to the drawer itself. inflate builds the layout and hands its root to bind. bind
 * looks up one child, and if that child is absent it throws with that child's id.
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

public final class ActivityInboundTypesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarInboundTypeBinding appBarLyt;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityInboundTypesBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarInboundTypeBinding appBarLyt, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appBarLyt = appBarLyt;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboundTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is attached by addView after
   * inflating rather than by the inflater.
   */
  @NonNull
  public static ActivityInboundTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inbound_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboundTypesBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar_lyt;
      // findChildViewById searches under rootView, so the app bar must be a descendant of the
      // drawer.
      View appBarLyt = ViewBindings.findChildViewById(rootView, id);
      if (appBarLyt == null) {
        break missingId;
      }
      AppBarInboundTypeBinding binding_appBarLyt = AppBarInboundTypeBinding.bind(appBarLyt);

      // The drawer is the root view itself, not a child, so it is cast rather than looked up;
      // rootView and drawerLayout refer to the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityInboundTypesBinding((DrawerLayout) rootView, binding_appBarLyt,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
