/*
 * Wraps the view_line_horizontal layout, whose root is a single LinearLayout with no children
 * looked up by id, so bind does no searching and only casts. inflate builds the view and passes it
 * to bind. Attaching to a parent happens through addView only when requested, which then requires
 * a non-null parent.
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

/**
 * A view binding for the {@code view_line_horizontal} layout file.
 */
public final class ViewLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineHorizontal;

  private ViewLineHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineHorizontal) {
    this.rootView = rootView;
    this.lineHorizontal = lineHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineHorizontalBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView instead of a later, less specific failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lineHorizontal is the root itself, so it and getRoot return the same object. A root that is
    // not a LinearLayout makes this cast throw ClassCastException.
    LinearLayout lineHorizontal = (LinearLayout) rootView;

    return new ViewLineHorizontalBinding((LinearLayout) rootView, lineHorizontal);
  }
}
