/*
 * Wraps the app_bar_inbound_type layout: a CoordinatorLayout root with a FAB, a RecyclerView and
 * an included toolbar. inflate creates the tree and always passes it to bind, which can also take
 * an existing tree. bind resolves all three children and returns a binding that only holds the
 * references. It throws if any child is missing.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.telrarix.operations.R;

/**
 * View binding for app_bar_inbound_type, the inbound types screen's app bar: toolbar, list and FAB.
 */
public final class AppBarInboundTypeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomToolBarBinding toolbar;

  private AppBarInboundTypeBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab, @NonNull RecyclerView recyclerView, @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarInboundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarInboundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attachment is deferred; the addView below
    // attaches it, and so needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.app_bar_inbound_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarInboundTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break out of this block still names the missing view. The
    // order is fab, recycler_view, toolbar, and the first gap is reported.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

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
      // The included toolbar is bound separately and exposed as this.toolbar.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      return new AppBarInboundTypeBinding((CoordinatorLayout) rootView, fab, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
