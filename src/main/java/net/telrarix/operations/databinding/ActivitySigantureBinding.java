/*
 * Binds the activity_siganture layout, which has a LinearLayout root, to three typed fields: two
 * image views and a SignaturePad. Both inflate overloads end in bind, which looks up the three
 * children in a fixed order. It then either builds the binding or throws NullPointerException
 * naming the first id it could not find.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

import net.telrarix.operations.R;

public final class ActivitySigantureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonSave;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * The constructor is private, so instances come only from bind, with all three views already
   * found.
   */
  private ActivitySigantureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView buttonSave,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigantureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigantureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_siganture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigantureBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_save;
      ImageView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other class throws
      // ClassCastException.
      return new ActivitySigantureBinding((LinearLayout) rootView, buttonClear, buttonSave,
          signaturePad);
    }
    // This is reached only after a break, so id names the lookup that failed, checked in the order
    // button_clear, button_save, signature_pad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
