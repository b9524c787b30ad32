/*
 * Runs a scanning screen that links waybills to a forward manifest. On start it reads the manifest
 * code from the launching bundle or a deep link, loads the manifest, then fetches the count of
 * consignments still to be manifested, and only after that count arrives does it replay a waybill
 * carried by a deep link. Each scanned waybill is posted to the server: a full response links it
 * and moves the counters, while a partial response returns packet-scan details, so the next scan
 * must be a packet id before the same waybill is resubmitted with those details. packetScan,
 * lastWaybillNo and scanInputType carry that two-step state between callbacks, and
 * hasLinkedWaybill decides whether leaving the screen reports RESULT_OK.
 */
package net.telrarix.operations.ui.activites.forward_manifest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBackRearch;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityRtoManifestScanBinding;
import net.telrarix.operations.datamodels.Manifest;
import net.telrarix.operations.datamodels.PacketScanDTO;
import net.telrarix.operations.datamodels.reponse.GetManifestsResponse;
import net.telrarix.operations.datamodels.reponse.ManifestLinkWaybillResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * DeepLinkDispatch puts the path placeholders into the intent extras under the names manifest_code
 * and waybill_number and sets the is_deep_link_flag extra, which setViews checks before reading
 * them.
 */
@DeepLink({
        "appbranch://app-links.example/manifests/{manifest_code}/link/waybills/{waybill_number}",
        "http://app-links.example/manifests/{manifest_code}/link/waybills/{waybill_number}",
        "https://app-links.example/manifests/{manifest_code}/link/waybills/{waybill_number}",
})
public class ActivityForwardManifestScan extends ActivityScanner {
    // Set in setViews; every request builds its connector from it, and a successful link writes
    // DRS_REFRESH_NEED into it.
    SharedPrefUtils sharedPrefUtils;
    // Waybill numbers returned by successful link responses; a waybill scan whose trimmed,
    // uppercased text is already here is dropped without any request.
    ArrayList<String> linkedWaybills = new ArrayList<>();
    // Becomes true after the first consignment is linked and never resets; back, home and Finish
    // then report RESULT_OK to the caller.
    boolean hasLinkedWaybill = false;
    ActivityRtoManifestScanBinding binding;
    // Starts from the bundle's CODE or the deep link's manifest_code and is overwritten with the
    // server's manifest code once details load.
    String manifestCode;
    // When true, Finish opens the manifest details screen before closing; a deep link that carries
    // a non-blank waybill forces it on.
    boolean fromCreate;
    // First manifest from the details response; null until that response arrives, and both
    // getCount and waybillScan read from it.
    Manifest manifest;
    // Starts as the number of consignments already on the manifest; each successful link adds one.
    int scannedCount = 0;
    // Total from the count request; each successful link subtracts one, so remaining plus scanned
    // stays constant.
    int remainingCount = 0;
    // Non-null only while the screen waits for a packet scan; set from a partial response and
    // cleared by showEmptyLayout, setWaybillDetails and a full response.
    PacketScanDTO packetScan;
    // Input type of the waybill scan that produced the partial response, reused when that waybill
    // is resubmitted.
    String scanInputType;
    // Waybill of the request that produced the partial response; checkImageReuierd resubmits it
    // and the packet prompt shows it.
    String lastWaybillNo;
    // Deep-link waybill held until the remaining count has loaded, then scanned once and cleared.
    String pendingWaybill;


