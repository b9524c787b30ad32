/*
 * Shows forward consignments that are marked as arrived and booked-only, loaded ten per page from
 * the rto_unassigned service. getData builds the filters and enqueues the request. On the first
 * page the callback replaces the list and puts the total count in the parent tab's title; later
 * pages are appended, and the page size or a null list decides whether more pages exist.
 * Pull-to-refresh, an OK activity result and firstCall reload from page one, and the scroll
 * listener requests the next page near the end of the list. A footer spinner, not the full
 * progress bar, marks follow-on loads.
 */
package net.telrarix.operations.ui.activites.forward_manifest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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

public class ForwardWaybillFragment extends BaseFragmentNew {
    FragmentInboundExecptionsBinding binding;
    /**
     * Refilled from the layout manager on every scroll event and read only inside that event.
     */
    int visibleItemCount, totalItemCount, lastVisiblePosition;
    LinearLayoutManager layoutManager;
    RTOInventorAdapter adapter;
    /**
     * True means the next request asks for page one and shows the full progress bar; false means a
     * follow-on page with the footer spinner.
     */
    boolean isFirstLoad = true;

    /**
     * Whether more pages may be loaded when the list is scrolled to the end.
     */
    private boolean mHasRequestedMore = true;
    /**
     * Backs the adapter. It is replaced when page one arrives and appended to for each later page.
     */
    public ArrayList<Consignment> mDataList = new ArrayList<>();
    /**
     * Next page to request, set to the server's current page plus one after each successful
     * response. It is not reset on a fresh load, because the request sends 1 whenever isFirstLoad
     * is true.
     */
    int pageNo = 1;
    /**
     * Tab index in the parent activity, read from the arguments bundle; it stays 0 without one.
     */
    int tabPos=0;
    ActivityForwardManifest parentActivity;

