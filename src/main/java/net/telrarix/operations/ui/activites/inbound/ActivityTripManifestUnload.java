/*
 * Runs the manifest-unload screen for a single trip, whose id arrives in the launching intent's
 * bundle. On start it caches the manifest reasons, loads the trip's count summary, and hands each
 * scanned bag code to a two-step check: manifestScanV3 first, then manifestScanV1, which records
 * the unload and refreshes the counts. A code that manifestScanV3 answers with MANISCAN003 is held
 * in pendingManifestCode, and scanning it again sends it straight to manifestScanV1. The unload
 * button asks the server to validate the trip. If validation fails, the user may open
 * ActivityTripValidate, and a successful return there re-runs validation.
 */
package net.telrarix.operations.ui.activites.inbound;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityTripManifestUnloadBinding;
import net.telrarix.operations.datamodels.reponse.GetConsignmentReasonsResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestScanResponse;
import net.telrarix.operations.datamodels.reponse.GetTripSummeryMetric;
import net.telrarix.operations.datamodels.reponse.ManifestScanResponse;
import net.telrarix.operations.datamodels.reponse.TripSummeryMetric;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * isOnProcess, isOnScreen, intentBundle and mContextActivity are used here without being declared,
 * so they are inherited from ActivityScanner or its ancestors. Every request below sets
 * isOnProcess to true before sending and back to false on each callback path.
 */
public class ActivityTripManifestUnload extends ActivityScanner {

    /**
     * Launches ActivityTripValidate and receives its result. A RESULT_OK result calls validate()
     * again, so a trip can go through several validate, fix and validate rounds before the screen
     * finishes.
     */
    private ActivityResultLauncher<Intent> selectFE;

