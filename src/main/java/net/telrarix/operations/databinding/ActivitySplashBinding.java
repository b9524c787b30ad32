/*
 * Binds the activity_splash layout, a ConstraintLayout root holding one required ProgressBar, to
 * typed fields. Both inflate overloads end in bind, which returns the binding when the search_p
 * child is found and otherwise throws NullPointerException with that id's resource name.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar searchP;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar searchP) {
    this.rootView = rootView;
    this.searchP = searchP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs; attaching happens
    // afterwards only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.search_p;
      ProgressBar searchP = ViewBindings.findChildViewById(rootView, id);
      if (searchP == null) {
        break missingId;
      }

      // The cast succeeds only when the given root is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, searchP);
    }
    // search_p is the only lookup, so a failure here always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
