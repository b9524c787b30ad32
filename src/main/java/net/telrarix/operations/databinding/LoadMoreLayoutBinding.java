/*
 * Wraps the load_more_layout view, whose LinearLayout root is the only view bound. bind does no
 * child lookups; it exposes that root both through getRoot and as loadMoreLyt.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.telrarix.operations.R;

public final class LoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadMoreLyt;

  private LoadMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadMoreLyt) {
    this.rootView = rootView;
    this.loadMoreLyt = loadMoreLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup follows that would dereference rootView; a null
    // argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadMoreLyt and rootView refer to one object, so changes through either field affect the
    // same view; a root of another type throws ClassCastException here.
    LinearLayout loadMoreLyt = (LinearLayout) rootView;

    return new LoadMoreLayoutBinding((LinearLayout) rootView, loadMoreLyt);
  }
}
