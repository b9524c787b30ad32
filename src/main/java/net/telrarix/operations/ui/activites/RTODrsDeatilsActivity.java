/*
 * Builds the DRS detail screen from a JSON extra and keeps it in step with the server. onCreate
 * inflates the binding and calls setViews, which parses the extra into drs, closes the screen when
 * there is none, wires the two buttons and renders with showDrs. getDrs replaces drs with the
 * server's copy and renders again. It runs when the passed DRS lacks its waybill list, and each
 * time the edit screen returns. The drs field is the one shared state, and each button serializes
 * its current value for the next screen.
 */
package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityRtoDrsDetailsBinding;
import net.telrarix.operations.datamodels.Address;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.reponse.GetDrsResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Shows one RTO DRS passed as JSON in the "DRS" extra: code, rider, customer location, dates and
 * its waybills. When the passed DRS carries no waybill list it is read again with get_rto_drs. Edit
 * opens ActivityCreateRtoDrsSummery, closure RtoDrsClosureActivity.
 */
public class RTODrsDeatilsActivity extends BaseActivity {

    /**
     * Set in onCreate before setViews runs; every view access on this screen goes through it.
     */
    ActivityRtoDrsDetailsBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * The DRS on display. getDrs replaces it, and each button click reads it again, so the next
     * screen gets the latest copy.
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
        binding = ActivityRtoDrsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        // A missing bundle or a missing "DRS" string leaves drs null, and the check below then
        // closes the screen.
        if (intentBundle != null && intentBundle.getString("DRS") != null) {
            drs = GsonUtility.fromStrToObj(intentBundle.getString("DRS"), Drs.class);
        }
        // The screen cannot work without the DRS, so it closes at once.
        if (drs == null) {
            finish();
            return;
        }
        // getDrs needs this to build its connector, so it is set before the first fetch below.
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Edit adds waybills on the summary screen and the DRS is read again on return; a closed
        // DRS ends this screen too.
        binding.btnEdit.setOnClickListener(v -> editPage.launch(drsIntent(ActivityCreateRtoDrsSummery.class)));
        binding.btnClosure.setOnClickListener(v -> closurePage.launch(drsIntent(RtoDrsClosureActivity.class)));
        binding.unexpectedTv.setVisibility(View.GONE);
        showDrs();
        // A DRS with an id but no waybill list is read again from the server. Without an id
        // nothing is fetched, and the waybill count stays on screen.
        if (drs.getConsignments() == null && drs.getId() != null) {
            getDrs();
        }
    }

    private Intent drsIntent(Class<?> screen) {
        Intent intent = new Intent(mContextActivity, screen);
        // Uses the same key that setViews reads, so the next screen gets the DRS as it is now,
        // including anything the last getDrs loaded.
        intent.putExtra("DRS", GsonUtility.fromObjToStr(drs));
        return intent;
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. The result is ignored: any return from the edit screen,
     * even a cancel, reloads the DRS.
     */
    private final ActivityResultLauncher<Intent> editPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> getDrs());

    private final ActivityResultLauncher<Intent> closurePage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_OK closes this screen; any other result leaves it open with the same
                // DRS.
                if (result.getResultCode() == RESULT_OK) {
                    finish();
                }
            });

    /**
     * Sets every row from drs and shows or hides it on each call, so a second call after a fetch
     * also hides rows whose data has gone.
     */
    private void showDrs() {
        binding.textViewDrsNum.setText(drs.getDrsCode());
        // A DRS with no rider shows an empty name.
        binding.feTv.setText(drs.getDrsUser() != null ? Utils.getCaptalizeString(drs.getDrsUser().getName()) : "");

        if (drs.getCustomer() != null) {
            binding.shipperLayout.setVisibility(View.VISIBLE);
            binding.wrapContentTv.setText(drs.getCustomer().getName());
        } else {
            binding.shipperLayout.setVisibility(View.GONE);
        }

        if (drs.getCustomerLocation() != null) {
            binding.locationLyt.setVisibility(View.VISIBLE);
            binding.locationTv.setText(drs.getCustomerLocation().getName());
        } else {
            binding.locationLyt.setVisibility(View.GONE);
        }
        // The address and pincode rows hang on the location, so a missing location hides both of
        // them too.
        Address address = drs.getCustomerLocation() != null ? drs.getCustomerLocation().getAddress() : null;
        if (address != null) {
            binding.addressLyt.setVisibility(View.VISIBLE);
            // For example, address1 "12 Main St" with address2 "Block B" gives "12 Main St, Block
            // B". With an empty address2 it gives "12 Main St". With a null address1 it gives ",
            // Block B".
            String text = address.getAddress1() != null ? address.getAddress1() : "";
            if (address.getAddress2() != null && address.getAddress2().length() > 0) {
                text = text + ", " + address.getAddress2();
            }
            binding.addressTv.setText(text);
        } else {
            binding.addressLyt.setVisibility(View.GONE);
        }
        if (address != null && address.getPincode() != null) {
            binding.pinCodeLyt.setVisibility(View.VISIBLE);
            binding.pincodeTv.setText(address.getPincode().getZipcode());
        } else {
            binding.pinCodeLyt.setVisibility(View.GONE);
        }

        if (drs.getCreatedAt() != null) {
            binding.createdOnLyt.setVisibility(View.VISIBLE);
            // Both timestamps arrive as strings and are turned into longs by Utils. Creation is
            // shown as a date, the update as a relative time.
            binding.createdOnTv.setText(Utils.getDisplayDate(Utils.convertStingToLong(drs.getCreatedAt())));
        } else {
            binding.createdOnLyt.setVisibility(View.GONE);
        }
        if (drs.getUpdatedAt() != null) {
            binding.updatedLyt.setVisibility(View.VISIBLE);
            binding.updatedTv.setText(Utils.timeAgo(Utils.convertStingToLong(drs.getUpdatedAt()), mContextActivity));
        } else {
            binding.updatedLyt.setVisibility(View.GONE);
        }

        // One waybill number per line; the count alone when the list is missing.
        StringBuilder waybills = new StringBuilder();
        // Waybills "A1" and "B2" give "A1" and "B2" on two lines; a null list shows
        // getWaybillCount instead.
        if (drs.getConsignments() != null) {
            for (int i = 0; i < drs.getConsignments().size(); i++) {
                if (i > 0) {
                    waybills.append("\n");
                }
                waybills.append(drs.getConsignments().get(i).getWaybillNo());
            }
        } else {
            waybills.append(drs.getWaybillCount());
        }
        binding.wayBillsTv.setText(waybills.toString());
    }

    private void getDrs() {
        // Marks a request as running; each callback below sets it back to false, whatever the
        // outcome.
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).get_rto_drs(drs.getId())
                    .enqueue(new RetroCustumCallBack<GetDrsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            // The base handling runs first. The error toast appears only while the
                            // screen is still showing.
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        protected void handleBody(GetDrsResponse body) {
                            isOnProcess = false;
                            if (isOnScreen) {
                                // Both 200 and 202 count as success. Any other code shows the
                                // server's message and is passed to Utils.onSuccessCode.
                                if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                    // A missing or empty list keeps the current drs. Otherwise
                                    // only the first DRS in the list is used.
                                    if (body.getResponse() != null && body.getResponse().getDrses() != null
                                            && body.getResponse().getDrses().size() > 0) {
                                        drs = body.getResponse().getDrses().get(0);
                                        showDrs();
                                    }
                                } else {
                                    BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                                    Utils.onSuccessCode(body.getStatus(), mContextActivity);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetDrsResponse> call, Throwable t) {
                            // The base failure handling runs before the flag is cleared.
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {

        }
    }
}
