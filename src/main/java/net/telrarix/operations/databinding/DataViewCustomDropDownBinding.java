/*
 * Exposes the views of the data_view_custom_drop_down layout: a line View, two TextViews, a tick
 * ImageView and a MaterialRippleLayout under a LinearLayout root. Instances come only from bind,
 * which both inflate overloads call after inflating. bind checks the five children in a fixed
 * order and throws on the first one not found. The one-argument inflate is the detached case.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class DataViewCustomDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPlace;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewCustomDropDownBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView textViewName, @NonNull TextView textViewPlace,
      @NonNull ImageView tickImage, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textViewName = textViewName;
    this.textViewPlace = textViewPlace;
    this.tickImage = tickImage;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off leaves the root unattached, with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. With true, LayoutInflater would
    // return parent instead, and bind would search and cast the wrong view. The addView below
    // attaches the root instead.
    View root = inflater.inflate(R.layout.data_view_custom_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCustomDropDownBinding bind(@NonNull View rootView) {
    int id;
    // If text_view_place is absent while line_view and text_view_name exist, the break happens
    // with id set to text_view_place, and that name goes into the NullPointerException.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_place;
      TextView textViewPlace = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlace == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new DataViewCustomDropDownBinding((LinearLayout) rootView, lineView, textViewName,
          textViewPlace, tickImage, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
