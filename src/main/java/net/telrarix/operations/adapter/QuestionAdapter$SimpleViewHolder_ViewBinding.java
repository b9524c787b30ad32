/*
 * Binds the views of one question row to the fields of QuestionAdapter.SimpleViewHolder and later
 * clears them. The constructor looks up each id under the given root view through ButterKnife's
 * findRequiredViewAsType, which fails if the view is missing or has the wrong type. unbind then
 * nulls every field and the target reference. Because target is cleared first, a second unbind
 * throws instead of silently running again.
 */
package net.telrarix.operations.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telrarix.operations.R;

public class QuestionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private QuestionAdapter.SimpleViewHolder target;

  @UiThread
  public QuestionAdapter$SimpleViewHolder_ViewBinding(QuestionAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated row layout; the quoted text only names the field in the
    // failure message.
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'inputEditText'", EditText.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", RelativeLayout.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", LinearLayout.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    target.proofLayout = Utils.findRequiredViewAsType(source, R.id.proof_layout, "field 'proofLayout'", LinearLayout.class);
    target.text_view_hint = Utils.findRequiredViewAsType(source, R.id.text_view_hint, "field 'text_view_hint'", TextView.class);
    // viewLine is declared as a plain View, so it is looked up without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.displayImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.display_images_recycler_view, "field 'displayImagesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local and clear the field before nulling the views, so a second call fails at the
    // null check.
    QuestionAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewQuestion = null;
    target.radioGroup = null;
    target.inputEditText = null;
    target.buttonCapture = null;
    target.imageProduct = null;
    target.imageLayout = null;
    target.imageQuestion = null;
    target.recyclerViewImages = null;
    target.proofLayout = null;
    target.text_view_hint = null;
    target.viewLine = null;
    target.displayImagesRecyclerView = null;
  }
}
