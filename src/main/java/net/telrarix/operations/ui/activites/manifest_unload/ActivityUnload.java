/*
 * Drives the manifest unload screen, where a bag code is scanned, its details are shown and the
 * bag is handed to the waybill unload screen. Each scan first goes to the v3 scan endpoint, which
 * normally passes the code on to the v1 scan. When v3 answers MANISCAN003, the code is held in
 * misrouteCode, and scanning that same code again goes straight to v1. A successful v1 scan stores
 * the manifest, fills the details panel and sets whether the unload button shows. The button then
 * either calls the unload endpoint or opens ActivityManifestWaybillUnload directly, and a
 * RESULT_OK from that screen puts this one back to its empty state.
 */
package net.telrarix.operations.ui.activites.manifest_unload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityUnloadBinding;
import net.telrarix.operations.datamodels.ManifestBo;
import net.telrarix.operations.datamodels.reponse.GetConsignmentReasonsResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Scanner-based screen built on ActivityScanner; the shared flags isOnProcess and isOnScreen come
 * from the base class and are read or written in every request callback here.
 */
public class ActivityUnload extends ActivityScanner {

    ActivityUnloadBinding binding;
    /**
     * Manifest from the most recent v1 scan that carried a response; the unload button reads its
     * status and code, and stays inert while this is null.
     */
    ManifestBo manifest;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Read from the launching intent; stays false when the extra or the bundle is absent.
     */
    boolean needBackButton;
    // Code rejected as misrouted; scanning it again forces the plain scan
    String misrouteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView because setViews reaches into the bound layout.
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The content view comes from view binding in onCreate, not from a layout id.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    /********************** Initial operations Starts ********************************/

    void setViews() {
        // Bundle.getBoolean returns false for a missing key, so a caller that omits the extra gets
        // the navigation setup below.
        if (intentBundle != null) {
            needBackButton = intentBundle.getBoolean("needBackButton");
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.unloadLyt.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        Utils.menuItemID = R.id.nav_man_fest;
        // The base class's navigation setup runs only when no back button was requested.
        if (!needBackButton) {
            setupNavigationViews(binding.unloadLyt.toolbar.appcompatToolbar, 0);
        }
        setSupportActionBar(binding.unloadLyt.toolbar.appcompatToolbar);
        binding.unloadLyt.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.manifest_unload));

