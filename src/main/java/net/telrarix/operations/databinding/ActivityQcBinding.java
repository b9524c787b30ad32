/*
 * Binds the six views of the activity_qc layout to final fields. inflate creates the tree, and
 * bind looks up each id beneath the root in order, then either builds the instance or throws,
 * naming the first id it could not find. No layout here is nested: each field is the found widget
 * itself, and getRoot returns the outer LinearLayout.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.operations.R;

public final class ActivityQcBinding implements ViewBinding {
  /**
   * Top of the bound tree, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final MaterialBetterSpinner reasonSpinner;

  @NonNull
  public final RecyclerView recyclerViewQuestions;

  @NonNull
  public final TextView textViewQualityCheck;

  @NonNull
  public final ImageView viewMask;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ActivityQcBinding(@NonNull LinearLayout rootView, @NonNull Button buttonConfirm,
      @NonNull Button buttonReject, @NonNull MaterialBetterSpinner reasonSpinner,
      @NonNull RecyclerView recyclerViewQuestions, @NonNull TextView textViewQualityCheck,
      @NonNull ImageView viewMask) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonReject = buttonReject;
    this.reasonSpinner = reasonSpinner;
    this.recyclerViewQuestions = recyclerViewQuestions;
    this.textViewQualityCheck = textViewQualityCheck;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; the
   * inflater itself never attaches the root.
   */
  @NonNull
  public static ActivityQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static ActivityQcBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks to the throw below; the block ends only through its return.
    missingId: {
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_reject;
      Button buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.reason_spinner;
      MaterialBetterSpinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }

      // The id keeps its mixed-case form, recyclerView_questions, and must match the layout
      // exactly; only the field name is camel case.
      id = R.id.recyclerView_questions;
      RecyclerView recyclerViewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuestions == null) {
        break missingId;
      }

      id = R.id.text_view_quality_check;
      TextView textViewQualityCheck = ViewBindings.findChildViewById(rootView, id);
      if (textViewQualityCheck == null) {
        break missingId;
      }

      id = R.id.view_mask;
      ImageView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityQcBinding((LinearLayout) rootView, buttonConfirm, buttonReject,
          reasonSpinner, recyclerViewQuestions, textViewQualityCheck, viewMask);
    }
    // Turns the id held at the break into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
