/*
 * Binds the theam_button layout, whose root is itself the AppCompatButton. No child lookup is
 * needed, so bind cannot fail on a missing ID.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import net.telrarix.operations.R;

public final class TheamButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton btnGetStarted;

  private TheamButtonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnGetStarted) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TheamButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheamButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theam_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheamButtonBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the method has no lookup that would otherwise reject a
    // null root. Without it, the cast below would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnGetStarted and the root are the same button object, cast once for each field.
    AppCompatButton btnGetStarted = (AppCompatButton) rootView;

    return new TheamButtonBinding((AppCompatButton) rootView, btnGetStarted);
  }
}
