/*
 * Fills the capture button, image container, product image and divider line of
 * ReversPickUpImagesAdapter.SimpleViewHolder from a row view by id, and resets them to null on
 * unbind. The divider is looked up as a plain View; the others are looked up by their concrete
 * type. A second unbind throws IllegalStateException.
 */
package net.telrarix.operations.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.operations.R;

public class ReversPickUpImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ReversPickUpImagesAdapter.SimpleViewHolder target;

  @UiThread
  public ReversPickUpImagesAdapter$SimpleViewHolder_ViewBinding(ReversPickUpImagesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", RelativeLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    // Unlike the typed lookups, this one only checks that a view with the id exists.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReversPickUpImagesAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.buttonCapture = null;
    target.imageLayout = null;
    target.imageProduct = null;
    target.lineView = null;
  }
}
