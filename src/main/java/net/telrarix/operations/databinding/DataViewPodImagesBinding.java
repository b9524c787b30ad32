/*
 * Holds the views of one data_view_pod_images row as final fields: a LinearLayout root plus a
 * square image view, two relative layouts, a delete image button and a text label, each fetched
 * once. Callers either inflate the layout or pass an existing root to bind. bind checks the five
 * ids in order and either returns the holder or throws with the name of the first id it could not
 * find.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.SquareImageView;

public final class DataViewPodImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView firstProductImg;

  @NonNull
  public final RelativeLayout imageSelectButton;

  @NonNull
  public final ImageButton productImage1Delete;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final RelativeLayout viewPodImage;

  private DataViewPodImagesBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView firstProductImg, @NonNull RelativeLayout imageSelectButton,
      @NonNull ImageButton productImage1Delete, @NonNull TextView typeTv,
      @NonNull RelativeLayout viewPodImage) {
    this.rootView = rootView;
    this.firstProductImg = firstProductImg;
    this.imageSelectButton = imageSelectButton;
    this.productImage1Delete = productImage1Delete;
    this.typeTv = typeTv;
    this.viewPodImage = viewPodImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPodImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPodImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under this method's
    // control; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.data_view_pod_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPodImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_product_img;
      // The found view is assigned to a SquareImageView variable, so a view with this id of
      // another type throws ClassCastException here rather than taking the missing-view path.
      SquareImageView firstProductImg = ViewBindings.findChildViewById(rootView, id);
      if (firstProductImg == null) {
        break missingId;
      }

      id = R.id.image_select_button;
      RelativeLayout imageSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectButton == null) {
        break missingId;
      }

      id = R.id.product_image1_delete;
      ImageButton productImage1Delete = ViewBindings.findChildViewById(rootView, id);
      if (productImage1Delete == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.view_pod_image;
      RelativeLayout viewPodImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPodImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a missing
      // child is reported before a wrong root type.
      return new DataViewPodImagesBinding((LinearLayout) rootView, firstProductImg,
          imageSelectButton, productImage1Delete, typeTv, viewPodImage);
    }
    // Resolves the numeric id to its resource name, e.g. the type_tv entry when only that lookup
    // failed, so the message reads by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
