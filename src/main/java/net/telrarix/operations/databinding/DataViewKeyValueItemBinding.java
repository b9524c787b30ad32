/*
 * Binds the data_view_key_value_item layout: two TextViews, key_tv and value_tv, under a root
 * LinearLayout that is also exposed as the field layout. inflate builds the views and bind looks
 * up key_tv, then value_tv. If either is missing, bind throws a NullPointerException naming
 * whichever is missing first.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class DataViewKeyValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyTv;

  /**
   * This is the root itself, so layout and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView valueTv;

  private DataViewKeyValueItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keyTv,
      @NonNull LinearLayout layout, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.keyTv = keyTv;
    this.layout = layout;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewKeyValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always gets the root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_key_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewKeyValueItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before value_tv is searched for, even if value_tv is also missing.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new DataViewKeyValueItemBinding((LinearLayout) rootView, keyTv, layout, valueTv);
    }
    // If key_tv is present and value_tv is absent, id holds R.id.value_tv here, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
