/*
 * Binds the data_view_reason_selection layout, whose LinearLayout root must contain one required
 * RadioButton with id radio. Both inflate overloads end in bind, which returns the holder or
 * throws a NullPointerException naming radio when it is absent.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class DataViewReasonSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  private DataViewReasonSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewReasonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewReasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.data_view_reason_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewReasonSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.radio;
      // With only one lookup, the break path can only report R.id.radio.
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DataViewReasonSelectionBinding((LinearLayout) rootView, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
