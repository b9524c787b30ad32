/*
 * Binds the activity_quality_result layout to typed view references. inflate builds the view tree
 * and passes it to bind, which finds the confirm button and the quality-check text view under the
 * root and stores them with the root LinearLayout in one immutable holder. If either view is
 * absent, no binding is made and a NullPointerException names the missing id.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;

public final class ActivityQualityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView textViewQualityCheck;

  private ActivityQualityResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull TextView textViewQualityCheck) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.textViewQualityCheck = textViewQualityCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching. Attaching happens in
    // the addView below, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_quality_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, with id left holding the lookup
    // that failed.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.text_view_quality_check;
      TextView textViewQualityCheck = ViewBindings.findChildViewById(rootView, id);
      if (textViewQualityCheck == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityQualityResultBinding((LinearLayout) rootView, buttonConfirm,
          textViewQualityCheck);
    }
    // For example, if button_confirm is found but text_view_quality_check is not, id still equals
    // R.id.text_view_quality_check, and the message ends with its full resource name of the form
    // package:id/text_view_quality_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
