/*
 * Binds the data_view_banner layout, a LinearLayout root with a single required ImageView. inflate
 * passes the inflated root to bind, which throws a NullPointerException naming image_view_card if
 * that view is absent.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class DataViewBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  private DataViewBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCard) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned view is the
    // LinearLayout root; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.data_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_view_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      // The root cast happens only after the ImageView is found; a non-LinearLayout root then
      // throws ClassCastException.
      return new DataViewBannerBinding((LinearLayout) rootView, imageViewCard);
    }
    // There is only one lookup, so id here is always R.id.image_view_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
