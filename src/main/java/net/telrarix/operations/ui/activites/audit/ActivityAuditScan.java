/*
 * Loads an audit handed over as JSON in the "AUDIT" extra, shows a scanner, and sends each scanned
 * waybill to the server, then shows the returned details and a running scanned count. setViews
 * must run after the binding is inflated, because it wires the toolbar, close button and scanner
 * into that binding. Closing asks for confirmation before calling the close endpoint. On success
 * it sets the "DRS_REFRESH_NEED" flag, returns RESULT_OK and finishes. Each request callback
 * clears isOnProcess on every outcome, so the next action is not blocked.
 */
package net.telrarix.operations.ui.activites.audit;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityAuditScanBinding;
import net.telrarix.operations.datamodels.Audit;
import net.telrarix.operations.datamodels.AuditScanResponse;
import net.telrarix.operations.datamodels.reponse.GeneralResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class ActivityAuditScan extends ActivityScanner {

    SharedPrefUtils sharedPref;
    ActivityAuditScanBinding binding;
    /**
     * Decoded from the intent in setViews; its scanned count is kept in step with scannedCount
     * after each successful scan.
     */
    Audit audit;
    String detailsHtml;
    /**
     * Seeded from the audit's stored count and increased by one for each scan that returns a body.
     */
    int scannedCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before setViews runs, since setViews reads every view through this binding.
        binding = ActivityAuditScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The content view comes from the binding set in onCreate, not from a layout id.
        return -1;
    }

    @Override
    protected void initViews() {

    }


    void setViews() {
        // The key "AUDIT" matches the one AuditListingActivity.gotoAuditScan writes the serialized
        // audit under.
        String auditJson = intentBundle.getString("AUDIT");
        audit = GsonUtility.getInstance().fromJson(auditJson, new TypeToken<Audit>() {
        }.getType());

        // The audit is null when the extra is missing or decodes to nothing; the screen closes and
        // returns early so no later line dereferences audit.
        if (audit == null) {
            finish();
            return;
        }

        scannedCount = audit.getScannedCount();

        sharedPref = SharedPrefUtils.getInstance(mContextActivity);
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        Utils.menuItemID = R.id.nav_man_fest;
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.audit));

        binding.btnUnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAudit();
            }
        });

        sharedPref.getValue("MISROUTE_BLOCKED_CODE", "");

        // Each successful scan hands its waybill number and scan type straight to
        // addWaybillToAudit.
        setScannerViewsNew(binding.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String waybillNo, String scanType) {

                addWaybillToAudit(waybillNo, scanType);
            }
        }, binding.floatingLayout);

        binding.scannedCountTv.setText(scannedCount + "");
    }

    /**
     * Shows a confirmation dialog; only the positive "Submit Audit" button leads to the close
     * request.
     */
    private void closeAudit() {
        Utils.showCustomDialog(mContextActivity,
                "CONFIRM CLOSE AUDIT",
                "Please note that, once submitted you cannot resume this particular Audit in future\n" +
                        "\n" +
                        "Are you sure you want to close the audit?",
                "No",
                "Submit Audit",
                new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if (isPositive) {
                            closeAuditAPI();
                        }
                    }
                });
    }

    private void closeAuditAPI() {
        // Returns silently while another request is in flight or when there is no connection;
        // isOnProcess is set only after both checks pass.
        if (isOnProcess) {
            return;
        }
        if (!Utils.checkInternet(mContextActivity)) {
            return;
        }

        isOnProcess = true;

        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        Call<GeneralResponse> call = RetrofitWebConnector.getConnector(sharedPref).audits_close(hashMap);
        call.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, false, "", "BLOCKING") {
            @Override
            protected void onEmptyBody() {
                isOnProcess = false;
            }

            @Override
            protected void onRequestError(int statusCode, String result) {
                super.onRequestError(statusCode, result);
                if (isOnScreen) {
                    BaseUtitlity.showErrorToast(mContextActivity, result);
                    Utils.onSuccessCode(statusCode, mContextActivity);
                }
                isOnProcess = false;
            }

            @Override
            protected void handleBody(GeneralResponse data) {
                if (isOnScreen) {
                    // AuditListingActivity reads this flag in onResume, clears it and relaunches
                    // itself, so the list shows the closed audit's new state.
                    sharedPref.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);

                    // The result code reaches only a caller that started this screen for a result.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                isOnProcess = false;
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
            }
        });

    }

    /**
     * Posts the waybill number and scan type to the scan endpoint. A response body is rendered by
     * setDetails; errors show a toast.
     */
    private void addWaybillToAudit(String waybillNo, String scanType) {
        if (Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;

            HashMap<String, Object> data = new HashMap<>();
            data.put("waybillNo", waybillNo);
            data.put("scanType", scanType);

            Call<AuditScanResponse> call = RetrofitWebConnector.getConnector(sharedPref).rearch_audit_scan(data);
            call.enqueue(new RetroCustumCallBack<AuditScanResponse>(mContextActivity, true, false, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int statusCode, String result) {
                    super.onRequestError(statusCode, result);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showErrorToast(mContextActivity, result);
                        Utils.onSuccessCode(statusCode, mContextActivity);
                    }
                }

                @Override
                protected void handleBody(AuditScanResponse data) {
                    if (isOnScreen) {
                        sharedPref.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                        setDetails(data, waybillNo);
                    }

                    isOnProcess = false;

                }

                @Override
                public void onFailure(Call<AuditScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        }

        // This runs right after the request is queued, so it shows the count as it stood before
        // this scan; setDetails refreshes it once the response arrives.
        binding.scannedCountTv.setText(scannedCount + "");
    }


    /**
     * The details panel and waybill label are shown even when details is null. Only a non-null
     * response bumps the count and plays the success sound. For example, a count of 4 becomes 5
     * and is also written back to the audit.
     */
    private void setDetails(AuditScanResponse details, String waybill) {
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);

        binding.waybillNoTv.setText(waybill);

        if (details != null) {
            scannedCount = scannedCount + 1;
            audit.setScannedCount(scannedCount);
            playSound(true, R.raw.success);

            // A non-blank overage status picks the orange background. A status of only spaces
            // trims to length 0 and gets the success background.
            if (details.getOverageStatus() != null && details.getOverageStatus().trim().length() > 0) {
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne);
            } else {
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
            }

            // The text is rebuilt from scratch on each scan. Labels use #8A000000, a
            // semi-transparent black in ARGB, and values use opaque black; Html.fromHtml renders
            // the font tags.
            detailsHtml = "";
            detailsHtml += "<font color=#8A000000>Waybill Number : </font><font color=#000000>" + details.getWaybillNo() + "</font><br>";
            detailsHtml += "<font color=#8A000000>No. of attempts : </font><font color=#000000>" + details.getNumberOfAttempts() + "</font><br>";
            detailsHtml += "<font color=#8A000000>Current status : </font><font color=#000000>" + details.getConsignmentStatus() + "</font><br>";
            detailsHtml += "<font color=#8A000000>Is Priority : </font><font color=#000000>" + details.isPriority() + "</font><br>";
            detailsHtml += "<font color=#8A000000>Flow Type : </font><font color=#000000>" + details.getFlowType() + "</font><br>";
            binding.detailsTv.setText(Html.fromHtml(detailsHtml));
        }

        binding.scannedCountTv.setText(scannedCount + "");

    }

}
