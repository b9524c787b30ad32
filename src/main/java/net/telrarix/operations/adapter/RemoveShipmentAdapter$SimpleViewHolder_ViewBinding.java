/*
 * Wires the waybill text, remove button and outer layout of a remove-shipment row into
 * RemoveShipmentAdapter.SimpleViewHolder by view id. unbind nulls them again, and calling it twice
 * throws IllegalStateException.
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

public class RemoveShipmentAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private RemoveShipmentAdapter.SimpleViewHolder target;

  @UiThread
  public RemoveShipmentAdapter$SimpleViewHolder_ViewBinding(RemoveShipmentAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at once if the id is absent or its view is not the requested type.
    target.textAwb = Utils.findRequiredViewAsType(source, R.id.text_awb, "field 'textAwb'", TextView.class);
    target.buttonRemove = Utils.findRequiredViewAsType(source, R.id.button_remove, "field 'buttonRemove'", ImageButton.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveShipmentAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.textAwb = null;
    target.buttonRemove = null;
    target.topLayout = null;
  }
}
