/*
 * Binds the data_view_lost_awb layout: one required TextView, textAwb, under a LinearLayout root.
 * inflate builds the views and bind checks for text_awb. If it is absent, bind fails with a
 * NullPointerException naming it.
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

public final class DataViewLostAwbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAwb;

  /**
   * Set from the root in bind, so topLayout and getRoot are one object.
   */
  @NonNull
  public final LinearLayout topLayout;

  private DataViewLostAwbBinding(@NonNull LinearLayout rootView, @NonNull TextView textAwb,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.textAwb = textAwb;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewLostAwbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewLostAwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout's own root, so inflation never attaches. addView does the
    // attaching when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_lost_awb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewLostAwbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text_awb;
      TextView textAwb = ViewBindings.findChildViewById(rootView, id);
      if (textAwb == null) {
        break missingId;
      }

      // Once text_awb is found, the only remaining failure is this cast, which throws
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new DataViewLostAwbBinding((LinearLayout) rootView, textAwb, topLayout);
    }
    // There is only one lookup, so whenever this runs, id is R.id.text_awb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
