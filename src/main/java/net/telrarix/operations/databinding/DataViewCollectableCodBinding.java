/*
 * Binds the data_view_collectable_cod layout: a LinearLayout root holding a RecyclerView and a
 * TextView. inflate creates the tree and passes its root to bind. bind looks up both children and
 * exposes the root again as topLayout, or throws a NullPointerException with the missing ID's name
 * if either child is absent.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class DataViewCollectableCodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textData;

  /**
   * The root itself, assigned by casting in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout topLayout;

  private DataViewCollectableCodBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textData,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textData = textData;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCollectableCodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCollectableCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root through addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.data_view_collectable_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCollectableCodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The RecyclerView is looked up first, so if both children are missing the error names its ID.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_data;
      TextView textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, which can only happen after
      // both children were found.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new DataViewCollectableCodBinding((LinearLayout) rootView, recyclerView, textData,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
