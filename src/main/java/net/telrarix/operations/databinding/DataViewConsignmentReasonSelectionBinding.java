/*
 * Binds the data_view_consignment_reason_selection layout, a LinearLayout root with two TextViews
 * and a MaterialRippleLayout, to final typed fields. Both inflate overloads end in bind, which
 * looks up each child by ID and throws if one is missing. An instance therefore exists only when
 * all three views were found.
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

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public final class DataViewConsignmentReasonSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final MaterialRippleLayout updateStatusButton;

  @NonNull
  public final TextView waybillNoTv;

  private DataViewConsignmentReasonSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonTv, @NonNull MaterialRippleLayout updateStatusButton,
      @NonNull TextView waybillNoTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.updateStatusButton = updateStatusButton;
    this.waybillNoTv = waybillNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewConsignmentReasonSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewConsignmentReasonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the root gets layout params from parent without being added
    // to it. The addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_consignment_reason_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewConsignmentReasonSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id is reassigned before
    // each lookup, so if only waybill_no_tv is missing, the message names that ID.
    missingId: {
      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.update_status_button;
      MaterialRippleLayout updateStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusButton == null) {
        break missingId;
      }

      id = R.id.waybill_no_tv;
      TextView waybillNoTv = ViewBindings.findChildViewById(rootView, id);
      if (waybillNoTv == null) {
        break missingId;
      }

      return new DataViewConsignmentReasonSelectionBinding((LinearLayout) rootView, buttonTv,
          updateStatusButton, waybillNoTv);
    }
    // Turns the numeric ID into its resource name (package:type/entry) so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
