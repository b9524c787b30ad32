/*
 * Shows a paged list of audits, ten per request, with pull-to-refresh, load-more on scroll, and a
 * permission-gated button that creates an audit and opens it in ActivityAuditScan. pageNo,
 * firstPage, hasMore and the inherited isOnProcess flag coordinate the calls. Only one request
 * proceeds at a time; a refresh restarts at page 1, and later pages are appended to mDataList. On
 * each resume, a "DRS_REFRESH_NEED" flag set by the scan screen makes the activity relaunch
 * itself, which reloads the list from the start.
 */
package net.telrarix.operations.ui.activites.audit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.AuditListAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityAuditListingBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.Audit;
import net.telrarix.operations.datamodels.reponse.GetAuditList;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.ui.activites.NavigationActivity;
import net.telrarix.operations.ui.custom_views.TaskItemDecoration;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class AuditListingActivity extends NavigationActivity {
    ActivityAuditListingBinding binding;
    /**
     * The page number to request next. It is reset to 1 for a first-page load and increased after
     * each response body.
     */
    int pageNo = 1;
    SharedPrefUtils sharedPref;


    /**
     * Set to false once a page returns no list or fewer than ten items, which stops
     * scroll-triggered loading.
     */
    boolean hasMore = true;

    /**
     * True for the initial load and for refresh, where getData resets pageNo to 1. The scroll
     * listener clears it before requesting further pages.
     */
    boolean firstPage = true;
    /**
     * Replaced by a fresh list when page 1 arrives; later pages are appended to it.
     */
    public ArrayList<Audit> mDataList = new ArrayList<>();


    AuditListAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Recomputed from the layout manager on every scroll event.
     */
    int lastVisibleItem, totalItemCount, visibleItemCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuditListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setViews();
    }

    @Override
    protected void onAttachmentSelected(Attachment attachment) {

    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the scan screen.
        checkRefreshNeed();
    }

    private void checkRefreshNeed() {

        // The flag is cleared before relaunching; otherwise the new instance's own onResume would
        // see it and relaunch again.
        boolean refresh = sharedPref.getValue("DRS_REFRESH_NEED", Boolean.FALSE);
        if (refresh) {
            sharedPref.saveValue("DRS_REFRESH_NEED", Boolean.FALSE);
            // A fresh instance is started and this one finished; the new one loads page 1 through
            // setViews.
            Intent i = new Intent(mContextActivity, AuditListingActivity.class);
            startActivity(i);
            finish();
        }
    }

    void setViews() {

        setSupportActionBar(binding.auditListingLyt.toolbar.appcompatToolbar);
        Utils.menuItemID = R.id.nav_audit;
        binding.auditListingLyt.toolbar.messageTitle.setText(getResources().getString(R.string.audit));
        setupNavigationViews(binding.auditListingLyt.toolbar.appcompatToolbar, 0);


        // Assigned here, during onCreate, before onResume first calls checkRefreshNeed, which
        // depends on it.
        sharedPref = SharedPrefUtils.getInstance(mContextActivity);

        adapter = new AuditListAdapter(mContextActivity, this);
        layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.auditListingLyt.recyclerView, adapter);

        TaskItemDecoration taskItemDecoration = new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true);
        binding.auditListingLyt.recyclerView.addItemDecoration(taskItemDecoration);


        binding.auditListingLyt.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Loads more once the visible span reaches the end. With 10 items, 5 of them
                // visible and the last visible index at 5, 5 + 5 >= 10 triggers the next page.
                // hasMore and isOnProcess stop repeated or useless requests.
                if (visibleItemCount + lastVisibleItem >= totalItemCount && hasMore && !isOnProcess) {
                    firstPage = false;
                    getData();
                }
            }
        });

        binding.auditListingLyt.activityMainSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is in flight is skipped rather than queued.
                if (!isOnProcess) {
                    firstCall();
                }
            }
        });

        // The create button appears only when Utils.checkPermisiions grants AUDITS / AUDIT /
        // CREATE.
        if (Utils.checkPermisiions(mContextActivity, null, "AUDITS", "AUDIT", "CREATE")) {
            binding.auditListingLyt.fab.setVisibility(View.VISIBLE);
        } else {
            binding.auditListingLyt.fab.setVisibility(View.GONE);
        }

        binding.auditListingLyt.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.showCustomDialog(mContextActivity, mContextActivity.getResources().getString(R.string.confirmation_start_audit),
                        getResources().getString(R.string.confirmation_start_audit_message),
                        mContextActivity.getResources().getString(R.string.cancel),
                        mContextActivity.getResources().getString(R.string.start_audit),
                        new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isPositive) {
                        if (isPositive) {
                            createdAudit();
                        }
                    }
                });
            }
        });

        // Initial load of page 1 once the adapter and listeners exist.
        firstCall();
    }



    /**
     * Sends action "CREATE" with the stored location id wrapped in auditInfoBO. A returned audit
     * is opened in the scan screen and the list is reloaded behind it.
     */
    private void createdAudit() {
        if (isOnProcess) {
            return;
        }
        if (!Utils.checkInternet(mContextActivity)) {
            return;
        }

        isOnProcess = true;

        if (!firstPage) {
            binding.auditListingLyt.loadMoreMainLayout.loadMoreLyt.setVisibility(View.VISIBLE);
        }


        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        HashMap<String, Object> auditInfoBO = new HashMap<String, Object>();
        auditInfoBO.put("locationId", sharedPref.getValue("LOCATION_ID", ""));
        hashMap.put("auditInfoBO", auditInfoBO);
        hashMap.put("action", "CREATE");

        Call<Audit> call = RetrofitWebConnector.getConnector(sharedPref).create_audit_rearch(hashMap);
        call.enqueue(new RetroCustumCallBack<Audit>(mContextActivity, true, false, "", "BLOCKING") {
            @Override
            protected void onEmptyBody() {
                isOnProcess = false;
            }

            @Override
            protected void onRequestError(int statusCode, String result) {
                super.onRequestError(statusCode, result);
                if (isOnScreen) {
                    BaseUtitlity.showErrorToast(mContextActivity, result);
                    Utils.onSuccessCode(statusCode, mContextActivity);
                }
                isOnProcess = false;
            }

            @Override
            protected void handleBody(Audit data) {
                if (isOnScreen) {

                    if (data != null) {
                        // Cleared first, or the reload below would see a request in flight and
                        // do nothing.
                        isOnProcess = false;
                        // The new audit is serialized into the scan screen's intent before the
                        // list reload starts.
                        gotoAuditScan(data);
                        firstCall();
                    }
                }

                // Cleared on every outcome, including an empty or null body and an off-screen
                // response.
                isOnProcess = false;
            }

            @Override
            public void onFailure(Call<Audit> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
            }
        });
    }

    /**
     * The refused path also stops the refresh spinner, so a pull made offline or mid-request does
     * not keep spinning.
     */
    private void getData() {
        if (isOnProcess || !Utils.checkInternet(mContextActivity)) {
            binding.auditListingLyt.activityMainSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        isOnProcess = true;

        if (!firstPage) {
            binding.auditListingLyt.loadMoreMainLayout.loadMoreLyt.setVisibility(View.VISIBLE);
        }


        HashMap<String, Object> data = new HashMap<>();
        // The page size matches the size check on the response that decides hasMore.
        data.put("pageSize", 10);
        if (firstPage) {
            pageNo = 1;
        }
        data.put("pageNo", pageNo);

        Call<GetAuditList> call = RetrofitWebConnector.getConnector(sharedPref).rearch_audits(data);
        call.enqueue(new RetroCustumCallBack<GetAuditList>(mContextActivity, firstPage, false, "", "BLOCKING") {
            @Override
            protected void onEmptyBody() {
                if (isOnScreen) {
                    hideLoaders();
                }
                isOnProcess = false;
            }

            @Override
            protected void onRequestError(int statusCode, String result) {
                super.onRequestError(statusCode, result);
                if (isOnScreen) {
                    hideLoaders();
                    BaseUtitlity.showErrorToast(mContextActivity, result);
                    Utils.onSuccessCode(statusCode, mContextActivity);
                }
                isOnProcess = false;
            }

            @Override
            protected void handleBody(GetAuditList data) {
                if (isOnScreen) {
                    if (data != null) {

                        // The title shows the server's total count, set only from a page-1
                        // response.
                        if (pageNo == 1) {
                            binding.auditListingLyt.toolbar.messageTitle.setText(getResources().getString(R.string.audit) + " (" + data.getTotalCount() + ")");
                        }

                        // pageNo is increased before the merge, so the check below uses pageNo - 1
                        // for the page just received. Page 1 leaves pageNo at 2, and 2 - 1 == 1
                        // replaces the list; the page-3 response leaves pageNo at 4 and is
                        // appended.
                        pageNo++;

                        // A full page of 10 keeps hasMore true; 7 items, or a null list, end
                        // paging.
                        if (data.getAuditInfos() == null || data.getAuditInfos().size() < 10) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }

                        if (data != null && data.getAuditInfos() != null) {
                            if (pageNo - 1 == 1) {
                                // A fresh copy replaces the list, so a refresh drops rows from
                                // earlier pages.
                                mDataList = new ArrayList(data.getAuditInfos());
                            } else {
                                mDataList.addAll(data.getAuditInfos());
                            }
                        }

                        adapter.notifyDataSetChanged();

                        setEmptyLayout();


                    }

                    hideLoaders();
                }

                isOnProcess = false;

            }

            @Override
            public void onFailure(Call<GetAuditList> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
                if (isOnScreen) {
                    hideLoaders();
                    isOnProcess = false;
                }
            }
        });

    }


    /*
     * Set Empty Layout
     * */
    private void setEmptyLayout() {
        // The empty view shows when the list is null or has no items.
        if (mDataList != null && mDataList.size() > 0) {
            binding.auditListingLyt.emptyViewMainLayout.lytEmpty.setVisibility(View.GONE);
        } else {
            binding.auditListingLyt.emptyViewMainLayout.lytEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Does nothing until setViews has built the adapter. Otherwise it marks the next request as a
     * first-page load, so getData restarts at page 1.
     */
    public void firstCall() {
        if (adapter != null) {
            firstPage = true;
            getData();
        }
    }

    /**
     * The audit travels as JSON under "AUDIT", which ActivityAuditScan.setViews decodes.
     * startActivity is used rather than a result request, so changes reach this screen only
     * through the shared refresh flag.
     */
    public void gotoAuditScan(Audit audit) {
        Bundle bundle = new Bundle();

        String auditString = GsonUtility.fromObjToStr(audit);
        bundle.putString("AUDIT", auditString);

        Intent i = new Intent(mContextActivity, ActivityAuditScan.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Besides hiding the load-more footer and the refresh spinner, this also clears isOnProcess,
     * but only while the screen is showing.
     */
    public void hideLoaders() {
        if (isOnScreen) {
            isOnProcess = false;
            binding.auditListingLyt.loadMoreMainLayout.loadMoreLyt.setVisibility(View.GONE);
            binding.auditListingLyt.activityMainSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
