/*
 * Binds the activity_create_drs layout. inflate builds the view tree, and bind looks up four views
 * plus an included toolbar, then stores them in a binding whose root is a LinearLayout. The
 * toolbar view is wrapped in its own CustomToolBarBinding, so its inner views are reached through
 * that nested object rather than through fields here. A missing ID stops binding with a
 * NullPointerException that names the resource.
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

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;

public final class ActivityCreateDrsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomDropDownNew riderEt;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textViewAwb;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  private ActivityCreateDrsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull CustomDropDownNew riderEt, @NonNull LinearLayout rootLayout,
      @NonNull TextView textViewAwb, @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.riderEt = riderEt;
    this.rootLayout = rootLayout;
    this.textViewAwb = textViewAwb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_drs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDrsBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the error path, with id still holding the
    // ID of the failed lookup.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rider_et;
      CustomDropDownNew riderEt = ViewBindings.findChildViewById(rootView, id);
      if (riderEt == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // below receives it for its own lookups.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view is known to exist, so bind here never receives null.
      CustomToolBarBinding binding_toolbar = CustomToolBarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown despite all lookups succeeding.
      return new ActivityCreateDrsBinding((LinearLayout) rootView, btnSave, riderEt, rootLayout,
          textViewAwb, binding_toolbar);
    }
    // Reached only by a break; id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
