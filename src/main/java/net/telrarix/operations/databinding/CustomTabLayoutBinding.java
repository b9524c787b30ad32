/*
 * Binds the custom_tab_layout layout, whose root is itself a TextView, so the binding holds that
 * one view twice: as the root and as customText. bind has nothing to search for and only checks
 * and casts the root.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.telrarix.operations.R;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so changes made through either reference are seen by both.
   */
  @NonNull
  public final TextView customText;

  private CustomTabLayoutBinding(@NonNull TextView rootView, @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to find; the root itself is the text view, and the cast throws
    // ClassCastException if it is not a TextView.
    TextView customText = (TextView) rootView;

    return new CustomTabLayoutBinding((TextView) rootView, customText);
  }
}
