package net.telrarix.operations.ui.activites.cod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.RemittanceAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.CODConsolidations;
import net.telrarix.operations.datamodels.reponse.CODCollectableResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * COD remittance tab: lists the cash each rider still owes the branch ("IN", from
 * branch_users) or, after the toggle button, the cash the branch owes each customer ("OUT", from
 * branch_customers). RemittanceAdapter opens the rider's closure or the pay-to screen per row.
 */
public class RemittanceFragment extends BaseFragmentNew {

    FragmentInboundExecptionsBinding binding;
    RemittanceAdapter adapter;
    SharedPrefUtils sharedPrefs;
    ArrayList<CODConsolidations> consolidations = new ArrayList<>();
    /**
     * "IN" lists riders, "OUT" lists customers; the adapter is rebuilt whenever it changes.
     */
    String mode = "IN";

    public RemittanceFragment() {
    }

    public static RemittanceFragment newInstance() {
        return new RemittanceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboundExecptionsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // setContext must run first, because setDetails uses contextActivity.
        setContext();
        setDetails();
        return view;
    }

    void setDetails() {
        sharedPrefs = SharedPrefUtils.getInstance(contextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load runs only stops the spinner.
                if (!isOnProcess) {
                    firstCall();
                } else {
                    binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        binding.progressBar.setVisibility(View.GONE);
        binding.loadMoreLyt.loadMoreLyt.setVisibility(View.GONE);
        binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        binding.btnShow.setVisibility(View.VISIBLE);
        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching is ignored while a load runs, so the list and its mode always match.
                if (!isOnProcess) {
                    // A switch swaps the adapter, then reloads the list for the new mode.
                    mode = mode.equalsIgnoreCase("IN") ? "OUT" : "IN";
                    setAdapter();
                    firstCall();
                }
            }
        });
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        setAdapter();
        // The activity's first firstCall can come before this view exists, so the tab loads once
        // here as well.
        firstCall();
    }

    /**
     * RemittanceAdapter fixes its row type at construction, so each mode gets a new adapter over
     * an empty list until its load returns.
     */
    private void setAdapter() {
        // A fresh empty list is used, so rows of the previous mode are never shown under the new
        // one.
        consolidations = new ArrayList<>();
        adapter = new RemittanceAdapter(contextActivity, mode, consolidations);
        BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        if (mode.equalsIgnoreCase("IN")) {
            binding.btnShow.setText("Show payable to customers");
        } else {
            binding.btnShow.setText("Show receivable from riders");
        }
    }

    /**
     * True once the view has been set up; CodListingActivity restarts itself when this is false.
     */
    public boolean checkFragmentLive() {
        // The adapter exists only after setDetails has run, so it marks a built view.
        return adapter != null;
    }

    /**
     * Reloads the current mode's list; does nothing before the view exists.
     */
    public void firstCall() {
        if (adapter != null) {
            getData();
        }
    }

    private void getData() {
        // Busy or offline, the call only stops the spinner, with no message. After a mode switch
        // the list then stays empty until a refresh.
        if (isOnProcess || !Utils.checkInternet(contextActivity)) {
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        binding.activityMainSwipeRefreshLayout.setRefreshing(true);
        HashMap<String, Object> map = new HashMap<>();
        // One partner and one location come from prefs. An empty string is sent when none is
        // stored.
        map.put("partnerIds", new String[]{sharedPrefs.getValue("PARTNER_ID", "")});
        map.put("locationIds", new String[]{sharedPrefs.getValue("LOCATION_ID", "")});
        // Only these deposit states count as still outstanding.
        map.put("depositStatus", new String[]{"PENDING", "PARTIAL_APPROVE", "REQUEST_FOR_APPROVAL"});
        Call<CODCollectableResponse> call;
        if (mode.equalsIgnoreCase("IN")) {
            call = RetrofitWebConnector.getConnector(sharedPrefs).branch_users(map);
        } else {
            // Customers are paid up to the end of the previous day, the same cut-off that
            // PayToActivity uses, so a row's amount matches what can be remitted there.
            HashMap<String, Object> dateRangeEndDateMap = new HashMap<>();
            HashMap<String, Object> dateRangeMap = new HashMap<>();
            // Example: at 10:15 on the 5th, "to" becomes 23:59:59 on the 4th, sent as epoch
            // milliseconds in a string.
            Calendar calendar = Utils.getRealTimeCalender();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            dateRangeMap.put("to", "" + calendar.getTimeInMillis());
            dateRangeEndDateMap.put(">T", dateRangeMap);
            map.put("dateRangeEndDateMap", dateRangeEndDateMap);
            call = RetrofitWebConnector.getConnector(sharedPrefs).branch_customers(map);
        }
        call.enqueue(new RetroCustumCallBack<CODCollectableResponse>(context, false, true, "", "BLOCKING") {
            @Override
            protected void onEmptyBody() {
                isOnProcess = false;
                if (isOnScreen)
                    binding.activityMainSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onRequestError(int code, String message) {
                super.onRequestError(code, message);
                isOnProcess = false;
                if (isOnScreen) {
                    binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                    BaseUtitlity.showErrorToast(context, message);
                }
            }

            @Override
            protected void handleBody(CODCollectableResponse serverResponse) {
                isOnProcess = false;
                // A response that arrives after leaving the screen is dropped, but the flag above
                // is still cleared.
                if (isOnScreen) {
                    binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                    if (serverResponse.getStatus().getCode() == 200 || serverResponse.getStatus().getCode() == 202) {
                        // A null response or list shows as empty. The field is kept in step so
                        // setEmptyLayout counts what the adapter holds.
                        consolidations = new ArrayList<>();
                        if (serverResponse.getResponse() != null && serverResponse.getResponse().getCodConsolidations() != null) {
                            consolidations.addAll(serverResponse.getResponse().getCodConsolidations());
                        }
                        adapter.setData(consolidations);
                        setEmptyLayout();
                    } else {
                        // Other status codes keep the rows already shown.
                        BaseUtitlity.showToast(context, serverResponse.getStatus().getMessage());
                        Utils.onSuccessCode(serverResponse.getStatus(), context);
                    }
                }
            }

            @Override
            public void onFailure(Call<CODCollectableResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
                if (isOnScreen)
                    binding.activityMainSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setEmptyLayout() {
        // The empty view changes only after a successful load. Errors leave it as it was.
        if (consolidations.size() > 0)
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        else
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
    }
}
