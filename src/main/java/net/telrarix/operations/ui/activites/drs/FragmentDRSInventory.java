/*
 * Shows a paged list of consignments fetched from the drs_consignments endpoint ten at a time,
 * with the list first hidden behind a show button. Pressing the button, swiping to refresh and
 * scrolling to the last fully visible row all lead into getData, and the inherited isOnProcess
 * flag keeps requests to one at a time. The response callback advances pageNumber, uses the page
 * size to decide whether more pages exist, and either replaces or extends mDataList before handing
 * it to the adapter. onCreateView must run first, because it sets the context, binding,
 * preferences and adapter that every loader depends on.
 */
package net.telrarix.operations.ui.activites.drs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.DRSInventoryAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.reponse.ConsignmentsResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class FragmentDRSInventory extends BaseFragmentNew {
    FragmentInboundExecptionsBinding binding;
    SharedPrefUtils sharedPrefUtils;
    public static final String RTO_INVENTORY = "RTO_INVENTORY";
    public static final String EXCEPTIONS = "EXCEPTIONS";
    public static final String OVERAGE = "OVERAGE";
    public static final String EXPECTED = "EXPECTED";
    LinearLayoutManager layoutManager;
    /**
     * Set false once a page returns fewer than ten items, which stops the scroll listener from
     * asking for more.
     */
    private boolean mHasRequestedMore = true;
    /**
     * Chooses between restarting at page one with the full-screen progress bar and loading the
     * next page with the footer loader.
     */
    boolean isFirstPage = true;
    /**
     * Next page to request; after each successful response it already points past the last page
     * loaded.
     */
    int pageNumber = 1;
    public ArrayList<Consignment> mDataList = new ArrayList<>();
    DRSInventoryAdapter adapter;

    /**
     * Does nothing until setDetails has created the adapter, so early refresh or button events
     * cannot start a request before the views are ready.
     */
    private void callFirstApiCall() {
        if (adapter != null) {
            isFirstPage = true;
            getData();
        }
    }

    public static FragmentDRSInventory newInstance() {
        return new FragmentDRSInventory();
    }

    private void getData() {
        // isOnProcess blocks a second concurrent request, such as a scroll event that fires while
        // a refresh is still loading.
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            isOnProcess = true;

            if (isFirstPage) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.loadMoreLyt.loadMoreLyt.setVisibility(View.VISIBLE);
            }
            if (isFirstPage) {
                // Only first-page loads reset the counter; later loads reuse the value left by the
                // previous successful response.
                pageNumber = 1;
            }
            RetrofitWebConnector.getConnector(sharedPrefUtils).drs_consignments(pageNumber, 10).enqueue(new RetroCustumCallBack<ConsignmentsResponse>(contextActivity, false, false, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen)
                        hideLoaders();
                }

                @Override
                protected void onRequestError(int status, String message) {
                    super.onRequestError(status, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        hideLoaders();
                }

                @Override
                protected void handleBody(ConsignmentsResponse response) {
                    if (isOnScreen) {
                        if (response != null && response.getConsignments() != null) {
                            // After a request for page 1 the counter becomes 2, so pageNumber - 1
                            // == 1 marks the first page and the list is replaced; a response for
                            // page 3 leaves the counter at 4 and is appended.
                            pageNumber++;
                            // A page of exactly ten still counts as possibly having more, so the
                            // last full page is followed by one more request that may come back
                            // short or empty.
                            if (response.getConsignments().size() < 10)
                                mHasRequestedMore = false;
                            else
                                mHasRequestedMore = true;
                            if (response.getConsignments() != null) {
                                if (pageNumber - 1 == 1) {
                                    // A fresh copy replaces the list, so a refresh drops all pages
                                    // loaded earlier.
                                    mDataList = new ArrayList<>(response.getConsignments());
                                } else {
                                    mDataList.addAll(response.getConsignments());
                                }
                            }
                            adapter.setData(mDataList);
                            setEmptyLayout();
                        }

                        hideLoaders();
                    }
                    // Cleared outside the isOnScreen check because hideLoaders only resets the
                    // flag while on screen; otherwise paging would stay blocked.
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<ConsignmentsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // Cleared here directly, since hideLoaders runs only while on screen.
                    isOnProcess = false;
                    if (isOnScreen)
                        hideLoaders();
                }
            });
        } else {
            // Reached when a request is already running or there is no connection, so only the
            // swipe spinner is stopped.
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setEmptyLayout() {
        if (mDataList != null && mDataList.size() > 0) {
        } else {
        }
    }

    /**
     * Order matters here: preferences must exist before getData builds the connector, and the
     * adapter must exist before callFirstApiCall will go ahead.
     */
    private void setDetails() {
        sharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isOnProcess) {
                    callFirstApiCall();
                }
            }
        });
        adapter = new DRSInventoryAdapter(contextActivity);
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                if (isOnScreen) {
                    if (mHasRequestedMore && !isOnProcess) {
                        // Calculate whether the last screen item has been reached
                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            // With ten rows loaded, this fires once row 9 is completely visible
                            // and requests the next page.
                            if (lastVisiblePosition == mDataList.size() - 1) {
                                //The sliding screen is the last item, loading more
                                isFirstPage = false;
                                getData();
                            }
                        }
                    }
                }
            }
        });
        // Leaves the list hidden and the show button visible, so nothing loads until the user
        // asks.
        firstCall();
        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.activityMainSwipeRefreshLayout.setVisibility(View.VISIBLE);
                binding.btnShow.setVisibility(View.GONE);
                callFirstApiCall();
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentInboundExecptionsBinding.inflate(
                inflater,
                container,
                false
        );
        View root = binding.getRoot();
        // setContext comes before setDetails because setDetails reads contextActivity for the
        // preferences, the adapter and the layout manager.
        setContext();
        setDetails();
        return root;
    }

    /**
     * True once setDetails has run, so callers can tell whether the view setup has happened.
     */
    public boolean checkFragmentLive() {
        return adapter != null;
    }

    public void firstCall() {
        // Guards against being called before the binding exists or while the fragment is off
        // screen.
        if (isOnScreen && binding != null && binding.activityMainSwipeRefreshLayout != null) {
            binding.activityMainSwipeRefreshLayout.setVisibility(View.GONE);
            binding.btnShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every loading indicator at once, whichever one getData showed.
     */
    public void hideLoaders() {
        if (isOnScreen) {
            isOnProcess = false;
            binding.progressBar.setVisibility(View.GONE);
            binding.loadMoreLyt.loadMoreLyt.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
