/*
 * Drives the closing of a delivery run sheet by scanning waybills. It first fetches the run sheet
 * named by the CODE extra. After that, each scanned waybill longer than five characters that has
 * not been handled yet goes to the undelivered-scan service if it is on the run sheet, or is sent
 * as an inbound scan if it is not. An undelivered-scan reply may be partial, which starts a
 * follow-up step kept in undelScanResponse: either a packet scan tracked by packetScan, with retry
 * and mismatch handling, or an image capture sheet followed by a QC form. Each follow-up step ends
 * by calling waybillScan again for currentWaybill with the extra packet, image or form data, and
 * only a full reply counts the waybill as scanned. markScanRequired switches the screen between
 * waybill and packet modes.
 */
package net.telrarix.operations.ui.activites.drs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBackRearch;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityDrsClosureScanBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.GetUndelScanResponse;
import net.telrarix.operations.datamodels.InboundLink;
import net.telrarix.operations.datamodels.PacketScanDTO;
import net.telrarix.operations.datamodels.QCParam;
import net.telrarix.operations.datamodels.reponse.InboundScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.utility.CompletionCallback;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Receives the result of FragmentCaptureImagesUndelInscan through onComplete, which moves the flow
 * from image capture on to the QC form.
 */
public class ActivityDrsClosureScan extends ActivityScanner implements FragmentCaptureImagesUndelInscan.OnDataSubmitListener {

    ActivityDrsClosureScanBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Run sheet code read from the CODE extra; a blank value closes the screen in setViews before
     * any request is made.
     */
    String drsCode;
    /**
     * Waybills already handled on this screen, either by a synced inbound scan or by a full
     * undelivered-scan reply; later scans of these in waybill mode are ignored.
     */
    ArrayList<String> inboundScannedWaybills = new ArrayList<>();
    /**
     * Every waybill on the fetched run sheet, filled by getCount; a scanned number found here goes
     * to waybillScan and any other to inboundScan, using exact string matches against the
     * uppercased input.
     */
    ArrayList<String> drsWaybills = new ArrayList<>();
    /**
     * Waybill passed in the launching extras; it is scanned once after the run sheet loads and
     * then cleared.
     */
    String initialWaybill;
    /**
     * Waybill and input type of the last reply handled; checkImageReuierd and onComplete resend
     * using these values.
     */
    String currentWaybill,currentScanType;
    /**
     * Partial reply kept while packet, image or QC steps are pending. handlePartialBody sets it
     * before packetScan, and a full reply clears both, so whenever packetScan is non-null this
     * field is non-null too.
     */
    GetUndelScanResponse undelScanResponse;

    /**
     * scannedCount grows by one per full undelivered-scan reply; totalCount is the number of
     * consignments still pending on the run sheet, as counted by getCount.
     */
    int scannedCount=0, totalCount=0;

    /**
     * Non-null means the screen waits for a packet scan for currentWaybill instead of a waybill
     * scan; it carries the expected id, scan count, retry limit and the last scanned id.
     */
    PacketScanDTO packetScan;

    /**
     * Non-null while an image capture sheet is open, so openImageCaptureRequired never opens a
     * second one; onComplete resets it.
     */
    FragmentCaptureImagesUndelInscan imageCaptureFragment;

    @Override
    protected int getLayoutId() {
        // onCreate sets the content view from the view binding instead, so no layout id is given
        // here.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  = ActivityDrsClosureScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setViews must run after the binding exists, because it wires the toolbar and scanner
        // views held by it.
        setViews();
    }

