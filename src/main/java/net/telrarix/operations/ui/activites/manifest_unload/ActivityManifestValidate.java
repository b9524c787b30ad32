/*
 * Handles the finish step of a bag unload. setViews reads the manifest code and starts
 * fetchConsignments(0), which chains three requests, pending then overage then scanned, and calls
 * setCounts after the last one. A reason sheet reporting -2 restarts that chain, so the ticks and
 * the Save state come from reasons the server holds rather than from local flags. Save checks the
 * loaded lists, then validateManifest asks the server to close the unload; on success it sets a
 * refresh flag in preferences and returns RESULT_OK. The isOnProcess flag is shared by the chain
 * and the validate call.
 */
package net.telrarix.operations.ui.activites.manifest_unload;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.databinding.ActivityManifestValidateBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.reponse.GetConsignmentsResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestScanResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Finish step of a bag unload (the "CODE" extra): shows the bag's total, scanned, pending and
 * overage waybill counts, lets a reason be set for every pending and overage waybill through
 * FragmentReasonSelection, and then asks the server to validate the unload. Returns RESULT_OK
 * once the server accepts it.
 */
public class ActivityManifestValidate extends BaseActivity {
    /**
     * The waybill lists loaded for the counts, in this order.
     */
    private static final String[] STATUSES = {"Pending", "Overage", "SCANNED"};

    ActivityManifestValidateBinding binding;
    String manifestCode;
    /**
     * All three start empty and are replaced, not appended to, on each successful fetch of their
     * status.
     */
    ArrayList<Consignment> pending = new ArrayList<>(), overage = new ArrayList<>(), scanned = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManifestValidateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * StringUtils.isBlank treats both null and whitespace-only codes as missing.
     */
    void setViews() {
        if (intentBundle != null) {
            manifestCode = intentBundle.getString("CODE");
        }
        if (StringUtils.isBlank(manifestCode)) {
            finish();
            return;
        }
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(getResources().getString(R.string.manifest_unload));
        // The second toolbar line shows the manifest code.
        binding.toolbar.secondTitle.setText(manifestCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.GONE);

        binding.pendingSelectReasonBtn.setOnClickListener(v -> openReasons("Pending"));
        binding.pendingSelectReasonEditBtn.setOnClickListener(v -> openReasons("Pending"));
        binding.overageSelectReasonBtn.setOnClickListener(v -> openReasons("Overage"));
        binding.overageSelectReasonEditBtn.setOnClickListener(v -> openReasons("Overage"));
        // The check uses the lists from the last completed fetch, not a fresh read from the
        // server.
        binding.btnSave.setOnClickListener(v -> {
            if (allReasoned(pending) && allReasoned(overage)) {
                validateManifest();
            } else {
                BaseUtitlity.showToast(mContextActivity, "Please select reasons for all pending and overage shipments");
            }
        });
        fetchConsignments(0);
    }

