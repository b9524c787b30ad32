/*
 * Binds the activity_tinbound_trips layout, which has a LinearLayout root, to typed fields for its
 * swipe-refresh container, search row, filter control, progress bar, list and toolbar. Callers go
 * through one of the inflate overloads or call bind on an existing root. bind looks up all ten
 * children in a fixed order and wraps the toolbar child in a CustomToolBarBinding. It then either
 * constructs the binding or throws NullPointerException naming the first id it failed to find.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class ActivityTinboundTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final MaterialRippleLayout filterBtn;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A RelativeLayout child found through the root_layout id, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLyt;

  /**
   * A nested binding over the toolbar child, giving typed access to the views inside it.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  /**
   * The constructor is private, so each instance comes from bind, with every argument already
   * checked for null.
   */
  private ActivityTinboundTripsBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout, @NonNull ImageView clearB,
      @NonNull MaterialRippleLayout filterBtn, @NonNull EditText inputSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLyt, @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.clearB = clearB;
    this.filterBtn = filterBtn;
    this.inputSearch = inputSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchIv = searchIv;
    this.searchLyt = searchLyt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTinboundTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTinboundTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_tinbound_trips, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTinboundTripsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    // Checks run in declaration order and stop at the first miss. For example, if input_search and
    // search_lyt are both absent, the error names only input_search.
    missingId: {
      id = R.id.activity_main_swipe_refresh_layout;
      SwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = ViewBindings.findChildViewById(rootView, id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      MaterialRippleLayout filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_lyt;
      LinearLayout searchLyt = ViewBindings.findChildViewById(rootView, id);
      if (searchLyt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // CustomToolBarBinding.bind does its own lookups inside the toolbar and can throw for a
      // child missing there, after every earlier id here was found.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      // The cast requires the root to be a LinearLayout; a root of any other class throws
      // ClassCastException.
      return new ActivityTinboundTripsBinding((LinearLayout) rootView,
          activityMainSwipeRefreshLayout, clearB, filterBtn, inputSearch, progressBar, recyclerView,
          rootLayout, searchIv, searchLyt, binding_toolbar);
    }
    // This is reached only through a break, so id holds the id of the failed lookup, resolved to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
