/*
 * Shows a rider's open delivery run sheets (DRS) as totals and two shipment lists, and closes them
 * once nothing is pending. The rider comes from a JSON extra, a deep link, or a drop-down filled
 * from the users request. getDrsDetails fetches the rider's DRS list and hands it to setDetails,
 * which sums the counts and cash and sorts the shipments into out-for-delivery and
 * undelivered-not-in-scanned. Closing is offered only when both lists are empty and the fetch came
 * from the Save button. A confirmed close posts the summed cash and finishes with RESULT_OK.
 * Returning from the scan screen always triggers a fresh fetch.
 */
package net.telrarix.operations.ui.activites.drs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.airbnb.deeplinkdispatch.DeepLink;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.ConsignmentListAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityDrsClosureDetailsBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.User;
import net.telrarix.operations.datamodels.reponse.GetUsersResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.ui.activites.ActivityCustomDropDown;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * All three URI patterns carry the same rider_id and waybill_number placeholders, which setViews
 * reads from the extras when is_deep_link_flag is set.
 */
@DeepLink({"opsbranch://ops.example/drs/riders/{rider_id}/waybills/{waybill_number}",
        "https://ops.example/drs/riders/{rider_id}/waybills/{waybill_number}",
        "http://ops.example/drs/riders/{rider_id}/waybills/{waybill_number}"})

public class ActivityDrsClosureDetails extends BaseActivity {
    ActivityDrsClosureDetailsBinding binding;
    // One adapter per list: undeliveredAdapter feeds recyclerView and outForDeliveryAdapter feeds
    // recyclerViewOfd, both created in setViews before any fetch can call setData.
    ConsignmentListAdapter undeliveredAdapter, outForDeliveryAdapter;
    // Both lists are replaced with new instances on every setDetails call, so they always reflect
    // the latest server response.
    ArrayList<Consignment> outForDeliveryConsignments = new ArrayList<>();
    ArrayList<Consignment> undeliveredConsignments = new ArrayList<>();
    int shipmentCount = 0;
    SharedPrefUtils prefs;
    // A waybill to hand to the scan screen on start-up; gotoScan passes it once and then clears
    // it.
    String waybillNumber;
    // Sum of getCollectedCodAmount over every DRS entry from the last fetch, reset to 0 at the
    // start of setDetails; closeDRS sends this value.
    double collectedCash;
    // Rider whose DRS is shown; its id is the path value of both DRS requests and the scan
    // screen's CODE, so those calls need it set.
    User rider;

