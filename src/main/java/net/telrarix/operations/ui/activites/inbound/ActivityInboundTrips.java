/*
 * Shows a paged, filterable, searchable list of inbound trips and lets the user act on each one.
 * setViews wires up the adapter, the filter sheet, pull-to-refresh, scroll paging and the search
 * box. Each of these ends in getData, which builds a trip_fetch request from the page counter, the
 * filter and the search text. The shared intialFetch flag chooses between restarting at page 1
 * with the swipe spinner and appending the next page with the bottom progress bar. The inherited
 * isOnProcess flag makes getData drop any call made while one is already marked running. Confirmed
 * arrive or complete actions go through updateTrip, which reloads from page 1 on success, as does
 * a RESULT_OK from any screen launched through selectFE.
 */
package net.telrarix.operations.ui.activites.inbound;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.InboundTripsAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityTinboundTripsBinding;
import net.telrarix.operations.datamodels.InBoundTripFilter;
import net.telrarix.operations.datamodels.Trip;
import net.telrarix.operations.datamodels.reponse.GetTripsResponse;
import net.telrarix.operations.modules.AppUtitlity;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.modules.interfaces.InboundFilterSelectionInterface;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class ActivityInboundTrips extends BaseActivity {


    ActivityTinboundTripsBinding binding;
    SharedPrefUtils pref;
    LinearLayoutManager linearLayoutManager;
    /**
     * True means the next getData restarts at page 1, re-reads the search box and shows the
     * pull-to-refresh spinner. False means it appends the next page. Every caller in this class
     * sets it just before calling getData.
     */
    boolean intialFetch = true;
    /**
     * Next page number to request. It is reset to 1 on an initial fetch and goes up by one after
     * each successful response.
     */
    int page = 1;
    /**
     * Set from the last successful response, and true only while maxPage is greater than
     * currentPageNo. The scroll listener requests another page only while it is true.
     */
    boolean moreData;
    /**
     * Created in setViews before the first getData, and replaced whenever the filter sheet returns
     * a non-null filter.
     */
    InBoundTripFilter filter;
    InboundTripsAdapter inboundTripsAdapter;
    ArrayList<Trip> tripArrayList = new ArrayList<>();
    /**
     * Search text captured on the last initial fetch. Later pages reuse it, so typing in the box
     * without searching does not change what the next page queries.
     */
    String searchTripText;
    /**
     * One launcher serves both the details and the unload screens. A RESULT_OK reply restarts the
     * list from page 1; any other result code leaves the list as it is.
     */
    private ActivityResultLauncher<Intent> selectFE = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    intialFetch = true;
                    getData();
                }
            });

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Requests one page of inbound trips. If a request is already marked running, or there is no
     * connection, it stops the spinner and returns, so extra triggers are dropped rather than
     * queued.
     */
    private void getData() {
        if (this.isOnProcess || !Utils.checkInternet(this.mContextActivity)) {
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        this.isOnProcess = true;


        // An initial fetch shows the swipe spinner, and a paging fetch shows the bottom progress
        // bar instead.
        if (intialFetch) {
            binding.activityMainSwipeRefreshLayout.setRefreshing(true);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        HashMap<String, Object> request = new HashMap<>();
        //get Params
        request.put("pageSize", 10);
        if (intialFetch) {
            page = 1;
        }
        request.put("pageNo", page);
        // With neither date chosen, the range defaults to the last seven days: start is now minus
        // 7 days and end is now, both in epoch milliseconds. If only one date is set, both values
        // are sent as stored, so one of them is null.
        if (filter.getEndDate() == null && filter.getStartDate() == null) {

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -7);
            request.put("startDate", calendar.getTimeInMillis());
            request.put("endDate", Calendar.getInstance().getTimeInMillis());
        } else {
            request.put("startDate", filter.getStartDate());
            request.put("endDate", filter.getEndDate());
        }
        if (filter.getStatus() != null) {
            request.put("tripStatuses", filter.getStatus());
        }
        if (filter.getOriginLocation() != null) {

            // The server is sent a one-element list holding the selected origin's id.
            request.put("originLocationIds", Arrays.asList(filter.getOriginLocation().getId()));
        }
        if (filter.getRoute() != null) {

            request.put("routeIds", Arrays.asList(filter.getRoute().getId()));
        }
        if (filter.getRoute() != null) {

            request.put("routeIds", Arrays.asList(filter.getRoute().getId()));
        }

        // The search box is read only on an initial fetch, so later pages keep the query that page
        // 1 used.
        if (intialFetch) {
            searchTripText = binding.inputSearch.getText().toString().trim();
        }
        if (searchTripText != null && searchTripText.trim().length() > 0) {
            request.put("tripCode", searchTripText);
        }
        request.put("tripFetchType", "INBOUND_TRIP");
        Call<GetTripsResponse> call = RetrofitWebConnector.getConnector(pref).trip_fetch(request);
        // Every callback path clears isOnProcess so the next trigger can fetch again. Loaders are
        // touched only while isOnScreen is set.
        call.enqueue(new RetroCustumCallBack<GetTripsResponse>(this.mContextActivity, false, false, "", "BLOCKING") {
            @Override
            protected void onEmptyBody() {
                if (ActivityInboundTrips.this.isOnScreen) {
                    ActivityInboundTrips.this.hideLoaders();
                }
                ActivityInboundTrips.this.isOnProcess = false;
            }

            @Override
            protected void onRequestError(int i, String str) {
                super.onRequestError(i, str);
                if (ActivityInboundTrips.this.isOnScreen) {
                    ActivityInboundTrips.this.hideLoaders();
                    BaseUtitlity.showToast(ActivityInboundTrips.this.mContextActivity, str);
                }
                ActivityInboundTrips.this.isOnProcess = false;
            }

            @Override
            protected void handleBody(GetTripsResponse apiResponse) {

                if (ActivityInboundTrips.this.isOnScreen) {
                    // Status codes 200 and 202 count as success. Any other code shows the server's
                    // message and passes the status to Utils.onSuccessCode.
                    if (apiResponse.getStatus().getCode() == 200 || apiResponse.getStatus().getCode() == 202) {
                        // The page advances only on success, so a page that fails is requested
                        // again on the next scroll.
                        ActivityInboundTrips.this.page++;

                        // For example, maxPage 3 with currentPageNo 2 sets moreData to true. When
                        // page 3 arrives it becomes false and scrolling stops fetching.
                        if (apiResponse.getResponse().getMaxPage() > apiResponse.getResponse().getCurrentPageNo()) {
                            ActivityInboundTrips.this.moreData = true;
                        } else {
                            ActivityInboundTrips.this.moreData = false;
                        }
                        // A page-1 response replaces the list instead of appending to it, so
                        // refreshes, searches and new filters do not keep old rows.
                        if (apiResponse.getResponse().getCurrentPageNo() == 1) {
                            ActivityInboundTrips.this.tripArrayList = new ArrayList<>();
                        }
                        // A null trip list leaves the rows already loaded in place.
                        if (apiResponse.getResponse().getTrips() != null) {
                            ActivityInboundTrips.this.tripArrayList.addAll(apiResponse.getResponse().getTrips());
                        }
                        // The list is handed to the adapter on every response because
                        // tripArrayList may have just been replaced by a new instance.
                        inboundTripsAdapter.setData(tripArrayList);
                        inboundTripsAdapter.notifyDataSetChanged();

                    } else {
                        BaseUtitlity.showToast(ActivityInboundTrips.this.mContextActivity, apiResponse.getStatus().getMessage());
                        Utils.onSuccessCode(apiResponse.getStatus(), ActivityInboundTrips.this.mContextActivity);
                    }
                    ActivityInboundTrips.this.hideLoaders();

                }
                ActivityInboundTrips.this.isOnProcess = false;
            }

            @Override
            public void onFailure(Call<GetTripsResponse> call, Throwable th) {
                super.onFailure(call, th);
                ActivityInboundTrips.this.isOnProcess = false;
                if (ActivityInboundTrips.this.isOnScreen) {
                    ActivityInboundTrips.this.hideLoaders();
                    ActivityInboundTrips.this.isOnProcess = false;
                }
            }
        });
    }

    /**
     * Sends one action, such as MARK_ARRIVED or COMPLETE_TRIP, for a single trip. It does nothing
     * while a fetch is marked running or when the device is offline.
     */
    private void updateTrip(String tripId, String action, String tripCode) {

        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {

            return;
        }
        HashMap<String, Object> request = new HashMap<>();
        request.put("tripId", tripId);
        request.put("action", action);

        Call<GetTripsResponse> call = RetrofitWebConnector.getConnector(pref).trip_update(request);
        call.enqueue(new RetroCustumCallBack<GetTripsResponse>(this.mContextActivity, false, false, "", "BLOCKING") {
            @Override
            protected void onEmptyBody() {

                ActivityInboundTrips.this.isOnProcess = false;
            }

            @Override
            protected void onRequestError(int i, String str) {
                super.onRequestError(i, str);

                ActivityInboundTrips.this.isOnProcess = false;
            }

            @Override
            protected void handleBody(GetTripsResponse apiResponse) {

                if (ActivityInboundTrips.this.isOnScreen) {
                    if (apiResponse.getStatus().getCode() == 200 || apiResponse.getStatus().getCode() == 202) {

                        // tripCode is used only in the success message. Any other action string
                        // leaves the message empty.
                        String success = "";
                        if (action.equalsIgnoreCase("MARK_ARRIVED")) {

                            success = "Successfully marked - " + tripCode + " as Arrived";
                        } else if (action.equalsIgnoreCase("COMPLETE_TRIP")) {
                            success = "Successfully marked - " + tripCode + " as Completed";
                        }

                        BaseUtitlity.showScanSuccess(ActivityInboundTrips.this.mContextActivity, success);
                        // On success the list reloads from page 1 so the trip shows its new state.
                        intialFetch = true;
                        getData();


                    } else {
                        BaseUtitlity.showToast(ActivityInboundTrips.this.mContextActivity, apiResponse.getStatus().getMessage());
                        Utils.onSuccessCode(apiResponse.getStatus(), ActivityInboundTrips.this.mContextActivity);
                    }


                }
                ActivityInboundTrips.this.isOnProcess = false;
            }

            @Override
            public void onFailure(Call<GetTripsResponse> call, Throwable th) {
                super.onFailure(call, th);
                ActivityInboundTrips.this.isOnProcess = false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The binding must exist before setViews, because every view is reached through it.
        super.onCreate(bundle);
        binding = ActivityTinboundTripsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (back) item finishes the screen, yet true is returned for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();

        }
        return true;
    }

    /**
     * Sets up the toolbar, the adapter and all listeners, then starts the first fetch. The filter
     * is created before any listener or getData can read it.
     */
    void setViews() {

        pref = SharedPrefUtils.getInstance(mContextActivity);

        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);

        setSupportActionBar(binding.toolbar.appcompatToolbar);

        binding.toolbar.messageTitle.setText("Inbound Trips");

        filter = new InBoundTripFilter();

        // A tap with a non-null view is routed by the trip's action string. A tap with a null view
        // opens the details screen, keyed by tripCode.
        inboundTripsAdapter = new InboundTripsAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {

                if (view != null) {

                    // Positions beyond the current list are ignored, because a page-1 response
                    // replaces the whole list.
                    if (tripArrayList.size() > position) {
                        if (tripArrayList.get(position).getAction() != null) {
                            // MARK_ARRIVED and COMPLETE_TRIP ask for confirmation first, and
                            // UNLOAD_TRIP opens the unload screen. Any other action value does
                            // nothing.
                            if (tripArrayList.get(position).getAction().equalsIgnoreCase("MARK_ARRIVED") ||
                                    tripArrayList.get(position).getAction().equalsIgnoreCase("COMPLETE_TRIP")) {

                                // The title is passed to the dialog as null; only the message text
                                // is filled in.
                                String title = null;
                                String messagexplain = null;
                                if (tripArrayList.get(position).getAction().equalsIgnoreCase("MARK_ARRIVED")) {

                                    messagexplain = "Are you sure you want to Mark trip - " + tripArrayList.get(position).getTripCode() + " as Arrived?";
                                } else if (tripArrayList.get(position).getAction().equalsIgnoreCase("COMPLETE_TRIP")) {
                                    messagexplain = "Are you sure you want to Mark trip - " + tripArrayList.get(position).getTripCode() + " as Completed?";

                                }
                                AppUtitlity.showCustomDialog(mContextActivity, title, messagexplain, "Cancel", "Confirm", new CustomDialoInterface() {
                                    @Override
                                    public void clickonButton(boolean confirm) {

                                        if (confirm) {
                                            // The size is checked again on confirm, since the list
                                            // can be reloaded while the dialog is open. The row
                                            // sent is whichever trip sits at that position at that
                                            // moment.
                                            if (tripArrayList.size() > position) {
                                                updateTrip(tripArrayList.get(position).getTripId(), tripArrayList.get(position).getAction(), tripArrayList.get(position).getTripCode());

                                            }
                                        }

                                    }


                                });

                            } else if (tripArrayList.get(position).getAction().equalsIgnoreCase("UNLOAD_TRIP")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("tripId", tripArrayList.get(position).getTripId());
                                // The unload screen gets the tripId, and its result comes back
                                // through selectFE.
                                Intent intent1 = new Intent(mContextActivity, ActivityTripManifestUnload.class);
                                intent1.putExtras(bundle);
                                selectFE.launch(intent1);
                            }


                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tripCode", tripArrayList.get(position).getTripCode());
                    Intent intent = new Intent(mContextActivity, ActivityInboundTripDetails.class);
                    intent.putExtras(bundle);

                    selectFE.launch(intent);
                }

            }

        });

        binding.filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet receives the current filter serialized to a string by GsonUtility. Its
                // callback replaces the filter and reloads only when both the code and the filter
                // are non-null.
                FragmentInboundTripFilters fragment = new FragmentInboundTripFilters(new InboundFilterSelectionInterface() {
                    @Override
                    public void onSelect(InBoundTripFilter f, String code) {
                        if (code != null) {
                            if (f != null) {
                                filter = f;
                                intialFetch = true;
                                getData();

                            }

                        }

                    }
                }, GsonUtility.fromObjToStr(filter));
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh made while a request is running starts no new fetch.
                if (!isOnProcess) {
                    intialFetch = true;
                    getData();

                }
            }
        });
        linearLayoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, binding.recyclerView, inboundTripsAdapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                // The next page is fetched when more data exists, no request is running and the
                // last row is fully visible. For example, with 10 rows loaded, a last visible
                // index of 9 equals size - 1, so page 2 is requested with intialFetch false.
                if (ActivityInboundTrips.this.isOnScreen && ActivityInboundTrips.this.moreData && !ActivityInboundTrips.this.isOnProcess) {
                    ActivityInboundTrips.this.linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (ActivityInboundTrips.this.linearLayoutManager != null && ActivityInboundTrips.this.linearLayoutManager.findLastCompletelyVisibleItemPosition() == ActivityInboundTrips.this.tripArrayList.size() - 1) {
                        ActivityInboundTrips.this.intialFetch = false;
                        ActivityInboundTrips.this.getData();
                    }
                }
            }
        });

        binding.searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search runs only with at least 3 non-space characters; shorter input is
                // ignored.
                if (binding.inputSearch.getText().toString().trim().length() >= 3) {
                    intialFetch = true;
                    getData();
                }
            }
        });

        binding.inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The IME search action is consumed (true is returned) even when the text is too
                // short. Other actions return false so they get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                    if (binding.inputSearch.getText().toString().trim().length() >= 3) {

                        intialFetch = true;
                        getData();

                    }
                    return true;
                }
                return false;
            }
        });
        binding.inputSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int after, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the box, or leaving only spaces, reloads the list from page 1 without a
                // trip code.
                if (editable != null) {
                    String trim = editable.toString().trim();
                    if (trim.length() == 0) {
                        intialFetch = true;
                        getData();
                    }
                }

            }
        });

        // The first load starts only after every listener and the adapter are in place.
        getData();
    }

    /**
     * Clears isOnProcess and hides both loading indicators, but only while isOnScreen is set.
     */
    public void hideLoaders() {
        if (isOnScreen) {
            isOnProcess = false;
            binding.progressBar.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
