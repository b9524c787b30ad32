/*
 * Loads the consignments of one DRS by its code and lets the user de-link single waybills from it.
 * setViews reads the code, wires pull-to-refresh and the adapter, then calls getData. Each
 * successful load replaces mDataList with a fresh copy of the server's list. removeShipment,
 * called from the adapter, asks for confirmation before deLinkWaybill sends the request. The
 * inherited isOnProcess flag is shared by both requests: each request sets it, each of its
 * callbacks clears it, and the refresh listener and removeShipment skip their work while it is
 * set.
 */
package net.telrarix.operations.ui.activites;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;

import net.telrarix.operations.adapter.RemoveShipmentAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityRemoveShipmentsFromDrsBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.modules.AppUtitlity;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Lists the waybills of the DRS given as "CODE" and removes one from it on request. RESULT_OK is
 * set once a waybill has been removed.
 */
public class RemoveShipmentsFromDRSActivity extends BaseActivity {

    ActivityRemoveShipmentsFromDrsBinding binding;
    SharedPrefUtils sharedPrefUtils;
    RemoveShipmentAdapter adapter;
    /**
     * Read once from the intent, and every request on this screen is keyed by it; a blank value
     * closes the screen in setViews.
     */
    String drsCode;

    /**
     * The DRS's consignments; RemoveShipmentAdapter reads its rows from here.
     */
    public ArrayList<Consignment> mDataList = new ArrayList<>();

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
        binding = ActivityRemoveShipmentsFromDrsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setViews reads binding's views, so it can only run after the binding has been inflated
        // and set as content.
        setViews();
    }

    void setViews() {
        if (intentBundle != null) {
            drsCode = intentBundle.getString("CODE");
        }
        // A missing bundle leaves drsCode null, which isBlank counts as blank, so the screen
        // closes before any request is built.
        if (StringUtils.isBlank(drsCode)) {
            finish();
            // finish only schedules the close, so this return is what stops a request from going
            // out with no code.
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is running is ignored, and the spinner is stopped at once
                // so it does not keep turning with no load behind it.
                if (!isOnProcess) {
                    getData();
                } else {
                    binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        adapter = new RemoveShipmentAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        getData();
    }

    private void getData() {
        // Set before enqueue so that a pull or a removal tapped while this call is pending is
        // skipped.
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).drs_details(drsCode)
                    .enqueue(new RetroCustumCallBack<Drs>(mContextActivity, false, false, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            // A reply can arrive after the screen is gone, so only the flag is
                            // cleared then and the views are left alone.
                            if (isOnScreen) {
                                binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        protected void handleBody(Drs body) {
                            isOnProcess = false;
                            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                            // A new list replaces mDataList rather than being filled in place, and
                            // a null consignment list shows as empty; notifyDataSetChanged then
                            // makes the adapter read the new field.
                            mDataList = body.getConsignments() != null ? new ArrayList<>(body.getConsignments()) : new ArrayList<>();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Call<Drs> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Called by RemoveShipmentAdapter with a row position: after a confirmation the waybill is
     * de-linked from the DRS and dropped from the list.
     */
    public void removeShipment(final int position) {
        // The size check drops a position from a row drawn before a reload shortened the list; for
        // example, position 5 with 3 items returns here.
        if (isOnProcess || mDataList.size() <= position) {
            return;
        }
        // The waybill number is captured now rather than the position, because the list can be
        // replaced while the dialog is open.
        final String waybillNo = mDataList.get(position).getWaybillNo();
        AppUtitlity.showCustomDialog(mContextActivity, null, "Are you sure you want to de-link shipment from DRS?", "Cancel", "Delete", new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean confirmed) {
                if (confirmed) {
                    deLinkWaybill(waybillNo);
                }
            }
        });
    }

    private void deLinkWaybill(final String waybillNo) {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).drs_consignment_de_link(drsCode, waybillNo)
                    .enqueue(new RetroCustumCallBack<String>(mContextActivity, true, true, "", "BLOCKING") {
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
                        protected void handleBody(String body) {
                            isOnProcess = false;
                            // The flag and RESULT_OK are set before the isOnScreen check, so the
                            // removal is still reported to the caller if the screen is no longer
                            // shown.
                            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                            setResult(RESULT_OK);
                            // Removed by waybill, since the list may have been reloaded while the
                            // request was out.
                            for (int i = 0; i < mDataList.size(); i++) {
                                // Only the first match is removed, compared without regard to
                                // case; if the waybill is no longer listed, the list stays as it
                                // is.
                                if (waybillNo.equalsIgnoreCase(mDataList.get(i).getWaybillNo())) {
                                    mDataList.remove(i);
                                    break;
                                }
                            }
                            if (isOnScreen) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {

        }
    }
}
