/*
 * Inflates the transactions screen layout and binds its search bar, search and clear icons, filter
 * button, pull-to-refresh container, list and progress indicator to typed fields. Both inflate
 * overloads end in bind, which resolves eight children by id in a fixed order and returns a
 * binding only if every one is found. Otherwise it throws, naming the first absent id. The root is
 * a RelativeLayout held privately and exposed through getRoot.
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

public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLyt;

  private FragmentTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout, @NonNull ImageView clearB,
      @NonNull MaterialRippleLayout filterBtn, @NonNull EditText inputSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLyt) {
    this.rootView = rootView;
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.clearB = clearB;
    this.filterBtn = filterBtn;
    this.inputSearch = inputSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLyt = searchLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout parameters come from the
    // inflated layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the real parent gives the root parent-based
    // layout parameters; addView below attaches it only when asked, and that path needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several views are missing: a layout
    // lacking both clear_b and search_lyt reports clear_b, because it is checked earlier.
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

      // Unlike the other ids, this one is written in camel case, and it must match the layout's id
      // exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root is cast rather than looked up, so a root of a type other than RelativeLayout
      // fails with ClassCastException after all eight lookups succeed.
      return new FragmentTransactionsBinding((RelativeLayout) rootView,
          activityMainSwipeRefreshLayout, clearB, filterBtn, inputSearch, progressBar, recyclerView,
          searchIv, searchLyt);
    }
    // getResourceName resolves id, which still holds the value of the failed lookup, into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