    @Override
    protected int getLayoutId() {
        // The layout is inflated through view binding in onCreate, not from this id.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before setViews, which reads the toolbar, buttons and lists
        // through it.
        binding = ActivityDrsClosureDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    /**
     * Riders loaded from the server for the selection drop-down.
     */
    ArrayList<User> riderList;

    /**
     * Receives the rider picked in the drop-down and loads that rider's DRS.
     **/
    private final ActivityResultLauncher<Intent> selectFE = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // -1 is the fallback when the drop-down returns no selected_pos extra, and the check
            // below rejects it.
            int selectedPos = result.getData().getIntExtra("selected_pos", -1);
            // The position must index riderList: with 3 riders, positions 0 to 2 are taken and 3
            // is ignored.
            if (selectedPos > -1 && riderList != null && riderList.size() > selectedPos) {
                rider = riderList.get(selectedPos);
                binding.riderEt.setText(rider.getName());
                // Loads the new rider's DRS without a confirm dialog, so selecting a rider never
                // starts a close.
                callGetDrs();
            }
        }
    });

    // Passive refresh: does nothing until a rider is known, and never asks to close.
    private void callGetDrs() {
        if (rider != null)
            getDrsDetails(false);
    }

    // Sends the cash total computed by the last setDetails call, so it relies on a fetch having
    // run just before, as the confirm dialog path ensures.
    private void closeDRS() {
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cashCollected", collectedCash);
            RetrofitWebConnector.getConnector(prefs).fe_close_drs_details(rider.getId(), map)
                    .enqueue(new RetroCustumCallBack<String>(mContextActivity, true, true,
                            "", "BLOCKING") {
                        // An empty body only clears the busy flag; the screen stays open and no
                        // success is shown.
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        // The error toast is shown only while the screen is still visible.
                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (isOnScreen)
                                BaseUtitlity.showErrorToast(mContextActivity, message);

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        // Success needs a non-null body on a visible screen: it stores
                        // DRS_REFRESH_NEED = true in shared preferences, shows a toast, sets
                        // RESULT_OK and finishes.
                        @Override
                        protected void handleBody(String response) {
                            isOnProcess = false;
                            if (isOnScreen && response != null) {
                                prefs.saveValue("DRS_REFRESH_NEED", true);
                                BaseUtitlity.showToastSuccess(mContextActivity, "DRS closed successfully");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    // showConfirmDialog is passed through to setDetails; it is true only from the Save button, so
    // start-up, rider selection and scan returns just refresh the view.
    private void getDrsDetails(final boolean showConfirmDialog) {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(prefs).fe_drs_details(rider.getId())
                    .enqueue(new RetroCustumCallBack<ArrayList<Drs>>(mContextActivity, true, true,
                            "", "BLOCKING") {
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
                        public void onFailure(Call<ArrayList<Drs>> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void handleBody(ArrayList<Drs> drsArrayList) {
                            isOnProcess = false;
                            // A null list or a screen that is no longer visible leaves the current
                            // view unchanged.
                            if (isOnScreen && drsArrayList != null)
                                setDetails(drsArrayList, showConfirmDialog);
                        }
                    });
        } catch (Exception e) {

        }
    }

    // Example: two entries with waybill counts 3 and 2 and COD amounts 100 and 50 give 5 waybills
    // and 150 collected, shown as totals. Close is allowed only if no shipment is left in either
    // list.
    public void setDetails(ArrayList<Drs> response, final boolean showConfirmDialog) {
        if (response != null && response.size() > 0) {
            int f_deliveredCount = 0;
            int f_undeliveredCount = 0;
            int f_wayBillCount = 0;
            int unAttemptedCount = 0;

            // Fresh lists and a zeroed cash total keep a refresh from adding to the previous
            // response's values.
            outForDeliveryConsignments = new ArrayList<>();
            undeliveredConsignments = new ArrayList<>();

            collectedCash = 0;

            for (int i = 0; i < response.size(); i++) {
                f_wayBillCount += response.get(i).getWaybillCount();
                f_deliveredCount += response.get(i).getDelCount();
                f_undeliveredCount += response.get(i).getUndelCount();
                collectedCash += response.get(i).getCollectedCodAmount();
                unAttemptedCount += response.get(i).getUnAttemptedCount();

                if (response.get(i).getConsignments() != null) {

                    for (Consignment consignment : response.get(i).getConsignments()) {
                        // A row may wrap the real consignment in a nested one; the inner object is
                        // used when present.
                        if (consignment.getConsignment() != null)
                            consignment = consignment.getConsignment();

                        // No POD status means the shipment is still out for delivery. UNDEL
                        // shipments count only until they are in-scanned. Any other status, or an
                        // in-scanned UNDEL, lands in neither list and does not block closing.
                        if (consignment.getPodStatus() == null) {
                            outForDeliveryConsignments.add(consignment);
                        } else if (consignment.getPodStatus() != null && consignment.getPodStatus().equalsIgnoreCase("UNDEL") && !consignment.isInScanned()) {
                            undeliveredConsignments.add(consignment);
                        }
                    }
                }
            }
            // Zero waybills across all entries hides the form and Save button and shows the
            // message of the first entry.
            if (f_wayBillCount <= 0) {
                binding.btnSave.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                BaseUtitlity.showErrorToast(mContextActivity, response.get(0).getMessage());
            } else {
                binding.deliveredTv.setText(f_deliveredCount + "");
                binding.unDeliveredTv.setText(f_undeliveredCount + "");
                binding.pendingTv.setText(unAttemptedCount + "");

                binding.amountTv.setText(Utils.setPrice(collectedCash + "", mContextActivity));

                binding.btnSave.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.VISIBLE);

                // The DRS can be closed only when no shipment is out for delivery and none awaits
                // in-scan.
                if (outForDeliveryConsignments.size() <= 0 && undeliveredConsignments.size() <= 0) {

                    if (showConfirmDialog) {
                        // The message is built from HTML fragments (bold, list items, line breaks)
                        // and ends with the formatted cash total that closeDRS will send.
                        String message = "<b>NOTE:</b> Please confirm the amount that you have collected from " + rider.getName();
                        message += "<br>";
                        message += "<li>All the returned Waybills will move to Inventory Waybills.</li>";
                        message += "<br>";
                        message += "<li>POD will no longer be allowed against this DRS.</li>";
                        message += "<br> Collected Cash:<b>" + Utils.setPrice(collectedCash + "", mContextActivity) + "</b>";
                        // Only the Close DRS choice calls closeDRS; Cancel leaves the screen as it
                        // is.
                        Utils.showCustomDialog(mContextActivity, null, message, "Cancel", "Close DRS", new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean confirmed) {
                                if (confirmed) {
                                    closeDRS();
                                }
                            }
                        });
                    }
                } else if (showConfirmDialog)
                    BaseUtitlity.showErrorToast(mContextActivity, "Create POD for OFD shipments and In-scan undelivered shipments to close DRS");

                // Both sections are hidden first, so a list that became empty since the last fetch
                // does not keep showing its old rows.
                binding.outForDeliveryLayout.setVisibility(View.GONE);
                binding.unDeliveryLayout.setVisibility(View.GONE);

                if (outForDeliveryConsignments.size() > 0) {
                    shipmentCount += outForDeliveryConsignments.size();
                    binding.outForDeliveryLayout.setVisibility(View.VISIBLE);
                    outForDeliveryAdapter.setData(outForDeliveryConsignments);
                }

                if (undeliveredConsignments.size() > 0) {
                    shipmentCount += outForDeliveryConsignments.size();
                    binding.unDeliveryLayout.setVisibility(View.VISIBLE);
                    undeliveredAdapter.setData(undeliveredConsignments);
                }

                binding.btnSave.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.VISIBLE);
            }

        } else {
            // A null or empty response hides the form and Save button.
            binding.btnSave.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    // Intent extras are read first and deep-link extras are read after them, so a deep link's
    // rider id and waybill replace any bundle values.
    void setViews() {
        if (intentBundle != null) {
            if (intentBundle.containsKey("DRS_USER")) {
                rider = GsonUtility.fromStrToObj(intentBundle.getString("DRS_USER"), User.class);
            }
            waybillNumber = intentBundle.getString("waybill");
        }
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = getIntent().getExtras();
            // The deep-link id is upper-cased and used only when non-blank; the rider built from
            // it carries just an id.
            String riderId = bundle.getString("rider_id");
            if (riderId != null && riderId.trim().length() > 0)
                riderId = riderId.toUpperCase();
            if (riderId != null && riderId.trim().length() > 0) {
                rider = new User();
                rider.setId(riderId);
            }
            waybillNumber = bundle.getString("waybill_number");
            if (waybillNumber != null && waybillNumber.trim().length() > 0)
                waybillNumber = waybillNumber.toUpperCase();
        }
        // prefs is set before the first request below, because every request builds its connector
        // from it.
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.drs_closure));

        undeliveredAdapter = new ConsignmentListAdapter(mContextActivity, null);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, undeliveredAdapter);
        outForDeliveryAdapter = new ConsignmentListAdapter(mContextActivity, null);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerViewOfd, outForDeliveryAdapter);
        // The form and Save button stay hidden until a fetch with waybills arrives.
        binding.scrollView.setVisibility(View.GONE);
        binding.btnSave.setVisibility(View.GONE);

        // The first tap loads the users and then opens the drop-down; later taps reuse the cached
        // riderList.
        binding.riderEt.setOnClickListener(v -> {
            if (riderList == null)
                getUsers();
            else
                gotoFESelection();
        });
        // Save always fetches again, so the close decision and cash total come from fresh server
        // data.
        binding.btnSave.setOnClickListener(v -> getDrsDetails(true));

        binding.scnBtn.setOnClickListener(v -> gotoScan());
        binding.scanBtn1.setOnClickListener(v -> gotoScan());

        if (rider != null) {
            binding.riderEt.setText(rider.getName());
            getDrsDetails(false);
            // With a waybill supplied, the rider field is hidden and the scan screen opens
            // straight away for that rider.
            if (waybillNumber != null && waybillNumber.length() > 0) {
                binding.riderEt.setVisibility(View.GONE);
                gotoScan();
            }
        }
    }

    // Unlike the DRS requests, a failed users call shows no toast here and only clears the busy
    // flag.
    private void getUsers() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(prefs).users()
                    .enqueue(new RetroCustumCallBack<GetUsersResponse>(mContextActivity,
                            true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                        }

                        @Override
                        public void onFailure(Call<GetUsersResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void handleBody(GetUsersResponse response) {
                            isOnProcess = false;
                            // The loaded list is cached in riderList and the drop-down opens at
                            // once; a null user list leaves riderList null, so the next tap
                            // requests it again.
                            if (isOnScreen && response.getUserDetails() != null) {
                                riderList = response.getUserDetails();
                                gotoFESelection();
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    // Names are added in riderList order, so the selected_pos returned in selectFE indexes
    // riderList directly. An empty list opens nothing.
    private void gotoFESelection() {
        if (riderList != null && riderList.size() > 0) {
            ArrayList<String> itemNames = new ArrayList<>();
            for (int i = 0; i < riderList.size(); i++) {
                itemNames.add(riderList.get(i).getName());
            }
            if (riderList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("hint_text", "Select Rider");
                bundle.putStringArrayList("values_list", itemNames);
                Intent intent = new Intent(mContextActivity, ActivityCustomDropDown.class);
                intent.putExtras(bundle);
                selectFE.launch(intent);
            }
        }
    }

    private void gotoScan() {
        Intent intent = new Intent(mContextActivity, ActivityDrsClosureScan.class);
        Bundle bundle = new Bundle();
        // The rider id goes to the scan screen as CODE, so this needs rider set.
        bundle.putString("CODE", rider.getId());
        if (waybillNumber != null && waybillNumber.trim().length() > 0)
            bundle.putString("waybill", waybillNumber);
        intent.putExtras(bundle);
        scnPage.launch(intent);
        // Cleared after launch so later taps on the scan buttons open the scanner without the
        // start-up waybill.
        waybillNumber = null;
    }

    // Any result, including a cancelled one, reloads the DRS while the screen is visible, since
    // the scanner may have changed shipment states.
    private final ActivityResultLauncher<Intent> scnPage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (isOnScreen) {
            getDrsDetails(false);
        }
    });

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow closes the screen; every item returns true, marking it handled.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
