/*
 * Runs the unload of one manifest. It takes the manifest code from the intent extras or a deep
 * link, loads the manifest's scanned and pending counts, and then sends each scanned waybill to
 * the server. The code acts on the reply status. A 200 records the waybill and updates the counts.
 * A 206 puts the screen into a follow-up step (packet scan, image capture or QC form), and the
 * result of that step re-sends the same waybill with extra parameters. The custom code
 * SCANERROR001 sends the waybill to an older scan endpoint, either at once or on the next scan of
 * that waybill. Fields such as packetScan, currentWaybill, scanInputType, qcFormValues and
 * misrouteWaybill carry state between these asynchronous callbacks, and a 200 clears them. The
 * Finish action and the scanned-count label open other screens through one shared launcher, and an
 * OK result from either one also closes this screen.
 */
package net.telrarix.operations.ui.activites.manifest_unload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityManifestWaybillUnloadBinding;
import net.telrarix.operations.datamodels.Config;
import net.telrarix.operations.datamodels.PacketScanDTO;
import net.telrarix.operations.datamodels.QCParam;
import net.telrarix.operations.datamodels.Reason;
import net.telrarix.operations.datamodels.WaybillUnloadScanResponse;
import net.telrarix.operations.datamodels.reponse.GetBagUnloadV2Response;
import net.telrarix.operations.datamodels.reponse.GetManifestScanResponse;
import net.telrarix.operations.datamodels.reponse.GetWaybillPickupDataResponse;
import net.telrarix.operations.datamodels.reponse.ManifestScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.GetConfigInterface;
import net.telrarix.operations.modules.interfaces.ReasonSelectionInterface;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.ui.activites.drs.FragmentQC;
import net.telrarix.operations.ui.fragments.ReasonSelectionFragment;
import net.telrarix.operations.utility.CompletionCallback;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Three URI templates with manifest_id and waybill_number placeholders; setViews reads those
 * values back from the intent extras under the same names when is_deep_link_flag is set.
 */
@DeepLink({"opsbranch://ops.example/manifests/{manifest_id}/waybills/{waybill_number}", "https://ops.example/manifest_unload/manifests/{manifest_id}/waybills/{waybill_number}", "http://ops.example/manifest_unload/manifests/{manifest_id}/waybills/{waybill_number}"})
public class ActivityManifestWaybillUnload extends ActivityScanner implements FragmentCaptureImages.OnDataSubmitListener {

    // Shared by goToReasonSelection and gotoValidate; it is registered in the constructor because
    // activity result launchers must be registered before the activity starts.
    private ActivityResultLauncher<Intent> gotoReasonActivity;
    ActivityManifestWaybillUnloadBinding binding;
    Config config;

    // Required for every request; setViews finishes the activity when this stays blank.
    String manifestCode;
    // pendingWaybill is scanned automatically once the manifest loads and is then set to "";
    // currentWaybill is set only by a 206 reply and is the waybill that the packet, image and QC
    // steps re-send.
    String pendingWaybill, currentWaybill;
    // scanInputType is the scanner type of the last answered waybill request; misrouteWaybill and
    // misrouteExtras hold a waybill and its parameters after a SCANERROR001 reply, until the same
    // waybill is scanned again.
    String scanInputType, misrouteWaybill;
    // While non-null, the screen waits for a packet scan, and the scan handler treats input as a
    // packet ID instead of a waybill.
    PacketScanDTO packetScan;

    // Waybill numbers already accepted; a scan found in this list is dropped before any request is
    // made.
    ArrayList<String> scannedWaybills = new ArrayList<>();

    // Source of the scanned and pending counts; waybillScan adjusts it locally, while
    // waybillScanV1 replaces it with the server's copy.
    ManifestScanResponse manifestScanResponse;
    WaybillUnloadScanResponse waybillScanResponse;

    // Holds the image-capture data and, under the key dynamicFormValuesMap, the QC answers; the
    // same map is passed to waybillScan as its request body.
    HashMap<String, Object> qcFormValues;
    // Maps waybill number to a pickup name; it is loaded only when opsType is FM and is read by
    // setWaybillDetails and the image capture fragment.
    HashMap<String, String> pickupFeNames;
    FragmentCaptureImages captureImagesFragment;
    HashMap<String, Object> misrouteExtras;
    SharedPrefUtils prefUtils;
    String opsType;
    // Set per request when the body carries dynamicFormValuesMap; it decides whether a QC pass is
    // reported and how SCANERROR001 is handled.
    boolean hasDynamicForm;

