/*
 * Shows a paged list of consignments fetched from one of three endpoints, chosen by the "MODE"
 * argument: exceptions, overage, or expected as the default. onCreateView inflates the binding and
 * calls setDetails, which reads the mode, builds the adapter and wires two triggers:
 * swipe-to-refresh calls firstCall, and scrolling near the end calls getData with isFirstPage
 * cleared. getData asks for ten items per page, and the shared isOnProcess flag keeps only one
 * request running at a time. Its callback replaces or extends mDataList, then refreshes the
 * adapter, the empty view and the loaders.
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
import net.telrarix.operations.adapter.InboundExpectedAdapter;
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

public class ExpectedFragment extends BaseFragmentNew {


    /**
     * Mode values are compared case-insensitively in getData; any other value, including the empty
     * default, falls through to the expected endpoint.
     */
    public static final String EXPECTED = "EXPECTED";
    public static final String EXCEPTIONS = "EXCEPTIONS";
    public static final String OVERAGE = "OVERAGE";
    SharedPrefUtils sharedPrefUtils;
    /**
     * Scratch values that the scroll listener writes on each scroll event and reads only there.
     */
    int visibleItemCount,totalItemCount, lastVisibleItemPosition;

    InboundExpectedAdapter adapter;
    LinearLayoutManager layoutManager;



    FragmentInboundExecptionsBinding binding;
    /**
     * True when the next getData call should fetch page 1 and show the full-screen progress bar;
     * firstCall sets it and the scroll listener clears it before loading more.
     */
    boolean isFirstPage=true;
    /**
     * Set to the server's current page number plus one, so after page 2 arrives this is 3 and the
     * next scroll-triggered request asks for page 3.
     */
    int nextPageNo = 1;
    public ArrayList<Consignment> mDataList = new ArrayList<>();
    /**
     * Cleared when a page has no list or fewer than ten items, which stops the scroll listener
     * from asking for more until a later response brings a full page.
     */
    private boolean mHasRequestedMore = true;
    String mode = "";
    public static ExpectedFragment newInstance() {
        return new ExpectedFragment();
    }


    /**
     * Sends one page request unless one is already running or there is no connection; in that case
     * it only stops the swipe refresh spinner.
     */
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
                isOnProcess = true;
                if(isFirstPage){
                    binding.progressBar.setVisibility(View.VISIBLE);
                }else {
                    binding.loadMoreLyt.loadMoreLyt.setVisibility(View.VISIBLE);
                }
                // Paging values: the exceptions endpoint takes them as separate arguments instead,
                // overage receives this map directly, and expected receives it wrapped under
                // "filters".
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("pageSize", 10);
                hashMap.put("pageNo", isFirstPage ? 1 : nextPageNo);
                Call<InboundExpectedResponse> call;
                String pid = sharedPrefUtils.getValue("PARTNER_ID","");

                if(mode.equalsIgnoreCase(EXCEPTIONS)) {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_exceptions(pid, isFirstPage ? 1 : nextPageNo, 10, pid);
                }else if(mode.equalsIgnoreCase(OVERAGE)) {
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_overage(isFirstPage ? 1 : nextPageNo, 10, hashMap);
                }
                else {
                    HashMap<String, Object> request = new HashMap<>();
                    request.put("filters",hashMap);
                    call = RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_expected(request);
                }
                // Every callback path clears isOnProcess, but UI updates happen only while
                // isOnScreen is true, so a response arriving after the screen is left just
                // releases the guard.
                call.enqueue(new RetroCustumCallBack<InboundExpectedResponse>(contextActivity, false, false, "", "BLOCKING") {
                    @Override
                    protected void handleBody(InboundExpectedResponse model) {
                        if (isOnScreen) {
                            // Status codes 200 and 202 both count as success.
                            if (model.getStatus().getCode() == 202 || model.getStatus().getCode() == 200) {
                                if (model.getResponse() != null) {
                                    nextPageNo = model.getResponse().getCurrentPageNo() + 1;
                                    // a page shorter than the page size is the last one
                                    if (model.getResponse().getConsignments() == null || model.getResponse().getConsignments().size()<10)
                                        mHasRequestedMore = false;
                                    else mHasRequestedMore = true;
                                    // Page 1 replaces the list and later pages append; a response
                                    // with currentPageNo 1 gives nextPageNo 2 and a new list,
                                    // while currentPageNo 3 appends to the existing items. A null
                                    // list leaves mDataList untouched, but the adapter and empty
                                    // view still refresh.
                                    if (model.getResponse().getConsignments() != null)
                                        if (nextPageNo - 1 == 1) {
                                            mDataList = new ArrayList<>(model.getResponse().getConsignments());
                                        } else mDataList.addAll(model.getResponse().getConsignments());

                                    adapter.notifyDataSetChanged();
                                    setEmptyLayout();
                                }

                            } else {
                                // For any other status, the server message is shown as a toast and
                                // the status is passed to Utils.onSuccessCode; the list and paging
                                // state stay as they were.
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
                        if (isOnScreen)
                            hideLoaders();
                        isOnProcess = false;
                    }

                    @Override
                    protected void onRequestError(int responseCode, String toastMsg) {
                        super.onRequestError(responseCode, toastMsg);
                        if (isOnScreen)
                            hideLoaders();
                        isOnProcess = false;
                    }
                });


        } else
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows the empty placeholder only when mDataList has no items.
     */
    private void setEmptyLayout() {
        if (mDataList != null && mDataList.size() > 0) {
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports whether the view has been built, since adapter is assigned only in setDetails during
     * onCreateView.
     */
    public boolean checkFragmentLive() {
        return adapter!=null;
    }

    /**
     * Resets to page 1 and loads; before onCreateView the adapter is null, so the call does
     * nothing.
     */
    public void firstCall() {
        if (adapter != null) {
            isFirstPage = true;
            getData();
        }
    }


    /**
     * Also clears isOnProcess, but only while on screen; the network callbacks clear it themselves
     * for the off-screen case.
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

        // setDetails runs after setContext and uses contextActivity for preferences, loader colors
        // and the adapter.
        setContext();
        setDetails();


        return binding.getRoot();
    }

    void setDetails(){

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // If there are no arguments, mode stays "", which selects the expected endpoint.
            mode = bundle.getString("MODE");
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulls made while a request is running are ignored.
                if(!isOnProcess)
                    firstCall();
            }
        });

        adapter = new InboundExpectedAdapter(contextActivity, this, mode);
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Fires when the visible child count plus the last visible position reaches the
                // item count; with 10 items and 6 children on screen, it fires once the last
                // visible position is 4 or more.
                if (visibleItemCount + lastVisibleItemPosition >= totalItemCount) {
                    if (mHasRequestedMore) {
                        if(!isOnProcess) {
                            // Clearing isFirstPage makes getData request nextPageNo and show the
                            // bottom load-more view instead of the main progress bar.
                            isFirstPage = false;
                            getData();
                        }

                    }
                }
            }
        });

    }



}