        binding.unloadLyt.btnUnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any successful scan there is no manifest, so a tap does nothing.
                if (manifest != null) {
                    // An ARRIVED manifest is first marked unloaded on the server and only then
                    // opened; any other status opens the waybill screen right away.
                    if ("ARRIVED".equalsIgnoreCase(manifest.getStatus())) {
                        manifestUnload(manifest.getCode());
                    } else {
                        gotoSCanPage(manifest.getCode());
                    }
                }
            }
        });

        sharedPrefUtils.getValue("MISROUTE_BLOCKED_CODE", "");

        // The same scan handler serves every input type, and inputType is passed through unchanged
        // as scanInputType in the request.
        setScannerViewsNew(binding.unloadLyt.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String barcode, String inputType) {

                // The match ignores case, so a repeat of a MANISCAN003 code typed in a different
                // case still skips v3. Any other code, or a first scan, takes the v3 path.
                if (misrouteCode != null && misrouteCode.equalsIgnoreCase(barcode)) {
                    // Stored before the v1 call; the v1 body handler resets both this value and
                    // misrouteCode once it runs while the screen is shown.
                    sharedPrefUtils.saveValue("MISROUTE_BLOCKED_CODE", misrouteCode);
                    manifestScanV1(barcode, inputType);
                } else {
                    manifestScanV3(barcode, inputType);
                }
            }
        }, binding.unloadLyt.floatingLayout);
        // Reasons are fetched once per setViews call and cached for other code that reads the
        // CONSIGNMENT_REASONS preference.
        getReasons();

    }

    /********************** Initial operations Ends ********************************/


    /********************** API Calls Starts ********************************/

    private void getReasons() {
        // Set for the request's lifetime and cleared by each callback below; the empty catch block
        // leaves it set if building or enqueuing throws.
        this.isOnProcess = true;
        try {

            RetrofitWebConnector.getConnector(sharedPrefUtils).consignment_reason().enqueue(new RetroCustumCallBack<GetConsignmentReasonsResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int errorCode, String errorBody) {
                    super.onRequestError(errorCode, errorBody);
                    isOnProcess = false;
                }


                @Override
                protected void handleBody(GetConsignmentReasonsResponse r) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Only a 200 status with a non-null response updates the cache, stored as
                        // a JSON string through GsonUtility; other codes show the server message
                        // and pass the status to Utils.onSuccessCode.
                        if (r.getStatus().getCode() == 200) {
                            if (r.getResponse() != null) {
                                sharedPrefUtils.saveValue("CONSIGNMENT_REASONS", GsonUtility.fromObjToStr(r.getResponse()));
                            }
                        } else {
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, r.getStatus().getMessage());
                            Utils.onSuccessCode(r.getStatus(), mContextActivity);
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
     * Unload requests always send BARCODE_SCANNER as the input type, whatever input produced the
     * original scan.
     */
    private void manifestUnload(String code) {
        isOnProcess = true;
        try {
            HashMap<String, Object> req = new HashMap<>();
            req.put("manifestCode", code);
            req.put("scanInputType", "BARCODE_SCANNER");

            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_unload(req).enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int errorCode, String errorBody) {
                    super.onRequestError(errorCode, errorBody);
                    isOnProcess = false;
                }


                @Override
                protected void handleBody(GetManifestScanResponse r) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (r.getStatus().getCode() == 200) {

                            // The waybill screen is opened with the manifest code returned by the
                            // server, not the code that was sent.
                            gotoSCanPage(r.getResponse().getManifest().getCode());
                        } else {
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, r.getStatus().getMessage());
                            Utils.onSuccessCode(r.getStatus(), mContextActivity);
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

    /**
     * Plain scan that loads manifest details; it is reached from v3 on success, from v3 on any
     * error other than MANISCAN003, and directly on a repeat of a blocked code.
     */
    private void manifestScanV1(String code, String scanType) {
        isOnProcess = true;
        try {

            // The progress bar is shown here and hidden in each callback, but only while the
            // screen is shown.
            binding.unloadLyt.progressBar.setVisibility(View.VISIBLE);

            HashMap<String, Object> req = new HashMap<>();
            req.put("manifestCode", code);
            req.put("scanInputType", scanType);
            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_scan(req).enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.unloadLyt.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onRequestError(int errorCode, String errorBody) {
                    super.onRequestError(errorCode, errorBody);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.unloadLyt.progressBar.setVisibility(View.GONE);
                    }

                }


                @Override
                protected void handleBody(GetManifestScanResponse r) {
                    isOnProcess = false;


                    if (isOnScreen) {
                        // Any completed v1 scan on screen, success or failure, clears the held
                        // misroute code, so the next scan of that code goes through v3 again.
                        misrouteCode = null;
                        sharedPrefUtils.saveValue("MISROUTE_BLOCKED_CODE", "");

                        if (r.getStatus().getCode() == 200) {
                            playSound(true, null);
                            setDetails(r);
                            if (r.getResponse() == null) {
                                // Without a response the unload button keeps its current state.
                            } else if (r.getResponse().getOverageStatus() != null && r.getResponse().getOverageStatus().equalsIgnoreCase("OVERAGE")) {
                                binding.unloadLyt.btnUnload.setVisibility(View.GONE);
                            } else {
                                // isScannedAtDestination is a nullable Boolean; only an explicit
                                // false hides the button, so null and true both show it.
                                if (r.getResponse().getManifest().isScannedAtDestination() != null && !r.getResponse().getManifest().isScannedAtDestination()) {
                                    binding.unloadLyt.btnUnload.setVisibility(View.GONE);
                                } else {
                                    binding.unloadLyt.btnUnload.setVisibility(View.VISIBLE);
                                }
                            }

                            // For code ABC123 the message reads "BAG_ID_ABC123 scanned".
                            BaseUtitlity.showScanSuccess(mContextActivity, "BAG_ID_" + code + " scanned");
                        } else {
                            playSound(false, null);
                            isOnProcess = false;
                            BaseUtitlity.showErrorToast(mContextActivity, r.getStatus().getMessage());
                            Utils.onSuccessCode(r.getStatus(), mContextActivity);
                        }
                        if (isOnScreen) {
                            binding.unloadLyt.progressBar.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.unloadLyt.progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
            // Clears the flag when building or enqueuing the request throws, so it is not left set
            // with no callback to reset it.
            isOnProcess = false;
        }
    }

    /**
     * Pre-check scan whose result decides whether v1 runs; it shows nothing about the bag itself,
     * leaving details, sound and the success message to v1.
     */
    private void manifestScanV3(String code, String scanType) {
        isOnProcess = true;
        try {
            binding.unloadLyt.progressBar.setVisibility(View.VISIBLE);

            HashMap<String, Object> req = new HashMap<>();
            req.put("manifestCode", code);
            req.put("scanInputType", scanType);
            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_scan_v3(req).enqueue(new RetroCustumCallBack<GetManifestScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.unloadLyt.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                protected void onRequestError(int errorCode, String errorBody) {
                    super.onRequestError(errorCode, errorBody);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.unloadLyt.progressBar.setVisibility(View.GONE);
                    }

                }


                @Override
                protected void handleBody(GetManifestScanResponse r) {
                    isOnProcess = false;

                    if (isOnScreen) {
                        // Any v3 reply on screen clears the stored blocked code before v1 may set
                        // it again.
                        sharedPrefUtils.saveValue("MISROUTE_BLOCKED_CODE", "");
                        if (r.getStatus().getCode() == 200) {
                            manifestScanV1(code, scanType);
                        } else {

                            // The error is recognised by the status message text MANISCAN003,
                            // compared without case; no sound or toast is raised on this path.
                            if (r.getStatus().getMessage() != null && r.getStatus().getMessage().equalsIgnoreCase("MANISCAN003")) {
                                // Remember the blocked code so a repeated scan of it goes through the plain scan
                                misrouteCode = code;

                                // v1 is not called here, so the progress bar must be hidden on
                                // this branch or it would stay visible.
                                binding.unloadLyt.progressBar.setVisibility(View.GONE);
                            } else {
                                // Other v3 errors still fall through to v1, which reports its own
                                // status to the user.
                                manifestScanV1(code, scanType);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.unloadLyt.progressBar.setVisibility(View.GONE);
                    }
                }
            });

        } catch (Exception e) {
            isOnProcess = false;
        }
    }

    /********************** API Calls Ends ********************************/


    /********************** Activity ********************************/


    private void gotoSCanPage(String code) {
        Intent intent = new Intent(mContextActivity, ActivityManifestWaybillUnload.class);
        Bundle b = new Bundle();
        b.putString("CODE", code);
        intent.putExtras(b);
        // Results come back through gotoScanActivity, which resets this screen when the waybill
        // screen finishes with RESULT_OK.
        gotoScanActivity.launch(intent);
    }


    /********************** Activity ********************************/

    private ActivityResultLauncher<Intent> gotoScanActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK resets the view; the manifest field is left as it was, so the
                // unload button still acts on the last scanned manifest.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (isOnScreen) {
                        binding.unloadLyt.emptyLayout.setVisibility(View.VISIBLE);
                        binding.unloadLyt.detailsLayout.setVisibility(View.GONE);
                    }
                }
            });

    private void setDetails(GetManifestScanResponse r) {
        // A null response leaves the manifest field and both layouts untouched.
        if (r.getResponse() != null) {


            manifest = r.getResponse().getManifest();
            binding.unloadLyt.emptyLayout.setVisibility(View.GONE);
            binding.unloadLyt.detailsLayout.setVisibility(View.VISIBLE);
            // The total is pending plus scanned, so 4 pending and 6 scanned show "10".
            binding.unloadLyt.countTv.setText("" + (r.getResponse().getPendingCount() + r.getResponse().getScannedCount()));
            // Overage is checked before misroute, so an overage bag whose manifest status is
            // MISROUTE is labelled Overage Bag; either label is a red suffix built with
            // Html.fromHtml.
            if (r.getResponse().getOverageStatus() != null && r.getResponse().getOverageStatus().equalsIgnoreCase("OVERAGE")) {
                binding.unloadLyt.bagIdTv.setText(Html.fromHtml(r.getResponse().getManifest().getCode() + "<font color='#cc0000'>" + " (Overage Bag)" + "</font>"));

            } else {
                if (manifest.getStatus() != null && manifest.getStatus().equalsIgnoreCase("MISROUTE")) {
                    binding.unloadLyt.bagIdTv.setText(Html.fromHtml(r.getResponse().getManifest().getCode() + "<font color='#cc0000'>" + " (Misroute Bag)" + "</font>"));

                } else {
                    binding.unloadLyt.bagIdTv.setText(r.getResponse().getManifest().getCode());
                }
            }

        }
    }


}
