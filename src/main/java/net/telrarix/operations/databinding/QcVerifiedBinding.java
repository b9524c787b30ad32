/*
 * Wraps the root LinearLayout of the qc_verified layout so callers can inflate it or attach it to
 * an existing view. No child views are looked up, so the binding holds only its root.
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

public final class QcVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private QcVerifiedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.qc_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcVerifiedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QcVerifiedBinding((LinearLayout) rootView);
  }
}
