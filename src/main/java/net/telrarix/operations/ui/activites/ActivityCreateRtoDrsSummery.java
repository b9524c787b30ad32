/*
 * Shows one DRS parsed from the "DRS" extra and grows its waybill list one scan at a time. Tapping
 * the count launches ActivityCommonScan through scanPage, and a returned code goes to validate.
 * Only a valid reply leads on to addWaybill, which on success appends the consignment to the local
 * drs and redraws it with showDrs. isOnProcess is raised at each request and cleared in each of
 * its four callbacks. The tap is ignored while the flag is set, so only one waybill is in flight
 * at a time.
 */
package net.telrarix.operations.ui.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityCreateRtoDrsSummeryBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.reponse.InboundScanResponse;
import net.telrarix.operations.datamodels.reponse.ValidateConsinmentResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * One pending RTO DRS (the "DRS" extra, as JSON) with its waybills. Tapping the scanned count scans
 * a waybill; each is validated for the DRS's shipper with validate_consignment and, when valid,
 * added to the DRS with rto_drs_update.
 */
public class ActivityCreateRtoDrsSummery extends BaseActivity {

    ActivityCreateRtoDrsSummeryBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Parsed once in setViews; its consignment list is both what showDrs lists and what addWaybill
     * appends to.
     */
    Drs drs;

    @Override
    protected int getLayoutId() {
        // The layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateRtoDrsSummeryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        if (intentBundle != null && intentBundle.getString("DRS") != null) {
            drs = GsonUtility.fromStrToObj(intentBundle.getString("DRS"), Drs.class);
        }
        if (drs == null) {
            finish();
            return;
        }
        // A DRS with no consignments yet may arrive without a list; an empty one lets showDrs loop
        // over it and addWaybill append to it.
        if (drs.getConsignments() == null) {
            drs.setConsignments(new ArrayList<>());
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Ignored while a validate or update call is pending.
        binding.scannedCountTv.setOnClickListener(v -> {
            if (!isOnProcess) {
                Intent intent = new Intent(mContextActivity, ActivityCommonScan.class);
                // ActivityCommonScan shows these as its label and title and returns the code under
                // "CODE".
                intent.putExtra("ENTITY", "Waybill");
                intent.putExtra("TITLE", "RTO Waybill Scan");
                scanPage.launch(intent);
            }
        });
        showDrs();
    }

    private void showDrs() {
        binding.textViewDrsNum.setText(drs.getDrsCode());
        binding.feTv.setText(drs.getDrsUser() != null ? Utils.getCaptalizeString(drs.getDrsUser().getName()) : "");
        binding.shipperTv.setText(drs.getCustomer() != null ? drs.getCustomer().getName() : "");
        // Timestamps arrive as strings and are converted to a long before formatting; a missing
        // one shows as blank.
        binding.createdOnTv.setText(drs.getCreatedAt() != null
                ? Utils.getDisplayDate(Utils.convertStingToLong(drs.getCreatedAt())) : "");
        binding.updatedCTv.setText(drs.getUpdatedAt() != null
                ? Utils.timeAgo(Utils.convertStingToLong(drs.getUpdatedAt()), mContextActivity) : "");
        StringBuilder waybills = new StringBuilder();
        for (Consignment c : drs.getConsignments()) {
            // The newline goes before every waybill but the first, so three waybills give three
            // lines with no trailing break.
            if (waybills.length() > 0) {
                waybills.append("\n");
            }
            waybills.append(c.getWaybillNo());
        }
        binding.wayBillsTv.setText(waybills.toString());
        // With three consignments this reads "Scanned: 3 (tap to scan)".
        binding.scannedCountTv.setText("Scanned: " + drs.getConsignments().size() + " (tap to scan)");
    }

    /**
     * Registered as a field initializer, before the activity starts, which is when
     * registerForActivityResult must be called.
     */
    private final ActivityResultLauncher<Intent> scanPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String code = result.getData().getStringExtra("CODE");
                    // A cancelled scan or a blank code ends here without a request.
                    if (code != null && code.trim().length() > 0) {
                        validate(code.trim());
                    }
                }
            });

    /** A refused waybill is only reported; the DRS stays as it is. */
    private void validate(String waybill) {
        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        body.put("waybillNo", waybill);
        // Sends a null customerId when the DRS has no customer.
        body.put("customerId", drs.getCustomer() != null ? drs.getCustomer().getId() : null);
        RetrofitWebConnector.getConnector(sharedPrefUtils).validate_consignment(body)
                .enqueue(new RetroCustumCallBack<ValidateConsinmentResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            BaseUtitlity.showErrorToast(mContextActivity, message);
                        }
                    }

                    @Override
                    protected void handleBody(ValidateConsinmentResponse body) {
                        isOnProcess = false;
                        if (!isOnScreen) {
                            return;
                        }
                        // Needs a 200 or 202 status and a response marked valid; otherwise the
                        // response's own message is preferred over the status message.
                        if ((body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202)
                                && body.getResponse() != null && body.getResponse().isValid()) {
                            // The consignment from this reply is what later gets added to the
                            // local list.
                            addWaybill(waybill, body.getResponse().getConsignment());
                        } else {
                            BaseUtitlity.showErrorToast(mContextActivity, body.getResponse() != null
                                    ? body.getResponse().getMessage() : body.getStatus().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidateConsinmentResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
    }

    private void addWaybill(String waybill, Consignment consignment) {
        isOnProcess = true;
        HashMap<String, Object> body = new HashMap<>();
        // One waybill per call, wrapped in a list under "waybills".
        body.put("drsId", drs.getId());
        ArrayList<String> waybills = new ArrayList<>();
        waybills.add(waybill);
        body.put("waybills", waybills);
        RetrofitWebConnector.getConnector(sharedPrefUtils).rto_drs_update(body)
                .enqueue(new RetroCustumCallBack<InboundScanResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            BaseUtitlity.showErrorToast(mContextActivity, message);
                        }
                    }

                    @Override
                    protected void handleBody(InboundScanResponse body) {
                        // Lowered before the screen check, so a reply that arrives after the user
                        // has left still frees the flag.
                        isOnProcess = false;
                        if (!isOnScreen) {
                            return;
                        }
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // The same flag that ActivityCreateRtoDrs sets after creating a DRS.
                            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                            // The update reply's body is not read beyond its status; the local
                            // list grows with the consignment the validate step returned.
                            drs.getConsignments().add(consignment);
                            showDrs();
                            BaseUtitlity.showToast(mContextActivity, waybill + " added");
                        } else {
                            BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }

                    @Override
                    public void onFailure(Call<InboundScanResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
    }
}
