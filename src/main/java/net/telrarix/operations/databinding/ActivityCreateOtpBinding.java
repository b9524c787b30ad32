/*
 * Binds the activity_create_otp layout, whose root is a ConstraintLayout, to three views: a
 * button, a text input and a RotatingDotView. inflate creates the view tree and hands it to bind.
 * bind looks up each ID in turn and builds the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.RotatingDotView;

public final class ActivityCreateOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final TextInputEditText inputMobileNumber;

  @NonNull
  public final RotatingDotView progressBar;

  /**
   * Called only from bind, once all three views are found.
   */
  private ActivityCreateOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetStarted, @NonNull TextInputEditText inputMobileNumber,
      @NonNull RotatingDotView progressBar) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.inputMobileNumber = inputMobileNumber;
    this.progressBar = progressBar;
  }

  /**
   * Return type narrowed to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOtpBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls to the error path; at that point id names the lookup
    // that failed.
    missingId: {
      id = R.id.btn_get_started;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.input_mobile_number;
      TextInputEditText inputMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputMobileNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RotatingDotView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when all
      // three IDs are present.
      return new ActivityCreateOtpBinding((ConstraintLayout) rootView, btnGetStarted,
          inputMobileNumber, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
