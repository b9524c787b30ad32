/*
 * Binds the capture button, photo container, photo view and divider line of one proof-image slot
 * to QuestionProofImageAdapter.SimpleViewHolder. The constructor fails if any id is missing or has
 * the wrong type. unbind nulls those fields and throws if it is called a second time.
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

public class QuestionProofImageAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private QuestionProofImageAdapter.SimpleViewHolder target;

  @UiThread
  public QuestionProofImageAdapter$SimpleViewHolder_ViewBinding(
      QuestionProofImageAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", RelativeLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    // lineView is declared as a plain View, so no cast is requested.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind hits the null check.
    QuestionProofImageAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCapture = null;
    target.imageLayout = null;
    target.imageProduct = null;
    target.lineView = null;
  }
}
