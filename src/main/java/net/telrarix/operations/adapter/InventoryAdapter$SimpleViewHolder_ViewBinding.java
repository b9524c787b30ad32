/*
 * Connects an InventoryAdapter.SimpleViewHolder to its row layout. The constructor finds each
 * child view in source by id and stores it, cast to its type, in the matching holder field. unbind
 * sets every one of those fields back to null. Utils.findRequiredViewAsType throws with the
 * field's name when a view is missing or has the wrong type, so the layout must contain all eleven
 * ids.
 */
package net.telrarix.operations.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.operations.R;

public class InventoryAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  private InventoryAdapter.SimpleViewHolder target;

  @UiThread
  public InventoryAdapter$SimpleViewHolder_ViewBinding(InventoryAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textFeName = Utils.findRequiredViewAsType(source, R.id.text_fe_name, "field 'textFeName'", TextView.class);
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewState = Utils.findRequiredViewAsType(source, R.id.text_view_state, "field 'textViewState'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.textViewShipperAddress = Utils.findRequiredViewAsType(source, R.id.text_view_shipper_address, "field 'textViewShipperAddress'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.text_view_created_on, "field 'textViewCreatedOn'", TextView.class);
    target.textViewUpdated = Utils.findRequiredViewAsType(source, R.id.text_view_updated, "field 'textViewUpdated'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.textAttemptsCount = Utils.findRequiredViewAsType(source, R.id.text_attempts_count, "field 'textAttemptsCount'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", ImageButton.class);
    target.attemptTv = Utils.findRequiredViewAsType(source, R.id.attempt_tv, "field 'attemptTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws instead of quietly clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no reference to the holder afterwards.
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views.
    target.textFeName = null;
    target.textViewAwb = null;
    target.textViewState = null;
    target.textViewAddress = null;
    target.textViewShipperAddress = null;
    target.textViewCreatedOn = null;
    target.textViewUpdated = null;
    target.topLayout = null;
    target.textAttemptsCount = null;
    target.callButton = null;
    target.attemptTv = null;
  }
}