    public ActivityTripManifestUnload() {
        // Registered in the constructor because an ActivityResultLauncher must be registered
        // before the activity reaches the STARTED state.
        selectFE = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        validate();
                    }
                });
    }

    ActivityTripManifestUnloadBinding binding;

    /**
     * Read from the intent bundle in setViews and sent with every trip request; it stays null if
     * the activity was started without extras.
     */
    String tripId;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Stays null until the first successful getCounts, and the unload button does nothing while it
     * is null.
     */
    TripSummeryMetric tripSummary;
    // Manifest code blocked by a MANISCAN003 response, awaiting a repeat scan to confirm
    String pendingManifestCode;

    /**
     * Posts the trip id and a one-element location list to the trip summary endpoint, stores the
     * result in tripSummary and redraws the counters. It is called once at start-up and again
     * after every successful manifestScanV1.
     */
    private void getCounts() {
        isOnProcess = true;
        try {
            HashMap<String, Object> postParam = new HashMap<String, Object>();
            ArrayList<String> locList = new ArrayList<>();
            // The location list always holds exactly one entry, the LOCATION_ID saved in shared
            // preferences, or an empty string if none is saved.
            locList.add(sharedPrefUtils.getValue("LOCATION_ID", ""));
            postParam.put("locationIds", locList);
            postParam.put("tripId", tripId);
            Call<GetTripSummeryMetric> call = RetrofitWebConnector.getConnector(sharedPrefUtils).trip_manifest_summary(postParam);
            call.enqueue(new RetroCustumCallBack<GetTripSummeryMetric>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int responsecode, String errorMessage) {
                    super.onRequestError(responsecode, errorMessage);
                    isOnProcess = false;
                }

                @Override
                protected void handleBody(GetTripSummeryMetric body) {
                    isOnProcess = false;
                    // Nothing is shown when isOnScreen is false, so a reply that arrives after the
                    // screen has gone leaves the views untouched.
                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200) {
                            tripSummary = body.getResponse();
                            setCount();
                        } else {
                            isOnProcess = false;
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
     * Fetches the manifest reason list and caches it as a JSON string under MANIFEST_REASONS in
     * shared preferences. This screen only writes that value and never reads it.
     */
    private void getReasons() {
        isOnProcess = true;
        try {
            Call<GetConsignmentReasonsResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_reason();
            call.enqueue(new RetroCustumCallBack<GetConsignmentReasonsResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;

                }

                @Override
                protected void onRequestError(int responsecode, String errorMessage) {
                    super.onRequestError(responsecode, errorMessage);
                    isOnProcess = false;

                }

                @Override
                protected void handleBody(GetConsignmentReasonsResponse body) {
                    isOnProcess = false;

                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200) {
                            // A 200 reply with a null response leaves any previously cached
                            // reasons in place.
                            if (body.getResponse() != null) {
                                sharedPrefUtils.saveValue("MANIFEST_REASONS", GsonUtility.fromObjToStr(body.getResponse()));
                            }
                        } else {
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetConsignmentReasonsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Records a bag as unloaded for this trip by posting the code with scanEntityType MANIFEST and
     * the trip id. It is the final step for every scan: either manifestScanV3 forwards to it, or a
     * repeated pending code reaches it directly.
     */
    private void manifestScanV1(String manifestCode, String scanInputType) {
        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> postParam = new HashMap<String, Object>();
            postParam.put("code", manifestCode);
            postParam.put("scanInputType", scanInputType);
            postParam.put("scanEntityType", "MANIFEST");
            postParam.put("tripId", tripId);
            Call<GetManifestScanResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils)
                    .trip_unload(postParam);
            call.enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onRequestError(int responsecode, String errorMessage) {
                    super.onRequestError(responsecode, errorMessage);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void handleBody(GetManifestScanResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {

                        // Any reply body, success or error, ends the pending-confirmation state
                        // and clears the stored MISROUTE_BLOCKED_CODE, so a blocked code has to be
                        // scanned again before it bypasses manifestScanV3.
                        pendingManifestCode = null;
                        sharedPrefUtils.saveValue("MISROUTE_BLOCKED_CODE", "");
                        if (body.getStatus().getCode() == 200) {
                            playSound(true,null);
                            setDetails(body.getResponse(), manifestCode);
                            BaseUtitlity.showScanSuccess(mContextActivity, "BAG_ID_"+manifestCode+" scanned");
                            // Refreshing the summary after each successful scan keeps the counters
                            // and the unload button colour in step with the server.
                            getCounts();
                        } else {
                            playSound(false,null);
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                        if (isOnScreen)
                            binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            isOnProcess = false;

        }
    }


    /**
     * Runs a check before unloading by posting the scanned code to the v3 scan endpoint. It only
     * decides whether to continue to manifestScanV1 or to hold the code for a confirming rescan;
     * it never updates the details view itself.
     */
    private void manifestScanV3(String manifestCode, String scanInputType) {
        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> postParam = new HashMap<String, Object>();
            postParam.put("manifestCode", manifestCode);
            postParam.put("scanInputType", scanInputType);
            Call<GetManifestScanResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils)
                    .manifest_scan_v3(postParam);
            call.enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onRequestError(int responsecode, String errorMessage) {
                    super.onRequestError(responsecode, errorMessage);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void handleBody(GetManifestScanResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // MISROUTE_BLOCKED_CODE is cleared here as well, so only the direct path
                        // in onScanSuccess sends manifestScanV1 with a stored blocked code.
                        sharedPrefUtils.saveValue("MISROUTE_BLOCKED_CODE", "");
                        if (body.getStatus().getCode() == 200) {
                            // The progress bar is left visible here because manifestScanV1 shows
                            // it again at once and hides it when its own reply arrives.
                            manifestScanV1(manifestCode, scanInputType);
                        } else if (body.getStatus().getMessage() != null && body.getStatus().getMessage().equalsIgnoreCase("MANISCAN003")) {
                            pendingManifestCode = manifestCode;
                            binding.progressBar.setVisibility(View.GONE);
                        } else {
                            // Any other non-200 status still continues to manifestScanV1, which
                            // reports its own error if the unload is refused.
                            manifestScanV1(manifestCode, scanInputType);
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            isOnProcess = false;

        }
    }

    private void setCount() {
        // The total counts pending, scanned and overage bags, and the shown scanned figure
        // includes overage. For example, pending 2, scanned 5 and overage 1 display "6 / 8" in red
        // with the theme-coloured button. Pending 0, scanned 7 and overage 1 display "8 / 8" in
        // green with a green button.
        int total = tripSummary.getPendingManifestCount() + tripSummary.getScannedManifestCount() + tripSummary.getOverageManifestCount();
        binding.totalCountTv.setText(" / " + total);
        binding.scannedCountTv.setText("" + (tripSummary.getScannedManifestCount() + tripSummary.getOverageManifestCount()));
        // The text colour and the button tint both depend only on whether any pending bag remains,
        // and the two tests below are exact complements.
        if (tripSummary.getPendingManifestCount() > 0) {
            binding.scannedCountTv.setTextColor(mContextActivity.getResources().getColor(R.color.red_A700));
        } else {
            binding.scannedCountTv.setTextColor(mContextActivity.getResources().getColor(R.color.colour_09945A));
        }
        if (tripSummary.getPendingManifestCount() <= 0) {
            binding.btnUnload.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colour_09945A)));
        } else {
            binding.btnUnload.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theam_button)));
        }
        binding.countLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the scanned code in the details area, adding a red label when the server's bucket name
     * is OVERAGE or MISROUTE, compared case-insensitively. A null body leaves the previous bag and
     * layout visibility as they were.
     */
    private void setDetails(ManifestScanResponse body, String manifestCode) {
        if (body != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            if (body.getBucketName() != null && body.getBucketName().equalsIgnoreCase("OVERAGE")) {
                binding.bagIdTv.setText(Html.fromHtml(manifestCode + "<font color='#cc0000'> (Overage Bag)</font>"));
            } else if (body.getBucketName() != null && body.getBucketName().equalsIgnoreCase("MISROUTE")){
                binding.bagIdTv.setText(Html.fromHtml(manifestCode + "<font color='#cc0000'> (Misroute Bag)</font>"));
            }
            else {
                binding.bagIdTv.setText(manifestCode);
            }
        }
    }

    /**
     * Asks the server whether the trip can be closed. It runs from the unload button and again
     * after ActivityTripValidate returns RESULT_OK. Unlike the other requests here, its callback
     * is built with true as the second argument.
     */
    private void validate() {
        isOnProcess = true;
        try {
            HashMap<String, Object> postParam = new HashMap<String, Object>();
            postParam.put("tripId", tripId);
            Call<GetTripSummeryMetric> call = RetrofitWebConnector.getConnector(sharedPrefUtils).trip_validate(postParam);
            call.enqueue(new RetroCustumCallBack<GetTripSummeryMetric>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;

                }

                @Override
                protected void onRequestError(int responsecode, String errorMessage) {
                    super.onRequestError(responsecode, errorMessage);
                    isOnProcess = false;

                }

                @Override
                protected void handleBody(GetTripSummeryMetric body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200) {
                            // A validated trip returns RESULT_OK to the caller and closes this
                            // screen, which is the only path in this file that finishes it.
                            if (body.getResponse().isValidated()) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                // The dialog text comes from the server. Choosing proceed opens
                                // ActivityTripValidate with the same tripId, and choosing cancel
                                // simply leaves the user on this screen.
                                Utils.showCustomDialog(mContextActivity, null, body.getResponse().getMessage(), getResources().getString(R.string.cancel),
                                        getResources().getString(R.string.proceed), new CustomDialoInterface() {
                                            @Override
                                            public void clickonButton(boolean isYesClicked) {
                                                if (isYesClicked) {
                                                    Intent intent1 = new Intent(mContextActivity, ActivityTripValidate.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("tripId", tripId);
                                                    intent1.putExtras(bundle);
                                                    selectFE.launch(intent1);
                                                }
                                            }
                                        });
                            }
                        } else {
                            isOnProcess = false;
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

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The binding is created before setViews runs, because setViews and every callback reach
        // views through binding.
        binding = ActivityTripManifestUnloadBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setViews();
    }


    /**
     * Wires the toolbar, the unload button and the scanner, and then starts the reason and summary
     * requests. Called from onCreate after the binding exists.
     */
    void setViews() {
        if (intentBundle != null) {
            tripId = intentBundle.getString("tripId");

        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        Utils.menuItemID = R.id.nav_man_fest;
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.manifest_unload));

        binding.btnUnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing the button before any summary has loaded does nothing, so validation
                // can only start once the first getCounts has succeeded.
                if (tripSummary != null) {
                    validate();
                }
            }
        });

        String missRoutedBags =   sharedPrefUtils.getValue("MISROUTE_BLOCKED_CODE", "");
        setScannerViewsNew(binding.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String scanned_bar, String scanInputType) {
                // A repeat scan of the held code, compared case-insensitively, saves it as
                // MISROUTE_BLOCKED_CODE before calling manifestScanV1 directly. Any other code,
                // including a different bag scanned while one is held, goes through
                // manifestScanV3, and the held code is kept until some manifestScanV1 reply body
                // clears it.
                if (pendingManifestCode != null && pendingManifestCode.equalsIgnoreCase(scanned_bar)) {
                    sharedPrefUtils.saveValue("MISROUTE_BLOCKED_CODE", pendingManifestCode);
                    manifestScanV1(scanned_bar, scanInputType);
                } else
                    manifestScanV3(scanned_bar, scanInputType);
            }
        }, binding.floatingLayout);
        // Both requests are sent at once without waiting for each other, and each one sets
        // isOnProcess on its own.
        getReasons();
        getCounts();
    }

    @Override
    protected int getLayoutId() {
        // Returns -1 because the layout comes from the view binding set in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }
}
