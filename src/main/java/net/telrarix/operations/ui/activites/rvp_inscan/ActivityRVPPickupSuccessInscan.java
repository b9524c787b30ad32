/*
 * Runs the in-scan screen for waybills that reach a location, from the camera scanner or from a
 * deep link carrying a waybill number. Each accepted value is uppercased and posted to the inbound
 * scan endpoint through waybillScanV1, whose response handler either opens an image capture dialog
 * and/or a QC form, or turns the first response entry into a WaybillUnloadScanResponse that
 * setWaybillDetails renders. The dialogs feed their results back into waybillScanV1 for the same
 * waybill, so a scan can take several round trips before it ends in scanSuccess or scanFailed. The
 * methods share the binding, waybillDetails, scannedWaybillNos and the isOnProcess and
 * isAwaitingInput flags, and everything depends on onCreate inflating the binding before setViews
 * runs.
 */
package net.telrarix.operations.ui.activites.rvp_inscan;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityRvpPickupSuccessInscanBinding;
import net.telrarix.operations.datamodels.InboundLink;
import net.telrarix.operations.datamodels.QCParam;
import net.telrarix.operations.datamodels.WaybillUnloadScanResponse;
import net.telrarix.operations.datamodels.reponse.InboundScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.ui.activites.drs.FragmentQC;
import net.telrarix.operations.utility.CompletionCallback;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * DeepLinkDispatch routes these three URI forms here; it puts the waybill_number path segment and
 * the is_deep_link_flag boolean into the intent extras, which setViews reads.
 */
@DeepLink({"appbranch://ops-portal.example/lead/in_scan/waybills/{waybill_number}", "https://ops-portal.example/lead/in_scan/waybills/{waybill_number}", "http://ops-portal.example/lead/in_scan/waybills/{waybill_number}"})
public class ActivityRVPPickupSuccessInscan extends ActivityScanner {
    // Created in onCreate; every view access goes through it, so nothing that touches views may
    // run before onCreate.
    ActivityRvpPickupSuccessInscanBinding binding;
    // Display model for the most recent accepted scan, rebuilt from scratch in handleBody on each
    // plain success and read by scanSuccess and setWaybillDetails.
    WaybillUnloadScanResponse waybillDetails;
    // Waybill numbers accepted in this session; the scanner callback skips a value already here,
    // so scanning the same label twice sends no second request.
    ArrayList<String> scannedWaybillNos = new ArrayList<>();
    SharedPrefUtils prefUtils;
    // Read once in setViews; "FM", "LM" (any case) or any other value picks which detail rows
    // setWaybillDetails shows.
    String locationOpsType;
    // Only read here, in the FM branch, keyed by waybill number; while it is null the picked-by
    // row never appears.
    HashMap<String, String> pickedByUserMap;
    // Uppercased waybill from a deep link, scanned once at the end of setViews and then set back
    // to null.
    String deepLinkWaybillNo;

    // The layout is inflated through view binding in onCreate.
    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {

    }

