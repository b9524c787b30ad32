/*
 * Scans a waybill code, looks it up with the tracking call and shows its delivery details so a
 * branch can hand the shipment over. onCreate inflates the view binding, and setViews wires the
 * scanner, whose callback passes each accepted code to waybillScanV1. A successful response is
 * stored in the consignment field and rendered by setWaybillDetails. For inwarded shipments, that
 * view offers a delivery button that leads through a confirmation dialog to an OTP delivery sheet.
 * isOnProcess is raised while a lookup is pending and cleared on each outcome, and isOnScreen
 * guards view updates when the response arrives.
 */
package net.telrarix.operations.ui.activites.branch_delivery;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.amazonaws.util.StringUtils;

import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityBrachDeliveryScanBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Status;
import net.telrarix.operations.datamodels.reponse.TrackingResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.ui.activites.ActivityScanner;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Relies on inherited scanner members: mContextActivity, isOnProcess, isOnScreen, playSound and
 * setScannerViews.
 */
public class ActivityBranchDeliveryScan extends ActivityScanner {
    SharedPrefUtils sharedPrefUtils;
    String locationOpsType;
    ActivityBrachDeliveryScanBinding binding;
    /**
     * Holds the consignment from the latest successful lookup. The delivery button and OTP sheet
     * read it, and it is reset to null once the OTP sheet reports completion.
     */
    Consignment consignment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrachDeliveryScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected void initViews() {

    }

