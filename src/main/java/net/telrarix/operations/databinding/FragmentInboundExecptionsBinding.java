/*
 * Binds the views of the fragment_inbound_execptions layout, rooted in a RelativeLayout, to typed
 * fields. These are a SwipeRefreshLayout, a button, a RecyclerView, a RotatingDotView progress
 * indicator and two included sub-layouts. inflate creates the tree and passes its root to bind,
 * which checks each required ID in turn and throws on the first one missing. The two included
 * layouts are exposed as their own binding objects rather than as plain views.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.RotatingDotView;

public final class FragmentInboundExecptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final MaterialButton btnShow;

  /**
   * Wraps the included empty_layout; its own child views are reached through this nested binding.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final LoadMoreLayoutBinding loadMoreLyt;

  @NonNull
  public final RotatingDotView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInboundExecptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout, @NonNull MaterialButton btnShow,
      @NonNull EmptyViewBinding emptyLayout, @NonNull LoadMoreLayoutBinding loadMoreLyt,
      @NonNull RotatingDotView progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.btnShow = btnShow;
    this.emptyLayout = emptyLayout;
    this.loadMoreLyt = loadMoreLyt;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboundExecptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboundExecptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root, which bind needs; attaching
    // follows by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inbound_execptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboundExecptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_main_swipe_refresh_layout;
      SwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.btn_show;
      MaterialButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Found as a plain View first, so the null check and the error message use the include's own
      // ID, empty_layout, before the nested binding is built from it.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Built only after the null check, so EmptyViewBinding.bind always receives a non-null view.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.load_more_lyt;
      View loadMoreLyt = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLyt == null) {
        break missingId;
      }
      LoadMoreLayoutBinding binding_loadMoreLyt = LoadMoreLayoutBinding.bind(loadMoreLyt);

      id = R.id.progress_bar;
      RotatingDotView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentInboundExecptionsBinding((RelativeLayout) rootView,
          activityMainSwipeRefreshLayout, btnShow, binding_emptyLayout, binding_loadMoreLyt,
          progressBar, recyclerView);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
