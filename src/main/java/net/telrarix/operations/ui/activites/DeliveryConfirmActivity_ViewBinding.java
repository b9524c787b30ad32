/*
 * Looks up each of the activity's bound views by id under one root view, casts it to the field's
 * type and stores it straight into the activity's field; unbind later sets the same fields back to
 * null. The two-argument constructor does all the lookups, and the one-argument form only chooses
 * the root. The target reference is the only state, and it records whether the bindings are still
 * live. So construction must come before unbind, and unbind may run just once.
 */
package net.telrarix.operations.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.telrarix.operations.R;

/**
 * Binds the @BindView fields of a DeliveryConfirmActivity to the views of its layout, and clears
 * them again in unbind; ButterKnife.bind(activity) finds this class by name.
 */
public class DeliveryConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind checks this to catch a second call.
   */
  private DeliveryConfirmActivity target;

  /**
   * Searches from the window's decor view, so any view in the window can be found. The activity's
   * content view must already be set, or every required lookup fails.
   */
  @UiThread
  public DeliveryConfirmActivity_ViewBinding(DeliveryConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of another type than the field, makes the
   * library throw at once, with the quoted field name in its message, instead of leaving the field
   * null. The fields are assigned directly, so they cannot be private in the activity.
   */
  @UiThread
  public DeliveryConfirmActivity_ViewBinding(DeliveryConfirmActivity target, View source) {
    this.target = target;

    // Each line pairs a layout id with one field. A new bound view needs a matching line here and
    // a matching null in unbind.
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.textViewAwbNum = Utils.findRequiredViewAsType(source, R.id.text_view_awb_num, "field 'textViewAwbNum'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", ImageView.class);
    target.proofSpinner = Utils.findRequiredViewAsType(source, R.id.proof_spinner, "field 'proofSpinner'", MaterialBetterSpinner.class);
    target.relationSpinner = Utils.findRequiredViewAsType(source, R.id.relation_spinner, "field 'relationSpinner'", MaterialBetterSpinner.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", ImageButton.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    target.codAmountImage = Utils.findRequiredViewAsType(source, R.id.cod_amount_image, "field 'codAmountImage'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
    target.codLayout = Utils.findRequiredViewAsType(source, R.id.cod_layout, "field 'codLayout'", LinearLayout.class);
    target.textViewDeliveryType = Utils.findRequiredViewAsType(source, R.id.text_view_delivery_type, "field 'textViewDeliveryType'", TextView.class);
    target.selfCheckBox = Utils.findRequiredViewAsType(source, R.id.self_check_box, "field 'selfCheckBox'", SwitchCompat.class);
    target.inputLayoutIdNum = Utils.findRequiredViewAsType(source, R.id.input_layout_id_num, "field 'inputLayoutIdNum'", TextInputLayout.class);
    target.inputIdNum = Utils.findRequiredViewAsType(source, R.id.input_id_num, "field 'inputIdNum'", EditText.class);
    target.idProofLayout = Utils.findRequiredViewAsType(source, R.id.id_proof_layout, "field 'idProofLayout'", LinearLayout.class);
    target.iamgeCapture = Utils.findRequiredViewAsType(source, R.id.iamge_capture, "field 'iamgeCapture'", ImageView.class);
    target.textViewCollectedState = Utils.findRequiredViewAsType(source, R.id.text_view_collected_state, "field 'textViewCollectedState'", TextView.class);
    target.signatueTextView = Utils.findRequiredViewAsType(source, R.id.signatue_text_view, "field 'signatueTextView'", TextView.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, R.id.images_layout, "field 'imagesLayout'", LinearLayout.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
  }

  /**
   * An override of unbind must call this one, so that the activity's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeliveryConfirmActivity target = this.target;
    // A second call finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding object no longer holds the activity.
    this.target = null;

    // Nulling every field stops the activity from keeping these views alive after unbind; any
    // later read of these fields gets null.
    target.buttonConfirm = null;
    target.messageTitle = null;
    target.textViewAwbNum = null;
    target.textViewAddress = null;
    target.signaturePad = null;
    target.proofSpinner = null;
    target.relationSpinner = null;
    target.buttonCapture = null;
    target.textViewDate = null;
    target.codAmountImage = null;
    target.textViewAmount = null;
    target.codLayout = null;
    target.textViewDeliveryType = null;
    target.selfCheckBox = null;
    target.inputLayoutIdNum = null;
    target.inputIdNum = null;
    target.idProofLayout = null;
    target.iamgeCapture = null;
    target.textViewCollectedState = null;
    target.signatueTextView = null;
    target.inputLayoutName = null;
    target.inputLayoutPhone = null;
    target.inputPhone = null;
    target.inputName = null;
    target.imagesLayout = null;
    target.recyclerViewImages = null;
  }
}
