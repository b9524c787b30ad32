/*
 * Collects a payment request from the user and submits it for approval against one customer
 * account. On create, setViews wires the widgets and getData fetches the account consolidations,
 * which refill the customer dropdown. The chosen customer, payment mode, typed amount and a proof
 * attachment (a picked file or a captured image) are held in fields that checkButton re-checks
 * after each change to enable or gray out the send button. Sending uploads the proof first, then
 * requestApproval posts one nested map built from those fields and closes the screen on success.
 * The inherited isOnProcess flag keeps network requests from overlapping.
 */
package net.telrarix.operations.ui.activites.cod;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.SingeImageUploader;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityPayToBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.CODConsolidations;
import net.telrarix.operations.datamodels.reponse.CODCollectableResponse;
import net.telrarix.operations.datamodels.reponse.InboundScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.ImageCaptureActivity;
import net.telrarix.operations.ui.custom_views.Dialog3Dot;
import net.telrarix.operations.utility.FileUploadInterface;
import net.telrarix.operations.utility.FileUtils;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Relies on inherited members not declared here: mContextActivity, intentBundle, dialog,
 * isOnProcess, isOnScreen, openAddImageLayout and the onAttachmentSelected callback for camera
 * captures.
 */
public class PayToActivity extends ImageCaptureActivity {
    ActivityPayToBinding binding;

    private static final int PICKFILE_RESULT_CODE = 1;
    SharedPrefUtils prefs;
    /**
     * Stays null until getData gets a successful response; selectedCustomerIndex is a position in
     * this list.
     */
    ArrayList<CODConsolidations> consolidations;
    /**
     * Set by either the file picker or the camera path; it must be non-null for send to be enabled
     * and for the upload to run.
     */
    Attachment proofAttachment;
    /**
     * Built in sendButtonClick as company id, user id and attachment name joined by slashes.
     */
    String remotePath;
    /**
     * Fixed order from the constructor; selectedPaymentModeIndex indexes this array, and the
     * chosen label, uppercased, is sent as receiptReqRemarks.
     */
    String [] paymentModes;
    /**
     * -1 means nothing chosen yet; checkButton keeps send disabled until both this and
     * selectedPaymentModeIndex are 0 or more.
     */
    int selectedCustomerIndex = -1;
    int selectedPaymentModeIndex = -1;
    /**
     * Read from the "entity_name" extra and used to preselect the customer whose name matches it,
     * ignoring case.
     */
    String entityName = "";
    /**
     * Upper bound for the typed amount; it stays 0 until a customer is chosen, so any positive
     * amount fails the check before then.
     */
    double outstandingAmount = 0;
    /**
     * URL returned by the proof upload and sent as paymentInfo remarks; it is set to null whenever
     * a new attachment replaces the old one.
     */
    String uploadedUrl="" ;

    /**
     * Fills the five mode labels before any view exists, so setPaymentModeSpinner can use them
     * directly.
     */
    public PayToActivity(){
        paymentModes = new String[5];
        paymentModes[0] = "Cash Deposit";
        paymentModes[1] = "Cheque";
        paymentModes[2] = "Demand Draft(DD)";
        paymentModes[3] = "Electronic Transfer";
        paymentModes[4] = "Cash Management Service";
    }

    /**
     * Opens the system chooser with request code 100, which is the only code onActivityResult
     * handles.
     */
    private void browseDocuments() {
        String[] mimeTypes =
                {"image/png","image/jpeg","image/jpg","application/msword","text/plain","application/pdf","application/zip"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            // The bound 7 equals the mimeTypes length, so adding or removing a type means changing
            // this number too.
            for (int i = 0; i < 7; i++) {
                mimeTypesStr += mimeTypes[i] + "|";
            }
            intent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
        }
        startActivityForResult(Intent.createChooser(intent,"ChooseFile"),100);
    }

    /**
     * Enables send only when a mode and a customer are chosen, the amount is non-empty and
     * positive, a proof is attached, and the amount does not exceed outstandingAmount. For
     * example, with 500 outstanding, "500" enables the button, while "500.01" or "0" disables it
     * and shows the gray background.
     */
    private void checkButton() {
        if(selectedPaymentModeIndex > -1 && selectedCustomerIndex > -1 && binding.inputPaybelAmount.getText().toString().trim().length() > 0
                 && Utils.convertStingToDouble(binding.inputPaybelAmount.getText().toString().trim()) > 0 && proofAttachment != null
                && Utils.convertStingToDouble(binding.inputPaybelAmount.getText().toString().trim()) <= outstandingAmount){
            binding.sendButton.setEnabled(true);
            Utils.setbackground(binding.sendButton,R.drawable.circle_scan,mContextActivity);
        }
        else{
            binding.sendButton.setEnabled(false);
            Utils.setbackground(binding.sendButton,R.drawable.circle_gray,mContextActivity);

        }
    }

