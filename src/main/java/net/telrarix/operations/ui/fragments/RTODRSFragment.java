/*
 * Shows a paged list of DRS records and opens a detail screen for the one the user picks.
 * setDetails reads the mode and inventory count from the arguments, builds the adapter, and wires
 * swipe-to-refresh and a scroll listener. Neither onCreateView nor setDetails loads any data, so
 * the first load needs firstCall once the adapter exists. getData requests pages of 10 items; the
 * mode picks fetch_rto_drs, with pending and in-transit statuses, or fetch_drs, and the callback
 * either replaces or extends mDataList. isOnProcess stops requests from overlapping, and
 * isRefresh, nextPageNo and mHasRequestedMore carry the paging state from one call to the next.
 */
package net.telrarix.operations.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.RTODRSAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.reponse.GetDrsResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.ui.activites.RTODrsDeatilsActivity;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class RTODRSFragment extends BaseFragmentNew {

    /**
     * Value of the MODE argument that makes getData call fetch_rto_drs with a status filter; any
     * other mode uses fetch_drs.
     */
    public static final String RTO_OPEN_DRS = "RTO_OPEN_DRS";
    FragmentInboundExecptionsBinding binding;
    RTODRSAdapter adapter;

    SharedPrefUtils sharedPrefs;

    /**
     * True makes the next getData request page 1 and show the full-screen progress bar; the scroll
     * listener sets it false so the next page loads with the footer loader instead.
     */
    boolean isRefresh = true;
    /**
     * Page to request when not refreshing; after each successful response it is set to the
     * server's current page plus one.
     */
    int nextPageNo = 1;

    public ArrayList<Drs> mDataList = new ArrayList<>();

    /**
     * Stays true while the last page came back full (10 items); a shorter or null page sets it
     * false, which stops scroll-triggered loading until a later response returns a full page.
     */
    private boolean mHasRequestedMore = true;

    String mode = "";

    /**
     * Copied from the arguments and passed unchanged to the detail screen.
     */
    int inventoryCount = 0;

    public static RTODRSFragment newInstance() {
        return new RTODRSFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboundExecptionsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Runs before setDetails, whose setup passes contextActivity to the shared prefs and the
        // adapter.
        setContext();

        setDetails();

        return view;


    }

    /**
     * Shows the empty placeholder when the list is null or has no rows, and hides it otherwise.
     */
    private void setEmptyLayout() {
        if (mDataList != null && mDataList.size() > 0)
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        else
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
    }


    /**
     * The adapter is created in setDetails, so true means the view has been set up and firstCall
     * will actually load.
     */
    public boolean checkFragmentLive() {
        return adapter != null;
    }


    /**
     * Does nothing before setDetails has built the adapter; otherwise it reloads from page 1, and
     * handleBody then replaces the list instead of appending to it.
     */
    public void firstCall() {
        if (adapter != null) {
            isRefresh = true;
            getData();
        }
    }

    /**
     * Touches the views only while isOnScreen, and clears isOnProcess only in that case; the
     * callbacks also clear isOnProcess themselves, which covers the off-screen case.
     */
    public void hideLoaders() {
        if (isOnScreen) {
            isOnProcess = false;
            binding.loadMoreLyt.loadMoreLyt.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Ignores positions at or past the end of the list. The chosen Drs goes to the detail activity
     * as a JSON string, together with inventoryCount and an is_rto flag set to true.
     */
    public void openDRSCloser(int pos) {
        if (mDataList.size() > pos) {

            Bundle bundle = new Bundle();
            bundle.putString("DRS", GsonUtility.fromObjToStr(mDataList.get(pos)));
            bundle.putInt("inventory_count", inventoryCount);
            bundle.putBoolean("is_rto", true);
            Intent intent = new Intent(contextActivity, RTODrsDeatilsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void getData() {


        // When a request is already running or there is no connection, no call is made and only
        // the swipe spinner is stopped.
        if (!isOnProcess && Utils.checkInternet(contextActivity)) { /// fetch  API

            isOnProcess = true;
            if (isRefresh)
                binding.progressBar.setVisibility(View.VISIBLE);
            else
                binding.loadMoreLyt.loadMoreLyt.setVisibility(View.VISIBLE);

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pageSize", 10);
            // A refresh always asks for page 1, whatever value nextPageNo holds.
            hashMap.put("pageNo", (isRefresh ? 1 : nextPageNo));

            HashMap<String, Object> params = new HashMap<>();
            params.put("filters", hashMap);

            Call<GetDrsResponse> call = null;
            if (mode.equalsIgnoreCase(RTO_OPEN_DRS)) {
                call = RetrofitWebConnector.getConnector(sharedPrefs).fetch_rto_drs(params);
                // The status filter for the RTO mode goes into the same filters map that params
                // already holds.
                ArrayList<String> statuses = new ArrayList<>();
                statuses.add("PENDING");
                statuses.add("IN_TRANSIT");

                hashMap.put("drsStatuses", statuses);

            } else
                call = RetrofitWebConnector.getConnector(sharedPrefs).fetch_drs(params);

            // Every callback path clears isOnProcess so the next refresh or scroll can start a
            // request; loaders are hidden only while the fragment is on screen.
            call.enqueue(new RetroCustumCallBack<GetDrsResponse>(contextActivity, false, false, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    if (isOnScreen)
                        hideLoaders();
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String message) {
                    super.onRequestError(code, message);

                    if (isOnScreen)
                        hideLoaders();
                    isOnProcess = false;

                }

                @Override
                protected void handleBody(GetDrsResponse responseData) {
                    if (isOnScreen) {

                        // Both 200 and 202 count as success; any other status code shows the
                        // server's message and is passed to Utils.onSuccessCode.
                        if (responseData.getStatus().getCode() == 202 || responseData.getStatus().getCode() == 200) {
                            if (responseData.getResponse() != null) {

                                // Example: a response for page 1 with 10 DRSes sets nextPageNo to
                                // 2 and keeps paging on; a response for page 2 with 4 DRSes sets
                                // nextPageNo to 3 and turns paging off.
                                nextPageNo = responseData.getResponse().getCurrentPageNo() + 1;
                                if (responseData.getResponse().getDrses() == null || responseData.getResponse().getDrses().size() < 10)
                                    mHasRequestedMore = false;
                                else
                                    mHasRequestedMore = true;


                                if (responseData.getResponse().getDrses() != null) {
                                    // A response for page 1 replaces the list with a new ArrayList
                                    // rather than clearing the old one; responses for later pages
                                    // are appended.
                                    if (nextPageNo - 1 == 1) {
                                        mDataList = new ArrayList<>(responseData.getResponse().getDrses());
                                    } else {
                                        mDataList.addAll(responseData.getResponse().getDrses());
                                    }

                                }
                                adapter.notifyDataSetChanged();
                                setEmptyLayout();
                            }
                        } else {
                            BaseUtitlity.showToast(contextActivity, responseData.getStatus().getMessage());
                            Utils.onSuccessCode(responseData.getStatus(), contextActivity);
                        }

                        hideLoaders();
                    }
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetDrsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        hideLoaders();
                }
            });
        } else {
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Refreshed by the scroll listener on every scroll event to decide when to load more.
     */
    LinearLayoutManager layoutManager;
    int visibleItemCount;
    int totalItemCount;
    int lastVisibleItem;

    void setDetails() {

        // Without arguments, mode stays empty, so fetch_drs is used, and inventoryCount stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mode = bundle.getString("MODE");
            inventoryCount = bundle.getInt("inventory_count");
        }


        sharedPrefs = SharedPrefUtils.getInstance(contextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull during a running request starts nothing new; the running request's
                // callback stops the spinner through hideLoaders.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });
        adapter = new RTODRSAdapter(contextActivity, this, mode);
        // Kept in a field because the scroll listener reads child counts and positions from it.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Fires near the end of the list, not only at it: with 10 items loaded, 5 on
                // screen and the last visible one at position 5, 5 + 5 >= 10 loads the next page.
                if (visibleItemCount + lastVisibleItem >= totalItemCount) {
                    if (mHasRequestedMore) {
                        if (!isOnProcess) {
                            isRefresh = false;
                            getData();
                        }
                    }
                }
            }
        });


    }

}
