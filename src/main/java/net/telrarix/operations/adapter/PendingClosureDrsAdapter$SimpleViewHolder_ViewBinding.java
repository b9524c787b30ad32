/*
 * Finds each view of a pending-closure row by id and assigns it to the matching
 * PendingClosureDrsAdapter.SimpleViewHolder field. A lookup fails with an error if the view is
 * missing or has the wrong type. unbind sets those fields back to null and can succeed only once
 * per binding.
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

public class PendingClosureDrsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
    private PendingClosureDrsAdapter.SimpleViewHolder target;

    @UiThread
    public PendingClosureDrsAdapter$SimpleViewHolder_ViewBinding(PendingClosureDrsAdapter.SimpleViewHolder target,
            View source) {
        this.target = target;

        // The quoted field names are used only in the error message when a lookup fails.
        target.textFeName = Utils.findRequiredViewAsType(source, R.id.text_fe_name, "field 'textFeName'", TextView.class);
        target.textAwb = Utils.findRequiredViewAsType(source, R.id.text_awb, "field 'textAwb'", TextView.class);
        target.tvWaybillCount = Utils.findRequiredViewAsType(source, R.id.tv_waybill_count, "field 'tvWaybillCount'", TextView.class);
        target.tvDeliveredCount = Utils.findRequiredViewAsType(source, R.id.tv_delivered_count, "field 'tvDeliveredCount'", TextView.class);
        // lineView is looked up as a plain View, so no type check is made for it.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingClosureDrsAdapter.SimpleViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the holder is dropped before its fields are cleared, so this binding
        // keeps nothing afterwards.
        this.target = null;

        target.textFeName = null;
        target.textAwb = null;
        target.tvWaybillCount = null;
        target.tvDeliveredCount = null;
        target.lineView = null;
        target.topLayout = null;
    }
}