    /**
     * Does nothing when a request is already running or there is no connection, so the customer
     * list stays as it is in those cases.
     */
    private void getData() {
        if (!isOnProcess) {
            if (Utils.checkInternet(mContextActivity)) {
                isOnProcess = true;
                HashMap<String, Object> map = new HashMap<>();
                // Partner and location ids come from prefs and default to an empty string.
                map.put("partnerIds", new String[]{prefs.getValue("PARTNER_ID", "")});
                map.put("locationIds", new String[]{prefs.getValue("LOCATION_ID", "")});
                // Only consolidations in these three deposit statuses are requested.
                map.put("depositStatus", new String[]{"PENDING", "PARTIAL_APPROVE", "REQUEST_FOR_APPROVAL"});
                HashMap<String, Object> dateRangeEndDateMap = new HashMap<>();
                HashMap<String, Object> dateRangeMap_ = new HashMap<>();
                // The range has no start, so only its end bounds the results.
                dateRangeMap_.put("from", null);
                // end of the previous day
                Calendar calendar = Utils.getRealTimeCalender();
                calendar.add(Calendar.DAY_OF_MONTH,-1);
                calendar.set(Calendar.HOUR_OF_DAY,23);
                calendar.set(Calendar.MINUTE,59);
                calendar.set(Calendar.SECOND,59);
                // The end time goes as a string of epoch milliseconds, nested below under the ">T"
                // key of dateRangeEndDateMap.
                dateRangeMap_.put("to", "" + calendar.getTimeInMillis());
                dateRangeEndDateMap.put(">T", dateRangeMap_);
                map.put("dateRangeEndDateMap", dateRangeEndDateMap);

                Call<CODCollectableResponse> call = RetrofitWebConnector.getConnector(prefs).partner_customers(map);
                call.enqueue(new RetroCustumCallBack<CODCollectableResponse>(mContextActivity, true, false, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {
                        // The busy flag is cleared only while the screen is still showing.
                        if (isOnScreen) {
                            isOnProcess = false;
                        }
                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        if (isOnScreen) {
                            isOnProcess = false;
                        }
                    }

                    @Override
                    protected void handleBody(CODCollectableResponse serverResponse) {

                        isOnProcess = false;
                        // Both 200 and 202 count as success.
                        if (serverResponse.getStatus().getCode() == 202 || serverResponse.getStatus().getCode() == 200) {
                            if (serverResponse.getResponse() != null) {
                                if (serverResponse.getResponse().getCodConsolidations() != null) {
                                    // Copied into a new list. If the response has no
                                    // consolidations, the previous value is kept, and
                                    // setCustomerSpinner still rebuilds the dropdown from it.
                                    consolidations = new ArrayList<>(serverResponse.getResponse().getCodConsolidations());
                                }
                                setCustomerSpinner();
                            }
                        } else {
                            // On any other status code, the server message is shown and the status
                            // is passed to Utils.onSuccessCode.
                            BaseUtitlity.showToast(mContextActivity, serverResponse.getStatus().getMessage());
                            Utils.onSuccessCode(serverResponse.getStatus(), mContextActivity);
                        }
                    }

                    @Override
                    public void onFailure(Call<CODCollectableResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
            }
        }
    }

    /**
     * Reads consolidations at selectedCustomerIndex and paymentModes at selectedPaymentModeIndex.
     * These are valid only because send is enabled after checkButton sees both chosen, and the
     * method runs only after a successful upload.
     */
    private void requestApproval() {

        if (!isOnProcess && Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> common = new HashMap<>();
            common.put("userIds", null);
            common.put("partnerIds", new String[]{prefs.getValue("PARTNER_ID", "")});
            common.put("locationIds", new String[]{prefs.getValue("LOCATION_ID", "")});
            common.put("customerIds", new String[]{consolidations.get(selectedCustomerIndex).getEntity().getId()});
            common.put("customerAccountTypes", new String[]{consolidations.get(selectedCustomerIndex).getCustomerAccountType()});
            // The same map instance is both remitter and payee, so the two carry identical
            // partner, location and customer ids.
            map.put("remitter", common);
            map.put("payee", common);

            HashMap<String, Object> amount = new HashMap<>();
            // The amount is parsed again from the text field at send time, so any edit made during
            // the upload is what gets sent.
            amount.put("amount",Utils.convertStingToDouble(binding.inputPaybelAmount.getText().toString().trim()));
            amount.put("currency","INR");

            map.put("amount", amount);

            HashMap<String, Object> paymentEntity = new HashMap<>();
            paymentEntity.put("userIds", null);
            paymentEntity.put("partnerIds", new String[]{prefs.getValue("PARTNER_ID", "")});
            paymentEntity.put("locationIds", new String[]{prefs.getValue("LOCATION_ID", "")});
            paymentEntity.put("consignmentIds", null);
            paymentEntity.put("drsIds", null);
            paymentEntity.put("settlementIds", null);
            paymentEntity.put("startDate", null);
            paymentEntity.put("endDate", null);

            map.put("paymentEntity", paymentEntity);

            HashMap<String, Object> settlementInfo = new HashMap<>();
            settlementInfo.put("expectedAmount",Utils.convertStingToDouble(binding.inputPaybelAmount.getText().toString().trim()));
            settlementInfo.put("actualAmount", Utils.convertStingToDouble(binding.inputPaybelAmount.getText().toString().trim()));
            // Sends the chosen label in upper case, e.g. index 1 "Cheque" becomes "CHEQUE".
            settlementInfo.put("receiptReqRemarks",paymentModes[selectedPaymentModeIndex].toUpperCase());
            settlementInfo.put("userIds", null);
            settlementInfo.put("userIds", null);
            // The user and partner maps built here are reused inside paymentInfo below.
            HashMap<String, Object> user = new HashMap<>();
            user.put("id", prefs.getValue("USERID", ""));
            settlementInfo.put("user",user);
            HashMap<String, Object> partner = new HashMap<>();
            partner.put("id", prefs.getValue("PARTNER_ID", ""));
            settlementInfo.put("partner",partner);
            HashMap<String, Object> customerAccount = new HashMap<>();
            customerAccount.put("id", consolidations.get(selectedCustomerIndex).getEntity().getId());
            customerAccount.put("accountType", consolidations.get(selectedCustomerIndex).getCustomerAccountType());

            // One customerAccount map fills both approverPartner and customerAccount.
            settlementInfo.put("approverPartner",customerAccount);
            settlementInfo.put("customerAccount",customerAccount);
            settlementInfo.put("customerAccountNumber",consolidations.get(selectedCustomerIndex).getEntity().getId());
            settlementInfo.put("approverPartnerType",consolidations.get(selectedCustomerIndex).getCustomerAccountType());


            HashMap<String, Object> paymentInfo = new HashMap<>();
            paymentInfo.put("id",null);
            paymentInfo.put("paymentInfoType",null);
            paymentInfo.put("amount",Utils.convertStingToDouble( binding.inputPaybelAmount.getText().toString().trim()));
            paymentInfo.put("actualAmt",Utils.convertStingToDouble( binding.inputPaybelAmount.getText().toString().trim()));
            // The proof file's uploaded URL travels in the remarks field.
            paymentInfo.put("remarks",uploadedUrl);
            paymentInfo.put("user",user);
            paymentInfo.put("partner",partner);
            paymentInfo.put("currency","INR");
            paymentInfo.put("isActive",true);
            paymentInfo.put("paymentMeta","");

            settlementInfo.put("paymentInfo",paymentInfo);
            settlementInfo.put("approvalType","BRANCH_CUSTOMER");
            settlementInfo.put("approvalStatus","REQUEST_FOR_APPROVAL");
            settlementInfo.put("isActive",true);
            HashMap<String, Object> myLocation = new HashMap<>();
            myLocation.put("id", prefs.getValue("LOCATION_ID", ""));
            settlementInfo.put("location",myLocation);

            settlementInfo.put("customerAccountType",consolidations.get(selectedCustomerIndex).getCustomerAccountType());

            map.put("settlementInfo", settlementInfo);
            map.put("remitanceType","USER_TO_CUSTOMER_REMITANCE");


            Call<InboundScanResponse> call = RetrofitWebConnector.getConnector(prefs).cod_requestApproval(map);
            call.enqueue(new RetroCustumCallBack<InboundScanResponse>(mContextActivity, true, false, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {

                    if (isOnScreen) {
                        isOnProcess = false;
                    }
                }

                @Override
                protected void onRequestError(int code, String message) {
                    super.onRequestError(code, message);
                    if (isOnScreen) {
                        isOnProcess = false;
                    }
                }

                @Override
                protected void handleBody(InboundScanResponse serverResponse) {
                    if (serverResponse.getStatus().getCode() == 202 || serverResponse.getStatus().getCode() == 200) {
                        // On success, DRS_REFRESH_NEED is stored as true in prefs before the
                        // activity closes. Otherwise the message is shown and the screen stays
                        // open.
                        prefs.saveValue("DRS_REFRESH_NEED",Boolean.TRUE);
                        finish();
                    } else {
                        BaseUtitlity.showToast(mContextActivity, serverResponse.getStatus().getMessage());
                    }
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<InboundScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        }
    }

    /**
     * Re-checks the amount bound and the attachment. It then shows a non-cancelable dialog and
     * uploads the proof file under "Payment". The dialog is dismissed whether the upload succeeds
     * or fails, and only a successful upload goes on to requestApproval with the returned URL.
     */
    private void sendButtonClick() {
        if(Utils.convertStingToDouble(binding.inputPaybelAmount.getText().toString().trim()) <= outstandingAmount && proofAttachment != null){
            setDialog();
            remotePath = proofAttachment.getName();
            // For example, company "C1", user "U9" and name "slip.pdf" give "C1/U9/slip.pdf".
            remotePath = prefs.getValue("COMPANY_ID","")+"/"+prefs.getValue("USERID","")+"/"+remotePath;

            new SingeImageUploader(mContextActivity,proofAttachment.getFile().getPath(),"Payment",new FileUploadInterface() {
                @Override
                public void onComplete(boolean _success, String url) {
                    if(_success){
                        stopDialog();
                        uploadedUrl = url;
                        requestApproval();
                    }else{
                        stopDialog();
                        // The thread-aware toast is used here because the upload callback reports
                        // the failure.
                        BaseUtitlity.showToastThread(mContextActivity,mContextActivity.getResources().getString(R.string.failed_to_upload));
                    }
                }
            }).startSync();
        }
    }

    /**
     * Runs twice: first from setViews before any data, when consolidations is null and the adapter
     * gets one empty entry while the layouts stay hidden, and again after getData succeeds.
     */
    private void setCustomerSpinner() {
        int p = -1;
        String [] store = {""};
        if(consolidations != null) {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.sendButton.setVisibility(View.VISIBLE);
            store = new String[consolidations.size()];
            for (int i = 0; i < consolidations.size(); i++) {
                store[i] = consolidations.get(i).getEntity().getName();

                // If several names match, p keeps the last match.
                if(entityName != null && store[i].equalsIgnoreCase(entityName)){
                    p = i;
                }
            }
        }

        binding.payToSpinner.setEnabled(true);
        ArrayAdapter<String> field = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, store);
        binding.payToSpinner.setAdapter(field);
        // Maps the tapped text back to a list index by the first exact name match. If two
        // customers share a name, the first one wins. If no name matches, the adapter position is
        // used as is.
        binding.payToSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                String name = field.getItem(i);
                for (int k = 0; k < consolidations.size(); k++) {
                    if (consolidations.get(k).getEntity().getName().equals(name)) {
                        i = k;
                        break;
                    }
                }
                selectedCustomerIndex = i;
                binding.amountLyt.setVisibility(View.VISIBLE);
                // The outstanding amount is parsed from the consolidation's amount string and
                // becomes the bound in checkButton.
                outstandingAmount = Utils.convertStingToDouble(consolidations.get(i).getAmount().getAmount());
                binding.tvOutstandingAmount.setText(Utils.setCurrency(prefs,mContextActivity,consolidations.get(i).getAmount().getCurrency()) + " "
                        + consolidations.get(i).getAmount().getAmount());
                checkButton();

            }
        });

        // Shows the passed name in the field. A customer is selected only when a match was found,
        // which on the first call with null data is never, so the list is not touched then.
        if(entityName != null && entityName.trim().length() > 0) {
            binding.payToSpinner.setText(entityName);
            if (p > -1 && consolidations.size() > p) {
                selectedCustomerIndex = p;
                binding.amountLyt.setVisibility(View.VISIBLE);
                outstandingAmount = Utils.convertStingToDouble(consolidations.get(p).getAmount().getAmount());
                binding.tvOutstandingAmount.setText(Utils.setCurrency(prefs, mContextActivity, consolidations.get(p).getAmount().getCurrency()) + " "
                        + consolidations.get(p).getAmount().getAmount());
            }
        }
    }

    /**
     * The position goes straight into selectedPaymentModeIndex, because the adapter shows
     * paymentModes in its own order.
     */
    private void setPaymentModeSpinner() {
        binding.paymentModeSpinner.setEnabled(true);
        ArrayAdapter<String> field = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, paymentModes);
        binding.paymentModeSpinner.setAdapter(field);
        binding.paymentModeSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                selectedPaymentModeIndex = i;
                checkButton();
            }
        });
    }

    /**
     * Handles only a successful result from browseDocuments. A picked file replaces any camera
     * capture, clears uploadedUrl and hides the image preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Cursor cursor = null;
        if(requestCode == 100 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String scheme = uri.toString();
            String displayName = "";
            uploadedUrl = null;
            proofAttachment = new Attachment();
            binding.doneImage.setVisibility(View.VISIBLE);
            // FileUtils turns the content URI into a file path, and the file at that path is what
            // gets uploaded.
            String path = FileUtils.getPath(mContextActivity, uri);
            File file = new File(path);
            proofAttachment.setFile(file);

            // For content URIs, the name comes from the provider's DISPLAY_NAME column, and the
            // cursor is closed in finally. File URIs use the file name. Any other scheme leaves
            // the name empty.
            if (scheme.startsWith("content://")) {
                try {
                    cursor=mContextActivity.getContentResolver().query(uri, null, null, null, null);
                    if(cursor != null && cursor.moveToFirst()){
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            } else if (scheme.startsWith("file://")) {
                displayName = file.getName();
            }
            proofAttachment.setName(displayName);
            binding.camIamge.setVisibility(View.GONE);
            binding.camButton.setVisibility(View.VISIBLE);
            checkButton();
        }
    }

    /**
     * Left empty; all setup happens in setViews, which onCreate calls.
     */
    @Override
    protected void initViews() {
    }

    /**
     * The layout is inflated through view binding in onCreate instead of by this id.
     */
    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setViews must run after setContentView, since every widget it touches comes from
        // binding.
        super.onCreate(savedInstanceState);
        binding =  ActivityPayToBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    /**
     * Camera path: the captured image replaces any picked file, shows the preview and clears
     * uploadedUrl so the new proof is uploaded.
     */
    @Override
    protected void onAttachmentSelected(Attachment _attachment) {
        proofAttachment = _attachment;
        binding.doneImage.setVisibility(View.GONE);
        binding.camIamge.setVisibility(View.VISIBLE);
        binding.camButton.setVisibility(View.GONE);
        uploadedUrl = null;
        Utils.setMotorolaImage(mContextActivity, _attachment.getUri().getPath(), binding.camIamge);
        checkButton();
    }

    /**
     * entityName is read before the first setCustomerSpinner so the preselection can match. prefs
     * is assigned before getData, which reads partner and location ids from it.
     */
    void setViews() {
        if(intentBundle != null) {
            entityName = intentBundle.getString("entity_name");
        }

        prefs = SharedPrefUtils.getInstance(mContextActivity);
        binding.amountLyt.setVisibility(View.GONE);
        binding.sendButton.setVisibility(View.GONE);

        setSupportActionBar(binding.toolbar.appcompatToolbar);
        setCustomerSpinner();
        setPaymentModeSpinner();
        getData();
        // Sets the send button to disabled and gray from the start.
        checkButton();
        binding.inputPaybelAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit to the amount re-runs the enable check.
                checkButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        binding.attachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browseDocuments();

            }
        });

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendButtonClick();

            }
        });

        binding.toolbar.buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.camButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddImageLayout();
            }
        });
    }

    /**
     * Shows a progress dialog that cannot be dismissed by the user; any exception while showing it
     * is printed and otherwise ignored.
     */
    public void setDialog(){
        try {
            dialog = Dialog3Dot.show(mContextActivity);
            dialog.setCancelable(false);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it twice is harmless.
     */
    public void stopDialog(){
        try {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