    // The toolbar's up button behaves like back; returning true for every item consumes all menu
    // selections.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (hasLinkedWaybill) {
                    setResult(RESULT_OK);
                }
                finish();
                break;

        }
        return true;
    }


    // Does not call super; the activity finishes directly, reporting RESULT_OK only when something
    // was linked.
    @Override
    public void onBackPressed() {
        if (hasLinkedWaybill) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void initViews() {

    }

    // onCreate sets the content view itself from the binding.
    @Override
    protected int getLayoutId() {
        return -1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setViews, which wires every view through it.
        binding = ActivityRtoManifestScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setViews();

    }

    void setViews() {

        // intentBundle supplies the default code and isFromCreate; deep-link extras below take
        // precedence.
        if (null != intentBundle) {
            manifestCode = intentBundle.getString("CODE");
            fromCreate = intentBundle.getBoolean("isFromCreate");
        }

        // Example: manifest_code "mf12" with waybill_number "ab123456" gives manifestCode "MF12",
        // pendingWaybill "AB123456" and fromCreate true. If manifest_code is blank, the waybill is
        // ignored as well.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundleTemp = getIntent().getExtras();
            String manifesCodetemp = bundleTemp.getString("manifest_code");
            if (manifesCodetemp != null && manifesCodetemp.trim().length() > 0) {
                manifestCode = manifesCodetemp.toUpperCase();
                String waybillNoTemp = bundleTemp.getString("waybill_number");
                pendingWaybill = waybillNoTemp;
                if (waybillNoTemp != null && waybillNoTemp.trim().length() > 0) {
                    fromCreate = true;
                    pendingWaybill = pendingWaybill.toUpperCase();
                }
            }
        }

        // Without a code nothing can be loaded, so the screen closes before any listener is
        // attached or request sent.
        if (StringUtils.isBlank(manifestCode)) {
            finish();
            return;
        }

        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

        // Clearing the packet prompt abandons the pending packet scan and returns the screen to
        // waybill mode.
        binding.scannerLyt.cardPacketWaybillClearIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmptyLayout();
            }
        });

        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);

        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.forward_manifest));
        binding.toolbar.secondTitle.setText(manifestCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);

        // Scans are routed by state. In packet mode, blank scans and rescans of the waybill itself
        // are ignored; each other scan counts an attempt, and a matching id resubmits the waybill.
        // A mismatch shows the dialog while retryCount is at least scanCount, otherwise it is
        // submitted with match false. Example with retryCount 2: the first and second wrong scans
        // open the dialog, and the third is sent. In waybill mode, only text longer than five
        // characters after trimming is uppercased and sent, and only if it has not already been
        // linked.
        setScannerViewsNew(binding.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String scanString, String inputType) {
                if (packetScan != null) {
                    if (scanString.trim().length() > 0 && !packetScan.getWaybillNumber().equalsIgnoreCase(scanString)) {
                        packetScan.setScanType(inputType);
                        packetScan.setScanCount(packetScan.getScanCount() + 1);
                        packetScan.setScannedPackedId(scanString);
                        if (scanString.equalsIgnoreCase((packetScan.getId()))) {
                            checkImageReuierd();
                        } else {

                            if (packetScan.getRetryCount() >= packetScan.getScanCount()) {
                                showCustomDialog();
                            } else {
                                checkImageReuierd();
                            }
                        }
                    }

                } else {
                    if (scanString.trim().length() > 5) {
                        scanString = scanString.toUpperCase().trim();
                        if (!linkedWaybills.contains(scanString)) {
                            waybillScan(scanString, inputType);
                        }
                    }
                }
            }
        }, binding.floatingLayout);


        // Finish opens the details screen when the flow began from creation. RESULT_OK is set if
        // that applies or if anything was linked, and the screen then closes.
        binding.toolbar.toolBarActionButtonTv.setText("Finish");
        binding.toolbar.toolBarActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromCreate) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", manifestCode);
                    Intent intent = new Intent(mContextActivity, ActivityForwardManifestDetails.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    setResult(RESULT_OK);
                }
                if (hasLinkedWaybill) {
                    setResult(RESULT_OK);
                }

                finish();
            }
        });
        // The content stays hidden until manifest details load; getManifestDetails starts the
        // manifest, count and pending-scan chain.
        binding.rootLayout.setVisibility(View.GONE);
        showEmptyLayout();
        getManifestDetails();

    }

    // packetScan is cleared before markScanRequired so that it takes the waybill branch and hides
    // the packet card.
    public void showEmptyLayout() {
        packetScan = null;
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);
        binding.packetDummyLayout.setVisibility(View.GONE);
        markScanRequired();
    }

    // Resubmits the remembered waybill; because packetScan is still set, waybillScan attaches the
    // packet details to the request.
    private void checkImageReuierd() {
        waybillScan(lastWaybillNo, scanInputType);
    }

    // Asks for consignments headed to the manifest's destination that match the fixed flow,
    // arrival, booking and status filters. pageSize is 1 because only the total count is used.
    // Without a destination no count is fetched, so a pending deep-link waybill is not replayed.
    private void getCount() {
        isOnProcess = true;
        if (manifest.getDestinationLoc() == null) {
            return;
        }
        try {
            HashMap<String, Object> postData = new HashMap<>();
            HashMap<String, Object> filter = new HashMap<>();
            HashMap<String, Object> deviceFilter = new HashMap<>();
            deviceFilter.put("deviceType", "MOBILE");
            filter.put("deviceFilter", deviceFilter);
            filter.put("flowTypes", new String[]{"FORWARD"});
            filter.put("destinationLocationIds", new String[]{manifest.getDestinationLoc().getId()});
            filter.put("isArrived", true);
            filter.put("isBookedOnly", true);
            filter.put("pageNo", 1);
            filter.put("pageSize", 1);
            filter.put("statuses", new String[]{"RTO_RETURN_TO_ORIGIN", "RTO_IN"});

            postData.put("filters", filter);

            Call<GetManifestsResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).rto_manifest_waybill_count_hydra(postData);
            call.enqueue(new RetroCustumCallBack<GetManifestsResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int errorCode, String errorMessage) {
                    super.onRequestError(errorCode, errorMessage);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showErrorToast(mContextActivity, errorMessage);
                    }
                }

                @Override
                protected void handleBody(GetManifestsResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Only status 200 or 202 is accepted; any other status shows the server
                        // message and is passed to Utils.onSuccessCode.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            if (body.getResponse() != null) {
                                remainingCount = body.getResponse().getTotalCount();
                                setCount();

                                // The pending waybill is replayed here so the manifest and
                                // counters already exist when it is linked; clearing it stops it
                                // from being replayed twice.
                                if (pendingWaybill != null && pendingWaybill.length() > 0) {
                                    waybillScan(pendingWaybill, "APP_SCANNER");
                                    pendingWaybill = null;
                                }

                            }
                        } else {
                            BaseUtitlity.showToast(context, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), context);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetManifestsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });


        } catch (Exception ex) {

        }
    }


    // Switches the bottom bar between the packet prompt and waybill mode. The floating packet card
    // appears only when the scanner is in scan mode, and its text names lastWaybillNo.
    private void markScanRequired() {
        if (packetScan != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.packetDummyLayout.setVisibility(View.VISIBLE);
            binding.scanWaybillTv.setText("SCAN PACKET");
            binding.countLayout.setVisibility(View.INVISIBLE);
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_1e5cfa_12dp);
            if (isScanMode)
                binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.VISIBLE);
            binding.scannerLyt.cardPacketWaybillToastText.setText("Scan PACKET for " + lastWaybillNo + " to proceed");
        } else {
            binding.scanWaybillTv.setText("SCAN WAYBILL");
            binding.countLayout.setVisibility(View.VISIBLE);
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_425994_12dp);
            binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.GONE);
        }
    }

    // Only the first returned manifest is used. A success with an empty list leaves the content
    // hidden and no count is requested. On success the code is taken from the server, the
    // consignment count seeds scannedCount, and getCount follows.
    private void getManifestDetails() {
        isOnProcess = true;
        try {
            Call<GetManifestsResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).rto_manifest_hydra(manifestCode);
            call.enqueue(new RetroCustumCallBack<GetManifestsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int errorCode, String errorMessage) {
                    super.onRequestError(errorCode, errorMessage);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showToast(mContextActivity, errorMessage);
                    }
                }

                @Override
                protected void handleBody(GetManifestsResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            if (body.getResponse().getManifests() != null && body.getResponse().getManifests().size() > 0) {
                                manifest = body.getResponse().getManifests().get(0);
                                manifestCode = manifest.getManifestCode();
                                if (manifest.getConsignments() != null) {
                                    scannedCount = manifest.getConsignments().size();
                                }

                                binding.rootLayout.setVisibility(View.VISIBLE);
                                getCount();
                            }
                        } else {
                            BaseUtitlity.showToast(context, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), context);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetManifestsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });


        } catch (Exception ex) {

        }
    }

    // Example: 4 consignments on the manifest and 10 remaining show "4" and " / 14"; after one
    // link the screen shows 5 and still " / 14".
    private void setCount() {
        binding.countLayout.setVisibility(View.VISIBLE);
        binding.totalCountTv.setText(" / " + (remainingCount + scannedCount));
        binding.scannedCountTv.setText(scannedCount + "");
        binding.toolbar.toolBarActionButton.setVisibility(View.VISIBLE);
    }

    // Every layout is hidden and the packet state is reset first, so only one result panel shows.
    // A response with no consignment is treated as a waybill that was already scanned; otherwise
    // the waybill is recorded as linked and its details are shown.
    private void setWaybillDetails(ManifestLinkWaybillResponse response) {
        if (response != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.packetDummyLayout.setVisibility(View.GONE);
            packetScan = null;
            markScanRequired();

            if (response.getConsignment() == null) {
                binding.errorLyt.setVisibility(View.VISIBLE);
                binding.errorTv.setText("The consignment was already scanned against the manifest\n Waybill No : ");
            } else {
                hasLinkedWaybill = true;
                binding.detailsLayout.setVisibility(View.VISIBLE);
                binding.addressLyt.setVisibility(View.GONE);

                binding.waybillNoTv.setText(response.getWaybillNo());
                binding.statusTv1.setVisibility(View.VISIBLE);
                binding.addressLyt.setVisibility(View.VISIBLE);
                binding.statusTv1.setVisibility(View.VISIBLE);

                linkedWaybills.add(response.getWaybillNo());
                binding.statusTv1.setText("LINKED");
                // A missing city or pincode is shown as NA instead of leaving the field blank.
                if (response.getConsignment().getCityName() == null) {
                    binding.addressTv.setText("NA");
                } else {
                    binding.addressTv.setText(response.getConsignment().getCityName());
                }
                if (response.getConsignment().getZipcode() == null) {
                    binding.pincodeTv.setText("PINCODE: NA");
                } else {
                    binding.pincodeTv.setText("PINCODE: " + response.getConsignment().getZipcode());
                }
                binding.statusTv1.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
                binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_09945A));


            }
        }
    }

    // Shown for a wrong packet scan. The dialog cannot be cancelled, so only its two buttons close
    // it. Scan again accepts the mismatch and resubmits. Retry only closes the dialog and leaves
    // packetScan set for another packet scan.
    private void showCustomDialog() {
        final Dialog packetDialog = new Dialog(mContextActivity);
        packetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        packetDialog.setContentView(R.layout.custom_dilaog_packet_miss_match);
        packetDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(packetDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button scanAgainButton = packetDialog.findViewById(R.id.button_scan);
        Button retryButton = packetDialog.findViewById(R.id.button_retry);

        TextView scannedIdTextView = packetDialog.findViewById(R.id.scanned_id);

        scannedIdTextView.setVisibility(View.VISIBLE);

        // Shows the packet id that was just scanned, so the user can compare it with the expected
        // packet.
        scannedIdTextView.setText("PACK_ID_" + packetScan.getScannedPackedId());


        scanAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (packetDialog != null && packetDialog.isShowing()) {
                    packetDialog.dismiss();
                }

                // cancelAllowed is sent to the server with the packet details, marking this as a
                // mismatch the user chose to proceed with.
                if (packetScan != null) {
                    packetScan.setPacketScanCancelAllowed(true);
                    checkImageReuierd();
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packetDialog != null && packetDialog.isShowing()) {
                    packetDialog.dismiss();
                }
            }
        });

        packetDialog.show();
        // The size parameters take effect only once the dialog window is showing, so they are
        // applied after show.
        packetDialog.getWindow().setAttributes(layoutParams);
    }

    // Posts a waybill to link against the loaded manifest. A full body links it; a partial body
    // means a packet scan is required first, and the later resubmission goes through this same
    // method with packet details attached.
    private void waybillScan(final String waybillNo, final String inputType) {
        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("scanInputType", inputType);
            postData.put("waybillNo", waybillNo);
            postData.put("manifestCode", manifest.getManifestCode());

            // Attach packet scan details when a packet id was scanned
            if (packetScan != null && packetScan.getScannedPackedId() != null) {
                Map<String, Object> packetRequestObj = new HashMap<>();
                packetRequestObj.put("id", packetScan.getScannedPackedId());
                packetRequestObj.put("inputType", packetScan.getScanType());
                // match is true only when the scanned packet id equals the expected id, ignoring
                // case; a mismatch is sent only after the retry allowance is used up or the
                // dialog's scan-again button is pressed.
                if (packetScan.getScannedPackedId() != null && packetScan.getScannedPackedId().equalsIgnoreCase(packetScan.getId()))
                    packetRequestObj.put("match", true);
                else
                    packetRequestObj.put("match", false);
                packetRequestObj.put("cancelAllowed", packetScan.isPacketScanCancelAllowed());
                postData.put("packetScanRequestDetails", packetRequestObj);
            }

            // The input type is passed to the connector call as its own argument as well as inside
            // the body.
            Call<ManifestLinkWaybillResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).forward_waybill_scan(inputType, postData);
            call.enqueue(new RetroCustumCallBackRearch<ManifestLinkWaybillResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onRequestError(int errorCode, String errorMessage) {
                    // A rejected scan plays the failure sound and returns to waybill mode,
                    // dropping any pending packet state.
                    super.onRequestError(errorCode, errorMessage);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                        playSound(false, null);

                        isOnProcess = false;
                        showEmptyLayout();
                        BaseUtitlity.showErrorToast(mContextActivity, errorMessage);
                    }
                }

                @Override
                protected void handleBody(ManifestLinkWaybillResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (body != null) {

                            // Any non-null success sets DRS_REFRESH_NEED in shared preferences,
                            // even when the waybill was reported as already scanned.
                            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                            // Counts change only when a consignment was linked, not when
                            // setWaybillDetails reports the waybill as already scanned.
                            if (body.getConsignment() != null) {
                                scannedCount = scannedCount + 1;
                                remainingCount = remainingCount - 1;
                            }
                            // The counters change before setWaybillDetails and setCount run, so
                            // the displayed numbers include this link.
                            setWaybillDetails(body);
                            packetScan = null;
                            binding.progressBar.setVisibility(View.GONE);
                            playSound(true, null);
                            setCount();
                            markScanRequired();

                        }
                    }
                }

                // Stores the waybill and input type so checkImageReuierd can resubmit them. The
                // expected packet is tagged with its waybill so a rescan of the waybill can be
                // told apart from a packet scan. A null DTO leaves the screen in waybill mode.
                @Override
                protected void handlePartialBody(ManifestLinkWaybillResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        isOnProcess = false;
                        binding.progressBar.setVisibility(View.GONE);
                        scanInputType = inputType;
                        lastWaybillNo = waybillNo;
                        packetScan = body.getPacketScanDTO();
                        if (packetScan != null) {
                            packetScan.setWaybillNumber(waybillNo);
                        }
                        markScanRequired();
                    }
                }

                // A transport failure only hides the progress bar; counters, packet state and
                // layouts stay as they were.
                @Override
                public void onFailure(Call<ManifestLinkWaybillResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception ex) {

        }
    }

}
