/*
 * Wraps the app_bar_home layout: a CoordinatorLayout root holding two included layouts and a
 * SwipeRefreshLayout. inflate builds the tree and always hands it to bind, and bind also accepts a
 * tree that already exists. bind finds each required child and wraps each include in its own
 * binding. It returns only when all three are present and throws otherwise.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

/**
 * View binding for app_bar_home, the dashboard's app bar: toolbar, pull-to-refresh and the home content.
 */
public final class AppBarHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentHomeBinding contentHome;

  @NonNull
  public final CustomToolBarBinding customToolBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentHomeBinding contentHome, @NonNull CustomToolBarBinding customToolBar, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.customToolBar = customToolBar;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach; addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so a break out of this block leaves the missing view's id
    // in it. The order is content_home, custom_tool_bar, swipe_container.
    missingId: {
      id = R.id.content_home;
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      // The include's root is bound with its own binding so the home content's views are reached
      // through contentHome.
      ContentHomeBinding binding_contentHome = ContentHomeBinding.bind(contentHome);

      id = R.id.custom_tool_bar;
      View customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }
      // The included toolbar is likewise exposed as a binding rather than a bare view.
      CustomToolBarBinding binding_customToolBar = CustomToolBarBinding.bind(customToolBar);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new AppBarHomeBinding((CoordinatorLayout) rootView, binding_contentHome, binding_customToolBar, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is converted to its resource name so the message names the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
