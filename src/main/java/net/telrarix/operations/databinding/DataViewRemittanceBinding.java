/*
 * Binds a data_view_remittance row whose root is a MaterialRippleLayout holding four required
 * TextViews. bind looks those four up by id in order and reuses the root itself as topLayout, so
 * getRoot() and topLayout always return the same object. A missing TextView ends the lookup and
 * throws with that view's resource name. inflate only builds the tree before handing it to bind.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class DataViewRemittanceBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final TextView nameFirst;

  @NonNull
  public final TextView textAmout;

  @NonNull
  public final TextView textLastRemitance;

  @NonNull
  public final TextView textViewAwb;

  /**
   * Same instance as rootView; it is never looked up as a child.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewRemittanceBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull TextView nameFirst, @NonNull TextView textAmout, @NonNull TextView textLastRemitance,
      @NonNull TextView textViewAwb, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.nameFirst = nameFirst;
    this.textAmout = textAmout;
    this.textLastRemitance = textLastRemitance;
    this.textViewAwb = textViewAwb;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so a true attachToParent needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.data_view_remittance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewRemittanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name_first;
      TextView nameFirst = ViewBindings.findChildViewById(rootView, id);
      if (nameFirst == null) {
        break missingId;
      }

      id = R.id.text_amout;
      TextView textAmout = ViewBindings.findChildViewById(rootView, id);
      if (textAmout == null) {
        break missingId;
      }

      id = R.id.text_last_remitance;
      TextView textLastRemitance = ViewBindings.findChildViewById(rootView, id);
      if (textLastRemitance == null) {
        break missingId;
      }

      id = R.id.text_view_awb;
      TextView textViewAwb = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwb == null) {
        break missingId;
      }

      // No id check here: the root itself serves as top_layout, so a layout whose root is not a
      // MaterialRippleLayout fails with ClassCastException at this cast, not with the missing-view
      // message.
      MaterialRippleLayout topLayout = (MaterialRippleLayout) rootView;

      return new DataViewRemittanceBinding((MaterialRippleLayout) rootView, nameFirst, textAmout,
          textLastRemitance, textViewAwb, topLayout);
    }
    // Reached only through a break; e.g. with name_first and text_amout present but
    // text_last_remitance absent, id holds text_last_remitance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
