/*
 * Binds the views of one DRS card to RTODRSAdapter.SimpleViewHolder. The constructor looks up
 * eight text and button views plus the ripple container that wraps the card, failing if any id is
 * missing or has the wrong type. unbind nulls all of them and throws if the bindings were already
 * cleared.
 */
package net.telrarix.operations.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public class RTODRSAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of this.
   */
  private RTODRSAdapter.SimpleViewHolder target;

  @UiThread
  public RTODRSAdapter$SimpleViewHolder_ViewBinding(RTODRSAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textFeName = Utils.findRequiredViewAsType(source, R.id.text_fe_name, "field 'textFeName'", TextView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", ImageButton.class);
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewState = Utils.findRequiredViewAsType(source, R.id.text_view_state, "field 'textViewState'", TextView.class);
    target.textShipper = Utils.findRequiredViewAsType(source, R.id.text_shipper, "field 'textShipper'", TextView.class);
    target.textWayBillsCount = Utils.findRequiredViewAsType(source, R.id.text_way_bills_count, "field 'textWayBillsCount'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.text_view_created_on, "field 'textViewCreatedOn'", TextView.class);
    target.textViewUpdated = Utils.findRequiredViewAsType(source, R.id.text_view_updated, "field 'textViewUpdated'", TextView.class);
    // The card's ripple container, typed as the MaterialRippleLayout from the ripple library.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference before nulling the fields makes unbind usable only once.
    RTODRSAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFeName = null;
    target.callButton = null;
    target.textViewAwb = null;
    target.textViewState = null;
    target.textShipper = null;
    target.textWayBillsCount = null;
    target.textViewCreatedOn = null;
    target.textViewUpdated = null;
    target.topLayout = null;
  }
}
