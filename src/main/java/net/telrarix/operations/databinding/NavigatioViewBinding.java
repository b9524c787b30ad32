/*
 * Binds the navigatio_view layout, whose root is itself a NavigationView, together with one
 * TextView inside it. bind requires only text_view_app_version; if that view is absent, bind
 * throws a NullPointerException naming that id.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import net.telrarix.operations.R;

public final class NavigatioViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView textViewAppVersion;

  private NavigatioViewBinding(@NonNull NavigationView rootView, @NonNull NavigationView navView,
      @NonNull TextView textViewAppVersion) {
    this.rootView = rootView;
    this.navView = navView;
    this.textViewAppVersion = textViewAppVersion;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigatio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatioViewBinding bind(@NonNull View rootView) {
    // The root is cast directly rather than looked up, because findChildViewById searches only
    // descendants and would not find the root's own id. The cast throws a ClassCastException
    // before any lookup if the root is some other type.
    NavigationView navView = (NavigationView) rootView;

    int id;
    missingId: {
      id = R.id.text_view_app_version;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      // The root is passed twice: once as the value getRoot returns and once as navView.
      return new NavigatioViewBinding((NavigationView) rootView, navView, textViewAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
