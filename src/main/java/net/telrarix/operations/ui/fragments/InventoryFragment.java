/*
 * Shows a paged list of arrived, booked consignments. When the "MODE" argument is RTO_INVENTORY it
 * uses an RTO-specific unassigned endpoint; otherwise it uses the plain unassigned endpoint.
 * setDetails, called from onCreateView, reads the mode and creates the adapter, then links
 * swipe-to-refresh to firstCall and end-of-list scrolling to getData. getData sends ten items per
 * page inside a "filters" map and uses the shared isOnProcess flag so that only one request is in
 * flight. The callback swaps or appends mDataList and then updates the adapter, the empty
 * placeholder and the loaders.
 */
package net.telrarix.operations.ui.fragments;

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
import net.telrarix.operations.adapter.InventoryAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.reponse.InboundExpectedResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class InventoryFragment extends BaseFragmentNew {


    /**
     * Mode values matched case-insensitively in getData; EXCEPTIONS and every unmatched value,
     * including the empty default, end up on the unassigned endpoint.
     */
    public static final String EXPECTED = "EXPECTED";
    public static final String EXCEPTIONS = "EXCEPTIONS";
    public static final String OVERAGE = "OVERAGE";
    public static final String RTO_INVENTORY = "RTO_INVENTORY";
    SharedPrefUtils sharedPrefUtils;
    /**
     * Written and read only by the scroll listener on each scroll event.
     */
    int visibleItemCount,totalItemCount, lastVisibleItemPosition;

    InventoryAdapter adapter;
    LinearLayoutManager layoutManager;



    FragmentInboundExecptionsBinding binding;
    /**
     * Selects page 1 and the full-screen progress bar on the next getData call; firstCall sets it
     * and the scroll listener clears it before loading more.
     */
    boolean isFirstPage=true;
    /**
     * Holds the server's current page number plus one; once page 4 arrives this is 5, which the
     * next scroll-triggered request sends.
     */
    int nextPageNo = 1;
    public ArrayList<Consignment> mDataList = new ArrayList<>();
    /**
     * False after a response with no list or fewer than ten items, which blocks further scroll
     * loads until a later response brings a full page.
     */
    private boolean mHasRequestedMore = true;
    String mode = "";
    public static InventoryFragment newInstance() {
        return new InventoryFragment();
    }


    /**
     * Does nothing but stop the swipe refresh spinner when a request is already running or the
     * connection check fails; otherwise it sends one page request.
     */
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
                isOnProcess = true;
                if(isFirstPage){
                    binding.progressBar.setVisibility(View.VISIBLE);
                }else {
                    binding.loadMoreLyt.loadMoreLyt.setVisibility(View.VISIBLE);
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("pageSize", 10);
                hashMap.put("pageNo", isFirstPage ? 1 : nextPageNo);
                Call<InboundExpectedResponse> call;
                // RTO mode adds extra arrival and flow-type filters limited to RTO and RTS on top
                // of the filters every mode sends.
                if(mode.equalsIgnoreCase(RTO_INVENTORY)){
                    hashMap.put("is_arrived",true);
                    hashMap.put("flowTypes",new String[]{"RTO","RTS"});
                }
                hashMap.put("isArrived",true);
                hashMap.put("isBookedOnly",true);

                // Every mode wraps the same filter map under "filters"; only the endpoint differs.
                HashMap<String, Object> request = new HashMap<>();
                request.put("filters",hashMap);

                if(mode.equalsIgnoreCase(EXCEPTIONS)) {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).unassigned(request);
                }
                else if(mode.equalsIgnoreCase(RTO_INVENTORY)) {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).rto_unassigned(request);
                }

                else {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).unassigned(request);
                }
                // Each callback path ends with isOnProcess cleared, and loaders and list updates
                // run only while isOnScreen is true.
                call.enqueue(new RetroCustumCallBack<InboundExpectedResponse>(contextActivity, false, false, "", "BLOCKING") {
                    @Override
                    protected void handleBody(InboundExpectedResponse model) {
                        if (isOnScreen) {
                            // Success means a status code of 200 or 202.
                            if (model.getStatus().getCode() == 202 || model.getStatus().getCode() == 200) {
                                if (model.getResponse() != null) {
                                    nextPageNo = model.getResponse().getCurrentPageNo() + 1;
                                    // a page shorter than the page size is the last one
                                    if (model.getResponse().getConsignments() == null || model.getResponse().getConsignments().size()<10)
                                        mHasRequestedMore = false;
                                    else mHasRequestedMore = true;
                                    // A response whose currentPageNo is 1 starts a new list; any
                                    // higher page appends, so currentPageNo 2 adds its items after
                                    // those of page 1. If the list is null, mDataList keeps its
                                    // contents while the adapter and empty view are still
                                    // refreshed.
                                    if (model.getResponse().getConsignments() != null)
                                        if (nextPageNo - 1 == 1) {
                                            mDataList = new ArrayList<>(model.getResponse().getConsignments());
                                        } else mDataList.addAll(model.getResponse().getConsignments());

                                    adapter.notifyDataSetChanged();
                                    setEmptyLayout();
                                }

                            } else {
                                // Any other status is shown to the user as a toast and handed to
                                // Utils.onSuccessCode, and paging state is left unchanged.
                                BaseUtitlity.showToast(contextActivity, model.getStatus().getMessage());

                                Utils.onSuccessCode(model.getStatus(), contextActivity);

                            }
                            hideLoaders();
                        }
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<InboundExpectedResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        if (isOnScreen)
                            hideLoaders();
                    }

                    @Override
                    protected void onEmptyBody() {
                        // As in the failure path, isOnProcess is cleared even when off screen.
                        isOnProcess = false;
                        if (isOnScreen)
                            hideLoaders();
                    }

                    @Override
                    protected void onRequestError(int responseCode, String toastMsg) {
                        // Clears the loading flag even when off screen.
                        super.onRequestError(responseCode, toastMsg);
                        isOnProcess = false;
                        if (isOnScreen)
                            hideLoaders();
                    }
                });


        } else
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Hides the empty placeholder when mDataList holds at least one item and shows it otherwise.
     */
    private void setEmptyLayout() {
        if (mDataList != null && mDataList.size() > 0) {
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only after onCreateView has run setDetails and assigned the adapter.
     */
    public boolean checkFragmentLive() {
        return adapter!=null;
    }

    /**
     * Reloads from page 1, but is ignored while the adapter is still null, that is before
     * onCreateView.
     */
    public void firstCall() {
        if (adapter != null) {
            isFirstPage = true;
            getData();
        }
    }


    /**
     * Releases the request guard along with the loaders, but only on screen; the callbacks also
     * clear the guard themselves.
     */
    public void hideLoaders() {
        if (isOnScreen) {
            isOnProcess = false;
            binding.loadMoreLyt.loadMoreLyt.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboundExecptionsBinding.inflate(inflater,container,false);

        setContext();
        // Called after setContext because it passes contextActivity to preferences, loader colors
        // and the adapter.
        setDetails();


        return binding.getRoot();
    }

    void setDetails(){

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without arguments, mode keeps its "" default and requests go to the unassigned
            // endpoint.
            mode = bundle.getString("MODE");
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores pulls while a page request is in flight.
                if(!isOnProcess)
                    firstCall();
            }
        });

        adapter = new InventoryAdapter(contextActivity, this, mode);
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // The check passes once the visible child count plus the last visible position
                // reaches the total; with 10 items and 5 children visible, that happens when the
                // last visible position is 5.
                if (visibleItemCount + lastVisibleItemPosition >= totalItemCount) {
                    if (mHasRequestedMore) {
                        if(!isOnProcess) {
                            // After clearing isFirstPage, getData asks for nextPageNo and shows
                            // the load-more row rather than the main progress bar.
                            isFirstPage = false;
                            getData();
                        }

                    }
                }
            }
        });

    }



}
