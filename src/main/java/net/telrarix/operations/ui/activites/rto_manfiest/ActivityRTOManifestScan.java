/*
 * Links scanned return-to-origin waybills to a single manifest. The manifest code comes from the
 * launch bundle or a deep link. The screen first loads the manifest to count its consignments,
 * then loads the pending count at the manifest's destination, and only after that offers any
 * waybill the deep link carried. Every scan goes through waybillScan; a partial response stores a
 * packet-scan requirement in packetScanDTO, which switches the scanner callback to checking packet
 * ids until the waybill is resent with packet details. The counts, linkedWaybills and
 * hasLinkedWaybill are shared by the network callbacks and the exit paths, which report RESULT_OK
 * once any waybill has been linked.
 */
package net.telrarix.operations.ui.activites.rto_manfiest;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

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
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * All three patterns carry the path values manifest_code and waybill_number, which setViews reads
 * from the intent extras when is_deep_link_flag is set.
 */
@DeepLink({"log10branch://ops-console.example/rto/manifests/{manifest_code}/link/waybills/{waybill_number}",
        "http://ops-console.example/rto/manifests/{manifest_code}/link/waybills/{waybill_number}",
        "https://ops-console.example/rto/manifests/{manifest_code}/link/waybills/{waybill_number}"})
public class ActivityRTOManifestScan extends ActivityScanner {
    ActivityRtoManifestScanBinding binding;
    // manifestCode is later replaced by the code the server returns; pendingWaybill holds a
    // deep-linked waybill until the counts are loaded, and is then cleared so its prompt appears
    // once.
    String manifestCode, pendingWaybill;
    Manifest manifest;
    // When true, the Finish button opens the manifest details screen before closing; a deep link
    // with a non-blank waybill also sets it.
    boolean fromCreate;
    // Waybills linked in this session, as the server returned them; the scanner and the deep-link
    // prompt skip any code already listed, so the same waybill is not sent twice.
    ArrayList<String> linkedWaybills = new ArrayList<>();
    // Set only when a consignment is actually linked; the back, home and Finish paths use it to
    // decide whether to report RESULT_OK.
    boolean hasLinkedWaybill = false;
    SharedPrefUtils sharedPrefUtils;
    // Non-null means the server asked for a packet scan for currentWaybill, and the scanner
    // callback then treats the next scans as packet ids instead of waybills.
    PacketScanDTO packetScanDTO;
    // The total shown is their sum. For example, a manifest with 3 consignments and 5 pending at
    // the destination shows "3 / 8", and one link makes it "4 / 8".
    int scannedCount = 0, remainingCount = 0;
    // Saved from a partial response so checkImageReuierd can resend the same waybill with the same
    // input type after the packet scan.
    String currentWaybill, currentScanInputType;

