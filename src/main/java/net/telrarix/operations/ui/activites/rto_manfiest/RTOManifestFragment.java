/*
 * Shows a paged, pull-to-refresh list of pending RTO manifests that originate at the user's stored
 * location, fetched ten at a time. getData builds the filter map and enqueues the request. Its
 * callbacks either replace the list (first page) or append to it (later pages), put the total
 * count in the host tab's title and toggle the empty view. The inherited isOnProcess flag blocks
 * overlapping requests. firstCall restarts from page 1, both on swipe-refresh and when the details
 * screen returns RESULT_OK with data, while the scroll listener asks for the next page as long as
 * mHasRequestedMore is set.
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
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class RTOManifestFragment extends BaseFragmentNew {

    /**
     * Inflated in onCreateView. firstCall only proceeds once adapter exists, and adapter is
     * created after binding, so requests started through firstCall never see a null binding.
     */
    FragmentInboundExecptionsBinding binding;

    // true when loading from the first page (refresh), false when loading more
    boolean isFirstLoad = true;

    /**
     * Scroll metrics, overwritten on every onScrolled call and used only for the load-more test
     * there.
     */
    int visibleItemCount;
    int totalItemCount;
    int lastVisibleItemPosition;
    LinearLayoutManager layoutManager;

    ActivityRTOManifest activityRTOManifest;
    /**
     * True while the last page came back full (10 items). The scroll listener loads more only
     * while this is true.
     */
    private boolean mHasRequestedMore = true;

    /**
     * Replaced by a new list for the first page and appended to for later pages, then handed to
     * the adapter. onSelect indexes into this same list, so the two must stay in step.
     */
    public ArrayList<Manifest> mDataList = new ArrayList<>();
    ManifestAdapter adapter;

    /**
     * Next page to request. After each successful response it becomes the server's current page +
     * 1, and a first load resets it to 1.
     */
    int pageNo = 1;

    /**
     * Read from the "tabPos" bundle value and used to pick which host tab gets the count title.
     */
    int tabPosition = 0;
    /**
     * Reloads from page 1 only when the launched details activity finishes with RESULT_OK and a
     * non-null result intent.
     */
    private ActivityResultLauncher<Intent> gotoPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    firstCall();
                }
            });
    /**
     * Fetches one page. isFirstLoad decides whether the list restarts at page 1 with the full
     * progress bar or continues from pageNo.
     */
    private void getData() {
        // When a request is already running or there is no connection, nothing is sent and only
        // the swipe spinner is stopped (the else branch at the end).
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            isOnProcess = true;
            if (isFirstLoad) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            if (isFirstLoad)
                pageNo = 1;
            HashMap<String, Object> map = new HashMap<>();
            HashMap<String, Object> filters = new HashMap<>();
            filters.put("fetchObjects", new String[]{"CONSIGNMENTS","ADDRESS","PINCODE","LOCATIONS"});
            filters.put("flowTypes", new String[]{"RTO"});
            filters.put("isActive", true);
            // Limits results to the location id stored in shared preferences, defaulting to ""
            // when none is saved.
            filters.put("originatedLocIds", new String[]{mSharedPrefUtils.getValue("LOCATION_ID", "")});
            filters.put("isActive", true);
            filters.put("pageNo", pageNo);
            // Must match the size test in handleBody. A page shorter than this is taken as the
            // last one.
            filters.put("pageSize", 10);
            filters.put("statuses", new String[]{"PENDING"});

            map.put("filters", filters);

            // The call is asynchronous. Each callback path clears isOnProcess, otherwise every
            // later refresh or scroll load would be ignored.
            RetrofitWebConnector.getConnector(mSharedPrefUtils).manifest_fetch_hydra(map).enqueue(new RetroCustumCallBack<GetManifestsResponse>(contextActivity, false, false, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    // isOnScreen guards all view work, so a response arriving after the user has
                    // left does not touch the binding.
                    if (isOnScreen)
                        hideLoaders();
                }

                @Override
                protected void onRequestError(int responseCode, String message) {
                    super.onRequestError(responseCode, message);
                    isOnProcess = false;
                    if (isOnScreen) {
                        hideLoaders();
                        BaseUtitlity.showToast(context, message);
                    }
                }

                @Override
                protected void handleBody(GetManifestsResponse body) {

                    if (isOnScreen) {
                        if (body != null) {
                            // Both 200 and 202 count as success. Any other code shows the server
                            // message and passes the status to Utils.onSuccessCode.
                            if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                                if (body.getResponse().getManifests() != null) {
                                    // Example: the server reports currentPageNo 1, so pageNo
                                    // becomes 2, and the check pageNo - 1 == 1 below recognises
                                    // this as the first page.
                                    pageNo = body.getResponse().getCurrentPageNo()+1;
                                    // Example: a page with 7 manifests clears mHasRequestedMore,
                                    // so further scrolling sends no more requests until a refresh.
                                    if (body.getResponse().getManifests().size() < 10)
                                        mHasRequestedMore = false;
                                    else
                                        mHasRequestedMore = true;

                                    if (body.getResponse().getManifests() != null) {
                                        // On the first page the tab title becomes "Manifest", a
                                        // newline and the total count, and the list is replaced
                                        // rather than appended to. activityRTOManifest is only set
                                        // when the host is an ActivityRTOManifest.
                                        if (pageNo - 1 == 1) {
                                            activityRTOManifest.setTabName(tabPosition, "Manifest" + '\n' + body.getResponse().getTotalCount());
                                            mDataList = new ArrayList<>(body.getResponse().getManifests());
                                        } else {
                                            mDataList.addAll(body.getResponse().getManifests());
                                        }
                                    }
                                    adapter.setData(mDataList);
                                    setEmptyLayout();

                                }
                            } else {
                                BaseUtitlity.showToast(context, body.getStatus().getMessage());
                                Utils.onSuccessCode(body.getStatus(), context);

                            }
                        }
                        // Runs whether or not the body was usable, so the loaders always stop once
                        // a response is handled on screen.
                        hideLoaders();

                    }
                    // Cleared even when the fragment is off screen, so the next firstCall can send
                    // a request.
                    isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetManifestsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        hideLoaders();
                }
            });
        } else
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
    }

    public RTOManifestFragment() {
        // Required empty public constructor
    }

    public static RTOManifestFragment newInstance() {
        return new RTOManifestFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContext runs before setDetails, which reads contextActivity and bundle.
        binding = FragmentInboundExecptionsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setContext();
        setDetails();
        return view;
    }

    /**
     * Wires tab position, host activity, swipe refresh, adapter and scroll paging. It does not
     * fetch anything itself.
     */
    private void setDetails() {
        if (bundle != null) {
            tabPosition = bundle.getInt("tabPos");
        }
        mSharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);

        if (contextActivity instanceof ActivityRTOManifest) {
            activityRTOManifest = (ActivityRTOManifest) contextActivity;
        }

        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe made during a running request is ignored. hideLoaders still stops the
                // spinner when that request ends.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });

        adapter = new ManifestAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Bounds check, because the adapter may report a position the current list no
                // longer holds.
                if (mDataList.size() > position) {
                        // Only PENDING manifests open the details screen, with the manifest code
                        // under "CODE". The launch goes through gotoPage so a successful result
                        // reloads the list.
                        if (mDataList.get(position).getManifestStatus().equalsIgnoreCase("PENDING")) {
                            Intent intent = new Intent(context, ActivityRTOManifestDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("CODE", mDataList.get(position).getManifestCode());
                            intent.putExtras(bundle);
                            gotoPage.launch(intent);
                        }else {
                            // For other statuses, a null view opens the unlock dialog and a
                            // non-null view only shows "Manifest locked".
                            if (view==null)
                                unlock(mDataList.get(position));
                            else
                                BaseUtitlity.showToast(context, "Manifest locked");
                        }
                }
            }
        });
        // layoutManager is kept so the scroll listener can read child count and last visible
        // position.
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Example: 5 visible children, last visible position 7, total 10 gives 5 + 7 = 12
                // ≥ 10, so the next page is requested if more pages are expected.
                if (visibleItemCount + lastVisibleItemPosition >= totalItemCount && mHasRequestedMore) {
                    if (!(isOnProcess)) {
                        // Clearing isFirstLoad keeps pageNo, skips the full-screen progress bar
                        // and makes handleBody append to the list.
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
     * Returns true once setDetails has created the adapter, meaning the view has been built.
     */
    public boolean checkFragmentLive() {
        if (adapter != null)
            return true;
        return false;
    }

    /**
     * Restarts paging from page 1. It does nothing until the view exists and the fragment is on
     * screen.
     */
    public void firstCall() {
        if (isOnScreen && adapter != null) {
            isFirstLoad = true;
            getData();
        }
    }

    /**
     * Also clears isOnProcess, so calling it frees the fragment for the next request.
     */
    public void hideLoaders() {
        if (isOnScreen) {
            isOnProcess = false;
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows UnlockRTOFragment as a child dialog for this manifest code. The selection callback
     * given to it does nothing.
     */
    private void unlock(Manifest manifest) {
        UnlockRTOFragment fragment = new UnlockRTOFragment(new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
            }
        }, manifest.getManifestCode(), true);

        fragment.show(getChildFragmentManager(), fragment.getTag());
    }
}
