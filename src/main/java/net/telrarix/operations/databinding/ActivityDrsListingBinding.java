/*
 * Wraps the activity_drs_listing layout, whose root is a DrawerLayout. bind makes one child
 * lookup, for the app bar, which it wraps in a nested AppBarDrsListingBinding. It reuses the root
 * itself as the drawerLayout field. inflate builds the tree and delegates to bind, which throws if
 * the app bar view is absent.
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

public final class ActivityDrsListingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding over the view at R.id.app_bar_lyt, not the raw view.
   */
  @NonNull
  public final AppBarDrsListingBinding appBarLyt;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityDrsListingBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarDrsListingBinding appBarLyt, @NonNull DrawerLayout drawerLayout) {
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
  public static ActivityDrsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, and attaching is done by addView, so parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityDrsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drs_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrsListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_lyt;
      // This is the only lookup, so it is the only id the error path below can report.
      View appBarLyt = ViewBindings.findChildViewById(rootView, id);
      if (appBarLyt == null) {
        break missingId;
      }
      AppBarDrsListingBinding binding_appBarLyt = AppBarDrsListingBinding.bind(appBarLyt);

      // No lookup is made here: the root itself is cast, so drawerLayout and rootView point to the
      // same object. A root that is not a DrawerLayout throws ClassCastException at this line.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityDrsListingBinding((DrawerLayout) rootView, binding_appBarLyt, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
