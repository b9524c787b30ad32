/*
 * Shows a paged list of delivery run sheets in a RecyclerView, fetched ten at a time through one
 * Retrofit endpoint whose status filter depends on the MODE argument. onCreateView calls
 * setDetails, which reads the arguments, builds the adapter and wires pull-to-refresh and a scroll
 * listener that both lead into getData. The inherited isOnProcess flag stops overlapping requests,
 * while firstPage, pageNo and mHasRequestedMore carry paging state from one call to the next.
 * openDRSCloser starts a closure or detail screen for a listed sheet depending on its status.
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
import java.util.List;
import java.util.Map;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.DrsAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.GetDRSListResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.ui.activites.drs.ActivityDrsClosureDetails;
import net.telrarix.operations.ui.activites.drs.ActivityDrsDetails;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class DRSFragment extends BaseFragmentNew {
    public static final String INVENTORY = "INVENTORY";
    /**
     * getData compares the mode against OPEN_DRS and CLOSE_DRS ignoring case; any other mode,
     * including the empty default, sends no status filter.
     */
    public static final String OPEN_DRS = "OPEN_DRS";
    public static final String CLOSE_DRS = "CLOSE_DRS";
    /**
     * When true, getData shows the full-screen progress bar and resets pageNo to 1; the scroll
     * listener sets it false before loading further pages.
     */
    boolean firstPage = true;
    /**
     * pageNo is the next page to request; childCount, itemCount and lastVisiblePosition are only
     * snapshots taken in onScrolled.
     */
    int pageNo = 1, childCount, itemCount, lastVisiblePosition;
    DrsAdapter adapter;
    LinearLayoutManager layoutManager;
    FragmentInboundExecptionsBinding binding;
    public ArrayList<Drs> mDataList = new ArrayList<>();
    /**
     * True while the last response held at least a full page of 10 sheets, so the scroll listener
     * may still ask for more.
     */
    private boolean mHasRequestedMore = true;
    SharedPrefUtils sharedPrefs;
    String mode = "";
    /**
     * Forwarded unchanged to ActivityDrsDetails when a PENDING sheet is opened.
     */
    int InventoryCount = 0;

    private void getData() {
        // The refresh spinner is stopped here too, so a pull-to-refresh that is ignored does not
        // keep spinning.
        if (isOnProcess || !Utils.checkInternet(contextActivity)) {
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        isOnProcess = true;
        if (firstPage)
            binding.progressBar.setVisibility(View.VISIBLE);
        else binding.loadMoreLyt.loadMoreLyt.setVisibility(View.VISIBLE);
        // param is nested under "filters", so page one sends
        // {"filters":{"pageSize":10,"pageNo":1}}; statuses added to param below still end up
        // inside that nested map.
        Map<String, Object> param = new HashMap<>();
        param.put("pageSize", 10);
        if (firstPage)
            pageNo = 1;
        param.put("pageNo", pageNo);
        HashMap<String, Object> filterParam = new HashMap<>();
        filterParam.put("filters", param);
        Call<GetDRSListResponse> call;
        // Open sheets are those PENDING or IN_TRANSIT, closed ones COMPLETED; all three branches
        // call the same lm_fetch_drs endpoint.
        if(mode.equalsIgnoreCase(OPEN_DRS)){
            List<String> list = new ArrayList<>();
            list.add("PENDING");
            list.add("IN_TRANSIT");
            param.put("drsStatuses" , list);
            call = RetrofitWebConnector.getConnector(sharedPrefs).lm_fetch_drs(filterParam);
        } else if(mode.equalsIgnoreCase(CLOSE_DRS)){
            List<String> list = new ArrayList<>();
            list.add("COMPLETED");
            param.put("drsStatuses" , list);
            call = RetrofitWebConnector.getConnector(sharedPrefs).lm_fetch_drs(filterParam);
        }else{
            call = RetrofitWebConnector.getConnector(sharedPrefs).lm_fetch_drs(filterParam);
        }
        call.enqueue(new RetroCustumCallBack<GetDRSListResponse>(contextActivity, false, false, "", "BLOCKING") {
            @Override
            protected void onEmptyBody() {
                // Views are touched only while the fragment is on screen, but isOnProcess is
                // cleared in every case so later requests are not blocked.
                if (isOnScreen) {
                    hideLoaders();
                }
                isOnProcess = false;
            }

            @Override
            protected void onRequestError(int errorcode, String errorMsg) {
                super.onRequestError(errorcode, errorMsg);
                if (isOnScreen) {
                    hideLoaders();
                    BaseUtitlity.showToast(contextActivity, errorMsg);
                }
                isOnProcess = false;
            }

            @Override
            protected void handleBody(GetDRSListResponse body) {
                if (isOnScreen) {

                    if (body != null) {
                        // The page counter advances on any non-null body, even one without a sheet
                        // list.
                        pageNo++;
                        // A page of exactly 10 sheets keeps loading enabled; a page of 7, or a
                        // missing list, marks the end and stops scroll loading.
                        if (body.getDeliveryRunSheets() != null && body.getDeliveryRunSheets().size() >= 10)
                            mHasRequestedMore = true;
                        else
                            mHasRequestedMore = false;

                        if (body.getDeliveryRunSheets() != null) {
                            // After the increment, pageNo - 1 is the page just loaded: page 1
                            // replaces the list with a fresh copy, later pages are appended.
                            if ((pageNo - 1) == 1)
                                mDataList = new ArrayList<>(body.getDeliveryRunSheets());
                            else
                                mDataList.addAll(body.getDeliveryRunSheets());
                        }

                        // Notified whether or not the list changed, then the empty view is updated
                        // from the new list.
                        adapter.notifyDataSetChanged();
                        setEmptyLayout();
                    }
                    hideLoaders();
                }
                isOnProcess = false;
            }

            @Override
            public void onFailure(Call<GetDRSListResponse> call, Throwable error) {
                super.onFailure(call, error);
                isOnProcess = false;
                if (isOnScreen) {
                    hideLoaders();
                    isOnProcess = false;
                }
            }
        });
    }

    public static DRSFragment newInstance() {
        return new DRSFragment();
    }


    /**
     * The empty placeholder shows for a null or empty list and hides otherwise.
     */
    private void setEmptyLayout() {
        if (mDataList == null || mDataList.size() <= 0)
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
        else binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
    }


    /**
     * The adapter exists only after setDetails has run, so this reports whether the view has been
     * set up.
     */
    public boolean checkFragmentLive() {
        return adapter != null;
    }

    public void firstCall() {
        // Ignored until the view is built; otherwise it restarts paging from page 1.
        if (adapter != null && binding.progressBar != null) {
            firstPage = true;
            getData();
        }
    }

    /**
     * Besides hiding all three loading indicators, this also clears isOnProcess.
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
        binding = FragmentInboundExecptionsBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        setContext();
        setDetails();
        return rootView;
    }

    public void openDRSCloser(int position) {
        // Positions past the end are ignored, and sheets whose status is neither COMPLETED nor
        // PENDING, such as IN_TRANSIT, open nothing.
        if (mDataList.size() > position) {
            if (mDataList.get(position).getDrsStatus().equalsIgnoreCase("COMPLETED") ) {
                Bundle bundle = new Bundle();
                // The sheet's user object is passed as a JSON string built by GsonUtility.
                bundle.putString("DRS_USER", GsonUtility.fromObjToStr(mDataList.get(position).getDrsUser()));
                Intent intent = new Intent(contextActivity, ActivityDrsClosureDetails.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (mDataList.get(position).getDrsStatus().equalsIgnoreCase("PENDING")) {
                Bundle bundle = new Bundle();
                bundle.putString("CODE", mDataList.get(position).getDrsCode());
                bundle.putInt("inventory_count", InventoryCount);
                Intent intent = new Intent(contextActivity, ActivityDrsDetails.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    void setDetails() {
        Bundle bundle = getArguments();
        if(bundle!= null){
            mode = bundle.getString("MODE");
            // Bundle.getInt yields 0 when the key is absent.
            InventoryCount = bundle.getInt("inventory_count");
        }
        sharedPrefs = SharedPrefUtils.getInstance(contextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running request is dropped rather than queued.
                if (!isOnProcess)
                    firstCall();

            }
        });
        adapter = new DrsAdapter(contextActivity, this, mode);
        // The cast assumes the helper installs a LinearLayoutManager; the scroll listener below
        // relies on it for positions.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                childCount = layoutManager.getChildCount();
                itemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (childCount + lastVisiblePosition >= itemCount && mHasRequestedMore) {
                    if (!isOnProcess) {
                        firstPage = false;
                        getData();
                    }
                }
            }
        });
    }
}
