/*
 * Drives the reason step that must precede finishing a trip unload. setViews reads the trip id
 * from the intent extras and starts getCounts, which fetches the manifest summary for the stored
 * location into tripSummary and then calls setCounts. Each reason sheet calls back with -2 when it
 * is done; that sets the matching done flag and redraws. tripSummary and the two done flags are
 * the shared state behind allDone. allDone stays false until the summary has arrived, so Save
 * cannot succeed before getCounts completes.
 */
package net.telrarix.operations.ui.activites.inbound;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.databinding.ActivityTripValidateBinding;
import net.telrarix.operations.datamodels.reponse.GetTripSummeryMetric;
import net.telrarix.operations.datamodels.reponse.TripSummeryMetric;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Before a trip unload can finish, every pending and overage manifest of the trip (the "tripId"
 * extra) needs a reason. Shows the trip's manifest counts and opens
 * FragmentTripValidateReasonSelection per status; Save returns RESULT_OK, after which the caller
 * validates the trip again.
 */
public class ActivityTripValidate extends BaseActivity {
    ActivityTripValidateBinding binding;
    String tripId;
    /**
     * Null until the summary request succeeds; allDone and setCounts both treat null as not ready.
     */
    TripSummeryMetric tripSummary;
    /**
     * Set when the reason sheet for that status reports its reasons saved.
     */
    boolean pendingDone = false, overageDone = false;

    /**
     * binding has to be set before setViews runs, because setViews touches binding views straight
     * away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTripValidateBinding.inflate(getLayoutInflater());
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

    /**
     * Every menu item is reported as consumed by returning true, but only the home arrow closes
     * the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * A missing or blank id closes the screen before any view or request is set up; for example "
     * " trims to length 0.
     */
    void setViews() {
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");
        }
        if (tripId == null || tripId.trim().length() == 0) {
            finish();
            return;
        }
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText("Validate Trip");
        // Stays hidden until setCounts runs with a summary, so empty counts are never shown.
        binding.rootLayout.setVisibility(View.GONE);

        binding.pendingSelectReasonBtn.setOnClickListener(v -> openReasons("Pending"));
        binding.pendingSelectReasonEditBtn.setOnClickListener(v -> openReasons("Pending"));
        binding.overageSelectReasonBtn.setOnClickListener(v -> openReasons("Overage"));
        binding.overageSelectReasonEditBtn.setOnClickListener(v -> openReasons("Overage"));
        // Save makes no request here; it only hands RESULT_OK back once every status with
        // manifests is marked done.
        binding.btnSave.setOnClickListener(v -> {
            if (allDone()) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                BaseUtitlity.showToast(mContextActivity, "Please select reasons for all pending and overage manifests");
            }
        });
        getCounts();
    }

    /**
     * The sheet saves reasons itself and reports -2 when done, which marks that status complete.
     */
    private void openReasons(final String status) {
        // The listener captures status, so one handler serves both sheets; positions other than -2
        // are ignored, and once a flag is set nothing here clears it.
        FragmentTripValidateReasonSelection fragment = new FragmentTripValidateReasonSelection(new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                if (position == -2) {
                    if (status.equalsIgnoreCase("Pending"))
                        pendingDone = true;
                    else
                        overageDone = true;
                    setCounts();
                }
            }
        }, tripId, status);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * The isOnProcess guard drops a second call while one is in flight; with no connection it
     * returns silently and rootLayout stays hidden.
     */
    private void getCounts() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity))
            return;
        isOnProcess = true;
        try {
            HashMap<String, Object> postParam = new HashMap<>();
            // The list holds a single location id read from shared preferences, or "" when none is
            // stored.
            ArrayList<String> locList = new ArrayList<>();
            locList.add(sharedPrefs.getValue("LOCATION_ID", ""));
            postParam.put("locationIds", locList);
            postParam.put("tripId", tripId);
            RetrofitWebConnector.getConnector(sharedPrefs).trip_manifest_summary(postParam).enqueue(new RetroCustumCallBack<GetTripSummeryMetric>(mContextActivity, true, true, "", "BLOCKING") {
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
                protected void handleBody(GetTripSummeryMetric body) {
                    isOnProcess = false;
                    // Skips all UI work once the screen is no longer shown.
                    if (isOnScreen) {
                        // Only 200 counts as success here; any other code shows the server's
                        // message and passes the status to Utils.onSuccessCode.
                        if (body.getStatus().getCode() == 200) {
                            tripSummary = body.getResponse();
                            setCounts();
                        } else {
                            BaseUtitlity.showErrorToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTripSummeryMetric> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * A status with no manifests needs no reasons and counts as done.
     */
    private boolean allDone() {
        // For example, pending 3 and overage 0 with pendingDone false gives false; after the
        // pending sheet reports -2, it gives true.
        if (tripSummary == null)
            return false;
        return (tripSummary.getPendingManifestCount() == 0 || pendingDone)
                && (tripSummary.getOverageManifestCount() == 0 || overageDone);
    }

    /**
     * Total is every manifest of the trip; scanned includes the overage ones, as on the unload
     * screen.
     */
    private void setCounts() {
        if (tripSummary == null)
            return;
        binding.rootLayout.setVisibility(View.VISIBLE);
        int pending = tripSummary.getPendingManifestCount();
        int scanned = tripSummary.getScannedManifestCount();
        int overage = tripSummary.getOverageManifestCount();
        // For example, pending 2, scanned 5 and overage 1 show Total 8 and Scanned 6.
        binding.totalCountTv.setText("Total manifests : " + (pending + scanned + overage));
        binding.scannedCountTv.setText("Scanned : " + (scanned + overage));
        binding.pendingCountTv.setText("Pending : " + pending);
        binding.overageCountTv.setText("Overage : " + overage);
        binding.pendingLayout.setVisibility(pending > 0 ? View.VISIBLE : View.GONE);
        binding.overageLayout.setVisibility(overage > 0 ? View.VISIBLE : View.GONE);
        // Once a status is done its tick shows and the select button becomes an edit button.
        binding.pendingCompletedIv.setVisibility(pendingDone ? View.VISIBLE : View.GONE);
        binding.pendingSelectReasonBtn.setVisibility(pendingDone ? View.GONE : View.VISIBLE);
        binding.pendingSelectReasonEditBtn.setVisibility(pendingDone ? View.VISIBLE : View.GONE);
        binding.overageCompletedIv.setVisibility(overageDone ? View.VISIBLE : View.GONE);
        binding.overageSelectReasonBtn.setVisibility(overageDone ? View.GONE : View.VISIBLE);
        binding.overageSelectReasonEditBtn.setVisibility(overageDone ? View.VISIBLE : View.GONE);
        // The tint is only a visual cue; the Save handler checks allDone again itself.
        if (allDone())
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        else
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
    }
}