    // Binding must be inflated and set as content before setViews, which uses its views straight
    // away.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRvpPickupSuccessInscanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; every other item is reported as handled without doing anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return true;

        }
        return true;
    }

    void setViews() {
        if (StringUtils.isBlank("code")) {
            finish();
            return;
        }

        if (getIntent() != null) {
            // Defaults to false, so a normal launch without the flag never reads waybill_number.
            boolean isDeepLinkEntry = getIntent().getBooleanExtra("is_deep_link_flag", false);
            if (isDeepLinkEntry) {
                deepLinkWaybillNo = getIntent().getExtras().getString("waybill_number");
                // A null or blank deep link value is left unchanged and is then skipped by the
                // check at the end of setViews.
                if (deepLinkWaybillNo != null && deepLinkWaybillNo.trim().length() > 0) {
                    deepLinkWaybillNo = deepLinkWaybillNo.toUpperCase();
                }
            }
        }

        this.prefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // With the empty default neither "FM" nor "LM" matches, so the next-location layout is
        // used.
        locationOpsType = prefUtils.getValue("LOCATION_OPS_TYPE", "");

        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.rvp_insacn));
        setScannerViewsNew(binding.scannerLyt, new ScanInterface(){
            @Override
            public void onScanSuccess(String scannedValue, String scanType) {
                // Values of five characters or fewer after trimming are ignored, e.g. "AB12" is
                // dropped while " ab1234 " becomes "AB1234" and is sent.
                if (scannedValue.trim().length() > 5) {
                    scannedValue = scannedValue.toUpperCase().trim();

                    // Compares against numbers stored from earlier successes, so only new waybills
                    // start a request; the first pass sends no form or image data.
                    if(!scannedWaybillNos.contains(scannedValue)){
                        waybillScanV1(scannedValue, scanType, null, null);
                    }
                }
            }
        }, binding.floatingLayout);

        // Starts in the empty state; setWaybillDetails swaps it for the details or error layout
        // after a successful scan.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);

        // A deep link waybill is sent like a camera scan with input type "APP_SCANNER".
        if (deepLinkWaybillNo != null && deepLinkWaybillNo.trim().length() > 0) {
            waybillScanV1(deepLinkWaybillNo, "APP_SCANNER", null, null);
            deepLinkWaybillNo = null;
        }
    }

    // Opens the required images dialog unless one is already showing, in which case the call does
    // nothing. On completion a non-null result moves on to the QC step with the captured values,
    // and the fragment reference is always cleared so a later scan can open a new dialog.
    private void openImageCaptureRequired(InboundLink waybillDetails, String waybillNo, String scanType) {
        if (imageCaptureFragment == null) {
            isAwaitingInput = true;
            Utils.hideSoftKeyboard(this);
            imageCaptureFragment = new FragmentImageCptureGenaricModel(waybillDetails.getRequiredImages(), new CompletionCallback<HashMap<String, Object>>() {
                @Override
                public void onComplete(status status, HashMap<String, Object> result) {
                    isAwaitingInput = false;
                    if (result != null) {
                        openQCRequired(waybillDetails, waybillNo, result, scanType);
                    }
                    imageCaptureFragment = null;
                }
            }, waybillNo);

            imageCaptureFragment.show(getSupportFragmentManager(), imageCaptureFragment.getTag());


        }
    }

    // True while an image capture or QC dialog is waiting for the user; cleared when the dialog
    // completes or when a plain scan result arrives.
    boolean isAwaitingInput = false;

    // Shows the QC form for the waybill and, when the form returns data, re-sends the scan with
    // the QC answers as dynamicFormValuesMap and the captured images map as requiredImages. A null
    // QC DTO or parameter list yields an empty form. Called straight from handleBody, the images
    // map is null and is then left out of the request.
    private void openQCRequired(InboundLink waybillDetails, String waybillNo, HashMap<String, Object> dynamicFormValuesMap, String scanType) {
        ArrayList<QCParam> qcParams = new ArrayList<>();
        if (waybillDetails.getQcDetailsDTO() != null && waybillDetails.getQcDetailsDTO().getQc_params() != null) {
            // Copies the parameter objects, not clones, so the header and reference images set on
            // the first one also change the response object.
            for (int i = 0; i < waybillDetails.getQcDetailsDTO().getQc_params().size(); i++) {
                // Only the first parameter gets the waybill description as its header, and only
                // when the description is not blank.
                if (i == 0 && !StringUtils.isBlank(waybillDetails.getDescription()))
                    waybillDetails.getQcDetailsDTO().getQc_params().get(i).setHeader(waybillDetails.getDescription());

                if (i == 0) {
                    waybillDetails.getQcDetailsDTO().getQc_params().get(i).setReference_image_list(waybillDetails.getQcDetailsDTO().getReference_image_list());
                }
                qcParams.add(waybillDetails.getQcDetailsDTO().getQc_params().get(i));
            }
        }


        isAwaitingInput = true;
        // A null data result, such as the dialog being closed without submitting, sends nothing,
        // and the scan ends there.
        FragmentQC dialog = new FragmentQC(qcParams, new CompletionCallback<HashMap<String, Object>>() {
            @Override
            public void onComplete(status status, HashMap<String, Object> data) {
                isAwaitingInput = false;
                if (data != null) {
                    HashMap<String, Object> temp = new HashMap<>();
                    temp.put("dynamicFormValuesMap", data);
                    temp.put("requiredImages", dynamicFormValuesMap);
                    // The reply to this call goes through the same handleBody, so it can open
                    // another dialog or reach scanSuccess or scanFailed.
                    waybillScanV1(waybillNo, scanType, data, dynamicFormValuesMap);

                }
            }
        }, waybillNo);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    // Non-null only while an image capture dialog is open; openImageCaptureRequired uses it as its
    // guard against opening a second one.
    FragmentImageCptureGenaricModel imageCaptureFragment;

    // Plays the failure sound, clears the busy flag, shows the server message as a toast and
    // passes the status on to Utils.onSuccessCode.
    private void scanFailed(net.telrarix.operations.datamodels.Status status) {
        playSound(false, null);
        isOnProcess = false;
        BaseUtitlity.showErrorToast(mContextActivity, status.getMessage());
        Utils.onSuccessCode(status, mContextActivity);
    }


    // Only called from handleBody right after waybillDetails is assigned, so the unguarded status
    // check below sees a non-null object.
    private void scanSuccess() {
        setWaybillDetails();

        if (waybillDetails != null && waybillDetails.getWaybillNo() != null) {
            // Records the server's waybill number, which the scanner callback later compares
            // against the uppercased scanned value.
            scannedWaybillNos.add(waybillDetails.getWaybillNo());
            BaseUtitlity.showScanSuccess(mContextActivity, waybillDetails.getWaybillNo() + " scanned");
        }

        // An "OVERAGE" status, including the one handleBody sets when the consignment is missing,
        // plays the overage sound instead of the default success sound.
        if (waybillDetails.getConsignmentStatus() != null && waybillDetails.getConsignmentStatus().equalsIgnoreCase("OVERAGE")) {
            playSound(true, R.raw.overage);
        } else {
            playSound(true, null);
        }

    }

    // Hides all three result layouts first and then shows exactly one, so output from an earlier
    // scan never stays visible next to the new one.
    private void setWaybillDetails() {
        if (waybillDetails == null) {
            return;
        }
        binding.emptyLayout.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);

        // handleBody sets this flag to false before rendering, so on that path the details layout
        // is the one shown.
        if (waybillDetails.getAlreadyScanned()) {
            binding.errorLyt.setVisibility(View.VISIBLE);
            binding.errorTv.setText("The consignment was already scanned against the manifest\n Waybill No : " + waybillDetails.getWaybillNo());
        } else {
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.addressLyt.setVisibility(View.GONE);
            binding.pickedByLyt.setVisibility(View.GONE);
            binding.nextLocationLyt.setVisibility(View.GONE);

            binding.waybillNoTv.setText(waybillDetails.getWaybillNo());

            binding.statusTv.setVisibility(View.GONE);
            binding.statusTv1.setVisibility(View.GONE);

            // Blank or null text is shown as "NA", and the pincode becomes "PINCODE: NA".
            if (StringUtils.isBlank(waybillDetails.getNextLocation())) {
                binding.nextLocationTv.setText("NA");
            } else {
                binding.nextLocationTv.setText(waybillDetails.getNextLocation());
            }

            if (StringUtils.isBlank(waybillDetails.getConsigneeAddress())) {
                binding.addressTv.setText("NA");
            } else {
                binding.addressTv.setText(waybillDetails.getConsigneeAddress());
            }

            if (StringUtils.isBlank(waybillDetails.getDestinationPincode())) {
                binding.pincodeTv.setText("PINCODE: NA");
            } else {
                binding.pincodeTv.setText("PINCODE: " + waybillDetails.getDestinationPincode());
            }


            binding.statusTv.setText(waybillDetails.getConsignmentStatus());
            binding.statusTv1.setText(waybillDetails.getConsignmentStatus());

            // FM with a picked-by map shows the picked-by row and statusTv; LM shows the address
            // row and statusTv1; anything else, including FM without a map, shows the
            // next-location row and statusTv.
            if (!StringUtils.isBlank(locationOpsType) && locationOpsType.equalsIgnoreCase("FM") && pickedByUserMap != null) {
                binding.pickedByLyt.setVisibility(View.VISIBLE);
                binding.statusTv.setVisibility(View.VISIBLE);
                binding.pickupUserNameTv.setText(pickedByUserMap.get(waybillDetails.getWaybillNo()));
            } else if (!StringUtils.isBlank(locationOpsType) && locationOpsType.equalsIgnoreCase("LM")) {


                binding.addressLyt.setVisibility(View.VISIBLE);
                binding.statusTv1.setVisibility(View.VISIBLE);
            } else {
                binding.nextLocationLyt.setVisibility(View.VISIBLE);
                binding.statusTv.setVisibility(View.VISIBLE);
            }


            // Overage scans get the orange panel and colours on both status views; every other
            // status uses the green ones.
            if ((waybillDetails != null && waybillDetails.getConsignmentStatus() != null) && waybillDetails.getConsignmentStatus().equalsIgnoreCase("OVERAGE")) {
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
        }
    }

    // Posts one IN_SCAN request for a waybill, shaped as
    // {"request":[{"consignmentScan":{...},"type":"IN_SCAN","referenceId":waybill,"isWaybill":true}]},
    // and routes the reply to the dialog flow, the result panel or scanFailed.
    private void waybillScanV1(String scanValue, String scanType, HashMap<String, Object> dynamicFormValuesMap, HashMap<String, Object> requiredImages) {
        isOnProcess = true;
        try {

            binding.progressBar.setVisibility(View.VISIBLE);
            isOnProcess = true;

            HashMap<String, Object> mainhasmap = new HashMap<String, Object>();

            HashMap<String, Object> consignmentNhMap = new HashMap<>();
            HashMap<String, Object> childHasmap = new HashMap<String, Object>();

            childHasmap.put("waybillNo", scanValue);

            childHasmap.put("scanType", "IN_SCAN");
            childHasmap.put("scanInputType", scanType);
            childHasmap.put("isBarcodeScan", false);
            // The form and image maps are added only when given, so the first request for a
            // waybill carries neither key.
            if (dynamicFormValuesMap != null) {
                childHasmap.put("dynamicFormValuesMap", dynamicFormValuesMap);
            }

            if (requiredImages != null) {
                childHasmap.put("requiredImages", requiredImages);
            }

            consignmentNhMap.put("consignmentScan", childHasmap);
            consignmentNhMap.put("type", "IN_SCAN");
            consignmentNhMap.put("referenceId", scanValue);
            consignmentNhMap.put("isWaybill", true);

            ArrayList<HashMap<String, Object>> shipmentScans = new ArrayList<>();
            HashMap<String, Object> shipmentNHMAPChild = new HashMap<>();
            shipmentNHMAPChild.put("shipmentCodeType", "BARCODE");
            shipmentNHMAPChild.put("scanType", "IN_SCAN");
            shipmentNHMAPChild.put("scanInputType", scanType);
            shipmentNHMAPChild.put("shipmentCode", scanValue);


            shipmentScans.add(shipmentNHMAPChild);
            shipmentNHMAPChild.put("shipmentScans", shipmentScans);

            ArrayList<HashMap<String, Object>> mainHasmapList = new ArrayList<>();
            mainHasmapList.add(consignmentNhMap);

            mainhasmap.put("request", mainHasmapList);


            // The call is asynchronous; each callback below clears isOnProcess and hides the
            // progress bar only while isOnScreen is true.
            RetrofitWebConnector.getConnector(prefUtils).inbound_scan_old(mainhasmap)
                    .enqueue(new RetroCustumCallBack<InboundScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        protected void onRequestError(int code, String errorMsg) {
                            super.onRequestError(code, errorMsg);
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        protected void handleBody(InboundScanResponse response) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                // Accepts 202 on its own, or 206 only with a non-empty response
                                // list; e.g. 206 with an empty list goes to scanFailed with the
                                // returned status.
                                if (response.getStatus().getCode() == 202 ||
                                        (response.getStatus().getCode() == 206 && response.getResponse() != null && response.getResponse().getResponses() != null && response.getResponse().getResponses().size() > 0)) {
                                    // Only the first response entry is used, matching the single
                                    // waybill in the request.
                                    InboundLink waybillDetails = response.getResponse().getResponses().get(0);

                                    // Required images come before QC, and the image dialog leads
                                    // into the QC dialog itself; only when neither is needed is
                                    // the scan final.
                                    if (waybillDetails.getRequiredImages() != null && waybillDetails.getRequiredImages().size() > 0) {
                                        openImageCaptureRequired(waybillDetails, scanValue, scanType);
                                    } else if (waybillDetails.getQcDetailsDTO() != null) {
                                        openQCRequired(waybillDetails, scanValue, null, scanType);
                                    } else {
                                        isAwaitingInput = false;

                                        // A new display model each time, so fields missing from
                                        // this response stay null instead of keeping values from
                                        // the previous waybill.
                                        ActivityRVPPickupSuccessInscan.this.waybillDetails = new WaybillUnloadScanResponse();
                                        if (waybillDetails.getConsignmentScanBO() != null) {
                                            ActivityRVPPickupSuccessInscan.this.waybillDetails.setWaybillNo(waybillDetails.getConsignmentScanBO().getWaybillNo());
                                            // A scan with no linked consignment is shown and
                                            // sounded as overage; its address, pincode and next
                                            // location stay unset.
                                            if (waybillDetails.getConsignmentScanBO().getConsignment() == null) {
                                                ActivityRVPPickupSuccessInscan.this.waybillDetails.setConsignmentStatus("OVERAGE");
                                            } else {


                                                if (waybillDetails.getConsignmentScanBO().getConsignment().getNextLocation() != null && waybillDetails.getConsignmentScanBO().getConsignment().getNextLocation().getAddress() != null)
                                                    ActivityRVPPickupSuccessInscan.this.waybillDetails.setAddress(waybillDetails.getConsignmentScanBO().getConsignment().getNextLocation().getAddress().toString());

                                                if (waybillDetails.getConsignmentScanBO().getConsignment().getConsignee() != null && waybillDetails.getConsignmentScanBO().getConsignment().getConsignee().getAddress() != null)
                                                    ActivityRVPPickupSuccessInscan.this.waybillDetails.setConsigneeAddress(waybillDetails.getConsignmentScanBO().getConsignment().getConsignee().getAddress().toString());

                                                // The pincode line shows the location code from the
                                                // scan response, not a value from the consignee.
                                                ActivityRVPPickupSuccessInscan.this.waybillDetails.setDestinationPincode(waybillDetails.getScanResponse().getLocationCode());
                                                if (waybillDetails.getConsignmentScanBO().getConsignment().getNextLocation() != null) {
                                                    ActivityRVPPickupSuccessInscan.this.waybillDetails.setNextLocation(waybillDetails.getConsignmentScanBO().getConsignment().getNextLocation().getName());
                                                } else {
                                                    ActivityRVPPickupSuccessInscan.this.waybillDetails.setNextLocation("NA");
                                                }


                                                ActivityRVPPickupSuccessInscan.this.waybillDetails.setConsignmentStatus(waybillDetails.getConsignmentScanBO().getConsignment().getConsignmentStatus());
                                            }
                                        }
                                        ActivityRVPPickupSuccessInscan.this.waybillDetails.setAlreadyScanned(false);
                                        // A QC result in the final response is handed to
                                        // qcVerified with its pass flag before the panel is
                                        // rendered.
                                        if (waybillDetails.getQcResultDetailsDTO() != null) {
                                            ActivityRVPPickupSuccessInscan.this.qcVerified(waybillDetails.getQcResultDetailsDTO().isQcPass());
                                        }
                                        scanSuccess();
                                    }

                                } else {
                                    scanFailed(response.getStatus());
                                }
                                // Runs after both the success and failure branches, but only while
                                // the screen is showing.
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<InboundScanResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.progressBar.setVisibility(View.GONE);
                        }
                    });

        } catch (Exception exception) {
            // Any exception thrown while the request is built or enqueued only clears isOnProcess;
            // the progress bar keeps its current state.
            isOnProcess = false;
        }


    }
}
