/*
 * Wraps the app_bar_drs_manifest_listing layout and gives callers typed, non-null fields for its
 * views. inflate creates the tree and always ends in bind, and bind can also be applied to a tree
 * inflated elsewhere. bind looks each required child up once and builds the binding only if all of
 * them are found. If one is missing, it throws. The toolbar is an included layout, held as its own
 * binding.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.telrarix.operations.R;

/**
 * View binding for app_bar_drs_manifest_listing, the manifest listing screens' app bar: toolbar, tabs, pager and FAB.
 */
public final class AppBarDrsManifestListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final CustomToolBarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private AppBarDrsManifestListingBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab, @NonNull SmartTabLayout tabLayout, @NonNull CustomToolBarBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDrsManifestListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDrsManifestListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because the inflater is told not to attach; the
    // addView below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.app_bar_drs_manifest_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDrsManifestListingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // pointing at the missing view. The order is fab, tab_layout, toolbar, view_pager, and only
    // the first gap is reported.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view gets its own binding, reached as this.toolbar.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppBarDrsManifestListingBinding((CoordinatorLayout) rootView, fab, tabLayout, binding_toolbar, viewPager);
    }
    // The int id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
