/*
 * Binds a data_view_rto_manifest row: a MaterialRippleLayout root with a MaterialButton and seven
 * TextViews. bind checks each required id in turn and throws a NullPointerException naming the
 * first one missing. The root is taken as topLayout rather than looked up, so getRoot() and
 * topLayout refer to the same view. Both inflate overloads build the tree and delegate to bind, so
 * the same checks apply whichever entry point is used.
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
import com.google.android.material.button.MaterialButton;

import net.telrarix.operations.R;

public final class DataViewRtoManifestBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final MaterialButton btnUnlock;

  @NonNull
  public final TextView createdTv;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textDestination;

  @NonNull
  public final TextView textNextLocation;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final TextView textWayBillsCount;

  /**
   * Same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  @NonNull
  public final TextView updatedTv;

  private DataViewRtoManifestBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull MaterialButton btnUnlock, @NonNull TextView createdTv, @NonNull TextView textCode,
      @NonNull TextView textDestination, @NonNull TextView textNextLocation,
      @NonNull TextView textViewState, @NonNull TextView textWayBillsCount,
      @NonNull MaterialRippleLayout topLayout, @NonNull TextView updatedTv) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.createdTv = createdTv;
    this.textCode = textCode;
    this.textDestination = textDestination;
    this.textNextLocation = textNextLocation;
    this.textViewState = textViewState;
    this.textWayBillsCount = textWayBillsCount;
    this.topLayout = topLayout;
    this.updatedTv = updatedTv;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewRtoManifestBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewRtoManifestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attachment happens only via addView below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.data_view_rto_manifest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewRtoManifestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      // Typed as MaterialButton, so a view with this id of another type throws ClassCastException
      // at the assignment rather than the missing-view error.
      MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.created_tv;
      TextView createdTv = ViewBindings.findChildViewById(rootView, id);
      if (createdTv == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_destination;
      TextView textDestination = ViewBindings.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.text_next_location;
      TextView textNextLocation = ViewBindings.findChildViewById(rootView, id);
      if (textNextLocation == null) {
        break missingId;
      }

      id = R.id.text_view_state;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.text_way_bills_count;
      TextView textWayBillsCount = ViewBindings.findChildViewById(rootView, id);
      if (textWayBillsCount == null) {
        break missingId;
      }

      // The root cast sits between the text_way_bills_count and updated_tv checks. A wrong root
      // type therefore throws ClassCastException before updated_tv is looked up, even if
      // updated_tv is also missing.
      MaterialRippleLayout topLayout = (MaterialRippleLayout) rootView;

      // Checked last; if it alone is missing, id is updated_tv when the break jumps to the throw
      // below.
      id = R.id.updated_tv;
      TextView updatedTv = ViewBindings.findChildViewById(rootView, id);
      if (updatedTv == null) {
        break missingId;
      }

      return new DataViewRtoManifestBinding((MaterialRippleLayout) rootView, btnUnlock, createdTv,
          textCode, textDestination, textNextLocation, textViewState, textWayBillsCount, topLayout,
          updatedTv);
    }
    // Only the first missing id is reported; later absent ids surface only once earlier ones are
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
