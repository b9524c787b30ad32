/*
 * Shows a paged, pull-to-refresh list of consignments (waybills) in the RTO and RTS flows that are
 * marked arrived and booked only, fetched ten at a time. getData sends the filter map and its
 * callbacks replace the list (first page) or append to it (later pages), set the host tab title
 * with the total count and toggle the empty view. The inherited isOnProcess flag blocks
 * overlapping requests. firstCall restarts from page 1, and the scroll listener loads the next
 * page while mHasRequestedMore is set. Later pages show a load-more footer instead of the full
 * progress bar.
 */
package net.telrarix.operations.ui.activites.rto_manfiest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.RTOInventorAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.reponse.InboundExpectedResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class RTOWaybillFragment extends BaseFragmentNew {
    /**
     * Created in setDetails. Its being non-null is what firstCall and checkFragmentLive treat as
     * the view being ready.
     */
    RTOInventorAdapter adapter;

    FragmentInboundExecptionsBinding binding;

    // true when loading from the first page (refresh), false when loading more
    boolean isFirstLoad = true;

    /**
     * Scroll metrics, refreshed on every onScrolled call for the load-more test.
     */
    int visibleItemCount;
    int totalItemCount;
    int lastVisibleItemPosition;
    LinearLayoutManager layoutManager;

    ActivityRTOManifest activityRTOManifest;
    /**
     * True while the last page came back with a full 10 consignments. It gates scroll-triggered
     * loads.
     */
    private boolean mHasRequestedMore = true;

    /**
     * Replaced for the first page and appended to for later ones, then passed to the adapter.
     */
    public ArrayList<Consignment> mDataList = new ArrayList<>();
    /**
     * Next page to request, set to the server's current page + 1 after each success. A first load
     * sends page 1 without resetting this field.
     */
    int pageNo = 1;

    /**
     * Read from the "tabPos" bundle value and used to title the matching host tab.
     */
    int tabPosition = 0;
    /**
     * Reloads from page 1 when a launched activity returns RESULT_OK with a non-null result
     * intent.
     */
    private ActivityResultLauncher<Intent> gotoPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    firstCall();
                }
            });

    /**
     * Fetches one page. isFirstLoad picks page 1 with the full progress bar, or pageNo with the
     * load-more footer.
     */
    private void getData() {
        // When a request is already running or there is no connection, nothing is sent and only
        // the swipe spinner is stopped.
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            isOnProcess = true;
            if (isFirstLoad) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else
                binding.loadMoreLyt.loadMoreLyt.setVisibility(View.VISIBLE);

            HashMap<String, Object> filters = new HashMap<>();
            // Must match the size test in handleBody. A shorter page is treated as the last.
            filters.put("pageSize", 10);
            // Example: on a refresh page 1 is sent even if pageNo is 4. The response then sets
            // pageNo to 2.
            filters.put("pageNo", isFirstLoad ? 1 : pageNo);

            filters.put("is_arrived", true);
            filters.put("flowTypes", new String[]{"RTO", "RTS"});
            filters.put("isBookedOnly", true);

            HashMap<String, Object> map = new HashMap<>();
            map.put("filters", filters);

            // Asynchronous call. Every callback path clears isOnProcess so later refreshes and
            // scroll loads are not blocked.
            RetrofitWebConnector.getConnector(mSharedPrefUtils).rto_unassigned(map).enqueue(new RetroCustumCallBack<InboundExpectedResponse>(contextActivity, false, false, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen)
                        hideLoaders();
                }

                @Override
                protected void onRequestError(int responseCode, String message) {
                    super.onRequestError(responseCode, message);
                    isOnProcess = false;
                    // No toast here, unlike the manifest list. Errors only stop the loaders.
                    if (isOnScreen)
                        hideLoaders();
                }

                @Override
                protected void handleBody(InboundExpectedResponse body) {

                    if (isOnScreen) {

                        // Both 202 and 200 count as success. Other codes show the server message
                        // and pass the status to Utils.onSuccessCode.
                        if (body.getStatus().getCode() == 202 || body.getStatus().getCode() == 200) {
                            if (body.getResponse() != null) {
                                pageNo = body.getResponse().getCurrentPageNo() + 1;
                                // A null consignment list is treated like a short page. Example: 4
                                // consignments or none both stop further scroll loads.
                                if (body.getResponse().getConsignments() == null || body.getResponse().getConsignments().size() < 10)
                                    mHasRequestedMore = false;
                                else
                                    mHasRequestedMore = true;

                                if (body.getResponse().getConsignments() != null) {
                                    // pageNo - 1 == 1 means the server returned page 1. The tab
                                    // becomes "Waybills", a newline and the total, and the list is
                                    // replaced.
                                    if (pageNo - 1 == 1) {
                                        activityRTOManifest.setTabName(tabPosition, "Waybills" + '\n' + body.getResponse().getTotalCount());
                                        mDataList = new ArrayList<>(body.getResponse().getConsignments());
                                    } else {
                                        mDataList.addAll(body.getResponse().getConsignments());
                                    }
                                }
                                adapter.setData(mDataList);
                                setEmptyLayout();

                            }
                        } else {
                            BaseUtitlity.showToast(contextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), contextActivity);

                        }

                        // Stops whichever loader was shown, whether the status was a success or
                        // not.
                        hideLoaders();

                    }
                    // Cleared even when off screen, so a later firstCall can run.
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<InboundExpectedResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        hideLoaders();
                }
            });
        } else
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
    }

    public RTOWaybillFragment() {
        // Required empty public constructor
    }

    public static RTOWaybillFragment newInstance() {
        return new RTOWaybillFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInboundExecptionsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // setContext runs before setDetails, which reads contextActivity and bundle.
        setContext();
        setDetails();
        return view;
    }


    /**
     * Wires host activity, tab position, swipe refresh, adapter and scroll paging. It does not
     * fetch data itself.
     */
    private void setDetails() {
        mSharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);

        if (contextActivity instanceof ActivityRTOManifest) {
            activityRTOManifest = (ActivityRTOManifest) contextActivity;
        }
        if (bundle != null) {
            tabPosition = bundle.getInt("tabPos");
        }
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe made during a running request is ignored. The spinner stops when that
                // request ends.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });

        adapter = new RTOInventorAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Selecting a waybill has no action
                if (mDataList.size() > position) {
                }
            }
        });
        // layoutManager is kept for the scroll listener's position checks.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Example: 4 visible, last visible position 9, total 10 gives 13 ≥ 10, so the next
                // page loads if more are expected.
                if (visibleItemCount + lastVisibleItemPosition >= totalItemCount && mHasRequestedMore) {
                    if (!(isOnProcess)) {
                        // Clearing isFirstLoad makes getData send pageNo, show the footer and
                        // append to the list.
                        isFirstLoad = false;
                        getData();
                    }
                }

            }
        });

    }

    private void setEmptyLayout() {
        if (mDataList != null && mDataList.size() > 0) {
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);

        } else {
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true once setDetails has created the adapter.
     */
    public boolean checkFragmentLive() {
        if (adapter != null)
            return true;
        return false;
    }

    /**
     * Restarts paging at page 1. It does nothing before the view is built or while off screen.
     */
    public void firstCall() {
        if (isOnScreen && adapter != null) {
            isFirstLoad = true;
            getData();
        }
    }

    /**
     * Hides both the load-more footer and the progress bar, and clears isOnProcess so the next
     * request can start.
     */
    public void hideLoaders() {
        if (isOnScreen) {
            isOnProcess = false;
            binding.loadMoreLyt.loadMoreLyt.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
