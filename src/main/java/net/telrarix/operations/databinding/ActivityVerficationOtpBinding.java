/*
 * Binds the activity_verfication_otp layout: four text inputs, three buttons, two status and note
 * labels, a mask label and a RotatingDotView. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds each child by id in a fixed order and calls the private
 * constructor. A missing child makes bind throw with its resource name. All fields are final and
 * set once, so a returned binding always holds every view.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.telrarix.operations.R;
import net.telrarix.operations.ui.custom_views.RotatingDotView;

public final class ActivityVerficationOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final AppCompatButton callToOtpButton;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputFourth;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final EditText inputThird;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final RotatingDotView progressBar;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView textViewMaskAwb;

  /**
   * The four EditText parameters come in first, fourth, second, third order, matching the field
   * declarations. Because they share a type, passing them in first-to-fourth order would compile
   * yet tie two fields to the wrong inputs.
   */
  private ActivityVerficationOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetStarted, @NonNull AppCompatButton callToOtpButton,
      @NonNull EditText inputFirst, @NonNull EditText inputFourth, @NonNull EditText inputSecond,
      @NonNull EditText inputThird, @NonNull TextView noteTv, @NonNull RotatingDotView progressBar,
      @NonNull AppCompatButton resendButton, @NonNull TextView statusTv,
      @NonNull TextView textViewMaskAwb) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.callToOtpButton = callToOtpButton;
    this.inputFirst = inputFirst;
    this.inputFourth = inputFourth;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.noteTv = noteTv;
    this.progressBar = progressBar;
    this.resendButton = resendButton;
    this.statusTv = statusTv;
    this.textViewMaskAwb = textViewMaskAwb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerficationOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerficationOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params; with attach false, inflate returns the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_verfication_otp, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerficationOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup assigns id first, so a break carries the id of the first missing child to the
    // throw below.
    missingId: {
      id = R.id.btn_get_started;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.call_to_otp_button;
      AppCompatButton callToOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (callToOtpButton == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      // Lookups follow the same first, fourth, second, third order, so if input_second and
      // input_fourth are both absent, input_fourth is reported.
      id = R.id.input_fourth;
      EditText inputFourth = ViewBindings.findChildViewById(rootView, id);
      if (inputFourth == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.input_third;
      EditText inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The lookup is generic and returns whatever type the variable asks for, so a view of
      // another type under this id fails with a ClassCastException at this assignment.
      RotatingDotView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.text_view_mask_awb;
      TextView textViewMaskAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaskAwb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityVerficationOtpBinding((ConstraintLayout) rootView, btnGetStarted,
          callToOtpButton, inputFirst, inputFourth, inputSecond, inputThird, noteTv, progressBar,
          resendButton, statusTv, textViewMaskAwb);
    }
    // Maps the id back to its package:type/entry name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
