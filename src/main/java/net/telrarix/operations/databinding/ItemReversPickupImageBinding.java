/*
 * Gives typed access to the item_revers_pickup_image layout: a LinearLayout root with four
 * required children. inflate builds the view tree and passes it to bind. bind looks up
 * button_capture, image_layout, image_product and line_view in that order and builds the binding
 * only when all four are present. Otherwise it throws a NullPointerException naming the first id
 * not found.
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

public final class ItemReversPickupImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonCapture;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  private ItemReversPickupImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonCapture, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView imageProduct, @NonNull View lineView) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.imageLayout = imageLayout;
    this.imageProduct = imageProduct;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReversPickupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReversPickupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_revers_pickup_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReversPickupImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.button_capture;
      RelativeLayout buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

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

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new ItemReversPickupImageBinding((LinearLayout) rootView, buttonCapture, imageLayout,
          imageProduct, lineView);
    }
    // Example: if only image_product is absent, the first two lookups succeed, the third breaks
    // out, and the message ends with id/image_product; line_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