    /**
     * Provide the implementation for toolbar button actions
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Only the home arrow acts, and every item is reported as handled by returning true.
        if(itemId == android.R.id.home){
            finish();
        }

        return true;
    }

    void setViews(){
        Bundle bundle = this.intentBundle;
        if (bundle != null){
            drsCode = bundle.getString("CODE");
            initialWaybill = bundle.getString("waybill");
        }
        // A missing bundle leaves drsCode null, which the blank check treats like an empty code
        // and closes the screen.
        if (StringUtils.isBlank(drsCode)){
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.toolbar.appcompatToolbar.setNavigationIcon(net.telrarix.operations.R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle .setText(mContextActivity.getResources().getString(R.string.drs_closure));

        // The scan callback has two modes. With packetScan set, a non-blank input that is not the
        // waybill itself counts as a packet scan. A match with the expected id proceeds; a
        // mismatch shows the dialog while retryCount >= scanCount, and after that proceeds without
        // confirmation. Example: with retryCount 2 and scanCount starting at 0, the first two
        // wrong packets show the dialog, and the third (scanCount 3) goes straight to
        // checkImageReuierd with match false.
        setScannerViewsNew(binding.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String waybillNo, String scanType) {
                if (packetScan != null){
                    if (waybillNo.trim().length() > 0 && !packetScan.getWaybillNumber().equalsIgnoreCase(waybillNo)){
                        packetScan.setScanType(scanType);
                        // The count rises on every packet scan, matching or not, before the retry
                        // comparison below reads it.
                        packetScan.setScanCount(packetScan.getScanCount()+1);
                        packetScan.setScannedPackedId(waybillNo);

                        if(waybillNo.equalsIgnoreCase(packetScan.getId())){
                            checkImageReuierd();
                        } else {
                            if (packetScan.getRetryCount() >= packetScan.getScanCount()){
                                showCustomDialog();
                            } else {
                                checkImageReuierd();
                            }
                        }
                    }
                } else {
                    // In waybill mode, inputs of five characters or fewer are dropped, and the
                    // input is uppercased so the list lookups below compare a single case form.
                    if (waybillNo.trim().length() > 5){
                         waybillNo = waybillNo.toUpperCase().trim();
                        if (!inboundScannedWaybills.contains(waybillNo)){
                            if (drsWaybills.contains(waybillNo)){
                                waybillScan(waybillNo, scanType, null);
                            } else {
                                inboundScan(waybillNo, scanType);

                            }
                        }
                    }
                }
            }
        }, binding.floatingLayout);

        binding.scannerLyt.cardPacketWaybillClearIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the packet card abandons the pending packet step and returns the screen
                // to waybill mode.
                showEmptyLayout();
            }
        });
        binding.toolbar.toolBarActionButtonTv. setText("Finish");
        binding.toolbar.toolBarActionButton.setVisibility(View.VISIBLE);
        binding.toolbar.toolBarActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish marks the run sheet list for refresh and reports RESULT_OK to the caller.
                sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                setResult(RESULT_OK);
                finish();
            }
        });
        // The content stays hidden until getDrsDetails succeeds and shows it.
        binding.rootLayout.setVisibility(View.GONE);
        getDrsDetails();
    }



    /**
     * Fetches the run sheet. Only a non-null body, while on screen, builds the waybill list and
     * counts and triggers the initial waybill scan. Failures just clear isOnProcess, with an error
     * toast for request errors while on screen.
     */
    private void getDrsDetails(){
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).fe_drs_details(drsCode).enqueue(new RetroCustumCallBack<ArrayList<Drs>>(
                    mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String message) {

                    super.onRequestError(code, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        BaseUtitlity.showErrorToast(mContextActivity, message);
                }

                @Override
                protected void handleBody(ArrayList<Drs> response) {
                    isOnProcess = false;
                    if (isOnScreen){
                        if (response != null){
                            binding.rootLayout.setVisibility(View.VISIBLE);
                            binding.detailsLayout.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            // Counts restart at zero before getCount recounts the fetched run
                            // sheet.
                            scannedCount = 0; totalCount =0;

                            getCount(response);
                            // The initial waybill goes straight to waybillScan with the
                            // APP_SCANNER input type, without the uppercase step or the run sheet
                            // lookup used for manual scans; clearing it keeps a later reload from
                            // resending it.
                            if (initialWaybill != null && initialWaybill.length() > 0){
                                waybillScan(initialWaybill, "APP_SCANNER", null);
                                initialWaybill = "";
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Drs>> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e){}
    }

    /**
     * Walks every consignment of every run sheet, unwrapping a nested consignment when present. It
     * records each waybill in drsWaybills and counts the consignment as pending when its POD
     * status is null, or is UNDEL and not yet inscanned. Example: statuses null, UNDEL (not
     * inscanned) and DEL give totalCount 2. drsWaybills is appended to, not cleared.
     */
    private void getCount(ArrayList<Drs> drsList){
        if (drsList != null){
            for (int i = 0; i < drsList.size(); i++) {
                if (drsList.get(i).getConsignments() != null){
                    for (Consignment consignment : drsList.get(i).getConsignments()) {
                        if (consignment.getConsignment() != null)
                            consignment = consignment.getConsignment();
                        drsWaybills.add(consignment.getWaybillNo());
                        if (consignment.getPodStatus() == null){
                            totalCount++;
                        }else if (consignment.getPodStatus()!= null && consignment.getPodStatus().equalsIgnoreCase("UNDEL") && !consignment.isInScanned()){
                            totalCount++;
                        }
                    }
                }
            }
        }
        setCount();
    }

    /**
     * Returns to waybill mode: clears packetScan, shows the empty placeholder, hides the details,
     * error and packet views, then lets markScanRequired set the waybill-mode labels.
     */
    public void showEmptyLayout(){
        packetScan = null;
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);
        binding.packetDummyLayout.setVisibility(View.GONE);
        markScanRequired();
    }

    /**
     * Sends a single-item inbound scan for a waybill that is not on the run sheet. The body nests
     * as request: a list holding one map with type IN_SCAN, referenceId and consignmentScan, which
     * in turn holds waybillNo, scanType IN_SCAN, scanInputType and a consignment map with the
     * waybill number.
     */
    private void inboundScan(String waybillNumber, String scanType) {
        isOnProcess = true;

        HashMap<String, Object> bodyData = new HashMap<>();
        ArrayList<HashMap<String, Object>> requestARayList = new ArrayList<>();
        HashMap<String,Object> eachRequest = new HashMap<>();
        HashMap<String,Object> consignmentScan = new HashMap<>();
        consignmentScan.put("waybillNo", waybillNumber);
        consignmentScan.put("scanType", "IN_SCAN");
        consignmentScan.put("scanInputType", scanType);
        HashMap<String,Object> consignment = new HashMap<>();
        consignment.put("waybillNo", waybillNumber);
        consignmentScan.put("consignment", consignment);
        eachRequest.put("consignmentScan", consignmentScan);
        eachRequest.put("type", "IN_SCAN");
        eachRequest.put("referenceId", waybillNumber);
        requestARayList.add(eachRequest);
        bodyData.put("request", requestARayList);

        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).inbound_scan(bodyData).enqueue(new RetroCustumCallBack<InboundScanResponse>(mContextActivity,false,true,"", "BLOCKING") {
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
                protected void handleBody(InboundScanResponse response) {
                    isOnProcess = false;
                    if (isOnScreen){
                        // Any inbound reply handled on screen ends a pending packet step and
                        // returns the screen to waybill mode.
                        packetScan = null;
                        currentWaybill = waybillNumber;
                        currentScanType = scanType;
                        markScanRequired();

                        // Status 202 with a synced first response is the only success. The waybill
                        // is recorded so rescans are ignored and its details are shown, but
                        // scannedCount does not change. Only the first entry of responses is read.
                        if (response.getStatus().getCode() == 202){
                            if (response.getResponse().getResponses() != null && response.getResponse().getResponses().size() > 0){
                                if (response.getResponse().getResponses().get(0).isSync()){
                                    inboundScannedWaybills.add(waybillNumber);
                                    sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                                    playSound(true, null);
                                    setCount();
                                    setWaybillDetails(response.getResponse().getResponses().get(0));
                                } else {
                                    playSound(false, null);
                                    BaseUtitlity.showToast(mContextActivity, response.getResponse().getResponses().get(0).getReason());
                                }
                            }
                        } else {
                            // Any other status code plays the failure sound and shows the status
                            // message before handing the status to Utils.onSuccessCode.
                            playSound(false, null);
                            isOnProcess = false;
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<InboundScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e){
            isOnProcess = false;
        }
    }

    /**
     * Writes the counts into two views, so scannedCount 3 and totalCount 10 show "3" and " / 10".
     * It also flags the run sheet list for refresh on every call.
     */
    private void setCount(){
        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
        this.binding.totalCountTv.setText(" / " + totalCount);
        this.binding.scannedCountTv.setText(scannedCount+"");
    }

    /**
     * A missing consignment scan object shows the already-scanned error instead of details.
     * Otherwise it shows the status, the location code or NA, and the styling: orange for status
     * OVERAGE in any case, green for anything else.
     */
    private void setWaybillDetails(InboundLink inboundLink){
        if (inboundLink != null){
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            if (inboundLink.getConsignmentScanBO() == null){
                binding.errorLyt.setVisibility(View.VISIBLE);
                binding.errorTv.setText("The consignment was already scanned against the manifest\n Waybill No : " );
            } else {
                binding.detailsLayout.setVisibility(View.VISIBLE);
                binding.addressLyt.setVisibility(View.GONE);
                binding.waybillNoTv.setText(inboundLink.getConsignmentScanBO().getWaybillNo());
                binding.statusTv1.setVisibility(View.VISIBLE);
                binding.addressLyt.setVisibility(View.VISIBLE);
                binding.statusTv1.setVisibility(View.VISIBLE);
                binding.statusTv1.setText(inboundLink.getConsignmentScanBO().getShipmentStatus());

                if (inboundLink.getScanResponse() != null && inboundLink.getScanResponse().getLocationCode() != null){
                    binding.pincodeTv.setText(inboundLink.getScanResponse().getLocationCode());
                } else {
                    binding.pincodeTv.setText("NA");
                }

                if (inboundLink.getConsignmentScanBO() != null && inboundLink.getConsignmentScanBO().getShipmentStatus() != null
                        && inboundLink.getConsignmentScanBO().getShipmentStatus().equalsIgnoreCase("OVERAGE")){
                    binding.statusTv1.setBackgroundResource(R.drawable.rounded_fbe4f5_4dp);
                    binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne   );
                    binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_ffd7b5));
                } else{
                    binding.statusTv1.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                    binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
                    binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_09945A));
                }
            }
        }
    }

    /**
     * Shows a full undelivered-scan reply and records its waybill as handled. The pincode view is
     * reused for the attempt count and the address view for the undelivered reason, each falling
     * back to NA when blank. Status OVERAGE gets the orange styling and any other status green.
     */
    private void setUndelWaybillDetails(GetUndelScanResponse getUndelScanResponse){
        if (getUndelScanResponse != null){
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.addressLyt.setVisibility(View.GONE);
            // The waybill is recorded as the server returns it, so only later scans of that exact
            // string are ignored.
            inboundScannedWaybills.add(getUndelScanResponse.getWaybillNumber());
            binding.waybillNoTv.setText(getUndelScanResponse.getWaybillNumber());
            binding.statusTv1.setVisibility(View.VISIBLE);
            binding.addressLyt.setVisibility(View.VISIBLE);
            binding.statusTv1.setVisibility(View.VISIBLE);
            binding.statusTv1.setText(getUndelScanResponse.getStatus());
            if (StringUtils.isBlank(getUndelScanResponse.getNumberOfAttempts()))
                binding.pincodeTv.setText("Attempts: NA");
            else
                binding.pincodeTv.setText("Attempts : "+getUndelScanResponse.getNumberOfAttempts());

            if (StringUtils.isBlank(getUndelScanResponse.getUndelReason())){
                binding.addressTv.setText("NA");
            } else {
                binding.addressTv.setText(getUndelScanResponse.getUndelReason());
            }

            if (getUndelScanResponse.getStatus().equalsIgnoreCase("OVERAGE")){
                binding.statusTv1.setBackgroundResource(R.drawable.rounded_fbe4f5_4dp);
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne   );
                binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_ffd7b5));
            } else{
                binding.statusTv1.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
                binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_09945A));
            }
        }
    }

    /**
     * Sends a run sheet waybill to the undelivered-scan service, merging packetScanDetails into
     * bodyMap when a packet has been scanned. A full reply in handleBody counts the waybill and
     * clears all pending state; a partial reply in handlePartialBody starts the next step. Callers
     * pass null for a plain scan, or the image and form data from the QC step.
     */
    private void waybillScan(String waybillNumber, String scanType, HashMap<String, Object> bodyMap) {
        isOnProcess = true;

        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (bodyMap == null)
                bodyMap = new HashMap<>();

            // Packet details are added only when a packet scan has recorded an id, so a resend
            // made while packetScan is still set carries the packet result with it.
            if (packetScan != null && packetScan.getScannedPackedId() != null){
                HashMap<String, Object> packetMap = new HashMap<>();
                packetMap.put("id", packetScan.getScannedPackedId());
                packetMap.put("inputType", packetScan.getScanType());
                // match is sent as true only when the scanned ID equals the expected packet ID,
                // ignoring case. cancelAllowed is true once the user accepts a mismatch in the
                // dialog.
                if (packetScan.getScannedPackedId() != null && packetScan.getScannedPackedId().equalsIgnoreCase(packetScan.getId())){
                    packetMap.put("match", true);
                } else {
                    packetMap.put("match", false);
                }
                packetMap.put("cancelAllowed", packetScan.isPacketScanCancelAllowed());
                bodyMap.put("packetScanDetails", packetMap);
            }

            RetrofitWebConnector.getConnector(sharedPrefUtils).drs_consignment_undel_scan(waybillNumber, scanType, bodyMap).enqueue(new RetroCustumCallBackRearch<GetUndelScanResponse>(mContextActivity,false,true,"", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onRequestError(int code, String errorBody) {
                    super.onRequestError(code, errorBody);
                    isOnProcess = false;
                    // On screen, a request error hides the progress bar, plays the failure sound
                    // and shows the server error body; any pending packet or image state is kept.
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                        playSound(false, null);
                        isOnProcess = false;
                        BaseUtitlity.showErrorToast(mContextActivity, errorBody);

                    }
                }

                @Override
                protected void handleBody(GetUndelScanResponse response) {
                    isOnProcess = false;
                    if (isOnScreen){
                        currentWaybill = waybillNumber;
                        currentScanType = scanType;
                        packetScan = null;
                        // Only a full reply counts as scanned; undelScanResponse is cleared below
                        // so no follow-up step refers to it afterwards.
                        scannedCount++;
                        markScanRequired();
                        setUndelWaybillDetails(response);
                        binding.progressBar.setVisibility(View.GONE);
                        setCount();
                        playSound(true, null);
                        if (response.getQcPass() != null) {
                            qcVerified(response.getQcPass());
                        }
                        undelScanResponse = null;
                    }
                }

                @Override
                protected void handlePartialBody(GetUndelScanResponse response) {
                    isOnProcess = false;
                    if (isOnScreen){
                        currentWaybill = waybillNumber;
                        currentScanType = scanType;
                        packetScan = null;
                        binding.progressBar.setVisibility(View.GONE);
                        // The partial reply is kept for checkImageReuierd and onComplete. A
                        // non-blank packet id takes priority and enters packet mode; otherwise
                        // image capture opens right away.
                        undelScanResponse = response;

                        if (response.getPacketScanDTO() != null && response.getPacketScanDTO().getId() != null
                        && response.getPacketScanDTO().getId().trim().length() > 0 ){
                            packetScan = response.getPacketScanDTO();
                            // The waybill number is stored on the packet so the scan callback can
                            // ignore rescans of the waybill itself.
                            packetScan.setWaybillNumber(waybillNumber);
                        } else {
                            openImageCaptureRequired(response, waybillNumber, scanType);
                        }
                        // Called after packetScan is settled, so the screen shows packet mode only
                        // when a packet is expected.
                        markScanRequired();
                    }
                }

                @Override
                public void onFailure(Call<GetUndelScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e){
            isOnProcess = false;
            e.getMessage();
        }
    }

    /**
     * Asks the user about a packet id that differs from the expected one. Yes sets cancelAllowed
     * and proceeds as a mismatch. No only dismisses, so packetScan stays and the next scan counts
     * toward the retry limit.
     */
    private void showCustomDialog() {
        final Dialog customDialog = new Dialog(mContextActivity);
        //remove Title for this dialog
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dilaog_packet_miss_match);
        customDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(customDialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button yesbtn = customDialog.findViewById(R.id.button_scan);
        Button nobtn = customDialog.findViewById(R.id.button_retry);
        TextView scannedIdTv = customDialog.findViewById(R.id.scanned_id);
        scannedIdTv.setVisibility(View.VISIBLE);
        // Shows the scanned id with a PACK_ID_ prefix.
        scannedIdTv.setText("PACK_ID_" + packetScan.getScannedPackedId());

        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // yes click
                if (customDialog!=null && customDialog.isShowing()){
                    customDialog.dismiss();
                }
                if (packetScan != null){
                    packetScan.setPacketScanCancelAllowed(true);
                    checkImageReuierd();
                }
            }
        });
        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customDialog!=null && customDialog.isShowing()){
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
        // The full-width attributes are applied to the window after show.
        customDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Switches the screen on packetScan alone. Non-null shows the packet placeholder and the SCAN
     * PACKET label, hides the counters and, in scan mode, shows a prompt naming currentWaybill.
     * Null restores the waybill label, the counters and the waybill-mode background.
     */
    private void markScanRequired() {
        if (packetScan != null){
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.packetDummyLayout.setVisibility(View.VISIBLE);
            binding.scanWaybillTv .setText("SCAN PACKET");

            binding.countLayout.setVisibility(View.INVISIBLE);
            if (isScanMode) {
                binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.VISIBLE);
                binding.scannerLyt.cardPacketWaybillToastText.setText("Scan PACKET for "+currentWaybill+" to proceed");
            }
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_1e5cfa_12dp);
        } else {
            binding.scanWaybillTv.setText("SCAN WAYBILL");
            binding.countLayout.setVisibility(View.VISIBLE);
            binding.packetDummyLayout.setVisibility(View.GONE);
            binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.GONE);
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_425994_12dp);

        }
    }

    /**
     * Decides the next step of a pending follow-up. If the kept partial reply asks for images, it
     * opens the capture sheet; otherwise it resends currentWaybill, which now carries the packet
     * details. Both callers reach it only with packetScan set, which implies undelScanResponse is
     * set.
     */
    private void checkImageReuierd() {
        if (undelScanResponse.getRequiredImages() != null && undelScanResponse.getRequiredImages().size() > 0){
            openImageCaptureRequired(undelScanResponse, currentWaybill, currentScanType);
        } else {
            waybillScan(currentWaybill, currentScanType, null);
        }
    }

    /**
     * Opens the image sheet with the reply, the waybill and a progress label such as "3 / 10";
     * scanType is not used here, and the result comes back through onComplete.
     */
    private void openImageCaptureRequired(GetUndelScanResponse response, String waybillNumber, String scanType){
        if (imageCaptureFragment == null){
            Utils.hideSoftKeyboard(this);
            imageCaptureFragment = new FragmentCaptureImagesUndelInscan(response, waybillNumber, scannedCount + " / " + totalCount);
            try {
                imageCaptureFragment.show(getSupportFragmentManager(), imageCaptureFragment.getTag());
            } catch (Exception e){}
        }
    }

    /**
     * Builds the QC list from the reply's QC details, giving the first parameter the reply
     * description as its header when non-blank, plus the reference image list, then shows
     * FragmentQC. A non-null form result resends the waybill with dynamicFormValuesMap and
     * requiredImages; a null result does nothing. With no QC details the form opens with an empty
     * list, and a null reply shows nothing.
     */
    private void openQCRequired(GetUndelScanResponse getUndelScanResponse, String waybillNumber, HashMap<String, Object> requiredImages,String scanType){
        ArrayList<QCParam> qcParams = new ArrayList<>();
        if (getUndelScanResponse != null ){
            if (getUndelScanResponse.getQcDetailsDTO() != null && getUndelScanResponse.getQcDetailsDTO().getQc_params() != null ){
                for (int i = 0; i < getUndelScanResponse.getQcDetailsDTO().getQc_params().size(); i++) {
                    if (i == 0){
                        if (!StringUtils.isBlank(getUndelScanResponse.getDescription()))
                            getUndelScanResponse.getQcDetailsDTO().getQc_params().get(i).setHeader(getUndelScanResponse.getDescription());
                    }
                    if (i == 0)
                        getUndelScanResponse.getQcDetailsDTO().getQc_params().get(i).setReference_image_list(getUndelScanResponse.getQcDetailsDTO().getReference_image_list());

                    qcParams.add(getUndelScanResponse.getQcDetailsDTO().getQc_params().get(i));
                }
            }
            FragmentQC fragmentQc = new FragmentQC(qcParams, new CompletionCallback<HashMap<String, Object>>() {
                @Override
                public void onComplete(CompletionCallback.status status, HashMap<String, Object> result) {
                    if (result != null){
                        HashMap<String, Object> bodyData = new HashMap<>();
                        bodyData.put("dynamicFormValuesMap",  result);
                        bodyData.put("requiredImages",  requiredImages);
                        waybillScan(waybillNumber, scanType, bodyData);
                    }
                }
            }, waybillNumber);

            fragmentQc.show(getSupportFragmentManager(),fragmentQc.getTag());

        }
    }

    /**
     * Result of the image sheet. A non-null map of captured images moves on to the QC form for
     * currentWaybill; null abandons the pending step and returns to waybill mode. Either way the
     * sheet reference is cleared so a later sheet can open.
     */
    @Override
    public void onComplete(CompletionCallback.status status, Object result) {
        if (result != null){
            openQCRequired(undelScanResponse, currentWaybill, (HashMap<String, Object>) result, currentScanType);
        } else {
            packetScan = null;
            showEmptyLayout();
        }
        imageCaptureFragment = null;
    }
}