    /**
     * No layout resource id is supplied, because onCreate sets the content view from the inflated
     * binding instead.
     */
    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow closes the screen, yet every item is reported as handled
        // by returning true.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    void setViews() {
        if(StringUtils.isBlank("code")){
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Falls back to an empty string when no location operations type has been saved.
        locationOpsType = sharedPrefUtils.getValue("LOCATION_OPS_TYPE", "");
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.branch_delivery));
        setScannerViews(binding.scannerLyt, new ScanInterface() {
            @Override
            public void onScanSuccess(String qr_code, String raw_code) {
                // Codes of five characters or fewer after trimming are dropped. For example, "
                // AB12 " trims to four characters and is ignored, while "wb123456" is sent on as
                // "WB123456".
                if (qr_code.trim().length() > 5) {
                    String waybill = qr_code.toUpperCase().trim();
                    waybillScanV1(waybill, raw_code, null);
                }
            }
        });
        // The screen starts on the empty placeholder until a consignment has been loaded.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
    }

    /**
     * Marks a lookup as running, shows the progress bar and enqueues an asynchronous tracking
     * request for the waybill. rawCode is carried through to setWaybillDetails so the OTP sheet
     * receives the code as it was scanned.
     */
    private void waybillScanV1(final String waybill, final String rawCode, HashMap<String, Object> additionalInfo) {

        isOnProcess = true;
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (additionalInfo == null) {
                additionalInfo = new HashMap<>();
            }

            isOnProcess = true;
            RetrofitWebConnector.getConnector(sharedPrefUtils).tracking(waybill).enqueue(new RetroCustumCallBack<TrackingResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    // Views are touched only while the screen is showing, because the response can
                    // arrive after the user has left.
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onRequestError(int errorCode, String message) {
                    // Calls the base callback first so its own error handling still runs before
                    // the local cleanup.
                    super.onRequestError(errorCode, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void handleBody(TrackingResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Success is decided by the status code inside the response body. Any
                        // other code goes to scanFailed with that status.
                        if (body.getStatus().getCode() == 200) {
                            consignment = body.getResponse().getConsignment();
                            // The consignment is stored before rendering because setWaybillDetails
                            // and the later button clicks read the field, not the response.
                            setWaybillDetails(rawCode);
                            scanSuccess();
                        }
                        else
                            scanFailed(body.getStatus());
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<TrackingResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.progressBar.setVisibility(View.GONE);

                }
            });
        } catch (Exception e) {
            // Clears the flag if building or enqueueing the request throws, since no callback
            // would then run to reset it.
            isOnProcess = false;
        }


    }



    /**
     * Plays the failure sound, shows the body status message as an error toast, then hands the
     * status to Utils.onSuccessCode for further handling.
     */
    private void scanFailed(Status status) {
        playSound(false, null);
        isOnProcess = false;
        BaseUtitlity.showErrorToast(mContextActivity, status.getMessage());
        Utils.onSuccessCode(status, mContextActivity);
    }

    private void scanSuccess() {
        // The success toast needs a waybill number, but the success sound plays either way.
        if (consignment != null && consignment.getWaybillNo() != null) {

            BaseUtitlity.showScanSuccess(mContextActivity, consignment.getWaybillNo() + " scanned");
        }

        playSound(true, null);

    }

    /**
     * Fills the details card from the consignment field and returns at once if it is null. It then
     * decides from the consignment status whether a delivery can start.
     */
    private void setWaybillDetails(String rawCode) {
        if (consignment == null)
            return;

        // Hides every section first so the state left by a previous scan is cleared before the new
        // details are shown.
        binding.emptyLayout.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.delBtn.setVisibility(View.GONE);

        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.scanDetails.setVisibility(View.VISIBLE);
        binding.waybillNoTv.setText(consignment.getWaybillNo());
        // CPD is the expected delivery date string, converted to a long and then formatted for
        // display. Each following field is appended as a new HTML line.
        String details_data = "<font color=#DE000000><b>CPD: </b></font> <font color=#DE000000>" + Utils.getDateDisPlay(Utils.convertStingToLong(consignment.getExpectedDeliveryDate())) + "</font>";
        details_data += "<br><font color=#DE000000><b>Status: </b></font> <font color=#DE000000>" + consignment.getConsignmentStatus() + "</font>";
        details_data += "<br><font color=#DE000000><b>Attempts: </b></font> <font color=#DE000000>" + consignment.getAttempts() + "</font>";

        // COD shipments get a payment type line and a formatted price line from the payable
        // amount. All other shipments are shown as Prepaid.
        if (Utils.isCOD(consignment)) {
            details_data += "<br><font color=#DE000000><b>Payment type: </b></font> <font color=#DE000000>COD</font>";
            details_data += "<br><font color=#DE000000><b>Price: </b></font> <font color=#DE000000>" + Utils.setPrice(consignment.getPayableAmount() + "", mContextActivity) + "</font>";
        } else
            details_data += "<br><font color=#DE000000><b>Payment type: </b></font> <font color=#DE000000>Prepaid</font>";
        details_data += "<br><font color=#DE000000><b>Customer: </b></font> <font color=#DE000000>" + consignment.getConsignee().getName() + "</font>";

        binding.detailsTv.setText(Html.fromHtml(details_data));

        // Only inwarded shipments can be delivered from the branch
        if (consignment.getConsignmentStatus() != null && (consignment.getConsignmentStatus().equalsIgnoreCase("INWARD") || consignment.getConsignmentStatus().equalsIgnoreCase("IN"))) {
            binding.delBtn.setText(getResources().getString(R.string.proceed_to_Deliver));
            binding.delBtn.setVisibility(View.VISIBLE);
            binding.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For COD the confirmation also names the amount to collect, formatted the
                    // same way as the price line.
                    String message = Utils.isCOD(consignment) ? "Are you sure you want to mark the shipment as delivered ?\n\nPlease collect COD amount of " + Utils.setPrice(consignment.getPayableAmount(), mContextActivity) : "Are you sure you want to mark the shipment as delivered ?";
                    Utils.showCustomDialog(mContextActivity, null, message, getResources().getString(R.string.proceed), mContextActivity.getResources().getString(R.string.cancel), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean buttonClick) {
                            // The OTP delivery sheet opens only when the dialog reports false. It
                            // receives the consignment and the raw scanned code.
                            if (!buttonClick) {
                                FragmentOtpDelivery otpDelivery = new FragmentOtpDelivery(new ListItemSelection() {
                                    @Override
                                    public void onSelect(int pos, View view) {
                                        // After the OTP sheet reports a selection, the screen
                                        // returns to its empty state and drops the consignment, so
                                        // the next scan starts fresh.
                                        binding.emptyLayout.setVisibility(View.VISIBLE);
                                        binding.detailsLayout.setVisibility(View.GONE);
                                        consignment = null;
                                        binding.delBtn.setVisibility(View.GONE);
                                    }
                                }, consignment, rawCode);
                                otpDelivery.show(getSupportFragmentManager(), otpDelivery.getTag());
                            }
                        }
                    });

                }
            });
            binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
        } else {
            binding.delBtn.setVisibility(View.GONE);
            binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne);
        }
    }

}
