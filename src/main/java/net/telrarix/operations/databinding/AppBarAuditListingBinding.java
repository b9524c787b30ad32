package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.telrarix.operations.R;

/**
 * View binding for app_bar_audit_listing, the audit list's app bar: toolbar, refreshable list, empty and load-more rows, FAB.
 */
public final class AppBarAuditListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final EmptyViewBinding emptyViewMainLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LoadMoreLayoutBinding loadMoreMainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomToolBarBinding toolbar;

  private AppBarAuditListingBinding(@NonNull CoordinatorLayout rootView, @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout, @NonNull EmptyViewBinding emptyViewMainLayout, @NonNull FloatingActionButton fab, @NonNull LoadMoreLayoutBinding loadMoreMainLayout, @NonNull RecyclerView recyclerView, @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.emptyViewMainLayout = emptyViewMainLayout;
    this.fab = fab;
    this.loadMoreMainLayout = loadMoreMainLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarAuditListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarAuditListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_audit_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarAuditListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_main_swipe_refresh_layout;
      SwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_view_main_layout;
      View emptyViewMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMainLayout == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyViewMainLayout = EmptyViewBinding.bind(emptyViewMainLayout);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.load_more_main_layout;
      View loadMoreMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreMainLayout == null) {
        break missingId;
      }
      LoadMoreLayoutBinding binding_loadMoreMainLayout = LoadMoreLayoutBinding.bind(loadMoreMainLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      return new AppBarAuditListingBinding((CoordinatorLayout) rootView, activityMainSwipeRefreshLayout, binding_emptyViewMainLayout, fab, binding_loadMoreMainLayout, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
