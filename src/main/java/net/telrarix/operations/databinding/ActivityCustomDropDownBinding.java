/*
 * Binds the activity_custom_drop_down layout, a LinearLayout root, to a RecyclerView and a nested
 * toolbar binding of type CustomDropDownSerachWhiteTollBarBinding. Inflation always goes through
 * bind, which finds the toolbar first and then the RecyclerView. A binding is returned only when
 * both are present; otherwise the first missing id is reported in a NullPointerException.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivityCustomDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDropDownSerachWhiteTollBarBinding customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCustomDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDropDownSerachWhiteTollBarBinding customToolBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives this layout's root, and it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_tool_bar;
      View customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }
      // This line runs only after the toolbar view was found, so the nested bind never receives
      // null, and its result is what the customToolBar field holds.
      CustomDropDownSerachWhiteTollBarBinding binding_customToolBar = CustomDropDownSerachWhiteTollBarBinding.bind(customToolBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCustomDropDownBinding((LinearLayout) rootView, binding_customToolBar,
          recyclerView);
    }
    // For example, if recyclerView is missing, the toolbar has already been bound, id equals
    // R.id.recyclerView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
