/*
 * Holds typed references to the views of the data_view_consignment_list layout: a LinearLayout
 * root containing a delete ImageView, a line View, a name TextView and a MaterialRippleLayout.
 * Both inflate overloads end in bind. bind resolves every child by ID and throws if any is absent,
 * so the public fields are never null once an instance exists. Callers either inflate a new view
 * tree or pass a root they have already inflated to bind.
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

public final class DataViewConsignmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewConsignmentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull View lineView, @NonNull TextView textViewName,
      @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.lineView = lineView;
    this.textViewName = textViewName;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewConsignmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewConsignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off here and done by addView below, so calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.data_view_consignment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewConsignmentListBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so after a break it names the missing view. Lookups
    // run in this fixed order, so when several views are absent only the earliest is reported.
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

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

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a root of any other type
      // throws ClassCastException.
      return new DataViewConsignmentListBinding((LinearLayout) rootView, deleteBtn, lineView,
          textViewName, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
