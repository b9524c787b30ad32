/*
 * Binds the activity_creater_rto_bag layout, rooted at a LinearLayout, to a save button, two
 * CustomDropDownNew fields, an inner LinearLayout and a toolbar. The toolbar is exposed as its own
 * CustomToolBarBinding rather than as a raw view. bind finds each child by id in order, wraps the
 * toolbar view with CustomToolBarBinding.bind, and constructs the binding only when every lookup
 * succeeds. A missing view ends in a NullPointerException naming its resource.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;

public final class ActivityCreaterRtoBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomDropDownNew codeEt;

  @NonNull
  public final CustomDropDownNew destinationEt;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This field holds the nested binding for the included toolbar, so its child views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final CustomToolBarBinding toolbar;

  private ActivityCreaterRtoBagBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomDropDownNew codeEt,
      @NonNull CustomDropDownNew destinationEt, @NonNull LinearLayout rootLayout,
      @NonNull CustomToolBarBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.codeEt = codeEt;
    this.destinationEt = destinationEt;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreaterRtoBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreaterRtoBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind works on this layout's root; it is added to
    // parent afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_creater_rto_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreaterRtoBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.code_et;
      CustomDropDownNew codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.destination_et;
      CustomDropDownNew destinationEt = ViewBindings.findChildViewById(rootView, id);
      if (destinationEt == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only its nested binding, not the view
      // itself, is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This line runs only after the null check above, so CustomToolBarBinding.bind never
      // receives null from this method.
      CustomToolBarBinding binding__toolbar = CustomToolBarBinding.bind(toolbar);

      return new ActivityCreaterRtoBagBinding((LinearLayout) rootView, btnSave, codeEt,
          destinationEt, rootLayout, binding__toolbar);
    }
    // For example, if destination_et is absent, btn_save and code_et have been found, id equals
    // R.id.destination_et, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
