/*
 * Lets the user link waybills to one DRS from a scanner screen. setViews reads the DRS code and
 * mode, wires the scan callback and the proceed button, then starts getDrsDetails. On success
 * getDrsDetails calls getCount, so the linked count is set before the linkable count arrives. Each
 * accepted scan goes to linkWaybill, whose reply updates linkedCount, linkableCount,
 * linkedWaybills and the result card. The isOnProcess flag is set before each request and cleared
 * in each callback branch. hasLinkedWaybill and the "DRS_REFRESH_NEED" preference tell the caller
 * and DrsListingActivity that the DRS changed.
 */
package net.telrarix.operations.ui.activites.drs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityScanDrsLinkBinding;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.reponse.GetConsignmentCountResponse;
import net.telrarix.operations.datamodels.reponse.GetDrsScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.ActivityScanner;

import retrofit2.Call;

/**
 * Links inventory waybills to the pending DRS given as "CODE", one scan or typed waybill at a
 * time, showing how many are linked out of linked plus still linkable. Proceed closes the screen;
 * with "isFromCreate" it opens ActivityDrsDetails for the DRS first.
 */
public class ActivityDrsLinkActivity extends ActivityScanner {
    ActivityScanDrsLinkBinding binding;
    SharedPrefUtils sharedPrefUtils;
    String drsCode;
    boolean fromCreate;
    /**
     * Set on the first successful link. Back and home then return RESULT_OK. Leaving with no link
     * calls no setResult, so the caller gets the default cancelled result.
     */
    boolean hasLinkedWaybill = false;
    /**
     * Holds trimmed, upper-cased waybill numbers the server accepted during this visit, and is
     * used only to skip repeat scans. It starts empty, so waybills already on the DRS before this
     * screen opened are sent again if scanned.
     */
    ArrayList<String> linkedWaybills = new ArrayList<>();
    /**
     * Waybills on the DRS, and waybills still in inventory that could be linked.
     */
    int linkedCount = 0, linkableCount = 0;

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
        binding = ActivityScanDrsLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setViews must run after the binding is inflated and set as content, because it reads
        // binding views throughout.
        setViews();
    }

    /**
     * Behaves the same as the toolbar home arrow: it reports RESULT_OK only after a link, then
     * closes.
     */
    @Override
    public void onBackPressed() {
        if (hasLinkedWaybill) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home arrow is handled, but every menu item is reported as consumed by returning
        // true.
        if (item.getItemId() == android.R.id.home) {
            if (hasLinkedWaybill) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return true;
    }

    void setViews() {
        // With no bundle, drsCode stays null and the blank check below closes the screen.
        if (intentBundle != null) {
            drsCode = intentBundle.getString("CODE");
            fromCreate = intentBundle.getBoolean("isFromCreate");
        }
        // This check runs before the prefs, toolbar and network calls are set up, so a missing or
        // blank code closes the screen with nothing started.
        if (StringUtils.isBlank(drsCode)) {
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        // The toolbar shows create wording when the screen is reached from DRS creation and edit
        // wording otherwise.
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(fromCreate ? R.string.create_drs : R.string.edit_drs));
        binding.toolbar.secondTitle.setText(drsCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);
        binding.toolbar.toolBarActionButton.setVisibility(View.GONE);

        // The callback gets the raw input and its input type, and passes the input type unchanged
        // to the link request.
        setScannerViewsNew(binding.scannerLyt, (scanString, inputType) -> {
            // Input of five characters or fewer after trimming is ignored. For example, "AB12 "
            // trims to four characters and is dropped, while " ab123x" becomes "AB123X" and is
            // sent.
            if (scanString.trim().length() > 5) {
                String waybillNo = scanString.trim().toUpperCase();
                // A waybill linked on this screen is not sent again.
                if (!linkedWaybills.contains(waybillNo)) {
                    linkWaybill(waybillNo, inputType);
                }
            }
        }, binding.floatingLayout);

        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh flag is set even when nothing was linked, so DrsListingActivity
                // reloads both lists on its next resume.
                sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                // From creation, the details screen starts before this one finishes, so it takes
                // this screen's place. From edit, the caller only receives RESULT_OK.
                if (fromCreate) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", drsCode);
                    Intent intent = new Intent(mContextActivity, ActivityDrsDetails.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Proceed always returns RESULT_OK, unlike back and home, which return it only
                // after a link.
                setResult(RESULT_OK);
                finish();
            }
        });

        // The counts block stays hidden until getDrsDetails succeeds, so no count shows before the
        // DRS loads. Until then the empty card is shown.
        binding.progressBar.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.GONE);
        showEmptyLayout();
        getDrsDetails();
    }

    /**
     * The empty, details and error blocks share one card, and each helper leaves exactly one of
     * them visible.
     */
    private void showEmptyLayout() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);
    }

    /**
     * Shows linked over linked plus linkable. For example, 3 linked and 7 linkable reads "3" and "
     * / 10".
     */
    private void setCount() {
        binding.scannedCountTv.setText(linkedCount + "");
        binding.totalCountTv.setText(" / " + (linkedCount + linkableCount));
    }

    /**
     * Reads how many waybills the DRS already holds, then asks for the linkable count.
     */
    private void getDrsDetails() {
        // Cleared in each callback below, so an empty, failed or refused reply does not leave the
        // screen marked busy.
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).drs_details(drsCode)
                    .enqueue(new RetroCustumCallBack<Drs>(mContextActivity, true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        protected void handleBody(Drs body) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                // If the consignments list is null, linkedCount keeps its current
                                // value, which is 0 on first load.
                                if (body.getConsignments() != null) {
                                    linkedCount = body.getConsignments().size();
                                }
                                binding.rootLayout.setVisibility(View.VISIBLE);
                                setCount();
                                // getCount runs only after the DRS has loaded. Until it answers,
                                // or if it fails, the total equals linkedCount because
                                // linkableCount is still 0.
                                getCount();
                            }
                        }

                        @Override
                        public void onFailure(Call<Drs> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Reads the number of inventory consignments that can still be linked to a DRS.
     */
    private void getCount() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).drs_consignments_count()
                    .enqueue(new RetroCustumCallBack<GetConsignmentCountResponse>(mContextActivity, false, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        protected void handleBody(GetConsignmentCountResponse body) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                // Replaces any earlier value, and the next setCount shows the full
                                // total.
                                linkableCount = body.getCount();
                                setCount();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetConsignmentCountResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Links one waybill to the DRS. A refusal shows the server's message in the error block, on
     * the orange card the other scan screens use for errors, and as a toast; a success shows the
     * waybill as linked and moves one from linkable to linked.
     */
    private void linkWaybill(final String waybillNo, final String inputType) {
        // The progress bar stays up while the request runs, and each callback hides it again if
        // the screen is still shown.
        isOnProcess = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).drs_consignment_scan(drsCode, waybillNo, inputType)
                    .enqueue(new RetroCustumCallBack<GetDrsScanResponse>(mContextActivity, false, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                                // A refused waybill is not added to linkedWaybills, so scanning it
                                // again sends it again.
                                playSound(false, null);
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.detailsLayout.setVisibility(View.GONE);
                                binding.errorLyt.setVisibility(View.VISIBLE);
                                binding.errorTv.setText(message + "\nWaybill No : " + waybillNo);
                                binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne);
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        protected void handleBody(GetDrsScanResponse body) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                                // Both marks are recorded even if the user later leaves without
                                // Proceed, so back, home and the DRS list all see the change.
                                hasLinkedWaybill = true;
                                sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                                // Added only after the server accepts the waybill, so only
                                // accepted waybills are skipped on a repeat scan.
                                linkedWaybills.add(waybillNo);
                                // The server's count of waybills on the DRS wins when it sends one.
                                linkedCount = body.getWaybillCount() > 0 ? body.getWaybillCount() : linkedCount + 1;
                                // linkableCount never goes below zero. For example, with 4 linked
                                // and 6 linkable, a success with no server count gives 5 linked
                                // and 5 linkable, shown as "5" and " / 10".
                                if (linkableCount > 0) {
                                    linkableCount--;
                                }
                                setCount();
                                showLinked(body, waybillNo);
                                // The success sound plays only after the card and counts are
                                // updated.
                                playSound(true, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<GetDrsScanResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * The server's waybill number, address and pincode are used when present. Missing values fall
     * back to the scanned number or "NA", so the card never shows an earlier waybill's data.
     */
    private void showLinked(GetDrsScanResponse body, String waybillNo) {
        binding.emptyLayout.setVisibility(View.GONE);
        binding.errorLyt.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.waybillNoTv.setText(body.getWaybillNo() != null ? body.getWaybillNo() : waybillNo);
        binding.statusTv1.setVisibility(View.VISIBLE);
        binding.statusTv1.setText("LINKED");
        binding.statusTv1.setBackgroundResource(R.drawable.rounded_09945a_4dp);
        binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_09945A));
        binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
        binding.addressLyt.setVisibility(View.VISIBLE);
        binding.addressTv.setText(body.getAddress() != null ? body.getAddress() : "NA");
        binding.pincodeTv.setText("PINCODE: " + (body.getPincode() != null ? body.getPincode() : "NA"));
    }
}
