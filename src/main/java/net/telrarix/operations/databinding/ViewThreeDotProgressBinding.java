/*
 * Wraps the view_three_dot_progress layout, whose RelativeLayout root is the only view it exposes.
 * inflate creates the tree without attaching it, adds it to parent only when asked, and then hands
 * it to bind, which checks for null and casts.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.telrarix.operations.R;

/**
 * A view binding for the {@code view_three_dot_progress} layout file.
 */
public final class ViewThreeDotProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout containerDot;

  @NonNull
  private final RelativeLayout rootView;

  private ViewThreeDotProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerDot) {
    this.rootView = rootView;
    this.containerDot = containerDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeDotProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreeDotProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_three_dot_progress, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. Because inflate passed attach as
      // false, this is the only point where the view joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThreeDotProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerDot and getRoot share the one root object. A root of another type makes this cast
    // throw ClassCastException.
    RelativeLayout containerDot = (RelativeLayout) rootView;

    return new ViewThreeDotProgressBinding((RelativeLayout) rootView, containerDot);
  }
}
