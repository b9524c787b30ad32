/*
 * Fetches settlement transactions from the server page by page and shows them in a list with
 * pull-to-refresh, load-on-scroll, search by transaction ID and a date-range filter sheet.
 * setDetails wires every listener. Each listener sets isRefresh and calls getData, which builds
 * the request body from tripFilter, the search box and shared-preference IDs. The callback then
 * appends to or replaces settlements, advances pageNo and decides through mHasRequestedMore
 * whether scrolling may load more. The inherited isOnProcess flag is shared by all paths and keeps
 * a second request from starting while one is in flight.
 */
package net.telrarix.operations.ui.activites.cod;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.SettlementAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentTransactionsBinding;
import net.telrarix.operations.datamodels.InBoundTripFilter;
import net.telrarix.operations.datamodels.SettlementInfo;
import net.telrarix.operations.datamodels.reponse.GetTransactionsResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.modules.interfaces.InboundFilterSelectionInterface;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class TransactionsFragment extends BaseFragmentNew {

    /**
     * True makes the next getData restart at page 1 and show the swipe spinner; false appends the
     * next page and shows the bottom progress bar instead.
     */
    boolean isRefresh = true;
    FragmentTransactionsBinding binding;
    /**
     * Next page to request: reset to 1 on refresh and incremented after each accepted response.
     */
    int pageNo = 1;
    SettlementAdapter adapter;
    LinearLayoutManager layoutManager;


    /**
     * Rows from all pages loaded so far; the scroll listener compares its last index with the last
     * fully visible position.
     */
    ArrayList<SettlementInfo> settlements = new ArrayList<>();
    /**
     * True only while the server reports more pages than the current one; it gates loading on
     * scroll.
     */
    private boolean mHasRequestedMore = false;
    String mode = "";


    /**
     * Date range used by getData; a selection in the filter sheet replaces it, and null start and
     * end dates mean the default range.
     */
    InBoundTripFilter tripFilter;


    /**
     * When a request is already running or there is no connection, this only stops the swipe
     * spinner. Otherwise it marks a request as in flight, picks the loader by isRefresh and builds
     * the body map. The page size is fixed at 10.
     */
    private void getData() {
        if (!isOnProcess && Utils.checkInternet(contextActivity)) {
            isOnProcess = true;
            if (isRefresh) {
                binding.activityMainSwipeRefreshLayout.setRefreshing(true);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            HashMap<String, Object> body = new HashMap<>();
            body.put("pageSize", 10);
            if (isRefresh) {
                // A refresh always asks for page 1, so the response replaces the list rather than
                // extending it.
                pageNo = 1;
            }
            body.put("pageNo", pageNo);

            // Without a chosen range, the last seven days are requested
            if (tripFilter.getEndDate() == null && tripFilter.getStartDate() == null) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, -7);
                // cal has already moved back seven days, so if the request runs at time T,
                // startDate and from are T minus seven days and endDate and to are T. Each read of
                // Calendar.getInstance gives a fresh current time.
                body.put("startDate", cal.getTimeInMillis());
                body.put("endDate", Calendar.getInstance().getTimeInMillis());
                HashMap<String, Object> map = new HashMap<>();
                map.put("from", cal.getTimeInMillis());
                map.put("to", Calendar.getInstance().getTimeInMillis());
                body.put("dateRange", map);
            } else {
                body.put("startDate", tripFilter.getStartDate());
                body.put("endDate", tripFilter.getEndDate());
                HashMap<String, Object> map = new HashMap<>();
                map.put("from", tripFilter.getStartDate());
                map.put("to", tripFilter.getEndDate());
                body.put("dateRange", map);
            }


            // Whitespace-only text counts as empty; any other text is sent as a one-element
            // transactionIds array.
            String searchText = binding.inputSearch.getText().toString().trim();
            if (searchText != null && searchText.trim().length() > 0) {
                body.put("transactionIds", new String[]{searchText});
            }

            body.put("approvalType", new String[]{"BRANCH_PARTNER", "BRANCH_CUSTOMER"});
            // Missing PARTNER_ID or LOCATION_ID entries are sent as empty strings inside the
            // arrays.
            body.put("partnerId", new String[]{sharedPrefUtils.getValue("PARTNER_ID", "")});
            body.put("locationIds", new String[]{sharedPrefUtils.getValue("LOCATION_ID", "")});
            body.put("tripFetchType", "INBOUND_TRIP");


            // The callback can arrive after the fragment has left the screen. Every branch clears
            // isOnProcess so later requests are not blocked, but views are touched only while
            // isOnScreen.
            RetrofitWebConnector.getConnector(sharedPrefUtils).cod_settlements(body).enqueue(new RetroCustumCallBack<GetTransactionsResponse>(context,false,false,"","BLOCKING") {


                @Override
                protected void onEmptyBody() {
                    if (isOnScreen) {
                        hideLoaders();
                    }
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    if (isOnScreen) {
                        hideLoaders();
                        BaseUtitlity.showToast(context, msg);
                    }
                    isOnProcess = false;
                }

                @Override
                protected void handleBody(GetTransactionsResponse body) {
                    if (isOnScreen) {
                        // Only status codes 200 and 202 update the list; any other code shows the
                        // status message and passes the status to Utils.onSuccessCode.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {


                            // Example: page 1 is requested and the response has currentPageNo 1
                            // and maxPage 3, so pageNo becomes 2 and mHasRequestedMore becomes
                            // true; once page 3 of 3 arrives, the flag turns false.
                            pageNo++;

                            if (body.getResponse().getMaxPage() > body.getResponse().getCurrentPageNo()) {
                                mHasRequestedMore = true;
                            } else {
                                mHasRequestedMore = false;
                            }

                            // A page-1 response starts a new list, so a refresh does not duplicate
                            // rows already shown.
                            if (body.getResponse().getCurrentPageNo() == 1) {
                                settlements = new ArrayList<>();
                            }
                            if (body.getResponse().getSettlementInfos() != null) {
                                settlements.addAll(body.getResponse().getSettlementInfos());
                            }
                            // The adapter is handed the same list and redrawn in full after each
                            // page.
                            adapter.setData(settlements);
                            adapter.notifyDataSetChanged();
                        } else {
                            BaseUtitlity.showToast(context, body.getStatus().getMessage());

                            Utils.onSuccessCode(body.getStatus(), context);

                        }
                        hideLoaders();
                    }
                    isOnProcess = false;

                }


                @Override
                public void onFailure(Call<GetTransactionsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        hideLoaders();

                        isOnProcess = false;
                    }
                }
            });

        } else {
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }

    SharedPrefUtils sharedPrefUtils;

    /**
     * No arguments bundle is attached, so setDetails leaves mode as the empty string.
     */
    public static TransactionsFragment newInstance() {

        TransactionsFragment fragment = new TransactionsFragment();
        return fragment;
    }


    /**
     * The adapter is created in setDetails during onCreateView, so a non-null adapter means the
     * view has been built.
     */
    public boolean checkFragmentLive() {
        if (adapter == null) {
            return false;
        }
        return true;
    }

    /**
     * Forces a reload from page 1; before the view exists this does nothing.
     */
    public void firstCall() {
        if (adapter != null) {
            isRefresh = true;
            getData();
        }
    }


    /**
     * Also clears isOnProcess, but only while the fragment is on screen.
     */
    public void hideLoaders() {

        if (isOnScreen) {
            isOnProcess = false;
            binding.progressBar.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before setDetails, which reads and wires its views.
        binding = FragmentTransactionsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setContext();
        setDetails();

        return view;
    }

    /**
     * Sets up state and listeners only; no request starts here, so the first load waits for
     * firstCall, a swipe, a search or a filter choice.
     */
    void setDetails() {
        Bundle intentBundle = getArguments();
        if (intentBundle != null) {
            mode = intentBundle.getString("MODE");
        }
            tripFilter = new InBoundTripFilter();
            sharedPrefUtils = SharedPrefUtils.getInstance(contextActivity);

            Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
            binding.inputSearch.setHint("Search by Transaction Id");
            binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (!isOnProcess) {

                        isRefresh = true;
                        getData();
                    }
                }
            });
            binding.filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet receives the current filter as a JSON string. On a selection the
                    // filter is replaced and the list is reloaded from page 1.
                    SettlemtFilterFragment tripFilterBottomSheet = new SettlemtFilterFragment(new InboundFilterSelectionInterface() {
                        @Override
                        public void onSelect(InBoundTripFilter filter, String type) {
                            tripFilter = filter;
                            firstCall();
                        }
                    }, GsonUtility.fromObjToStr(tripFilter));
                    tripFilterBottomSheet.show(getChildFragmentManager(), tripFilterBottomSheet.getTag());

                }
            });
            ListItemSelection listItemSelection = new ListItemSelection() {
                @Override
                public void onSelect(int pos, View view) {
                }
            };
            adapter = new SettlementAdapter(context, listItemSelection);
            layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);

            binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(
                    R.dimen.story_divider_space), true));
            // Loads the next page once the last item is fully visible
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (isOnScreen && mHasRequestedMore && !isOnProcess) {
                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Example: with 10 rows loaded, the load starts when position 9 becomes
                        // fully visible, and isRefresh false makes page 2 append.
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == settlements.size() - 1) {
                            isRefresh = false;
                            getData();
                        }
                    }
                }
            });
            binding.searchIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Searches run only with at least three non-space characters; shorter input is
                    // ignored.
                    if (binding.inputSearch.getText().toString().trim().length() >= 3) {
                        isRefresh = true;

                        getData();
                    }
                }
            });
            binding.inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                    if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                        if (binding.inputSearch.getText().toString().trim().length() >= 3) {
                            isRefresh = true;

                            getData();
                        }
                        // The search action is consumed even when the text is too short to search.
                        return true;
                    }
                    return false;
                }
            });

            // Clearing the search text reloads the unfiltered list
            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Only text that is empty after trimming triggers a reload, and it then runs
                    // without transactionIds; any other text change does nothing.
                    if (s == null || s.toString().trim().length() != 0) {

                    } else {
                        isRefresh = true;

                        getData();
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });


        }

}
