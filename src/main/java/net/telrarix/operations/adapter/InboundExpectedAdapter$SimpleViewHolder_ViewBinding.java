/*
 * Connects the eight views of an InboundExpectedAdapter row holder to its annotated fields by
 * looking each ID up in the row's root view. unbind sets them all back to null. The instance holds
 * one holder, and a second unbind throws IllegalStateException instead of clearing again.
 */
package net.telrarix.operations.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.operations.R;

public class InboundExpectedAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private InboundExpectedAdapter.SimpleViewHolder target;

  @UiThread
  public InboundExpectedAdapter$SimpleViewHolder_ViewBinding(
      InboundExpectedAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the row layout or the view has a different
    // class. The quoted field name identifies the failing field in that error.
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewPinCode = Utils.findRequiredViewAsType(source, R.id.text_view_pin_code, "field 'textViewPinCode'", TextView.class);
    target.textViewShipperAddress = Utils.findRequiredViewAsType(source, R.id.text_view_shipper_address, "field 'textViewShipperAddress'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.text_view_created_on, "field 'textViewCreatedOn'", TextView.class);
    target.textViewPriority = Utils.findRequiredViewAsType(source, R.id.text_view_priority, "field 'textViewPriority'", TextView.class);
    // In this row top_layout is a LinearLayout, unlike the ripple layout that DrsAdapter rows use
    // under the same ID.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.textViewPinCodeC = Utils.findRequiredViewAsType(source, R.id.text_view_pin_code_c, "field 'textViewPinCodeC'", TextView.class);
    target.shipperLayout = Utils.findRequiredViewAsType(source, R.id.shipper_layout, "field 'shipperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboundExpectedAdapter.SimpleViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAwb = null;
    target.textViewPinCode = null;
    target.textViewShipperAddress = null;
    target.textViewCreatedOn = null;
    target.textViewPriority = null;
    target.topLayout = null;
    target.textViewPinCodeC = null;
    target.shipperLayout = null;
  }
}
