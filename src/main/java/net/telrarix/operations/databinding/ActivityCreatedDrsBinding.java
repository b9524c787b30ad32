/*
 * Gives typed access to the activity_created_drs layout, a LinearLayout root with nine required
 * children: a details layout, an employee spinner, a rating bar and six TextViews. The two inflate
 * methods produce the view tree and always finish in bind. bind is also the entry point for a view
 * inflated elsewhere. It resolves the children by id in declaration order and either returns a
 * fully populated binding or throws on the first absent view. All view references are final and
 * non-null once construction succeeds.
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

/**
 * Instances are created only through bind, since the constructor is private, so a binding never
 * exists with any field unset.
 */
public final class ActivityCreatedDrsBinding implements ViewBinding {
  /**
   * This is the root view that was handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityCreatedDrsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsLyt, @NonNull MaterialBetterSpinner employeeSpinner,
      @NonNull TextView errorText, @NonNull TextView nameFirst,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView textCashHandover,
      @NonNull TextView textConversionLast, @NonNull TextView textNameUser,
      @NonNull TextView textViewAwb) {
    this.rootView = rootView;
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
  public static ActivityCreatedDrsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the resulting root is left for the
    // caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatedDrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because the inflater would
    // otherwise return the parent; attaching is done separately with addView so bind sees this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_created_drs, parent, false);
    // addView is invoked on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatedDrsBinding bind(@NonNull View rootView) {
    // Declared before the block so its last assigned value survives a break and identifies the
    // view that failed.
    int id;
    // A null from any lookup breaks out of this block, so no binding is constructed with a missing
    // view; a later view is never searched once an earlier one is absent.
    missingId: {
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

      // The root is cast to LinearLayout, which holds only when the layout's top element has that
      // type; any other type throws ClassCastException.
      return new ActivityCreatedDrsBinding((LinearLayout) rootView, detailsLyt, employeeSpinner,
          errorText, nameFirst, ratingBar, textCashHandover, textConversionLast, textNameUser,
          textViewAwb);
    }
    // For example, if rating_bar is absent, the four earlier lookups have succeeded, id equals
    // R.id.rating_bar, and its resource name is appended to the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
