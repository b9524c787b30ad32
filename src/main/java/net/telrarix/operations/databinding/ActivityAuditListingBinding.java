/*
 * Binds the activity_audit_listing layout, whose root is a DrawerLayout, to typed fields. bind
 * finds the included audit_listing_lyt view and passes it to AppBarAuditListingBinding.bind, so
 * its inner views are reached through that nested binding. The root also serves as drawerLayout.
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

public final class ActivityAuditListingBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarAuditListingBinding auditListingLyt;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityAuditListingBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarAuditListingBinding auditListingLyt, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.auditListingLyt = auditListingLyt;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView attaches the root afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audit_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audit_listing_lyt;
      View auditListingLyt = ViewBindings.findChildViewById(rootView, id);
      if (auditListingLyt == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound with its own binding class.
      AppBarAuditListingBinding binding_auditListingLyt = AppBarAuditListingBinding.bind(auditListingLyt);

      // drawerLayout is the root cast, not a separate lookup; a root of any other type throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityAuditListingBinding((DrawerLayout) rootView, binding_auditListingLyt,
          drawerLayout);
    }
    // Reached only through the break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