    public ActivityManifestWaybillUnload() {
        super();
        // When a launched screen returns RESULT_OK, this screen also finishes with RESULT_OK, so
        // the caller sees the whole unload as completed.
        gotoReasonActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    //region @override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before setViews wires views; loadConfig runs last and completes
        // asynchronously, so config can still be null during the first scans.
        super.onCreate(savedInstanceState);
        binding = ActivityManifestWaybillUnloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
        loadConfig();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from view binding in onCreate, so no resource id is given.
        return -1;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow closes the screen, but true is returned for every item, which marks
        // each one as handled.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    //endregion @override

    //region @private
    void setViews() {
        // Values from the plain bundle come first; deep-link extras override them when
        // is_deep_link_flag is true.
        if (intentBundle != null) {
            manifestCode = intentBundle.getString("CODE");
            pendingWaybill = intentBundle.getString("waybill");
        }
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            manifestCode = bundle.getString("manifest_id");
            // Deep-link values are upper-cased so that they match the upper-cased form the scan
            // handler uses.
            if (manifestCode != null && manifestCode.trim().length() > 0)
                manifestCode = manifestCode.toUpperCase();
            pendingWaybill = bundle.getString("waybill_number");
            if (pendingWaybill != null && pendingWaybill.trim().length() > 0)
                pendingWaybill = pendingWaybill.toUpperCase();
        }

        // Without a manifest code no request can be built, so the screen closes before any view is
        // wired.
        if (StringUtils.isBlank(manifestCode)) {
            finish();
            return;
        }

        // The clear button on the packet prompt abandons the packet step and returns to waybill
        // scanning.
        binding.scannerLyt.cardPacketWaybillClearIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmptyLayout();

            }
        });

        // Reads LOCATION_OPS_TYPE and keeps it in opsType; the value FM turns on the pickup-name
        // lookup, and both FM and LM change which detail panels setWaybillDetails shows.
        prefUtils = SharedPrefUtils.getInstance(mContextActivity);
        opsType = prefUtils.getValue("LOCATION_OPS_TYPE", "");
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        Utils.menuItemID = R.id.nav_man_fest;
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.manifest_unload));
        binding.toolbar.secondTitle.setText("BAG_ID_" + manifestCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);
        // The content stays hidden until manifestScan gets a 200 reply and makes it visible.
        binding.rootLayout.setVisibility(View.GONE);
        // Any stale blocked code from an earlier session is cleared; the key is set only just
        // before a waybillScanV1 call for a remembered waybill.
        prefUtils.saveValue("MISROUTE_BLOCKED_CODE", "");
        setScannerViewsNew(binding.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String scannedCode, String scannerType) {
                // Packet mode: a scan equal to the waybill number itself is ignored and does not
                // count as an attempt; any other scan is recorded with its type and counted.
                if (packetScan != null) {
                    if (scannedCode.trim().length() > 0) {
                        if (!packetScan.getWaybillNumber().equalsIgnoreCase(scannedCode)) {
                            packetScan.setScanType(scannerType);
                            packetScan.setScanCount(packetScan.getScanCount() + 1);
                            packetScan.setScannedPackedId(scannedCode);
                            // A matching packet ID proceeds at once. For a mismatch, the dialog is
                            // shown while retryCount >= scanCount. For example, with retryCount 2,
                            // the first and second wrong scans (count 1 and 2) show the dialog,
                            // and the third (count 3) proceeds with the mismatched ID.
                            if (scannedCode.equalsIgnoreCase(packetScan.getId()))
                                checkImageReuierd();
                            else {
                                if (packetScan.getRetryCount() >= packetScan.getScanCount()) {
                                    showCustomDialog();
                                } else
                                    checkImageReuierd();
                            }
                        }
                    }
                } else {
                    // Waybill mode: input needs more than five characters after trimming and is
                    // upper-cased, so "ab12345" is sent as "AB12345".
                    if (scannedCode.trim().length() > 5) {
                        scannedCode = scannedCode.toUpperCase().trim();
                        if (!scannedWaybills.contains(scannedCode)) {
                            // When the same waybill that earlier got SCANERROR001 is scanned
                            // again, it goes to the older endpoint with the saved parameters
                            // instead of the v2 scan.
                            if (misrouteWaybill != null && misrouteWaybill.equalsIgnoreCase(scannedCode)) {
                                prefUtils.saveValue("MISROUTE_BLOCKED_CODE", misrouteWaybill);
                                waybillScanV1(scannedCode, scannerType, misrouteExtras);
                            } else
                                waybillScan(scannedCode, scannerType, null);
                        }
                    }
                }
            }
        }, binding.floatingLayout);
        // The manifest is requested once per screen creation; its reply also triggers the scan of
        // pendingWaybill.
        manifestScan(manifestCode);
        binding.rootLayout.setVisibility(View.GONE);

        // The tampered button acts on whatever waybillScanResponse holds at click time, which is
        // the last waybill shown.
        binding.markTampered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markTampered(waybillScanResponse);
            }
        });
        // Finish hands the manifest code to the validation screen through the shared launcher.
        binding.toolbar.toolBarActionButtonTv.setText("Finish");
        binding.toolbar.toolBarActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoValidate();
            }
        });
        // The scanned list opens only when at least one waybill has been counted as scanned.
        binding.totalCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manifestScanResponse != null && manifestScanResponse.getScannedCount() > 0)
                    goToReasonSelection("SCANNED");
            }
        });
        // Pickup names are fetched only for the FM ops type; other types never fill pickupFeNames.
        if (opsType != null && opsType.equalsIgnoreCase("FM"))
            getManifestWaybillPickupDetails();
    }

    // Called after a packet step, it re-sends currentWaybill in this priority order: image capture
    // if images are required, then the QC form if QC params exist, otherwise a plain re-send. It
    // relies on waybillScanResponse from the 206 reply.
    private void checkImageReuierd() {
        if (waybillScanResponse.getRequiredImages() != null && waybillScanResponse.getRequiredImages().size() > 0)
            openImageCapture(currentWaybill, scanInputType);
        else if (waybillScanResponse.getQcDetailsDTO() != null && waybillScanResponse.getQcDetailsDTO().getQc_params() != null)
            openQCRequired(currentWaybill, scanInputType);
        else
            waybillScan(currentWaybill, scanInputType, null);
    }

    // Clearing packetScan before markScanRequired makes that method take its waybill-mode branch,
    // so the packet prompt and dummy layout go away.
    public void showEmptyLayout() {
        packetScan = null;
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);
        binding.packetDummyLayout.setVisibility(View.GONE);
        markScanRequired();
    }

    // Switches the scan area between packet mode (packet prompt, hidden counts, different button
    // background) and waybill mode, based only on whether packetScan is set. The floating packet
    // hint appears only when isScanMode is true.
    private void markScanRequired() {
        if (packetScan != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.packetDummyLayout.setVisibility(View.VISIBLE);
            binding.scanWaybillTv.setText("SCAN PACKET");
            binding.countLayout.setVisibility(View.INVISIBLE);
            if (isScanMode) {
                binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.VISIBLE);
                binding.scannerLyt.cardPacketWaybillToastText.setText("Scan PACKET for " + currentWaybill + " to proceed");
            }
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_1e5cfa_12dp);
        } else {
            binding.scanWaybillTv.setText("SCAN WAYBILL");
            binding.countLayout.setVisibility(View.VISIBLE);
            binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.GONE);
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_425994_12dp);
        }
    }

    // Shows at most one capture sheet at a time; captureImagesFragment is reset to null in
    // onComplete, so a second call before that does nothing.
    private void openImageCapture(String waybillNumber, String scanType) {
        Utils.hideSoftKeyboard(this);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.errorLyt.setVisibility(View.GONE);
        if (captureImagesFragment == null) {
            if (waybillScanResponse.getRequiredImages() != null && waybillScanResponse.getRequiredImages().size() > 0) {
                captureImagesFragment = new FragmentCaptureImages(waybillScanResponse, pickupFeNames, config, waybillNumber);
                captureImagesFragment.show(getSupportFragmentManager(), captureImagesFragment.getTag());
            } else BaseUtitlity.showErrorToast(mContextActivity, "Empty images");
        }
    }


    // Builds the QC question list from the 206 reply. The first param also carries the reply's
    // description as its header (when not blank) and the reference image list.
    private void openQCRequired(String waybillNumber, String scanType) {
        ArrayList<QCParam> list = new ArrayList<>();
        // qcFormValues may already hold image-capture data from onComplete; it is kept, so both
        // sets of answers go in one request.
        if (qcFormValues == null) {
            qcFormValues = new HashMap<>();
        }
        if (waybillScanResponse.getQcDetailsDTO() != null && waybillScanResponse.getQcDetailsDTO().getQc_params() != null) {
            for (int i = 0; i < waybillScanResponse.getQcDetailsDTO().getQc_params().size(); i++) {
                if (i == 0 && !StringUtils.isBlank(waybillScanResponse.getDescription())) {
                    waybillScanResponse.getQcDetailsDTO().getQc_params().get(i).setHeader(waybillScanResponse.getDescription());
                }
                if (i == 0) {
                    waybillScanResponse.getQcDetailsDTO().getQc_params().get(i).setReference_image_list(waybillScanResponse.getQcDetailsDTO().getReference_image_list());
                }
                list.add(waybillScanResponse.getQcDetailsDTO().getQc_params().get(i));
            }
        }
        // A null result from the form sends nothing and leaves the screen in its current state. A
        // non-null result is nested under dynamicFormValuesMap and re-sent with the stored scan
        // type.
        FragmentQC qcFragment = new FragmentQC(list, new CompletionCallback<HashMap<String, Object>>() {
            @Override
            public void onComplete(status status, HashMap<String, Object> data) {
                if (data != null) {
                    if (qcFormValues == null) {
                        qcFormValues = new HashMap<>();
                    }
                    qcFormValues.put("dynamicFormValuesMap", data);
                    waybillScan(waybillNumber, scanType, qcFormValues);

                }
            }
        }, waybillNumber);
        qcFragment.show(getSupportFragmentManager(), qcFragment.getTag());
    }

    //endregion @private

    //region @webservice
    private void loadConfig() {
        // The callback may arrive off the main thread, so the assignment is posted to the UI
        // thread; it is dropped if the screen is no longer shown. Until it lands, markTampered
        // does nothing and the tampered button stays hidden.
        SharedPrefUtils.getConfig(mContextActivity, new GetConfigInterface() {
            @Override
            public void onComplete(Config data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isOnScreen) {
                                config = data;
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    // Fetches the pickup records for this manifest and indexes each name by waybill number for
    // later display.
    private void getManifestWaybillPickupDetails() {
        isOnProcess = true;
        try {
            Call<GetWaybillPickupDataResponse> currentCall = RetrofitWebConnector.getConnector(prefUtils).pickup_fe_data(manifestCode);
            currentCall.enqueue(new RetroCustumCallBack<GetWaybillPickupDataResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int responseCode, String error) {
                    super.onRequestError(responseCode, error);
                    isOnProcess = false;
                }

                @Override
                protected void handleBody(GetWaybillPickupDataResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // pickupFeNames is rebuilt on each 200 reply; if two records share a
                        // waybill number, the later one in the list wins.
                        if (response.getStatus().getCode() == 200) {
                            pickupFeNames = new HashMap<>();
                            if (response.getResponse().getWaybillPickupDataBOList() != null) {
                                for (int i = 0; i < response.getResponse().getWaybillPickupDataBOList().size(); i++) {
                                    pickupFeNames.put(response.getResponse().getWaybillPickupDataBOList().get(i).getWaybillNo(), response.getResponse().getWaybillPickupDataBOList().get(i).getFeName());
                                }
                            }
                        } else {
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetWaybillPickupDataResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }

    // Result of the image capture sheet. With data, the map becomes the base of qcFormValues, and
    // the waybill either goes on to the QC form (when QC params exist) or is re-sent right away.
    // Null data returns to waybill scanning.
    @Override
    public void onComplete(CompletionCallback.status status, Object data) {
        if (isOnScreen) {
            captureImagesFragment = null;
            if (data != null) {
                qcFormValues = (HashMap<String, Object>) data;
                if (waybillScanResponse.getQcDetailsDTO() != null && waybillScanResponse.getQcDetailsDTO().getQc_params() != null)
                    openQCRequired(currentWaybill, scanInputType);
                else
                    waybillScan(currentWaybill, scanInputType, qcFormValues);
            } else
                showEmptyLayout();
        }
    }

    // Loads the manifest header with a fixed BARCODE_SCANNER input type. On success it reveals the
    // content, shows the counts and starts any pending waybill scan.
    private void manifestScan(String manifestCode) {
        isOnProcess = true;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("manifestCode", manifestCode);
            params.put("scanInputType", "BARCODE_SCANNER");
            Call<GetManifestScanResponse> currentCall = RetrofitWebConnector.getConnector(prefUtils).manifest_scan(params);
            currentCall.enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int responseCode, String error) {
                    super.onRequestError(responseCode, error);
                    isOnProcess = false;
                }

                @Override
                protected void handleBody(GetManifestScanResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200) {
                            binding.rootLayout.setVisibility(View.VISIBLE);
                            binding.detailsLayout.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            manifestScanResponse = response.getResponse();
                            setManifestDetails();
                            // The deep-linked waybill is scanned once as APP_SCANNER and then
                            // blanked, so a later manifest reload does not scan it again.
                            if (pendingWaybill != null && pendingWaybill.length() > 0) {
                                waybillScan(pendingWaybill, "APP_SCANNER", null);
                                pendingWaybill = "";
                            }
                        } else {
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
            isOnProcess = false;
        }
    }

    // Sends one waybill to the v2 scan endpoint. The passed map is filled in place, not copied, so
    // follow-up data such as dynamicFormValuesMap stays in the request body. Packet details are
    // added only while a packet has been scanned.
    private void waybillScan(String waybillNumber, String scanType, HashMap<String, Object> paramas) {
        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> requestParams;
            if (paramas == null)
                requestParams = new HashMap<>();
            else
                requestParams = paramas;
            requestParams.put("manifestCode", manifestCode);
            requestParams.put("waybillNo", waybillNumber);
            requestParams.put("scanInputType", scanType);
            requestParams.put("advancedResponse", true);
            if (packetScan != null && packetScan.getScannedPackedId() != null) {
                HashMap<String, Object> packetScanDetails = new HashMap<>();
                packetScanDetails.put("packetID", packetScan.getScannedPackedId());
                packetScanDetails.put("packetInputType", packetScan.getScanType());
                // packetMatch is true only when the scanned packet ID equals the expected one,
                // ignoring case; otherwise the server gets the mismatched ID with packetMatch
                // false.
                if (packetScan.getScannedPackedId() != null && packetScan.getScannedPackedId().equalsIgnoreCase(packetScan.getId()))
                    packetScanDetails.put("packetMatch", true);
                else
                    packetScanDetails.put("packetMatch", false);
                packetScanDetails.put("packetScanCancelAllowed", packetScan.isPacketScanCancelAllowed());
                requestParams.put("packetScanDetails", packetScanDetails);
            }
            // hasDynamicForm is reset on every call, so it always reflects the request in flight
            // when the reply is handled.
            hasDynamicForm = false;
            if (requestParams.containsKey("dynamicFormValuesMap"))
                hasDynamicForm = true;
            Call<GetBagUnloadV2Response> currentCall = RetrofitWebConnector.getConnector(prefUtils).manifest_consignment_scan_v2(requestParams);
            currentCall.enqueue(new RetroCustumCallBack<GetBagUnloadV2Response>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onRequestError(int responseCode, String error) {
                    super.onRequestError(responseCode, error);
                    isOnProcess = false;
                    if (isOnScreen) binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void handleBody(GetBagUnloadV2Response response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // The blocked code is cleared on every reply that reaches this point, so
                        // it is stored only for the duration of the request.
                        ActivityManifestWaybillUnload.this.scanInputType = scanType;
                        prefUtils.saveValue("MISROUTE_BLOCKED_CODE", "");
                        if (response.getStatus().getCode() == 200) {
                            // Success ends any follow-up step. Counts move only for waybills the
                            // server did not report as already scanned. For example, 4 scanned and
                            // 10 pending become 5 and 9, and the total stays 14.
                            qcFormValues = null;
                            packetScan = null;
                            misrouteExtras = null;
                            misrouteWaybill = null;
                            if (!scannedWaybills.contains(waybillNumber)) {
                                waybillScanResponse = response.getResponse();

                                if (!waybillScanResponse.getAlreadyScanned()) {
                                    manifestScanResponse.setPendingCount(manifestScanResponse.getPendingCount() - 1);
                                    manifestScanResponse.setScannedCount(manifestScanResponse.getScannedCount() + 1);
                                }
                                scanSuccess();
                                // The QC verdict is reported only when this request carried QC
                                // form answers.
                                if (response.getResponse().getQcPass() != null && hasDynamicForm)
                                    qcVerified(response.getResponse().getQcPass());
                            }
                        } else if (response.getStatus().getCode() == 206) {
                            // A 206 asks for another step. A packet ID takes priority and only
                            // switches to packet mode; otherwise image capture or the QC form
                            // opens. markScanRequired then shows the mode that results.
                            qcFormValues = null;
                            currentWaybill = waybillNumber;
                            scanInputType = scanType;
                            waybillScanResponse = response.getResponse();
                            packetScan = null;
                            if (waybillScanResponse.getPacketScanDTO() != null && waybillScanResponse.getPacketScanDTO().getId() != null && waybillScanResponse.getPacketScanDTO().getId().trim().length() > 0) {
                                packetScan = waybillScanResponse.getPacketScanDTO();
                                packetScan.setWaybillNumber(waybillNumber);
                            } else if (waybillScanResponse.getRequiredImages() != null && waybillScanResponse.getRequiredImages().size() > 0)
                                openImageCapture(waybillNumber, scanType);
                            else if (waybillScanResponse.getQcDetailsDTO() != null && waybillScanResponse.getQcDetailsDTO().getQc_params() != null)
                                openQCRequired(waybillNumber, scanInputType);
                            markScanRequired();
                        } else if (response.getStatus().getCustomErrorCode() != null && response.getStatus().getCustomErrorCode().equalsIgnoreCase("SCANERROR001")) {
                            // With a packet or form already involved, the request is repeated at
                            // once on the older endpoint with the same body. Otherwise the waybill
                            // and its parameters are remembered, and the next scan of it takes
                            // that path.
                            if (packetScan != null || hasDynamicForm)
                                waybillScanV1(waybillNumber, scanType, paramas);
                            else {
                                misrouteWaybill = waybillNumber;
                                misrouteExtras = paramas;
                            }
                        } else
                            scanFailed(response.getStatus());
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<GetBagUnloadV2Response> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            isOnProcess = false;
        }
    }

    // Older scan endpoint. It mutates the passed map the same way, but adds no packet details and
    // returns a manifest-level reply instead of a waybill reply.
    private void waybillScanV1(String waybillNumber, String scanType, HashMap<String, Object> paramas) {
        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (paramas == null)
                paramas = new HashMap<>();
            paramas.put("manifestCode", manifestCode);
            paramas.put("waybillNo", waybillNumber);
            paramas.put("scanInputType", scanType);
            paramas.put("advancedResponse", true);
            Call<GetManifestScanResponse> currentCall = RetrofitWebConnector.getConnector(prefUtils).manifest_consignment_scan(paramas);
            currentCall.enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onRequestError(int responseCode, String error) {
                    super.onRequestError(responseCode, error);
                    isOnProcess = false;
                    if (isOnScreen) binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void handleBody(GetManifestScanResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        prefUtils.saveValue("MISROUTE_BLOCKED_CODE", "");
                        // On success the server's manifest data replaces the local counts, and a
                        // waybill view is built field by field from the consignment so that
                        // scanSuccess can show it. A reply without a consignment updates nothing
                        // on screen.
                        if (response.getStatus().getCode() == 200) {
                            if (!scannedWaybills.contains(waybillNumber)) {
                                packetScan = null;
                                misrouteWaybill = null;
                                misrouteExtras = null;
                                manifestScanResponse = response.getResponse();
                                if (manifestScanResponse.getConsignment() != null) {
                                    waybillScanResponse = new WaybillUnloadScanResponse();
                                    waybillScanResponse.setWaybillNo(manifestScanResponse.getConsignment().getWaybillNo());
                                    waybillScanResponse.setAddress(manifestScanResponse.getConsignment().getConsigneeAddress());
                                    waybillScanResponse.setDestinationPincode(manifestScanResponse.getConsignment().getDestinationPincode());
                                    waybillScanResponse.setCustomerId(manifestScanResponse.getConsignment().getCustomerId());
                                    waybillScanResponse.setNextLocation(manifestScanResponse.getConsignment().getNextLocation());
                                    waybillScanResponse.setConsignmentStatus(manifestScanResponse.getConsignment().getStatus());
                                    waybillScanResponse.setOverageStatus(manifestScanResponse.getOverageStatus());
                                    waybillScanResponse.setAlreadyScanned(manifestScanResponse.isAlreadyScanned());
                                    scanSuccess();
                                }
                            }
                        } else
                            scanFailed(response.getStatus());
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

        }
    }

    // Reports the chosen tampered reason for one waybill; on success the button is hidden, so the
    // same waybill cannot be marked twice from this view.
    private void exceptionsTampered(String reasonId, String waybillNumber) {
        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> params = new HashMap<>();
            params.put("reasonId", reasonId);
            params.put("waybillNumber", waybillNumber);
            Call<GetManifestScanResponse> currentCall = RetrofitWebConnector.getConnector(prefUtils).exceptions_tampered(params);
            currentCall.enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void onRequestError(int responseCode, String error) {
                    super.onRequestError(responseCode, error);
                    isOnProcess = false;
                    if (isOnScreen) binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                protected void handleBody(GetManifestScanResponse response) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200) {
                            binding.markTampered.setVisibility(View.GONE);
                            BaseUtitlity.showToastSuccess(mContextActivity, "Mark tampered successfully");
                        } else {
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                        if (isOnScreen)
                            binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) binding.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            if (isOnScreen)
                binding.progressBar.setVisibility(View.GONE);
        }
    }
    //endregion @webservice

    //region @events
    private void scanFailed(net.telrarix.operations.datamodels.Status status) {
        // Plays the failure sound before showing the server message, then passes the status to
        // Utils.onSuccessCode.
        playSound(false, null);
        isOnProcess = false;
        BaseUtitlity.showErrorToast(mContextActivity, status.getMessage());
        Utils.onSuccessCode(status, mContextActivity);
    }

    private void scanSuccess() {
        // Refreshes the counts and the waybill panel, then records the reply's waybill number so
        // later scans of it are skipped.
        setManifestDetails();
        setWaybillDetails();
        if (waybillScanResponse != null && waybillScanResponse.getWaybillNo() != null) {
            scannedWaybills.add(waybillScanResponse.getWaybillNo());
            BaseUtitlity.showScanSuccess(mContextActivity, waybillScanResponse.getWaybillNo() + " scanned");
        }
        // Sound priority: a batch number wins over OVERAGE status, and both win over the default
        // success sound.
        if (waybillScanResponse.getBatchNumber() != null && waybillScanResponse.getBatchNumber().length() > 0)
            playSound(true, R.raw.batch_sound);
        else {
            if (waybillScanResponse.getConsignmentStatus() != null && waybillScanResponse.getConsignmentStatus().equalsIgnoreCase("OVERAGE"))
                playSound(true, R.raw.overage);
            else playSound(true, null);
        }
    }

    private void setManifestDetails() {
        if (manifestScanResponse != null) {
            // The total is recomputed as scanned plus pending; for example, 5 scanned and 9
            // pending show "5" and " / 14".
            binding.scannedCountTv.setText("" + manifestScanResponse.getScannedCount());
            binding.totalCountTv.setText(" / " + (manifestScanResponse.getScannedCount() + manifestScanResponse.getPendingCount()));
            binding.toolbar.toolBarActionButton.setVisibility(View.VISIBLE);
        }
    }

    private void setWaybillDetails() {
        // Every panel is hidden and packet mode is cleared first. For an already-scanned waybill
        // nothing else is shown, so the screen keeps no detail panel for it.
        if (waybillScanResponse != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.packetDummyLayout.setVisibility(View.GONE);
            packetScan = null;
            markScanRequired();
            if (!waybillScanResponse.getAlreadyScanned()) {
                binding.detailsLayout.setVisibility(View.VISIBLE);
                binding.addressLyt.setVisibility(View.GONE);
                binding.pickedByLyt.setVisibility(View.GONE);
                binding.nextLocationLyt.setVisibility(View.GONE);
                binding.batchNumberLyt.setVisibility(View.GONE);
                binding.markTampered.setVisibility(View.GONE);
                binding.waybillNoTv.setText(waybillScanResponse.getWaybillNo());
                binding.statusTv.setVisibility(View.GONE);
                binding.statusTv1.setVisibility(View.GONE);
                if (!StringUtils.isBlank(waybillScanResponse.getBatchNumber())) {
                    binding.batchNumberTv.setText("" + waybillScanResponse.getBatchNumber());
                    binding.batchNumberLyt.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isBlank(waybillScanResponse.getNextLocation()))
                    binding.nextLocationTv.setText("NA");
                else binding.nextLocationTv.setText(waybillScanResponse.getNextLocation());

                if (StringUtils.isBlank(waybillScanResponse.getAddress()))
                    binding.addressTv.setText("NA");
                else binding.addressTv.setText(waybillScanResponse.getAddress());

                if (StringUtils.isBlank(waybillScanResponse.getDestinationPincode()))
                    binding.pincodeTv.setText("PINCODE: " + "NA");
                else
                    binding.pincodeTv.setText("PINCODE: " + waybillScanResponse.getDestinationPincode());

                binding.statusTv.setText(waybillScanResponse.getConsignmentStatus());
                // Panel choice by ops type: FM with a known pickup name shows the picker and
                // statusTv; LM shows the address and statusTv1; any other case shows the next
                // location and statusTv.
                if (!StringUtils.isBlank(opsType) && opsType.equalsIgnoreCase("FM") && pickupFeNames != null
                        && pickupFeNames.containsKey(waybillScanResponse.getWaybillNo())) {
                    binding.pickedByLyt.setVisibility(View.VISIBLE);
                    binding.statusTv.setVisibility(View.VISIBLE);
                    binding.pickupUserNameTv.setText(pickupFeNames.get(waybillScanResponse.getWaybillNo()));
                } else if (!StringUtils.isBlank(opsType) && opsType.equalsIgnoreCase("LM")) {
                    binding.addressLyt.setVisibility(View.VISIBLE);
                    binding.statusTv1.setVisibility(View.VISIBLE);
                } else {
                    binding.nextLocationLyt.setVisibility(View.VISIBLE);
                    binding.statusTv.setVisibility(View.VISIBLE);
                }
                binding.statusTv.setText(waybillScanResponse.getConsignmentStatus());
                binding.statusTv1.setText(waybillScanResponse.getConsignmentStatus());
                // OVERAGE status gets the orange scheme on both status labels and the card; any
                // other status gets the green scheme.
                if (waybillScanResponse.getConsignmentStatus() != null && waybillScanResponse.getConsignmentStatus().equalsIgnoreCase("OVERAGE")) {
                    binding.statusTv.setBackgroundResource(R.drawable.rounded_fbe4f5_4dp);
                    binding.statusTv1.setBackgroundResource(R.drawable.rounded_fbe4f5_4dp);
                    binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne);
                    binding.statusTv.setTextColor(getResources().getColor(R.color.colour_ffd7b5));
                    binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_ffd7b5));
                } else {
                    binding.statusTv.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                    binding.statusTv1.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                    binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
                    binding.statusTv.setTextColor(getResources().getColor(R.color.colour_09945A));
                    binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_09945A));
                }
                // The tampered button appears only when the config lists this waybill's customer
                // ID for tampered handling.
                if (config != null && waybillScanResponse.getCustomerId() != null && config.getEnableTamperedHandlingForCustomer() != null && config.getEnableTamperedHandlingForCustomer().contains(waybillScanResponse.getCustomerId())) {
                    binding.markTampered.setVisibility(View.VISIBLE);
                }
                // A non-blank overage status replaces the consignment status text on both labels;
                // the colours chosen above stay as they are.
                if (waybillScanResponse.getOverageStatus() != null && waybillScanResponse.getOverageStatus().trim().length() > 0) {
                    binding.statusTv.setText(waybillScanResponse.getOverageStatus());
                    binding.statusTv1.setText(waybillScanResponse.getOverageStatus());
                }

            }
        }

    }
    //endregion @events

    //region @coreutils

    public void markTampered(WaybillUnloadScanResponse scanResponse) {
        // Needs both the manifest and the config; the reasons offered come from the config's
        // TAMPERED list, and the chosen reason is posted for the given waybill.
        if (manifestScanResponse != null && config != null) {
            ReasonSelectionFragment fragment = new ReasonSelectionFragment(new ReasonSelectionInterface() {
                @Override
                public void onSelect(Reason reason) {
                    exceptionsTampered(reason.getReasonId(), scanResponse.getWaybillNo());

                }
            }, config.getReasons().getTAMPERED(), scanResponse.getWaybillNo(), "Select reason to mark tampered", "Mark tampered");
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    // Opens the waybill list for this manifest filtered by the given status; an OK result also
    // closes this screen through the launcher callback.
    private void goToReasonSelection(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("CODE", manifestCode);
        bundle.putString("STATUS", status);
        Intent i = new Intent(mContextActivity, ActivityManifestWaybills.class);
        i.putExtras(bundle);
        gotoReasonActivity.launch(i);

    }

    // Opens manifest validation for the same manifest code; as with the list screen, an OK result
    // closes this screen.
    private void gotoValidate() {
        Bundle bundle = new Bundle();
        bundle.putString("CODE", manifestCode);
        Intent i = new Intent(mContextActivity, ActivityManifestValidate.class);
        i.putExtras(bundle);
        gotoReasonActivity.launch(i);
    }

    // Packet mismatch prompt with the scanned ID prefixed by PACK_ID_. It cannot be cancelled by
    // touch or back; the user must pick a button.
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(mContextActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dilaog_packet_miss_match);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton bt_scan = dialog.findViewById(R.id.button_scan);
        AppCompatButton bt_cancel = dialog.findViewById(R.id.button_retry);
        TextView pktId = dialog.findViewById(R.id.scanned_id);
        pktId.setVisibility(View.VISIBLE);
        pktId.setText("PACK_ID_" + packetScan.getScannedPackedId());

        // Proceeding accepts the mismatch: packetScanCancelAllowed is set to true and sent in
        // packetScanDetails, and the flow continues through checkImageReuierd.
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (packetScan != null) {
                    packetScan.setPacketScanCancelAllowed(true);
                    checkImageReuierd();
                }

            }
        });
        // Retry only closes the dialog; packetScan stays set, so the next scan is still treated as
        // a packet.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        dialog.show();
        // The full-width layout params are applied after show so that they take effect on the
        // dialog's window.
        dialog.getWindow().setAttributes(lp);
    }
    //endregion @coreutils
}
