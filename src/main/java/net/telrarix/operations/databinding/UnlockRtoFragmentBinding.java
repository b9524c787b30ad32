/*
 * Binds the views of the unlock_rto_fragment layout to typed fields so callers reach them without
 * their own lookups. A caller gets an instance only through inflate or bind. inflate builds the
 * view tree and hands it to bind, which finds each required child by id and then either returns a
 * fully populated binding or throws. The fields are final and set once in the private constructor,
 * so a binding always refers to the views of the one tree it was built from.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.CustomDropDownNew;

/**
 * A view binding for the {@code unlock_rto_fragment} layout file.
 */
public final class UnlockRtoFragmentBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnReplace;

  @NonNull
  public final MaterialButton btnReuse;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew codeEt;

  @NonNull
  public final TextView manifestId;

  @NonNull
  public final CustomDropDownNew newCodeEt;

  /**
   * Returned by getRoot. bind passes the same view for both this field and the public root field,
   * so the two always name one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private UnlockRtoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnReplace, @NonNull MaterialButton btnReuse,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout buttonLayout,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew codeEt,
      @NonNull TextView manifestId, @NonNull CustomDropDownNew newCodeEt,
      @NonNull RelativeLayout root, @NonNull TextView titleTv, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnReplace = btnReplace;
    this.btnReuse = btnReuse;
    this.btnSave = btnSave;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.codeEt = codeEt;
    this.manifestId = manifestId;
    this.newCodeEt = newCodeEt;
    this.root = root;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockRtoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static UnlockRtoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's type produce the root's layout
    // params while leaving attachment to the explicit addView below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.unlock_rto_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockRtoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return and
    // reaching the error path below with id still holding that lookup's id. Lookups run in field
    // order and stop at the first miss, so only one missing view is reported. For example, if
    // btn_reuse and title_tv are both absent, the message names btn_reuse.
    missingId: {
      id = R.id.btn_replace;
      MaterialButton btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btn_reuse;
      MaterialButton btnReuse = ViewBindings.findChildViewById(rootView, id);
      if (btnReuse == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_et;
      CustomDropDownNew codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.manifest_id;
      TextView manifestId = ViewBindings.findChildViewById(rootView, id);
      if (manifestId == null) {
        break missingId;
      }

      id = R.id.new_code_et;
      CustomDropDownNew newCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (newCodeEt == null) {
        break missingId;
      }

      // The root field needs no lookup because it is the passed view itself. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new UnlockRtoFragmentBinding((RelativeLayout) rootView, btnReplace, btnReuse, btnSave,
          buttonLayout, closeButton, codeEt, manifestId, newCodeEt, root, titleTv, topLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // view's name from the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
