/*
 * Binds the activity_rto_drs_closure_activity layout. inflate builds the tree and bind fetches
 * seven children beneath the root LinearLayout: two image views, two MaterialRippleLayout
 * containers, two TextInputEditText fields and an inner LinearLayout. All seven are stored in
 * final public fields. bind returns a binding only when all seven exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first one not found.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;

import net.telrarix.operations.R;

public final class ActivityRtoDrsClosureActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialRippleLayout imageTakeLayout;

  @NonNull
  public final TextInputEditText inputMobileNumber;

  @NonNull
  public final TextInputEditText inputReciverName;

  @NonNull
  public final ImageView signatureDoneIv;

  @NonNull
  public final MaterialRippleLayout signaturePad;

  /**
   * This LinearLayout is found under the root by the top_lyt id, so it is a different view from
   * rootView, which is the layout's outer LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout topLyt;

  private ActivityRtoDrsClosureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull MaterialRippleLayout imageTakeLayout,
      @NonNull TextInputEditText inputMobileNumber, @NonNull TextInputEditText inputReciverName,
      @NonNull ImageView signatureDoneIv, @NonNull MaterialRippleLayout signaturePad,
      @NonNull LinearLayout topLyt) {
    this.rootView = rootView;
    this.image = image;
    this.imageTakeLayout = imageTakeLayout;
    this.inputMobileNumber = inputMobileNumber;
    this.inputReciverName = inputReciverName;
    this.signatureDoneIv = signatureDoneIv;
    this.signaturePad = signaturePad;
    this.topLyt = topLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtoDrsClosureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and attachToParent false; nothing is attached, and the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtoDrsClosureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent gives the root layout params fitting parent
    // without attaching it. That is why addView is called separately, and why a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_rto_drs_closure_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtoDrsClosureActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven ids are checked in alphabetical order, from image to top_lyt. Because the first
    // miss breaks out, a layout lacking both image_take_layout and signature_pad reports only
    // image_take_layout.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_take_layout;
      // The requested type comes from the variable's declared type. If the view with this id is of
      // an unrelated class, the assignment throws ClassCastException rather than breaking to the
      // missing-id path.
      MaterialRippleLayout imageTakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTakeLayout == null) {
        break missingId;
      }

      id = R.id.input_mobile_number;
      TextInputEditText inputMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_reciver_name;
      TextInputEditText inputReciverName = ViewBindings.findChildViewById(rootView, id);
      if (inputReciverName == null) {
        break missingId;
      }

      id = R.id.signature_done_iv;
      ImageView signatureDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (signatureDoneIv == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      MaterialRippleLayout signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.top_lyt;
      LinearLayout topLyt = ViewBindings.findChildViewById(rootView, id);
      if (topLyt == null) {
        break missingId;
      }

      // The outer view is cast to LinearLayout, so the layout's top element must be one; topLyt is
      // a separate child passed alongside it.
      return new ActivityRtoDrsClosureActivityBinding((LinearLayout) rootView, image,
          imageTakeLayout, inputMobileNumber, inputReciverName, signatureDoneIv, signaturePad,
          topLyt);
    }
    // id holds the failed lookup. For example, if all views through input_mobile_number are found
    // but input_reciver_name is not, id equals R.id.input_reciver_name and its name, with the same
    // spelling, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