    /**
     * The sheet saves the reasons itself and reports -2 when done; the lists are then reloaded so
     * the counts and ticks follow the server.
     */
    private void openReasons(String status) {
        FragmentReasonSelection fragment = new FragmentReasonSelection(new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Skips the reload once the screen is no longer shown.
                if (position == -2 && isOnScreen)
                    fetchConsignments(0);
            }
        }, manifestCode, status);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Loads STATUSES[index] and then the next one, one request at a time, and shows the counts
     * after the last.
     */
    private void fetchConsignments(final int index) {
        // The guard applies only to the first step; later steps are called from the previous
        // response, which has just cleared isOnProcess, so the chain is not stopped partway.
        if (index == 0 && (isOnProcess || !Utils.checkInternet(mContextActivity)))
            return;
        isOnProcess = true;
        final String status = STATUSES[index];
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("manifestCode", manifestCode);
            map.put("status", status);
            RetrofitWebConnector.getConnector(sharedPrefs).manifest_consignment_fetch(map).enqueue(new RetroCustumCallBack<GetConsignmentsResponse>(mContextActivity, true, true, "", "BLOCKING") {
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
                protected void handleBody(GetConsignmentsResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200) {
                            ArrayList<Consignment> list = new ArrayList<>();
                            if (body.getResponse() != null && body.getResponse().getConsignments() != null)
                                list.addAll(body.getResponse().getConsignments());
                            // The index follows STATUSES: 0 is pending, 1 is overage and any other
                            // index is scanned.
                            if (index == 0)
                                pending = list;
                            else if (index == 1)
                                overage = list;
                            else
                                scanned = list;
                            // For example, 0 succeeds and fetches 1, 1 fetches 2, and at 2 the
                            // check 3 < 3 fails, so the counts are drawn. A non-200 at any step
                            // stops the chain before setCounts.
                            if (index + 1 < STATUSES.length)
                                fetchConsignments(index + 1);
                            else
                                setCounts();
                        } else {
                            BaseUtitlity.showErrorToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetConsignmentsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * A waybill counts as done once the server holds a reason for it; an empty list is done.
     */
    private boolean allReasoned(ArrayList<Consignment> consignments) {
        // For example, a list of three whose second reason is " " returns false at i = 1 without
        // checking the third.
        for (int i = 0; i < consignments.size(); i++) {
            if (StringUtils.isBlank(consignments.get(i).getReason()))
                return false;
        }
        return true;
    }

    private void setCounts() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        // Total is pending plus scanned with overage left out; for example, 2 pending, 5 scanned
        // and 1 overage show 7.
        binding.totalCountTv.setText("Total shipments : " + (pending.size() + scanned.size()));
        binding.scannedCountTv.setText("Scanned : " + scanned.size());
        binding.pendingCountTv.setText("Pending : " + pending.size());
        binding.overageCountTv.setText("Overage : " + overage.size());
        binding.pendingLayout.setVisibility(pending.size() > 0 ? View.VISIBLE : View.GONE);
        binding.overageLayout.setVisibility(overage.size() > 0 ? View.VISIBLE : View.GONE);
        // Worked out from the current lists on every redraw; nothing stores these flags between
        // loads.
        boolean pendingDone = allReasoned(pending), overageDone = allReasoned(overage);
        // Once a status is done its tick shows and the select button becomes an edit button.
        binding.pendingCompletedIv.setVisibility(pendingDone ? View.VISIBLE : View.GONE);
        binding.pendingSelectReasonBtn.setVisibility(pendingDone ? View.GONE : View.VISIBLE);
        binding.pendingSelectReasonEditBtn.setVisibility(pendingDone ? View.VISIBLE : View.GONE);
        binding.overageCompletedIv.setVisibility(overageDone ? View.VISIBLE : View.GONE);
        binding.overageSelectReasonBtn.setVisibility(overageDone ? View.GONE : View.VISIBLE);
        binding.overageSelectReasonEditBtn.setVisibility(overageDone ? View.VISIBLE : View.GONE);
        if (pendingDone && overageDone)
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        else
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
    }

    /**
     * Asks the server to close the bag's unload; any status other than 200 or 202 leaves the
     * screen open with the server's message.
     */
    private void validateManifest() {
        // Returns without a request while another call is running or there is no connection.
        if (isOnProcess || !Utils.checkInternet(mContextActivity))
            return;
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("manifestCode", manifestCode);
            RetrofitWebConnector.getConnector(sharedPrefs).manifest_validate(map).enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, true, true, "", "BLOCKING") {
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
                protected void handleBody(GetManifestScanResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Both 200 and 202 are treated as accepted; the screen then closes with
                        // RESULT_OK.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // Lists elsewhere read this flag and reload after the bag changed.
                            sharedPrefs.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                            BaseUtitlity.showToastSuccess(mContextActivity, "Manifest " + manifestCode + " unloaded");
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            BaseUtitlity.showErrorToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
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
        }
    }
}
