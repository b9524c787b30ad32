/*
 * Binds the activity_rto_manifests layout, whose outermost view is a DrawerLayout with one
 * included app bar layout. bind looks up only app_bar_lyt, wraps it in its own binding, and takes
 * the drawer from the root view itself. Both inflate overloads and the error path work exactly as
 * in the scan binding above.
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

public final class ActivityRtoManifestsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarDrsManifestListingBinding appBarLyt;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityRtoManifestsBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarDrsManifestListingBinding appBarLyt, @NonNull DrawerLayout drawerLayout) {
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
  public static ActivityRtoManifestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtoManifestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rto_manifests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtoManifestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.app_bar_lyt;
      View appBarLyt = ViewBindings.findChildViewById(rootView, id);
      if (appBarLyt == null) {
        break missingId;
      }
      AppBarDrsManifestListingBinding binding_appBarLyt = AppBarDrsManifestListingBinding.bind(appBarLyt);

      // No lookup is needed because the drawer is the root view; drawerLayout and getRoot()
      // therefore return the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityRtoManifestsBinding((DrawerLayout) rootView, binding_appBarLyt,
          drawerLayout);
    }
    // app_bar_lyt is the only lookup that can break out of the block, so this message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