    // Skips the superclass behaviour and finishes directly, setting RESULT_OK only if something
    // was linked; otherwise the result is left unset.
    @Override
    public void onBackPressed() {
        if (hasLinkedWaybill) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRtoManifestScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected void initViews() {
    }

    // The home arrow follows the same result rule as back; the method returns true for every item,
    // including items other than home.
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (hasLinkedWaybill) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    // Must run after the binding is inflated, because it wires the toolbar, the scanner and the
    // Finish button and then starts loading the manifest.
    void setViews() {
        if (intentBundle != null) {
            manifestCode = intentBundle.getString("CODE");
            fromCreate = intentBundle.getBoolean("isFromCreate");
        }
        // Deep-link values override the bundle values. The manifest code is uppercased, and a
        // non-blank waybill is uppercased and forces fromCreate so Finish opens the details
        // screen.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle data = getIntent().getExtras();
            String code = data.getString("manifest_code");
            if (code != null && code.trim().length() > 0) {
                manifestCode = code.toUpperCase();
                pendingWaybill = data.getString("waybill_number");
                if (pendingWaybill != null && pendingWaybill.trim().length() > 0) {
                    fromCreate=true;
                    pendingWaybill = pendingWaybill.toUpperCase();
                }
            }
        }
        // Without a code there is nothing to load, so the screen closes before any listener is set
        // or request is made.
        if (StringUtils.isBlank(manifestCode)) {
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Clearing the packet card drops the pending packet requirement and returns the scanner to
        // waybill mode.
        binding.scannerLyt.cardPacketWaybillClearIb.setOnClickListener(view -> showEmptyLayout());

        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.rto_manifest));
        binding.toolbar.secondTitle.setText(manifestCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);
        // The callback has two modes, chosen by packetScanDTO: packet mode while a packet scan is
        // pending, otherwise waybill mode.
        setScannerViewsNew(binding.scannerLyt, (scannerId, cause) -> {
            if (packetScanDTO != null) {
                // Blank input and a re-scan of the waybill itself are ignored; each other scan
                // counts toward scanCount and is stored as the scanned packet id.
                if (scannerId.trim().length() > 0 && !packetScanDTO.getWaybillNumber().equalsIgnoreCase(scannerId)) {
                    packetScanDTO.setScanType(cause);
                    packetScanDTO.setScanCount(packetScanDTO.getScanCount() + 1);
                    packetScanDTO.setScannedPackedId(scannerId);
                    // A matching packet id resends the waybill straight away. A mismatch shows the
                    // dialog while retryCount is still at least scanCount; after that the waybill
                    // is resent with match false. For example, with retryCount 2, the first two
                    // mismatched scans (count 1 and 2) show the dialog and the third (count 3)
                    // resends.
                    if (scannerId.equalsIgnoreCase(packetScanDTO.getId())) {
                        checkImageReuierd();
                    } else {
                        if (packetScanDTO.getRetryCount() >= packetScanDTO.getScanCount()) {
                            showCustomDialog();
                        } else {
                            checkImageReuierd();
                        }
                    }
                }
            } else {
                // In waybill mode only codes longer than 5 characters after trimming are accepted;
                // they are uppercased and trimmed so the linkedWaybills check compares consistent
                // values.
                if (scannerId.trim().length() > 5) {
                    scannerId = scannerId.toUpperCase().trim();
                    if(!linkedWaybills.contains(scannerId)) {
                        waybillScan(scannerId, cause);
                    }
                }
            }
        }, binding.floatingLayout);
        binding.toolbar.toolBarActionButtonTv.setText("Finish");
        // Both result branches set RESULT_OK. The details screen gets the current manifestCode
        // under the same "CODE" key this screen reads.
        binding.toolbar.toolBarActionButton.setOnClickListener(view -> {
            if (fromCreate) {
                Bundle data = new Bundle();
                data.putString("CODE", manifestCode);
                Intent i = new Intent(mContextActivity, ActivityRTOManifestDetails.class);
                i.putExtras(data);
                startActivity(i);
                setResult(RESULT_OK);
            }
            if(hasLinkedWaybill){
                setResult(RESULT_OK);
            }
            finish();
        });
        // The main content stays hidden until the manifest loads; showEmptyLayout also leaves the
        // scanner in waybill mode.
        binding.rootLayout.setVisibility(View.GONE);
        showEmptyLayout();
        getManifestDetails();
    }

    // Starts the load chain. On status 200 or 202 with a non-empty list it takes the first
    // manifest, adopts its code, counts its consignments as already scanned, shows the content and
    // calls getCount. An empty list leaves the content hidden. Other statuses are shown as a toast
    // and passed to Utils.onSuccessCode.
    private void getManifestDetails() {
        isOnProcess = true;
        try {
            // Any exception thrown while building or enqueuing the request is caught and ignored,
            // leaving the screen with hidden content.
            RetrofitWebConnector.getConnector(sharedPrefUtils).rto_manifest_hydra(manifestCode).enqueue(new RetroCustumCallBack<GetManifestsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int status, String message) {
                    super.onRequestError(status, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showToast(mContextActivity, message);
                    }
                }

                @Override
                protected void handleBody(GetManifestsResponse data) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                            if (data.getResponse().getManifests() != null && data.getResponse().getManifests().size() > 0) {
                                manifest = data.getResponse().getManifests().get(0);
                                manifestCode = manifest.getManifestCode();
                                if (manifest.getConsignments() != null) {
                                    // A manifest with no consignment list keeps scannedCount at
                                    // its initial 0.
                                    scannedCount = manifest.getConsignments().size();
                                }
                                binding.rootLayout.setVisibility(View.VISIBLE);
                                getCount();
                            }
                        } else {
                            BaseUtitlity.showToast(context, data.getStatus().getMessage());
                            Utils.onSuccessCode(data.getStatus(), context);
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetManifestsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    // Fetches the pending shipment count for the manifest's destination location into
    // remainingCount, refreshes the counter, and only then prompts for any deep-linked waybill, so
    // the prompt appears over loaded counts. With no destination location it returns early, and
    // nothing after it happens, including the prompt.
    private void getCount() {
        isOnProcess = true;
        if (manifest.getDestinationLoc() == null) {
            return;
        }
        try {
            HashMap<String, Object> data = new HashMap<>();
            HashMap<String, Object> filters = new HashMap<>();
            HashMap<String, Object> deviceFilter = new HashMap<>();
            deviceFilter.put("deviceType", "MOBILE");
            filters.put("deviceFilter", deviceFilter);
            filters.put("flowTypes", new String[]{"RTO"});
            filters.put("destinationLocationIds", new String[]{manifest.getDestinationLoc().getId()});
            filters.put("isArrived", true);
            filters.put("isBookedOnly", true);
            filters.put("pageNo", 1);
            filters.put("pageSize", 1);
            filters.put("statuses", new String[]{"RTO_RETURN_TO_ORIGIN", "RTO_IN"});
            data.put("filters", filters);
            RetrofitWebConnector.getConnector(sharedPrefUtils).rto_manifest_waybill_count(manifest.getDestinationLoc().getId())
                    .enqueue(new RetroCustumCallBack<Manifest>(mContextActivity, false, true, "", "BLOCKING") {

                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int status, String message) {
                            super.onRequestError(status, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                                // Unlike the manifest load, errors here are shown as error toasts
                                // and their HTTP status is also passed to Utils.onSuccessCode.
                                Utils.onSuccessCode(status, context);
                            }
                        }

                        @Override
                        protected void handleBody(Manifest data) {
                            isOnProcess = false;
                            if (isOnScreen && data != null) {
                                remainingCount = data.getShipmentCount();
                                setCount();
                                // The pending waybill is cleared after the prompt is shown,
                                // whether or not the user links it.
                                if (pendingWaybill != null && pendingWaybill.length() > 0) {
                                    confirmPendingWaybill(pendingWaybill);
                                    pendingWaybill = null;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Manifest> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {
        }
    }

    // "Link" sends the waybill as if scanned in the app, unless it was already linked; "Cancel"
    // leaves it unlinked and there is no further prompt.
    private void confirmPendingWaybill(String waybill) {
        new AlertDialog.Builder(mContextActivity)
                .setTitle(R.string.rto_manifest)
                .setMessage("Link waybill " + waybill + " to manifest " + manifestCode + "?")
                .setPositiveButton("Link", (dialog, which) -> {
                    if (!linkedWaybills.contains(waybill)) {
                        waybillScan(waybill, "APP_SCANNER");
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // Because packetScanDTO is cleared first, markScanRequired always takes its waybill branch
    // here, which resets the prompt, the counter and the packet card.
    public void showEmptyLayout() {
        packetScanDTO = null;
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);
        binding.packetDummyLayout.setVisibility(View.GONE);
        markScanRequired();
    }

    // Switches the bottom prompt between packet mode and waybill mode based on whether a packet
    // requirement is pending; it changes only visibility, text and backgrounds, not scan state.
    private void markScanRequired() {
        if (packetScanDTO != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.packetDummyLayout.setVisibility(View.VISIBLE);
            binding.scanWaybillTv.setText("SCAN PACKET");
            binding.countLayout.setVisibility(View.INVISIBLE);
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_1e5cfa_12dp);
            // The packet hint card is shown only while the scanner is in scan mode.
            if (isScanMode) {
                binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.VISIBLE);
            }
            binding.scannerLyt.cardPacketWaybillToastText.setText("Scan PACKET for " + currentWaybill + " to proceed");
        } else {
            binding.scanWaybillTv.setText("SCAN WAYBILL");
            binding.countLayout.setVisibility(View.VISIBLE);
            binding.bottomButtonLayout.setBackgroundResource(R.drawable.rounded_425994_12dp);
            binding.scannerLyt.cardPacketWaybillLyt.setVisibility(View.GONE);
        }
    }

    // Also reveals the Finish button, so finishing is offered only once a count has been loaded.
    private void setCount() {
        binding.countLayout.setVisibility(View.VISIBLE);
        binding.totalCountTv.setText(" / " + (remainingCount + scannedCount));
        binding.scannedCountTv.setText("" + scannedCount);
        binding.toolbar.toolBarActionButton.setVisibility(View.VISIBLE);
    }

    // The waybill number and input type come from the partial response; packetScanDTO must still
    // be set for the packet details to be added.
    private void checkImageReuierd() {
        // Re-sends the last waybill scan, now carrying the packet scan details
        waybillScan(currentWaybill, currentScanInputType);
    }


    // The dialog cannot be cancelled, so the user must pick one of its two buttons. Scan sends the
    // mismatch on with cancelAllowed set. Retry only closes the dialog: packetScanDTO stays set
    // and scanCount stays raised, so the next scan is checked again against the retry limit.
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(mContextActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dilaog_packet_miss_match);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AppCompatButton buttonScan = dialog.findViewById(R.id.button_scan);
        AppCompatButton buttonRetry = dialog.findViewById(R.id.button_retry);
        TextView tvScannedID = dialog.findViewById(R.id.scanned_id);
        tvScannedID.setVisibility(View.VISIBLE);
        // Shows the packet id the user actually scanned, not the expected one.
        tvScannedID.setText("PACK_ID_" + packetScanDTO.getScannedPackedId());
        buttonScan.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (packetScanDTO != null) {
                // The user chose to proceed with the mismatched packet, so the scan is resent
                // while the mismatch is kept, with cancelAllowed sent as true.
                packetScanDTO.setPacketScanCancelAllowed(true);
                checkImageReuierd();
            }
        });

        buttonRetry.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The layout params copied before show are applied after it, so the dialog fills the
        // width.
        dialog.getWindow().setAttributes(lp);
    }

    // A null consignment is shown as an already-scanned error. Otherwise the waybill is shown as
    // LINKED with its city and pincode, "NA" standing in for missing values, and it is added to
    // linkedWaybills. Either way the packet requirement is cleared.
    private void setWaybillDetails(ManifestLinkWaybillResponse data){
        if (data != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.errorLyt.setVisibility(View.GONE);
            binding.packetDummyLayout.setVisibility(View.GONE);
            packetScanDTO = null;
            if (data.getConsignment() == null) {
                binding.errorLyt.setVisibility(View.VISIBLE);
                binding.errorTv.setText("The consignment was already scanned against the manifest\n Waybill No : ");
            } else {
                hasLinkedWaybill = true;
                binding.detailsLayout.setVisibility(View.VISIBLE);
                binding.addressLyt.setVisibility(View.GONE);
                binding.waybillNoTv.setText(data.getWaybillNo());
                binding.statusTv1.setVisibility(View.VISIBLE);
                binding.addressLyt.setVisibility(View.VISIBLE);
                binding.statusTv1.setVisibility(View.VISIBLE);
                linkedWaybills.add(data.getWaybillNo());
                binding.statusTv1.setText("LINKED");
                if (data.getConsignment().getCityName() == null) {
                    binding.addressTv.setText("NA");
                } else {
                    binding.addressTv.setText(data.getConsignment().getCityName());
                }
                if (data.getConsignment().getZipcode() == null) {
                    binding.pincodeTv.setText("PINCODE: NA");
                } else {
                    binding.pincodeTv.setText("PINCODE: " + data.getConsignment().getZipcode());
                }
                binding.statusTv1.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
                binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_09945A));
            }
        }
    }

    // Sends one link request for a waybill; manifest must already be loaded, since its code is
    // read here. The body always holds scanInputType, and when a packet id has been scanned it
    // also holds the packet details.
    private void waybillScan(String scannerId, String cause) {
        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> data = new HashMap<>();
            data.put("scanInputType", cause);
            if (packetScanDTO != null && packetScanDTO.getScannedPackedId() != null) {
                HashMap<String, Object> packetScanRequestDetails = new HashMap<>();
                packetScanRequestDetails.put("id", packetScanDTO.getScannedPackedId());
                packetScanRequestDetails.put("inputType", packetScanDTO.getScanType());
                // The match flag is recomputed here, case-insensitively, from the scanned and
                // expected packet ids, independent of the branch the scanner callback took.
                if (packetScanDTO.getScannedPackedId() != null && packetScanDTO.getScannedPackedId().equalsIgnoreCase(packetScanDTO.getId())) {
                    packetScanRequestDetails.put("match", true);
                } else {
                    packetScanRequestDetails.put("match", false);
                }
                // This is true only after the user chose Scan in the mismatch dialog.
                packetScanRequestDetails.put("cancelAllowed", packetScanDTO.isPacketScanCancelAllowed());
                data.put("packetScanRequestDetails", packetScanRequestDetails);
            }
            RetrofitWebConnector.getConnector(sharedPrefUtils).rto_waybill_scan(manifest.getManifestCode(), scannerId, cause, data)
                    .enqueue(new RetroCustumCallBackRearch<ManifestLinkWaybillResponse>(mContextActivity, false, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onRequestError(int status, String message) {
                            super.onRequestError(status, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                                // A rejected scan plays the failure sound and drops any pending
                                // packet requirement, so the user starts again from a waybill
                                // scan.
                                playSound(false, null);
                                isOnProcess = false;
                                showEmptyLayout();
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        protected void handleBody(ManifestLinkWaybillResponse data) {
                            isOnProcess = false;
                            if (isOnScreen && data != null) {
                                packetScanDTO = null;
                                // This preference flag is saved on every full response, including
                                // an already-scanned one.
                                sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                                // Counts change only when a consignment was linked, not when
                                // setWaybillDetails reports the waybill as already scanned.
                                if (data.getConsignment() != null) {
                                    scannedCount = scannedCount + 1;
                                    remainingCount = remainingCount - 1;
                                }
                                // Must follow the count update and precede setCount, so the
                                // counter and the details card reflect the same result.
                                setWaybillDetails(data);
                                binding.progressBar.setVisibility(View.GONE);
                                playSound(true, null);
                                setCount();
                                // packetScanDTO was cleared above, so this returns the prompt to
                                // waybill mode.
                                markScanRequired();
                            }
                        }

                        @Override
                        protected void handlePartialBody(ManifestLinkWaybillResponse data) {
                            if (isOnScreen) {
                                {
                                    isOnProcess = false;
                                    // A packet scan is required before the waybill can be linked
                                    currentWaybill = scannerId;
                                    currentScanInputType = cause;
                                    binding.progressBar.setVisibility(View.GONE);
                                    // The waybill number is stored on the requirement so the
                                    // scanner callback can ignore re-scans of the waybill itself.
                                    // If the response carries no requirement, the screen stays in
                                    // waybill mode.
                                    packetScanDTO = data.getPacketScanDTO();
                                    if (packetScanDTO != null) {
                                        packetScanDTO.setWaybillNumber(scannerId);
                                    }
                                    markScanRequired();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ManifestLinkWaybillResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            // A failure before the request is enqueued only resets the busy flag; the progress bar
            // shown above stays visible.
            isOnProcess = false;
        }
    }
}
