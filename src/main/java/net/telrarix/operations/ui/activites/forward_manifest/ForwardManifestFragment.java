/*
 * Shows pending forward manifests that originated at the stored location, loaded ten per page from
 * the manifest fetch service. getData builds the filter map and enqueues the request. On the first
 * page the callback replaces the list and puts the total count in the parent tab's title; later
 * pages are appended, and the page size decides whether more pages exist. Pull-to-refresh, an OK
 * result from the details screen and firstCall all restart at page one, while the scroll listener
 * asks for the next page near the end of the list. The base class's isOnProcess flag stops getData
 * from starting a request while one is pending.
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.ManifestAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.Manifest;
import net.telrarix.operations.datamodels.reponse.GetManifestsResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.activites.rto_manfiest.UnlockRTOFragment;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class ForwardManifestFragment extends BaseFragmentNew {
    FragmentInboundExecptionsBinding binding;
    /**
     * Refilled from the layout manager on every onScrolled call and read only inside that call.
     */
    int visibleItemCount, totalItemCount, lastVisiblePosition;
    LinearLayoutManager layoutManager;
    ManifestAdapter adapter;
    /**
     * True means the next getData shows the full-screen progress bar and restarts at page one; the
     * scroll listener sets it false before loading more.
     */
    boolean isFirstLoad = true;

    /**
     * Whether more pages may be loaded when the list is scrolled to the end.
     */
    private boolean mHasRequestedMore = true;
    /**
     * Backs the adapter. It is replaced on the first page and appended to after that, and onSelect
     * indexes into it by adapter position.
     */
    public ArrayList<Manifest> mDataList = new ArrayList<>();
    /**
     * Next page to request. After each successful response it becomes the server's current page
     * plus one.
     */
    int pageNo = 1;
    /**
     * Index of this fragment's tab in the parent activity, read from the arguments bundle; it
     * stays 0 without one.
     */
    int tabPos=0;
    ActivityForwardManifest parentActivity;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. Only RESULT_OK with non-null data reloads the
     * list from page one.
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
        // The pending flag blocks overlapping loads from scroll, refresh and result callbacks;
        // with no connection nothing is sent.
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            isOnProcess = true;
            if (isFirstLoad) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            // A fresh load always asks for page one, whatever page the scroll position had
            // reached.
            if(isFirstLoad)
            {
                pageNo = 1;
            }
            HashMap<String, Object> params = new HashMap<>();
            HashMap<String, Object> filter = new HashMap<>();
            filter.put("fetchObjects", new String[]{"CONSIGNMENTS", "ADDRESS", "PINCODE", "LOCATIONS"});
            filter.put("flowTypes", new String[]{"FORWARD"});
            filter.put("isActive",true);
            // Only manifests originating at the stored LOCATION_ID are requested, and only those
            // with status PENDING.
            filter.put("originatedLocIds", new String[]{mSharedPrefUtils.getValue("LOCATION_ID", "")});
            filter.put("isActive",true);
            filter.put("pageNo",pageNo);
            // The page size must match the size check in handleBody, or paging stops too early or
            // never stops.
            filter.put("pageSize",10);
            filter.put("statuses",new String[]{"PENDING"});

            params.put("filters",filter);

            // The request is asynchronous, so each callback below may run after the view is gone;
            // that is why isOnScreen guards every view update.
            RetrofitWebConnector.getConnector(mSharedPrefUtils).manifest_fetch_hydra(params).enqueue(
                    new RetroCustumCallBack<GetManifestsResponse>(contextActivity, false, false, "", "BLOCKING") {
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
                            // The flag is cleared even when off screen so that a later firstCall
                            // can start a new load.
                            isOnProcess = false;
                            if (isOnScreen) {
                                hideLoaders();
                                BaseUtitlity.showToast(context, error);
                            }
                        }

                        @Override
                        protected void handleBody(GetManifestsResponse response) {
                            if (isOnScreen) {
                                if (response != null) {
                                    // Both 200 and 202 count as success; any other status shows
                                    // the server message as a toast.
                                    if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                        if (response.getResponse().getManifests() != null) {
                                            // Example: the first load sends pageNo 1, the server
                                            // reports current page 1, and pageNo becomes 2 for the
                                            // next scroll load.
                                            pageNo = response.getResponse().getCurrentPageNo()+1;
                                            // A page shorter than 10 is taken as the last one. A
                                            // full page keeps paging on, and the next request then
                                            // returns fewer items and stops it.
                                            if(response.getResponse().getManifests().size()<10)
                                            {
                                                mHasRequestedMore = false;
                                            }
                                            else{
                                                mHasRequestedMore = true;
                                            }
                                            if (response.getResponse().getManifests() != null) {
                                                // pageNo minus one is the page just received, so
                                                // page one replaces the list and sets the tab title
                                                // to the total count, while any later page is
                                                // appended.
                                                if ((pageNo - 1) == 1) {
                                                    parentActivity.setTabName(tabPos,"Manifest\n"+response.getResponse().getTotalCount());
                                                    mDataList = new ArrayList<>(response.getResponse().getManifests());
                                                } else {
                                                    mDataList.addAll(response.getResponse().getManifests());
                                                }
                                            }

                                            // The adapter is always given the fragment's own list,
                                            // whether that list was just replaced or grown.
                                            adapter.setData(mDataList);
                                            setEmptyLayout();
                                        }
                                    } else {
                                        BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                        Utils.onSuccessCode(response.getStatus(), context);
                                    }
                                }
                                // Loaders are hidden after any body, success or not, as long as
                                // the fragment is on screen.
                                hideLoaders();
                            }
                            isOnProcess = false;
                        }

                        @Override
                        public void onFailure(Call<GetManifestsResponse> call, Throwable t) {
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
            // When a load is skipped, busy or offline, the refresh spinner is stopped so
            // pull-to-refresh cannot spin forever.
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }


    public static ForwardManifestFragment newInstance() {
        return new ForwardManifestFragment();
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


        // The tab index must be set before the first response arrives, because handleBody uses it
        // to rename the tab.
        if(bundle!=null) {

            tabPos = bundle.getInt("tabPos");
        }


        mSharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);


        // parentActivity is assigned only when the host is ActivityForwardManifest; handleBody
        // calls it when page one arrives.
        if (contextActivity instanceof ActivityForwardManifest) {
            parentActivity = ((ActivityForwardManifest) contextActivity);
        }

        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made during a pending load is ignored, and getData's else branch does not
                // run for it.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });


        adapter = new ManifestAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Ignores positions beyond the current list, which can happen when the list was
                // replaced after the adapter reported the tap.
                if (mDataList.size() > position) {
                    // Only PENDING manifests open the details screen, passing the manifest code.
                    // It is launched through gotoPage so that an OK result refreshes this list.
                    if(mDataList.get(position).getManifestStatus().equalsIgnoreCase("PENDING")) {
                        Intent intent = new Intent(context, ActivityForwardManifestDetails.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("CODE", mDataList.get(position).getManifestCode());
                        intent.putExtras(bundle);
                        gotoPage.launch(intent);
                    }
                    else{
                        // A tap on any other status opens the unlock sheet when the adapter passes
                        // a null view; with a view it only shows a toast.
                        if(view==null){
                            unlock(mDataList.get(position));
                        }
                        else {
                            BaseUtitlity.showToast(context,"Manifest locked");
                        }

                    }
                }
            }
        });

        // Keeps the layout manager returned for this recycler view so the scroll listener can read
        // its child count and last visible position.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Example: with 10 items loaded and 5 children attached, the load is triggered
                // once the last visible position reaches 5, because 5 + 5 >= 10.
                if ((visibleItemCount + lastVisiblePosition) >= totalItemCount) {
                    if (mHasRequestedMore) {
                        if (!isOnProcess) {
                            // Marks the next request as a follow-on page, so it sends the stored
                            // pageNo and does not show the full-screen progress bar.
                            isFirstLoad = false;
                            getData();
                        }
                    }
                }
            }
        });
    }

    private void setEmptyLayout() {
        // The empty view shows only when the list has no items after a successful response.
        if (mDataList != null && mDataList.size() > 0) {
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the unlock bottom sheet for this manifest's code. It uses the child fragment manager,
     * which ties the sheet to this fragment's lifecycle.
     */
    private void unlock(Manifest manifest) {
        UnlockRTOFragment bottomSheet = new UnlockRTOFragment(new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {

            }
        }, manifest.getManifestCode(),false);
        FragmentManager supportFragmentManager = getChildFragmentManager();
        bottomSheet.show(supportFragmentManager, bottomSheet.getTag());
    }

    /**
     * A non-null adapter means setDetails has run, so the view and its listeners exist.
     */
    public boolean checkFragmentLive() {
        if (adapter != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Public entry for reloading from page one. It does nothing until the view is set up and on
     * screen.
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
            // Clears the pending flag together with both loaders, so once the loaders are hidden a
            // new load can start.
            isOnProcess = false;
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }



}
