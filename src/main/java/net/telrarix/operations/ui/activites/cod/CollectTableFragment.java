/*
 * Lists users with the total COD amount they have collected, built from the DRS details endpoint.
 * onCreateView inflates the binding and setDetails wires swipe-to-refresh, the list adapter and
 * its divider spacing. The host activity calls firstCall, which only proceeds once that adapter
 * exists, and firstCall runs getData. getData fetches every DRS record, sums getCollectedCodAmount
 * per DRS user id, keeps users whose total is above zero and passes them to the adapter sorted
 * from highest to lowest. getData returns early while the shared isOnProcess flag is set or there
 * is no connection, and each network callback clears that flag.
 */
package net.telrarix.operations.ui.activites.cod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.CODCollectAmountAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentInboundExecptionsBinding;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.User;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.BaseFragmentNew;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class CollectTableFragment extends BaseFragmentNew {

    FragmentInboundExecptionsBinding binding;
    CODCollectAmountAdapter adapter;
    boolean isFirstLoad = true;
    SharedPrefUtils sharedPrefs;
    /**
     * Bundle.getString returns null for a missing key, so with the host's empty arguments this
     * becomes null rather than "".
     */
    String mode = "";
    int page = 1;
    /**
     * Replaced by a new list on each non-empty response; setEmptyLayout reads it.
     */
    public ArrayList<User> userList = new ArrayList<>();


    /**
     * Never changed in this class, so getData always turns the refresh spinner on.
     */
    private boolean mHasRequestedMore = true;

    public static CollectTableFragment newInstance() {
        return new CollectTableFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboundExecptionsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setContext();
        // setDetails runs after inflation because it reaches the swipe layout and recycler view
        // through the binding.
        setDetails();
        return view;
    }

    void setDetails() {
        Bundle bundle = getArguments();
        if (bundle != null)
            mode = bundle.getString("MODE");
        sharedPrefs = SharedPrefUtils.getInstance(contextActivity);
        Utils.setColorsForLoader(binding.activityMainSwipeRefreshLayout);
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh while isOnProcess is set is ignored.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });
        adapter = new CODCollectAmountAdapter(contextActivity);
        BaseUtitlity.setVerticalLayoutManager(contextActivity, binding.recyclerView, adapter);
        binding.recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
    }

    /**
     * A null adapter means the view was not created yet; the load is then skipped, not queued.
     */
    public void firstCall() {
        if (adapter != null) {
            isFirstLoad = true;
            getData();
        }
    }



    private void getData() {

        // Without a connection no request is made and the spinner state is left as it was.
        if (isOnProcess || !Utils.checkInternet(contextActivity)) {
            return;
        }

        try {
            binding.activityMainSwipeRefreshLayout.setRefreshing(mHasRequestedMore);
            // Every callback path below clears isOnProcess and touches views only while
            // isOnScreen.
            RetrofitWebConnector.getConnector(sharedPrefs).fe_drs_details().enqueue(new RetroCustumCallBack<ArrayList<Drs>>(context, false, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                protected void onRequestError(int errorCode, String message) {
                    super.onRequestError(errorCode, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        BaseUtitlity.showErrorToast(context, message);
                    if (isOnScreen)
                        binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                protected void handleBody(ArrayList<Drs> users) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                        // Sum the collected COD amount per DRS user
                        Map<Object, User> itemMap = new HashMap<Object, User>();
                        // A null or empty response keeps the previous userList and the adapter's
                        // current data.
                        if (users != null && users.size() > 0) {
                            userList = new ArrayList<>();

                            for (int i = 0; i < users.size(); i++) {
                                // Records without a DRS user are skipped.
                                if (users.get(i).getDrsUser() != null) {
                                    // The first record for an id stores that User object, and
                                    // later records add to its collect amount, starting from
                                    // whatever amount it already carries; e.g. records (7, 50),
                                    // (7, 30), (9, 0) with each amount starting at 0 give user 7 a
                                    // total of 80 and user 9 a total of 0.
                                    if (!itemMap.containsKey(users.get(i).getDrsUser().getId())) {
                                        itemMap.put(users.get(i).getDrsUser().getId(), users.get(i).getDrsUser());
                                    }
                                    itemMap.get(users.get(i).getDrsUser().getId()).setCollectAmount(itemMap.get(users.get(i).getDrsUser().getId()).getCollectAmount()
                                            + users.get(i).getCollectedCodAmount());
                                }
                            }

                            for (Map.Entry entry : itemMap.entrySet()) {
                              // Totals of 0 or less are left out, so user 9 in that example is not
                              // listed.
                              if (((User) entry.getValue()).getCollectAmount()>0)
                                userList.add((User) entry.getValue());
                            }

                            // Highest collected amount first
                            Collections.sort(userList, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    // Returns 1 when o2 is larger, which sorts in descending
                                    // order; amounts 80 and 120 end up as 120, 80, and equal
                                    // amounts compare as 0.
                                    if (((User) o2).getCollectAmount() > ((User) o1).getCollectAmount())
                                        return 1;
                                    else if (((User) o2).getCollectAmount() == ((User) o1).getCollectAmount())
                                        return 0;
                                    else
                                        return -1;
                                }
                            });

                            adapter.setData(userList);
                        }

                    }

                }

                @Override
                public void onFailure(Call<ArrayList<Drs>> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        binding.activityMainSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.getMessage();
            if (isOnScreen)
                binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }


    }

    /**
     * Shows the empty layout when userList is null or empty, and hides it otherwise.
     */
    private void setEmptyLayout() {
        if (userList != null && userList.size() > 0)
            binding.emptyLayout.lytEmpty.setVisibility(View.GONE);
        else
            binding.emptyLayout.lytEmpty.setVisibility(View.VISIBLE);
    }

    public boolean checkFragmentLive() {
        // True once onCreateView has built the adapter.
        return adapter != null;
    }

    public void hideLoaders() {
        // Off screen, nothing is reset, including isOnProcess.
        if (isOnScreen) {
            isOnProcess = false;
            binding.loadMoreLyt.loadMoreLyt.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
