/*
 * Binds the activity_rto_manifest_listing layout, whose root is a DrawerLayout containing an
 * included app bar. bind finds the app bar view by id, wraps it with
 * AppBarDrsManifestListingBinding, and stores that nested binding with the root. If the app bar is
 * absent, a NullPointerException names its id.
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

public final class ActivityRtoManifestListingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarDrsManifestListingBinding appBarLyt;

  /**
   * Refers to the same DrawerLayout object as rootView, exposed publicly. getRoot and this field
   * are therefore interchangeable.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityRtoManifestListingBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityRtoManifestListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtoManifestListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. Attaching waits
    // for the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rto_manifest_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtoManifestListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one lookup can fail here, so a thrown message always names app_bar_lyt.
    missingId: {
      id = R.id.app_bar_lyt;
      View appBarLyt = ViewBindings.findChildViewById(rootView, id);
      if (appBarLyt == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind. Its result, not the raw view,
      // becomes appBarLyt.
      AppBarDrsManifestListingBinding binding_appBarLyt = AppBarDrsManifestListingBinding.bind(appBarLyt);

      // No lookup is made: the root itself is the drawer, so the cast must succeed or
      // ClassCastException is thrown before construction.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityRtoManifestListingBinding((DrawerLayout) rootView, binding_appBarLyt,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
