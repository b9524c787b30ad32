/*
 * Connects the four views of an ImagesAdapter row holder to its annotated fields by looking each
 * ID up in the row's root view. unbind clears them again, and unbinding the same instance twice
 * throws.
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

public class ImagesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.SimpleViewHolder target;

  @UiThread
  public ImagesAdapter$SimpleViewHolder_ViewBinding(ImagesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    // lineView is looked up without a type check, since the holder field is a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesAdapter.SimpleViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetLayout = null;
    target.imageLayout = null;
    target.imageProduct = null;
    target.lineView = null;
  }
}
