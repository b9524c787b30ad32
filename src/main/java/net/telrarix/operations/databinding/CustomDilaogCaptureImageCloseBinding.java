/*
 * Gives typed access to the root LinearLayout of the custom_dilaog_capture_image_close layout and
 * to its four required children: two MaterialButtons and two TextViews. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each child by ID before the private
 * constructor runs, so a returned binding never holds a null field. The first child that cannot be
 * found ends binding with a NullPointerException naming its resource.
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

public final class CustomDilaogCaptureImageCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final TextView mainMessage;

  @NonNull
  public final TextView waybillNumTv;

  /**
   * Private so that construction only happens after bind has found every view.
   */
  private CustomDilaogCaptureImageCloseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonProceed,
      @NonNull TextView mainMessage, @NonNull TextView waybillNumTv) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonProceed = buttonProceed;
    this.mainMessage = mainMessage;
    this.waybillNumTv = waybillNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDilaogCaptureImageCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDilaogCaptureImageCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done separately below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dilaog_capture_image_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDilaogCaptureImageCloseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order fixes which ID is reported. If both buttons exist but main_message does
    // not, id ends as R.id.main_message, and that name appears in the message even when
    // waybill_num_tv is also absent.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      MaterialButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.main_message;
      // main_message is a shared ID constant, but the lookup is limited to views below rootView,
      // so only this layout's instance is matched.
      TextView mainMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.waybill_num_tv;
      TextView waybillNumTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNumTv == null) {
        break missingId;
      }

      return new CustomDilaogCaptureImageCloseBinding((LinearLayout) rootView, buttonCancel,
          buttonProceed, mainMessage, waybillNumTv);
    }
    // Only reached by a break, so id always holds the ID of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
