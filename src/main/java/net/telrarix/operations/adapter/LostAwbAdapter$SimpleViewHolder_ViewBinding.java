/*
 * Connects a LostAwbAdapter.SimpleViewHolder to its row. The constructor finds the textAwb and
 * topLayout views by id in source and stores them in the holder, and unbind sets both back to
 * null.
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

public class LostAwbAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private LostAwbAdapter.SimpleViewHolder target;

  @UiThread
  public LostAwbAdapter$SimpleViewHolder_ViewBinding(LostAwbAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.textAwb = Utils.findRequiredViewAsType(source, R.id.text_awb, "field 'textAwb'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostAwbAdapter.SimpleViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields drops the holder's references to the row's views.
    target.textAwb = null;
    target.topLayout = null;
  }
}
