/*
 * Runs the delivery confirmation screen for one consignment. It collects receiver details, a
 * signature, an optional ID proof and configured product images, then posts a proof-of-delivery
 * request. initViews reads the intent bundle, sizes the image slots and wires the inputs. Every
 * input change goes through changeDoneButtonBackground, which asks checkDoneButton whether confirm
 * may be enabled. Confirming shows a dialog, validates again and calls uploadData, which maps each
 * local image path to a generated remote name in pendingUploads while the request carries remote
 * URLs. confirm_delivery posts the request, and a synced first item response hands pendingUploads
 * to queueImageUploads and ends the screen with RESULT_OK.
 */
package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.ReversPickUpImagesAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.Config;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.PaymentInfo;
import net.telrarix.operations.datamodels.ProductImage;
import net.telrarix.operations.datamodels.QuestionLevel;
import net.telrarix.operations.datamodels.Relation;
import net.telrarix.operations.datamodels.reponse.SyncItemResponse;
import net.telrarix.operations.db.DBSqls;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import org.json.JSONArray;

import retrofit2.Call;

/**
 * Builds on ImageCaptureActivity: openAddImageLayout starts a capture, and the result comes back
 * through onAttachmentSelected, where capturingIdProof decides whether it is the ID proof image or
 * the next product image slot.
 */
public class DeliveryConfirmActivity extends ImageCaptureActivity {

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @BindView(R.id.message_title)
    TextView messageTitle;

    @BindView(R.id.text_view_awb_num)
    TextView textViewAwbNum;

    @BindView(R.id.text_view_address)
    TextView textViewAddress;

    @BindView(R.id.signature_pad)
    ImageView signaturePad;

    @BindView(R.id.proof_spinner)
    MaterialBetterSpinner proofSpinner;

    @BindView(R.id.relation_spinner)
    MaterialBetterSpinner relationSpinner;

    @BindView(R.id.button_capture)
    ImageButton buttonCapture;

    @BindView(R.id.text_view_date)
    TextView textViewDate;

    @BindView(R.id.cod_amount_image)
    TextView codAmountImage;

    @BindView(R.id.text_view_amount)
    TextView textViewAmount;

    @BindView(R.id.cod_layout)
    LinearLayout codLayout;

    @BindView(R.id.text_view_delivery_type)
    TextView textViewDeliveryType;

    @BindView(R.id.self_check_box)
    SwitchCompat selfCheckBox;

    @BindView(R.id.input_layout_id_num)
    TextInputLayout inputLayoutIdNum;

    @BindView(R.id.input_id_num)
    EditText inputIdNum;

    @BindView(R.id.id_proof_layout)
    LinearLayout idProofLayout;

    @BindView(R.id.iamge_capture)
    ImageView iamgeCapture;

    @BindView(R.id.text_view_collected_state)
    TextView textViewCollectedState;

    @BindView(R.id.signatue_text_view)
    TextView signatueTextView;

    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;

    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;

    @BindView(R.id.input_phone)
    EditText inputPhone;

    @BindView(R.id.input_name)
    EditText inputName;

    @BindView(R.id.images_layout)
    LinearLayout imagesLayout;

    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;

    /**
     * One slot per image configured for DELIVERED. It stays null when that count is zero, and
     * onAttachmentSelected fills the slots in order.
     */
    public ArrayList<ProductImage> mProductImagesList;

    /**
     * Local path returned by SignatureActivity. While it is null, checkDoneButton keeps confirm
     * disabled.
     */
    String signaturePath;

    /**
     * ID types from the stored config. When null, the proof spinner lists the resource relation
     * names, and uploadData sends the spinner text as the proof type.
     */
    ArrayList<String> idTypes;


    SharedPrefUtils sharedPrefs;
    /**
     * Relations from the stored config. When null, the relation spinner falls back to resource
     * names and uploadData sends only the selected name.
     */
    ArrayList<Relation> relations;
    /**
     * Customer ids for which a feedback screen is opened after a successful delivery; see
     * handleBody.
     */
    ArrayList<String> feedbackCustomerIds;

