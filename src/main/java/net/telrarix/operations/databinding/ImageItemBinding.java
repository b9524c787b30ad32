/*
 * Inflates the image_item layout and binds its image container, product image, divider line and
 * no-internet panel under a LinearLayout root. bind resolves the four children by id in order and
 * throws a NullPointerException naming the first one it cannot find. The inflate overloads only
 * inflate and then delegate to bind.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Declared as plain View, so any widget with the line_view id satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout noInternetLayout;

  private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imageProduct, @NonNull View lineView,
      @NonNull RelativeLayout noInternetLayout) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageProduct = imageProduct;
    this.lineView = lineView;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand gives the root parent-derived layout parameters; a
    // true attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below, with id
    // recording which lookup failed; a successful pass returns from inside the block.
    missingId: {
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_product;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      RelativeLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked, so a root of another type throws ClassCastException
      // after all four lookups pass.
      return new ImageItemBinding((LinearLayout) rootView, imageLayout, imageProduct, lineView,
          noInternetLayout);
    }
    // If no_internet_layout is the missing child, for example, id still equals
    // R.id.no_internet_layout, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
