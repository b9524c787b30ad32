/*
 * Binds the data_view_options layout: a single AppCompatRadioButton under a LinearLayout root.
 * inflate builds the views and bind looks up radio_b, throwing a NullPointerException with its
 * resource name if it is absent.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class DataViewOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child bound. The root LinearLayout has no public field, so callers reach it
   * through getRoot.
   */
  @NonNull
  public final AppCompatRadioButton radioB;

  private DataViewOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radioB) {
    this.rootView = rootView;
    this.radioB = radioB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and bind gets the inflated root. addView does
    // the attaching when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.radio_b;
      AppCompatRadioButton radioB = ViewBindings.findChildViewById(rootView, id);
      if (radioB == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // after radio_b is found.
      return new DataViewOptionsBinding((LinearLayout) rootView, radioB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // radio_b is the sole lookup, so id can only be R.id.radio_b here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