    Consignment consignment;
    /**
     * Attachment captured while capturingIdProof was set. It is uploaded under a "pod" name and
     * its URL leads the podImpLink list.
     */
    Attachment idProofAttachment;
    /**
     * A value of -1 means no ID type has been picked yet. The proof spinner listener sets the
     * picked index.
     */
    int idProofPosition = -1;
    /**
     * A value of -1 means no relation has been picked. It is reset to -1 whenever the self switch
     * is turned off, and checkDoneButton requires it to be at least 0 for a non-self receiver.
     */
    int relationPosition = -1;

    /**
     * Extra consignments passed in as MULTIPLEDATA. Here they only change the count shown in the
     * confirmation prompt.
     */
    ArrayList<Consignment> multipleConsignments;

    boolean locationMandatory = false;

    public int imagesCount = 0;
    /**
     * Number of product image slots filled so far. It never exceeds the slot count and is compared
     * against mandatoryCount.
     */
    int capturedImageCount = 0;
    public int mandatoryCount = 0;
    ReversPickUpImagesAdapter imagesAdapter;
    /**
     * Set by the ID proof capture button and cleared after every attachment, so any other capture
     * lands in a product image slot.
     */
    boolean capturingIdProof = false;

    /**
     * Optional quality-check answers passed in as QCDATA. uploadData sends a copy of it with local
     * image paths replaced by remote URLs.
     */
    QuestionLevel qcLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delvery_confirm;
    }

    /**
     * Maps each generated remote file name to the local path to upload. It is rebuilt on every
     * uploadData call and handed on only after the server reports the waybill as synced.
     */
    HashMap<String, String> pendingUploads;

    private void clickOnConfirm() {
        // The default prompt names the single waybill. The multi-delivery prompt below replaces it
        // when extra consignments exist.
        String message = getResources().getString(R.string.are_you_sure_confirm_delivery) + "\n" + consignment.getWaybillNo() + "?";
        if (multipleConsignments != null && multipleConsignments.size() > 0) {
            message = mContextActivity.getResources().getString(R.string.multi_delivery_are_you_sure_confirm_delivery);
            // The count includes this consignment as well: two extra consignments give a prompt
            // for 3.
            int count = multipleConsignments.size() + 1;
            message = String.format(message, count + "") + "?";
        }
        Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.delivery_confirm),
                message, getResources().getString(R.string.no),
                getResources().getString(R.string.yes), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean clickConfirm) {
                        if (clickConfirm) {
                            // Validation runs again on confirm, in case a field changed after the
                            // button state was last set.
                            if (checkDoneButton()) {
                                saveDataToOffline(null);
                            }
                        }
                    }
                });
    }


    /**
     * Builds a single CREATE request for this waybill from the consignment, form fields and
     * captured images, then passes it to confirm_delivery. Local files are not sent here; each one
     * is given a generated name, recorded in pendingUploads, and referenced in the request as the
     * URL prefix plus that name.
     */
    private void uploadData(JSONArray uploadDataArray) {
        pendingUploads = new HashMap<>();
        HashMap<String, Object> consignmentPodBO = new HashMap<>();
        HashMap<String, Object> requestObject = new HashMap<>();
        HashMap<String, Object> podBO = new HashMap<>();
        if (qcLevel != null && qcLevel.getQcQuestions() != null) {
            // Deep copy made through a Gson round trip. Rewriting proof paths and image answers to
            // URLs below changes only this copy, so this.qcLevel keeps the local paths.
            QuestionLevel qcLevel = GsonUtility.getInstance().fromJson(GsonUtility.getInstance().toJson(this.qcLevel), QuestionLevel.class);
            for (int i = 0; i < qcLevel.getQcQuestions().size(); i++) {
                if (qcLevel.getQcQuestions().get(i).getProof() != null && qcLevel.getQcQuestions().get(i).getProof().size() > 0) {
                    for (int j = 0; j < qcLevel.getQcQuestions().get(i).getProof().size(); j++) {
                        // Each proof path of a question gets its own "qc" name; its local path is
                        // queued and the list entry becomes the remote URL.
                        String proofImageNmae = Utils.generateUUID(consignment, sharedPrefs, "qc",
                                qcLevel.getQcQuestions().get(i).getProof().get(j));
                        pendingUploads.put(proofImageNmae, qcLevel.getQcQuestions().get(i).getProof().get(j));
                        // The proof list entry of this request copy is overwritten with its remote
                        // URL; the local path stays in pendingUploads and in the original qcLevel.
                        qcLevel.getQcQuestions().get(i).getProof().set(j, Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + proofImageNmae);
                    }
                }
                // For image-type questions, the submitted answer holds a local file path. A
                // non-blank answer is queued and swapped for its URL; a blank answer is sent
                // unchanged.
                if (qcLevel.getQcQuestions().get(i).getQuestionType().equalsIgnoreCase("image")) {
                    if (qcLevel.getQcQuestions().get(i).getSubmittedAnswer() != null &&
                            qcLevel.getQcQuestions().get(i).getSubmittedAnswer().trim().length() > 0) {
                        String imageName = Utils.generateUUID(consignment, sharedPrefs, "qc",
                                qcLevel.getQcQuestions().get(i).getSubmittedAnswer());
                        pendingUploads.put(imageName, qcLevel.getQcQuestions().get(i).getSubmittedAnswer());
                        String amazonUrl = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imageName;
                        qcLevel.getQcQuestions().get(i).setSubmittedAnswer(amazonUrl);
                    }
                }
            }
            HashMap<String, Object> qualityCheck = new HashMap<>();
            // The rewritten copy is sent under qualityChecks, keyed by the DELIVERY stage.
            qualityCheck.put("DELIVERY", qcLevel);
            podBO.put("qualityChecks", qualityCheck);
        }


        podBO.put("consignmentId", consignment.getId());
        podBO.put("entityId", consignment.getEntityId());
        podBO.put("entityType", consignment.getEntityType());
        podBO.put("entityCode", consignment.getEntityCode());
        podBO.put("userId", sharedPrefs.getValue("USERID", ""));
        podBO.put("shipmentStatus", "DEL");
        podBO.put("waybillNo", consignment.getWaybillNo());
        // The timestamp is sent as a string of epoch milliseconds taken from
        // Utils.getRealTimeCalender.
        podBO.put("time", Utils.getRealTimeCalender().getTimeInMillis() + "");
        podBO.put("isMobility", true);
        String sigPathPod = "";
        // Coordinates are read as strings from shared preferences and fall back to the empty
        // default when none are stored.
        podBO.put("latitude", sharedPrefs.getValue("latitude", ""));
        podBO.put("longitude", sharedPrefs.getValue("longitude", ""));
        // A non-blank transaction id marks a card payment. The stored payment record for this
        // waybill, when one is found, adds its request and response to the attributes.
        if(consignment.getTransactionId()!=null && consignment.getTransactionId().trim().length()>0)
        {
            podBO.put("paymentType", "CARD");
            HashMap<String, Object> paymentAttributes = new HashMap<String, Object>();
            paymentAttributes.put("transactionId",consignment.getTransactionId());
            PaymentInfo paymentInfo = DBSqls.getTransactionForWaybill(consignment.getWaybillNo());
            if(paymentInfo!=null) {
                paymentAttributes.put("ezetap_response", paymentInfo.getResponse());
                paymentAttributes.put("ezetap_request", paymentInfo.getRequest());
            }
            podBO.put("attributes",paymentAttributes);
        }
        else if(Utils.isCOD(consignment))
        {
            // Cash is sent only for COD consignments without a transaction id. A prepaid
            // consignment gets no paymentType at all.
            podBO.put("paymentType", "CASH");
        }
        if(Utils.isCOD(consignment))
        {
            // For COD, the payable amount is reported both as the amount due and as the amount
            // collected.
            podBO.put("codAmount",consignment.getPayableAmount());
            podBO.put("codAmountCollected",consignment.getPayableAmount());
        }
        if (uploadDataArray != null && uploadDataArray.length() > 0) {

        }
        // ID proof fields are sent only when the consignment config requires ID proof and a type
        // was picked. The ID number is sent trimmed, possibly empty.
        if (Utils.checkConfigTypeRequired(Utils.CONFIG_TYPE.IDPROOF.toString(), consignment)) {
            if(idProofPosition>=0) {
                podBO.put("idProofType", idTypes != null ? idTypes.get(idProofPosition) : proofSpinner.getText().toString());
                podBO.put("idProofNo", inputIdNum.getText().toString().trim());
                if (idProofAttachment != null) {
                    String imageNmae = Utils.generateUUID(consignment, sharedPrefs, "pod",
                            idProofAttachment.getFile().getPath());
                    pendingUploads.put(imageNmae, idProofAttachment.getFile().getPath());
                    // The ID proof image URL becomes the first entry of sigPathPod, the string
                    // later sent as podImpLink.
                    sigPathPod = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imageNmae;
                }
            }
        }
        // Only slots that received an attachment are added. With an ID proof and two captured
        // product images, podImpLink becomes "url1,url2,url3"; empty slots leave no gap.
        if (mProductImagesList != null && mProductImagesList.size() > 0) {
            for (int i = 0; i < mProductImagesList.size(); i++) {
                if (mProductImagesList.get(i).getAttachment() != null) {
                    String imageNmae = Utils.generateUUID(consignment, sharedPrefs, "pod",
                            mProductImagesList.get(i).getAttachment().getFile().getPath());
                    pendingUploads.put(imageNmae, mProductImagesList.get(i).getAttachment().getFile().getPath());
                    if (sigPathPod.trim().length() > 0)
                        sigPathPod = sigPathPod + "," + Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imageNmae;
                    else
                        sigPathPod = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imageNmae;
                }
            }
        }
        podBO.put("podImpLink", sigPathPod);
        // The signature is always registered. When reached from the confirm dialog,
        // checkDoneButton has already ensured signaturePath is not null.
        String imageNmae = Utils.generateUUID(consignment, sharedPrefs, "signature",
                signaturePath);
        pendingUploads.put(imageNmae, signaturePath);
        podBO.put("sigImgLink", Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imageNmae);
        // For a non-self receiver, the typed phone and name are sent. The relation comes from the
        // config list at the picked index, which checkDoneButton guarantees is at least 0.
        if (!selfCheckBox.isChecked()) {
            podBO.put("contactNumber", inputPhone.getText().toString());
            podBO.put("receivedBy", inputName.getText().toString());
            if (relations != null) {
                podBO.put("relationshipId", relations.get(relationPosition).getId());
                podBO.put("relation", relations.get(relationPosition).getRelationCode());
            } else {
                // Picked from the resource names, which carry no id or code: the name is sent.
                podBO.put("relation", relationSpinner.getText().toString());
            }

        } else {
            // Self delivery sends the consignee's own name, an empty phone and fixed relationship
            // values instead of spinner data.
            podBO.put("receivedBy", consignment.getConsignee().getName());
            podBO.put("contactNumber", "");
            podBO.put("relationshipId", "6");
            podBO.put("relation", "5");
        }
        // The POD map is wrapped with action, referenceId and wayBillNo, both references set to
        // the waybill, and sent as the only entry of the requests list.
        consignmentPodBO.put("consignmentPodBO", podBO);
        consignmentPodBO.put("action", "CREATE");
        consignmentPodBO.put("referenceId", consignment.getWaybillNo());
        consignmentPodBO.put("wayBillNo",consignment.getWaybillNo());
        ArrayList<Object> requests = new ArrayList<Object>();
        requests.add(consignmentPodBO);
        requestObject.put("requests", requests);
        confirm_delivery(requestObject);
    }

    @Override
    public void onBackPressed() {

        // While a card transaction id is set, back navigation is refused with a toast, so the
        // screen cannot be left mid-payment.
        if (consignment != null && consignment.getTransactionId() != null && consignment.getTransactionId().trim().length() > 0) {
            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_finish_transaction));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // The toolbar home button follows the same rule as onBackPressed. The method
                // returns true for every item, handled or not.
                if (consignment != null && consignment.getTransactionId() != null && consignment.getTransactionId().trim().length() > 0) {
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_finish_transaction));
                    break;
                }

                finish();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Passes straight to uploadData, which builds the request and sends it. Nothing is written to
     * storage in this method.
     */
    private void saveDataToOffline(JSONArray uploadDataArray) {
        uploadData(uploadDataArray);
    }

    @Override
    protected void initViews() {
        // Views must be bound before any of the code below touches them.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.appcompat_toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        // The bundle carries JSON strings: DATA for the consignment, MULTIPLEDATA for extra
        // consignments and QCDATA for quality-check answers. A blank QCDATA is ignored.
        if (intentBundle != null) {
            String stringData = intentBundle.getString("DATA");
            if (stringData != null) {
                Gson gson = GsonUtility.getInstance();
                consignment = gson.fromJson(stringData, new TypeToken<Consignment>() {
                }.getType());
            }

            stringData = intentBundle.getString("MULTIPLEDATA");
            if (stringData != null) {
                Gson gson = GsonUtility.getInstance();
                multipleConsignments = gson.fromJson(stringData, new TypeToken<ArrayList<Consignment>>() {
                }.getType());
            }

            stringData = intentBundle.getString("QCDATA");
            if (stringData != null && stringData.trim().length() > 0) {
                Gson gson = GsonUtility.getInstance();
                qcLevel = gson.fromJson(stringData, new TypeToken<QuestionLevel>() {
                }.getType());
            }
        }
        // Without a consignment the screen cannot work, so it closes before any view is filled.
        if (consignment == null) {
            finish();
            return;
        }

        sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);
        locationMandatory = sharedPrefs.getValue("LOCATION_MANDOTARY", Boolean.FALSE);
        // When several DELIVERED entries exist, the last one sets both counts. With no such entry,
        // both counts stay at 0.
        if (consignment.getImageConfig() != null && consignment.getImageConfig().size() > 0) {
            for (int i = 0; i < consignment.getImageConfig().size(); i++) {
                if (consignment.getImageConfig().get(i).getType().equalsIgnoreCase("DELIVERED")) {
                    imagesCount = consignment.getImageConfig().get(i).getCount();
                    mandatoryCount = consignment.getImageConfig().get(i).getMandatoryCount();
                }
            }
        }
        // Empty ProductImage placeholders are created up front. The adapter shows one tile per
        // slot, and attachments fill them in order.
        if (imagesCount > 0) {
            mProductImagesList = new ArrayList<>();
            for (int i = 0; i < imagesCount; i++) {
                mProductImagesList.add(new ProductImage());
            }
        }
        if (mProductImagesList != null && mProductImagesList.size() > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            imagesAdapter = new ReversPickUpImagesAdapter(mContextActivity, mProductImagesList);
            BaseUtitlity.setHorizontalLayoutManager(mContextActivity, recyclerViewImages, imagesAdapter);
        } else {
            imagesLayout.setVisibility(View.GONE);
        }
        textViewAwbNum.setText(consignment.getWaybillNo());

        if (consignment.getWaybillNo() != null && consignment.getWaybillNo().length() > 0)
            textViewAwbNum.setText(consignment.getWaybillNo());
        textViewAddress.setText(Utils.consineeAddressTOString(consignment.getConsignee().getAddress()));


        messageTitle.setText(getResources().getString(R.string.confirm_delivery));
        textViewDate.setText(Utils.getDisplayDate(Utils.getRealTimeCalender().getTimeInMillis()));


        // Loads relations, ID types and feedback ids from the stored config. It also builds the
        // proof spinner and adds the text watchers.
        setRelationDropDown();
        buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the next attachment as the ID proof image before opening the capture UI.
                capturingIdProof = true;
                openAddImageLayout();
            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnConfirm();
            }
        });
        // COD shows the payable amount and the currency. A transaction id switches the label to
        // card and the state text to received; prepaid hides both the amount and the state.
        if (Utils.isCOD(consignment)) {
            codLayout.setVisibility(View.VISIBLE);


            textViewAmount.setText(Utils.setPrice(consignment.getPayableAmount() + "", mContextActivity));
            textViewDeliveryType.setText(getResources().getString(R.string.cash_on_delivery));
            if(consignment.getTransactionId()!=null && consignment.getTransactionId().trim().length()>0 )
            {
                textViewDeliveryType.setText(getResources().getString(R.string.card_on_delivery));
                textViewCollectedState.setText(getResources().getString(R.string.received));
            }
            Utils.setCurrency(codAmountImage, sharedPrefs, mContextActivity);
            textViewCollectedState.setVisibility(View.VISIBLE);
        } else {
            codLayout.setVisibility(View.VISIBLE);
            codAmountImage.setText("");
            Utils.setbackground(codAmountImage, R.drawable.prepaid_amount_marked, mContextActivity);
            textViewDeliveryType.setText(getResources().getString(R.string.pre_paid));
            textViewAmount.setVisibility(View.GONE);
            textViewCollectedState.setVisibility(View.GONE);
        }
        selfCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Self delivery hides the phone and relation inputs and locks the name to the
                // consignee's name.
                if (isChecked) {
                    inputLayoutPhone.setVisibility(View.GONE);
                    inputLayoutName.setVisibility(View.VISIBLE);
                    inputLayoutName.setEnabled(false);
                    inputName.setEnabled(false);
                    inputName.setText(consignment.getConsignee().getName());
                    relationSpinner.setVisibility(View.GONE);
                } else {
                    // Turning self off clears name, phone and relation and resets
                    // relationPosition, so a new relation must be picked before confirm is enabled
                    // again.
                    inputLayoutPhone.setVisibility(View.VISIBLE);
                    inputLayoutName.setVisibility(View.VISIBLE);
                    inputLayoutName.setEnabled(true);
                    inputName.setEnabled(true);
                    inputName.setText("");
                    inputPhone.setText("");
                    relationSpinner.setText("");
                    relationPosition = -1;
                    relationSpinner.setVisibility(View.VISIBLE);
                }
                // The switch changes which fields checkDoneButton requires, so the button state is
                // recomputed.
                changeDoneButtonBackground();
            }
        });
        signaturePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContextActivity, SignatureActivity.class);
                // Request code 6789 is matched in onActivityResult to read the signature path.
                startActivityForResult(intent, 6789);
            }
        });
        // Sets the initial disabled state, since no signature exists yet.
        changeDoneButtonBackground();
        checkIdProofMandatoryShow();
    }

    /**
     * Starts with every ID proof control hidden. When ID proof is required, it shows the section
     * and then only the image button and number field whose field config says to show them.
     */
    private void checkIdProofMandatoryShow() {
        idProofLayout.setVisibility(View.GONE);
        if (Utils.checkConfigTypeRequired(Utils.CONFIG_TYPE.IDPROOF.toString(), consignment)) {
            idProofLayout.setVisibility(View.VISIBLE);
            buttonCapture.setVisibility(View.GONE);
            iamgeCapture.setVisibility(View.GONE);
            inputIdNum.setVisibility(View.GONE);
            inputLayoutIdNum.setVisibility(View.GONE);
            if (Utils.checkFiledShow(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_IMAGE.toString(),
                    consignment))
                buttonCapture.setVisibility(View.VISIBLE);
            if (Utils.checkFiledShow(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_NUMBER.toString(),
                    consignment)) {
                inputIdNum.setVisibility(View.VISIBLE);
                inputLayoutIdNum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true when ID proof is not required. Otherwise a mandatory image needs both a picked
     * type and an attachment, and a mandatory number needs a picked type and non-blank text.
     */
    private boolean checkIdProofMandatory() {
        if (Utils.checkConfigTypeRequired(Utils.CONFIG_TYPE.IDPROOF.toString(), consignment)) {
            if (Utils.checkFiledMandatory(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_IMAGE.toString(),
                    consignment)) {
                if(idProofPosition<0)
                    return false;
                if (idProofAttachment == null)
                    return false;
            }
            if (Utils.checkFiledMandatory(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_NUMBER.toString(),
                    consignment)) {
                if(idProofPosition<0)
                    return false;
                if (inputIdNum.getText().toString().trim().length() <= 0)
                    return false;
            }
        }
        return true;
    }

    /**
     * The only place the confirm button's enabled state and background are set. Every input
     * listener calls it.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }


    /**
     * Checks in order ID proof, signature, the non-self receiver fields and then product images,
     * returning false at the first gap. The confirm dialog calls it again before sending.
     */
    private boolean checkDoneButton() {

        if(!checkIdProofMandatory())
        {
            return false;
        }

        if (signaturePath == null) {
            return false;
        }

        if (!selfCheckBox.isChecked()) {
            if (inputName.getText().toString().trim().length() > 0) {

            } else {
                return false;
            }

            if (inputPhone.getText().toString().trim().length() > 0) {

            } else {
                return false;
            }

            if (relationPosition >= 0) {

            } else {
                return false;
            }
        }

        // Only the mandatory count matters, not every slot. With 3 slots and 2 mandatory, confirm
        // becomes possible after the second capture.
        if (mProductImagesList != null) {
            if (capturedImageCount < mandatoryCount) {
                return false;
            }
        }

        return true;

    }


    private void setRelationDropDown() {

        // Resource names are the default. They are replaced only when the stored config provides
        // relations.
        String names[] = getResources().getStringArray(R.array.relation_names);
        relationSpinner.setEnabled(true);
        Config config = null;
        // The whole config is stored as JSON under CONFIG_RESPONSE and parsed here. A parse that
        // yields null leaves relations and feedback ids unset.
        String configString = sharedPrefs.getValue("CONFIG_RESPONSE", "");
        if (configString != null) {
            Gson gson = GsonUtility.getInstance();
            config = gson.fromJson(configString, new TypeToken<Config>() {
            }.getType());
            if (config != null) {
                if (config.getRelations() != null)
                    relations = config.getRelations();
            }
            if (config != null) {
                feedbackCustomerIds=config.getFeedback_needed_customer_ids();
            }
        }
        if (relations != null) {
            names = new String[relations.size()];
            for (int i = 0; i < relations.size(); i++) {
                // Spinner positions match list indices, so relationPosition can index relations
                // directly in uploadData.
                names[i] = relations.get(i).getRelations();
            }
        }
        ArrayAdapter adapter = new ArrayAdapter
                (this, android.R.layout.simple_dropdown_item_1line, names);


        relationSpinner.setAdapter(adapter);
        relationSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the picked index for uploadData and re-checks the button.
                relationPosition = position;
                changeDoneButtonBackground();
            }
        });
        setProofDropDown(config);
    }

    private void setProofDropDown(Config config) {

        if (config != null) {
            // ID types are read when the config has them; otherwise the resource relation names
            // fill the proof list.
            if (config.getIdTypes() != null)
                idTypes = config.getIdTypes();
        }
        String names[] = getResources().getStringArray(R.array.relation_names);
        if (idTypes != null) {
            names = new String[idTypes.size()];
            for (int i = 0; i < idTypes.size(); i++) {
                names[i] = idTypes.get(i);
            }
        }

        relationSpinner.setEnabled(true);
        ArrayAdapter adapter = new ArrayAdapter
                (this, android.R.layout.simple_dropdown_item_1line, names);

        proofSpinner.setAdapter(adapter);
        proofSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked index selects from idTypes in uploadData; without idTypes, the
                // spinner text is sent instead.
                idProofPosition = position;
                changeDoneButtonBackground();
            }
        });


        // Name, phone and ID number edits re-evaluate the confirm button on every change.
        TextWatcher doneButtonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeDoneButtonBackground();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher is shared by all three fields. Its listeners are added once, because
        // initViews calls this method only once through setRelationDropDown.
        inputName.addTextChangedListener(doneButtonWatcher);
        inputPhone.addTextChangedListener(doneButtonWatcher);
        inputIdNum.addTextChangedListener(doneButtonWatcher);
        changeDoneButtonBackground();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The signature screen returns its image path in the BitmapImage extra. The pad shows the
        // image, the hint text is hidden, and confirm is re-checked.
        if (requestCode == 6789) {

            if (resultCode == RESULT_OK) {

                if (data != null) {
                    signaturePath = data.getStringExtra("BitmapImage");
                    if (signaturePath != null) {
                        Utils.setBitMapImage(mContextActivity, signaturePath, signaturePad);
                        signatueTextView.setVisibility(View.GONE);
                        changeDoneButtonBackground();
                    }


                }
            }
        }
        // For request 999, a result that is not OK or carries no extras closes this screen.
        if (requestCode == 999) {
            if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
                finish();
                return;
            }
        }
    }


    @Override
    protected void onAttachmentSelected(Attachment attachment) {
        // An ID proof capture hides the capture button and shows the picture in its place, so only
        // one ID proof image is kept.
        if (capturingIdProof) {
            this.idProofAttachment = attachment;
            buttonCapture.setVisibility(View.GONE);
            iamgeCapture.setVisibility(View.VISIBLE);
            Utils.setMotorolaImage(mContextActivity,attachment.getUri().getPath(),iamgeCapture);
        } else {
            // Fills the next empty slot. Once all slots are used, further captures are still
            // decoded into a bitmap but not added to the list.
            if (mProductImagesList.size() > capturedImageCount) {
                mProductImagesList.get(capturedImageCount).setAttachment(attachment);
                capturedImageCount++;
            }
            // The decoded bitmap is stored on the attachment so the adapter can show it.
            Bitmap bitmap=Utils.setMotorolaImage(mContextActivity,attachment.getUri().getPath());
            attachment.setBitmap(bitmap);
            imagesAdapter.notifyDataSetChanged();
        }
        // Cleared after either branch, so a later capture defaults to a product image.
        capturingIdProof = false;
        changeDoneButtonBackground();
    }


    /**
     * Sends the request through RetrofitWebConnector with the stored PARTNER_ID. Without internet,
     * it returns before sending and leaves isOnProcess unchanged.
     */
    private void confirm_delivery(HashMap<String, Object> request) {

        if (!Utils.checkInternet(mContextActivity)) {
            return;
        }

        // Set before the call is queued. Each of the four callbacks below clears it again.
        isOnProcess = true;
        try {
            Call<SyncItemResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).otc(request, sharedPrefs.getValue("PARTNER_ID", ""));
            call.enqueue(new RetroCustumCallBack<SyncItemResponse>(mContextActivity, true, true, "", "BLOCKING") {

                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String message) {
                    super.onRequestError(code, message);
                    isOnProcess = false;

                }

                @Override
                protected void handleBody(SyncItemResponse result) {
                    isOnProcess = false;
                    // Counts as delivered only when the status code is 200 or 202 and the first
                    // item response reports sync. For example, a 202 whose first item is not
                    // synced leads to the reason toast instead.
                    boolean delivered = (result.getStatus().getCode() == 200 || result.getStatus().getCode() == 202)
                            && result.getResponse() != null && result.getResponse().getItemResponse() != null
                            && result.getResponse().getItemResponse().size() > 0
                            && result.getResponse().getItemResponse().get(0).isSync();
                    // A delivered waybill queues its images even when the screen is gone.
                    if (delivered) {
                        queueImageUploads(pendingUploads);
                    }
                    // Toasts, the feedback screen and finishing happen only while the screen is
                    // showing.
                    if (isOnScreen) {

                        if (result.getStatus().getCode() == 200 || result.getStatus().getCode() == 202) {
                            if (result.getResponse() != null && result.getResponse().getItemResponse() != null &&
                                    result.getResponse().getItemResponse().size() > 0) {
                                if (delivered) {
                                    BaseUtitlity.showToast(mContextActivity, String.format(mContextActivity.getResources().getString(R.string.waybill_delivered_sucessfully),
                                            consignment.getWaybillNo()));

                                    // The feedback screen opens only when a customer is present,
                                    // feedback ids are configured, the reminder preference is on,
                                    // and the customer's id is in the list. It receives the
                                    // consignment description as product_name.
                                    if (consignment.getCustomer()!=null && feedbackCustomerIds!=null && feedbackCustomerIds.size()>0
                                            && sharedPrefs.getValue("show_remind_for_feedback", Boolean.FALSE)) {

                                        if(feedbackCustomerIds.contains(consignment.getCustomer().getId())) {
                                            Intent intent = new Intent(mContextActivity, ActivityFlipkartFeedback.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("product_name", consignment.getDescription());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }

                                    // The caller receives RESULT_OK only on this delivered path.
                                    setResult(RESULT_OK);
                                    finish();

                                } else {
                                    BaseUtitlity.showToast(mContextActivity, result.getResponse().getItemResponse().get(0).getReason());
                                }
                            }
                        } else {
                            // Non-success codes show the server message and are passed to
                            // Utils.onSuccessCode.
                            isOnProcess = false;
                            BaseUtitlity.showToast(mContextActivity, result.getStatus().getMessage());
                            Utils.onSuccessCode(result.getStatus(), mContextActivity);
                        }

                    }


                }

                @Override
                public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or queueing the call are only logged.
            Log.d("", e.getMessage());
        }
    }


}
