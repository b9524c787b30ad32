/*
 * Holds typed references to the views of the activity_create_rto_drs layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or call bind directly on a view that is already inflated. bind looks up
 * ten child views by id in a fixed order and returns a binding only when all of them are found.
 * The first missing id stops the search and is reported in a NullPointerException that carries its
 * resource name. Every field is final and is set once in the private constructor, so a binding
 * always reflects the view tree it was built from.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.operations.R;

public final class ActivityCreateRtoDrsBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, kept for getRoot; it is typed LinearLayout
   * because bind casts it to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialBetterSpinner customerSpinner;

  @NonNull
  public final LinearLayout detailsLyt;

  @NonNull
  public final MaterialBetterSpinner employeeSpinner;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView nameFirst;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textCashHandover;

  @NonNull
  public final TextView textConversionLast;

  @NonNull
  public final TextView textNameUser;

  @NonNull
  public final TextView textViewAwb;

  private ActivityCreateRtoDrsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialBetterSpinner customerSpinner, @NonNull LinearLayout detailsLyt,
      @NonNull MaterialBetterSpinner employeeSpinner, @NonNull TextView errorText,
      @NonNull TextView nameFirst, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView textCashHandover, @NonNull TextView textConversionLast,
      @NonNull TextView textNameUser, @NonNull TextView textViewAwb) {
    this.rootView = rootView;
    this.customerSpinner = customerSpinner;
    this.detailsLyt = detailsLyt;
    this.employeeSpinner = employeeSpinner;
    this.errorText = errorText;
    this.nameFirst = nameFirst;
    this.ratingBar = ratingBar;
    this.textCashHandover = textCashHandover;
    this.textConversionLast = textConversionLast;
    this.textNameUser = textNameUser;
    this.textViewAwb = textViewAwb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRtoDrsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view is inflated detached and is never added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRtoDrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a given parent only supplies
    // layout parameters, and the explicit addView below does the attaching, so bind receives the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.activity_create_rto_drs, parent, false);
    // When attachToParent is true, addView is called on parent, so the caller must supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRtoDrsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup returned null.
    int id;
    // Each step stores its id before searching and breaks out of this block on a null result,
    // which skips the constructor and drops straight to the exception below.
    missingId: {
      id = R.id.customer_spinner;
      MaterialBetterSpinner customerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinner == null) {
        break missingId;
      }

      id = R.id.details_lyt;
      LinearLayout detailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (detailsLyt == null) {
        break missingId;
      }

      id = R.id.employee_spinner;
      MaterialBetterSpinner employeeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (employeeSpinner == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.name_first;
      TextView nameFirst = ViewBindings.findChildViewById(rootView, id);
      if (nameFirst == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_cash_handover;
      TextView textCashHandover = ViewBindings.findChildViewById(rootView, id);
      if (textCashHandover == null) {
        break missingId;
      }

      id = R.id.text_conversion_last;
      TextView textConversionLast = ViewBindings.findChildViewById(rootView, id);
      if (textConversionLast == null) {
        break missingId;
      }

      id = R.id.text_name_user;
      TextView textNameUser = ViewBindings.findChildViewById(rootView, id);
      if (textNameUser == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, and only after all ten lookups have succeeded.
      return new ActivityCreateRtoDrsBinding((LinearLayout) rootView, customerSpinner, detailsLyt,
          employeeSpinner, errorText, nameFirst, ratingBar, textCashHandover, textConversionLast,
          textNameUser, textViewAwb);
    }
    // This line is reached only through a break. For example, if error_text is absent,
    // customer_spinner, details_lyt and employee_spinner have already been found, id equals
    // R.id.error_text, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
