/*
 * Connects the views of one remittance row to the fields of RemittanceAdapter.SimpleViewHolder and
 * clears them again. The constructor looks up each view by its id in the row's root view and
 * stores it in the holder. unbind sets those fields back to null and may run only once per
 * binding.
 */
package net.telrarix.operations.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

public class RemittanceAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private RemittanceAdapter.SimpleViewHolder target;

  @UiThread
  public RemittanceAdapter$SimpleViewHolder_ViewBinding(RemittanceAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or its view has another type;
    // the quoted field name is what the failure message names.
    target.nameFirst = Utils.findRequiredViewAsType(source, R.id.name_first, "field 'nameFirst'", TextView.class);
    target.textViewAwb = Utils.findRequiredViewAsType(source, R.id.text_view_awb, "field 'textViewAwb'", TextView.class);
    target.textAmout = Utils.findRequiredViewAsType(source, R.id.text_amout, "field 'textAmout'", TextView.class);
    target.textLastRemitance = Utils.findRequiredViewAsType(source, R.id.text_last_remitance, "field 'textLastRemitance'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemittanceAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what makes any repeated call fail at the check above.
    this.target = null;

    target.nameFirst = null;
    target.textViewAwb = null;
    target.textAmout = null;
    target.textLastRemitance = null;
    target.topLayout = null;
  }
}