    /**
     * Registered during construction because AndroidX requires result launchers to be registered
     * before the fragment is created. RESULT_OK with data reloads from page one.
     */
    private ActivityResultLauncher<Intent> gotoPage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        firstCall();
                    }
                }
            });

    private void getData() {
        // The pending flag blocks overlapping loads; with no connection nothing is sent.
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            isOnProcess = true;
            if (isFirstLoad) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                // Follow-on pages show the load-more footer instead, so the items already loaded
                // stay visible.
                binding.loadMoreLyt.loadMoreLyt.setVisibility(View.VISIBLE);
            }
            HashMap<String, Object> filter = new HashMap<>();
            filter.put("pageSize",10);
            // Example: a fresh load sends 1 even if pageNo is still 4 from an earlier scroll; a
            // scroll load sends the stored pageNo.
            filter.put("pageNo",isFirstLoad?1:pageNo);
            // The consignment filter has no location entry, unlike the manifest list.
            filter.put("is_arrived",true);
            filter.put("flowTypes",new String[]{"FORWARD"});
            filter.put("isBookedOnly",true);
            HashMap<String, Object> params = new HashMap<>();
            params.put("filters", filter);
            // The callbacks run asynchronously and may arrive after the view is gone, so view
            // changes are gated on isOnScreen.
            RetrofitWebConnector.getConnector(mSharedPrefUtils).rto_unassigned(params).enqueue(
                    new RetroCustumCallBack<InboundExpectedResponse>(contextActivity, false, false, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                            if (isOnScreen) {
                                hideLoaders();
                            }
                        }

                        @Override
                        protected void onRequestError(int code, String error) {
                            super.onRequestError(code, error);
                            // The pending flag is cleared even off screen so that a later
                            // firstCall is not blocked.
                            isOnProcess = false;
                            if (isOnScreen) {
                                hideLoaders();
                            }

                        }

                        @Override
                        protected void handleBody(InboundExpectedResponse response) {
                            if (isOnScreen) {
                                // Both 200 and 202 count as success; other statuses show the
                                // server message.
                                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                    if (response.getResponse() != null) {
                                        // Example: the server reports current page 1, so pageNo
                                        // becomes 2 and the check below sees page one.
                                        pageNo = response.getResponse().getCurrentPageNo() + 1;
                                        // A page shorter than 10 ends paging. A null consignment
                                        // list also ends paging.
                                        if (response.getResponse().getConsignments() == null || response.getResponse().getConsignments().size() < 10) {
                                            mHasRequestedMore = false;
                                        } else {
                                            mHasRequestedMore = true;
                                        }
                                        if (response.getResponse().getConsignments() != null) {
                                            // pageNo minus one is the page just received. Page one
                                            // sets the tab title to the total count and replaces
                                            // the list; later pages append.
                                            if ((pageNo - 1) == 1) {
                                                parentActivity.setTabName(tabPos,"Waybills\n"+response.getResponse().getTotalCount());
                                                mDataList = new ArrayList<>(response.getResponse().getConsignments());
                                            } else {
                                                mDataList.addAll(response.getResponse().getConsignments());
                                            }
                                        }

                                        // Runs whenever the response body is non-null, even if the
                                        // consignment list is null, so the adapter and empty view
                                        // are refreshed from the existing list.
                                        adapter.setData(mDataList);
                                        setEmptyLayout();
                                    }
                                } else {
                                    BaseUtitlity.showToast(contextActivity, response.getStatus().getMessage());
                                    Utils.onSuccessCode(response.getStatus(), contextActivity);
                                }
                                // Loaders are hidden after any body while on screen, including
                                // non-success statuses.
                                hideLoaders();
                            }

                            isOnProcess = false;
                        }

                        @Override
                        public void onFailure(Call<InboundExpectedResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen) {
                                hideLoaders();
                            }
                        }
                    });
        }
        else
        {
            // A skipped load, busy or offline, still stops the refresh spinner so pull-to-refresh
            // cannot hang.
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }


    public static ForwardWaybillFragment newInstance() {
        return new ForwardWaybillFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboundExecptionsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setContext();
        setDetails();
        return view;
    }

    private void setDetails() {

        mSharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);


        if (contextActivity instanceof ActivityForwardManifest) {
            // parentActivity is set only under ActivityForwardManifest, and handleBody calls it on
            // page one.
            parentActivity = ((ActivityForwardManifest) contextActivity);
        }

        if(bundle!=null) {

            tabPos = bundle.getInt("tabPos");
        }

        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made during a pending load is ignored.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });


        adapter = new RTOInventorAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Taps on waybill items open nothing.
                if (mDataList.size() > position) {
                }
            }
        });

        // The returned layout manager is kept for the scroll listener's position checks.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Example: 20 items loaded and 6 attached children trigger the load once the last
                // visible position reaches 14, because 6 + 14 >= 20.
                if ((visibleItemCount + lastVisiblePosition) >= totalItemCount) {
                    if (mHasRequestedMore) {
                        if (!isOnProcess) {
                            // Marks the request as a follow-on page so it sends pageNo and shows
                            // the footer.
                            isFirstLoad = false;
                            getData();
                        }
                    }
                }
            }
        });
    }

    private void setEmptyLayout() {
        // The empty view appears only when the list has no items after a successful response.
        if (mDataList != null && mDataList.size() > 0) {
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A non-null adapter means setDetails has run and the recycler view is wired.
     */
    public boolean checkFragmentLive() {
        if (adapter != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Public reload from page one. It does nothing until the view is set up and on screen.
     */
    public void firstCall() {
        if (isOnScreen) {
            if (adapter != null) {
                isFirstLoad = true;
                getData();
            }
        }
    }


    public void hideLoaders() {
        if (isOnScreen) {
            // Clears the pending flag along with the footer, progress bar and refresh spinner, so
            // a new load can start once the loaders are hidden.
            isOnProcess = false;
            binding.loadMoreLyt.loadMoreLyt.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }


}
