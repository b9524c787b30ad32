/*
 * Connects the views of a DrsAdapter row holder to its ButterKnife-annotated fields. The
 * constructor looks up each view ID in the row's root view and stores the view in the matching
 * holder field. unbind later sets all those fields back to null. An instance is tied to one
 * holder, and calling unbind on it a second time throws.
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

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public class DrsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private DrsAdapter.SimpleViewHolder target;

  @UiThread
  public DrsAdapter$SimpleViewHolder_ViewBinding(DrsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing from the layout
    // or the view is not of the given class. The quoted field name goes into that error message.
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", ImageButton.class);
    target.textFeName = Utils.findRequiredViewAsType(source, R.id.text_fe_name, "field 'textFeName'", TextView.class);
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textViewState = Utils.findRequiredViewAsType(source, R.id.text_view_state, "field 'textViewState'", TextView.class);
    target.textWayBillsCount = Utils.findRequiredViewAsType(source, R.id.text_way_bills_count, "field 'textWayBillsCount'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.text_view_created_on, "field 'textViewCreatedOn'", TextView.class);
    target.textViewUpdated = Utils.findRequiredViewAsType(source, R.id.text_view_updated, "field 'textViewUpdated'", TextView.class);
    // topLayout is looked up as a MaterialRippleLayout, so the view with the top_layout ID in the
    // row layout must be of that class.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.textWayUndelCount = Utils.findRequiredViewAsType(source, R.id.text_way_undel_count, "field 'textWayUndelCount'", TextView.class);
    target.deliveredCountLyt = Utils.findRequiredViewAsType(source, R.id.delivered_count_lyt, "field 'deliveredCountLyt'", LinearLayout.class);
    target.pendingCountLyt = Utils.findRequiredViewAsType(source, R.id.pending_count_lyt, "field 'pendingCountLyt'", LinearLayout.class);
    target.text_pending_count = Utils.findRequiredViewAsType(source, R.id.text_pending_count, "field 'text_pending_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrsAdapter.SimpleViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means the holder's fields no longer keep the row's views alive.
    target.callButton = null;
    target.textFeName = null;
    target.textViewAwb = null;
    target.textViewState = null;
    target.textWayBillsCount = null;
    target.textViewCreatedOn = null;
    target.textViewUpdated = null;
    target.topLayout = null;
    target.textWayUndelCount = null;
    target.deliveredCountLyt = null;
    target.pendingCountLyt = null;
    target.text_pending_count = null;
  }
}
