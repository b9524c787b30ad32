/*
 * Wraps the root ConstraintLayout of the content_inbound_listing layout. The binding exposes no
 * child views, so bind only checks the root and casts it. Either inflate overload builds the
 * layout and forwards its root to bind.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.telrarix.operations.R;

public final class ContentInboundListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentInboundListingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInboundListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInboundListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_inbound_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInboundListingBinding bind(@NonNull View rootView) {
    // With no children to look up, bind has no search that could fail, so it rejects a null root
    // itself, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ContentInboundListingBinding((ConstraintLayout) rootView);
  }
}
