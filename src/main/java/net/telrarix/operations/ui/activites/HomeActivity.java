/*
 * Runs the dashboard screen: onCreate inflates the view binding and hands off to setViews, which
 * wires the toolbar, pull-to-refresh, the floating action menu and the metric grid, then asks
 * CommonWebServices.config for app configuration. The config refresh callback and later
 * pull-to-refresh gestures call fetch_summary, which turns the server counts into
 * permission-filtered tiles and, if the user may read RTO DRS data, chains into getData. getData
 * loads completed run sheets into mPendingClosureList, and setClosureLis shows them in a
 * horizontal list. The inherited isOnProcess flag is shared by both requests and the refresh
 * listener so only one runs at a time.
 */
package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.PendingClosureDrsAdapter;
import net.telrarix.operations.adapter.SummeryMetricsAdapter;
import net.telrarix.operations.controller.networkcontroller.CommonWebServices;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.databinding.ActivityHomeBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.GetDRSListResponse;
import net.telrarix.operations.datamodels.SummaryMetricsResult;
import net.telrarix.operations.datamodels.SummeryMetric;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ConfigInterface;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.activites.branch_delivery.ActivityBranchDeliveryScan;
import net.telrarix.operations.ui.activites.drs.ActivityCreateDRS;
import net.telrarix.operations.ui.activites.drs.ActivityDrsClosureDetails;
import net.telrarix.operations.ui.activites.drs.DrsListingActivity;
import net.telrarix.operations.ui.activites.rto_manfiest.ActivityRTOManifest;
import net.telrarix.operations.ui.activites.support_videos.ActivityHelpVideo;
import net.telrarix.operations.ui.custom_views.ViewAnimation;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class HomeActivity extends NavigationActivity {

    /**
     * Adapter for the two-column metric grid; it receives a fresh list from fetch_summary after
     * each successful response.
     */
    SummeryMetricsAdapter summaryAdapter;
    /**
     * Rebuilt from scratch on every non-null summary response, so it only holds tiles the user had
     * permission for at that time; the tap handler indexes into it by adapter position.
     */
    ArrayList<SummeryMetric> summaryMetricList;
    PendingClosureDrsAdapter pendingClosureAdapter;

    /**
     * Completed run sheets from the last getData response; openDRSCloser and setClosureLis read
     * it, and it keeps its old contents when a response carries no sheet list.
     */
    public ArrayList<Drs> mPendingClosureList;
    /**
     * True while the floating action menu is expanded; toggleFabMode flips it using the value
     * returned by the rotate animation.
     */
    private boolean rotate = false;
    ActivityHomeBinding binding;
    /**
     * Sent to the inbound scanner as EXPECTED_COUNT; it starts at 0 and nothing in this class
     * changes it.
     */
    int expectedCount = 0;

    /**
     * The layout is supplied from the view binding in onCreate rather than through this id.
     */
    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews runs, since every view reference in setViews goes
        // through it.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scan_menu, menu);
        return true;
    }


    /**
     * Only the scan action starts anything; every item, handled or not, reports true as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_scan) {
            // Opens the shared scanner in link mode, with its entity, mode flag and title passed
            // as extras.
            Intent intent = new Intent(mContextActivity, ActivityCommonScan.class);
            Bundle bundle = new Bundle();
            bundle.putString("ENTITY", "Link");
            bundle.putBoolean("is_link_scanner", true);
            bundle.putString("TITLE", "Scan QR Code");
            intent.putExtras(bundle);
            startActivity(intent);
        }

        return true;
    }

    /**
     * When another screen has set DRS_REFRESH_NEED, the dashboard restarts itself rather than
     * refreshing in place. The new instance clears the flag in setViews, so the restart happens
     * only once per request.
     */
    private void checkFragments() {
        if (sharedPrefs.getValue("DRS_REFRESH_NEED", false)) {
            finish();
            startActivity(new Intent(mContextActivity, HomeActivity.class));
        }
    }


    /**
     * Runs the refresh-flag check each time the screen returns to the foreground, so changes made
     * on other screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkFragments();
    }

    @Override
    protected void onAttachmentSelected(Attachment attachment) {

    }

    /**
     * Opens closure details only for an in-range index whose sheet status is COMPLETED, ignoring
     * case. The sheet's DRS user is serialised to a JSON string with Gson and passed under
     * DRS_USER; any other status does nothing.
     */
    public void openDRSCloser(int position) {
        if (mPendingClosureList != null && mPendingClosureList.size() > position) {
            if (mPendingClosureList.get(position).getDrsStatus().equalsIgnoreCase("COMPLETED")) {
                Bundle bundle = new Bundle();
                bundle.putString("DRS_USER", GsonUtility.fromObjToStr(mPendingClosureList.get(position).getDrsUser()));
                Intent intent = new Intent(mContextActivity, ActivityDrsClosureDetails.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    void setViews() {
        setSupportActionBar(binding.appBarHome.customToolBar.appcompatToolbar);
        binding.appBarHome.customToolBar.messageTitle.setText(getResources().getString(R.string.dashboard));
        Utils.menuItemID = R.id.nav_dashboard;
        // The metric area stays hidden until fetch_summary has filled the grid at least once.
        binding.appBarHome.contentHome.topLyt.setVisibility(View.GONE);
        setupNavigationViews(binding.appBarHome.customToolBar.appcompatToolbar, 0);

        // Clearing the flag here is what stops checkFragments from restarting the activity again
        // right after a restart.
        sharedPrefs.saveValue("DRS_REFRESH_NEED", false);
        binding.appBarHome.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is in flight is dropped, and its spinner is stopped at
                // once.
                if (!isOnProcess) {
                    fetch_summary();
                } else {
                    binding.appBarHome.swipeContainer.setRefreshing(false);
                }
            }
        });

        // The help-video button appears only when the stored preference enables it; the click
        // listener is attached either way.
        if (sharedPrefs.getValue("DISPLAY_HELP_CENTER", false)) {
            binding.appBarHome.customToolBar.toolBarActionButton.setVisibility(View.VISIBLE);
        }
        binding.appBarHome.customToolBar.toolBarActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContextActivity, ActivityHelpVideo.class));
            }
        });

        // Maps a tapped tile's key to a destination screen, and each match also finishes the
        // dashboard. For example, PENDING_CLOSURE_FORWARD_DRS opens DrsListingActivity with f_mode
        // 1, and RTO_EXPECTED_SHIPMENTS opens ActivityRTOManifest with f_mode 1.
        // EXPECTED_MANIFESTS and EXPECTED_MANIFESTS_SHIPMENTS have no branch, so tapping those
        // tiles does nothing.
        summaryAdapter = new SummeryMetricsAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Guards against a tap arriving for a position beyond the current list, for
                // example while the list is being replaced.
                if (summaryMetricList.size() <= position)
                    return;

                if (summaryMetricList.get(position).getKey().equalsIgnoreCase("PENDING_FORWARD_DRS")) {
                    Intent intent = new Intent(mContextActivity, DrsListingActivity.class);
                    startActivity(intent);
                    finish();
                } else if (summaryMetricList.get(position).getKey().equalsIgnoreCase("PENDING_CLOSURE_FORWARD_DRS")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("f_mode", 1);
                    Intent intent = new Intent(mContextActivity, DrsListingActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (summaryMetricList.get(position).getKey().equalsIgnoreCase("FORWARD_DRS_EXPECTED_SHIPMENTS")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("f_mode", 2);
                    Intent intent = new Intent(mContextActivity, DrsListingActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (summaryMetricList.get(position).getKey().equalsIgnoreCase("PENDING_RTO_MANIFESTS")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("f_mode", 0);
                    Intent intent = new Intent(mContextActivity, ActivityRTOManifest.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (summaryMetricList.get(position).getKey().equalsIgnoreCase("RTO_EXPECTED_SHIPMENTS")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("f_mode", 1);
                    Intent intent = new Intent(mContextActivity, ActivityRTOManifest.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        });

        BaseUtitlity.setGridLayoutManager(mContextActivity, binding.appBarHome.contentHome.recyclerView, 2, summaryAdapter);

        // onCreate does not fetch the summary directly; the first load comes through this refresh
        // callback. Both callbacks check isOnScreen so that a late reply does not open dialogs or
        // start requests for a screen that is no longer visible.
        CommonWebServices.config(sharedPrefs, mContextActivity, new ConfigInterface() {
            @Override
            public void appUpdate(boolean forceUpdate) {
                if (isOnScreen)
                    Utils.openUpdate(mContextActivity, forceUpdate);
            }

            @Override
            public void refresh() {
                if (isOnScreen) {
                    fetch_summary();
                }

            }
        });
        binding.appBarHome.contentHome.fabCreatedDrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContextActivity, ActivityCreateDRS.class));
            }
        });
        binding.appBarHome.contentHome.fabCreatedDrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContextActivity, ActivityCreateDRS.class));
            }
        });

        binding.appBarHome.contentHome.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFabMode(v);
            }
        });

        // Opens the DRS list in the same closure mode (f_mode 1) as the pending-closure tile, but
        // without finishing the dashboard.
        binding.appBarHome.contentHome.fabDrsClosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("f_mode", 1);
                Intent intent = new Intent(mContextActivity, DrsListingActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Starts the inbound scanner for a result with request code 999, the same code the
        // branch-delivery button uses.
        binding.appBarHome.contentHome.fabScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("EXPECTED_COUNT", expectedCount);
                bundle.putBoolean("is_inbound", true);
                Intent intent = new Intent(mContextActivity, MLKitScanner.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 999);
            }
        });


        binding.appBarHome.contentHome.fabBranchDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContextActivity, ActivityBranchDeliveryScan.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 999);
            }
        });

        binding.appBarHome.contentHome.fabRtoDrsClosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContextActivity, RTOListingActivity.class));

            }
        });
        // The expand button is shown only after all the menu actions have listeners.
        binding.appBarHome.contentHome.fabAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Sets isOnProcess before enqueuing, so refresh gestures made while the call is in flight are
     * dropped. Seven metric keys go in one comma-separated parameter, and every callback path
     * clears the flag and stops the refresh spinner if the screen is still shown.
     */
    private void fetch_summary() {

        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefs)
                    .fetch_summary_rearch("PENDING_FORWARD_DRS,PENDING_CLOSURE_FORWARD_DRS,PENDING_RTO_MANIFESTS,RTO_EXPECTED_SHIPMENTS," +
                            "EXPECTED_MANIFESTS,EXPECTED_MANIFESTS_SHIPMENTS,FORWARD_DRS_EXPECTED_SHIPMENTS")
                    .enqueue(new RetroCustumCallBack<SummaryMetricsResult>(mContextActivity, true, true, "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.appBarHome.swipeContainer.setRefreshing(false);
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            // The base error handling runs first, and the toast is shown only
                            // while the screen is visible.
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                isOnProcess = false;
                                binding.appBarHome.swipeContainer.setRefreshing(false);
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }


                        }

                        @Override
                        protected void handleBody(SummaryMetricsResult body) {

                            // The flag must be cleared before getData is called below, because
                            // getData returns at once while isOnProcess is still set.
                            isOnProcess = false;
                            if (isOnScreen) {
                                if (body != null) {
                                    // Each tile is built in a fixed order and kept only if its
                                    // permission check passes; the count is turned into a string
                                    // by concatenation. A user with only DRS create rights, for
                                    // example, sees three tiles: Inventory, Pending DRS and
                                    // Pending Closure DRS.
                                    summaryMetricList = new ArrayList<>();
                                    if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "MANIFEST_PARTNER", "CREATE"))
                                        summaryMetricList.add(new SummeryMetric("" + body.getEXPECTED_MANIFESTS(), "EXPECTED_MANIFESTS", "Expected Manifests"));
                                    if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "MANIFEST_PARTNER", "CREATE"))
                                        summaryMetricList.add(new SummeryMetric("" + body.getEXPECTED_MANIFESTS_SHIPMENTS(), "EXPECTED_MANIFESTS_SHIPMENTS", "Expected Shipments"));
                                    if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "MANIFEST", "CREATE"))
                                        summaryMetricList.add(new SummeryMetric("" + body.getPENDING_RTO_MANIFESTS(), "PENDING_RTO_MANIFESTS", "RTO Pending Manifest"));
                                    if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "MANIFEST", "CREATE"))
                                        summaryMetricList.add(new SummeryMetric("" + body.getRTO_EXPECTED_SHIPMENTS(), "RTO_EXPECTED_SHIPMENTS", "RTO Waybills"));
                                    if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "DRS", "CREATE"))
                                        summaryMetricList.add(new SummeryMetric("" + body.getFORWARD_DRS_EXPECTED_SHIPMENTS(), "FORWARD_DRS_EXPECTED_SHIPMENTS", "Inventory"));
                                    if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "DRS", "CREATE"))
                                        summaryMetricList.add(new SummeryMetric("" + body.getPENDING_FORWARD_DRS(), "PENDING_FORWARD_DRS", "Pending DRS"));
                                    if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "DRS", "CREATE"))
                                        summaryMetricList.add(new SummeryMetric("" + body.getPENDING_CLOSURE_FORWARD_DRS(), "PENDING_CLOSURE_FORWARD_DRS", "Pending Closure DRS"));
                                    summaryAdapter.setData(summaryMetricList);
                                    binding.appBarHome.contentHome.topLyt.setVisibility(View.VISIBLE);
                                    if (Utils.checkPermisiions(mContextActivity, null, "RTO", "DRS", "READ"))
                                        getData();
                                }
                                // The spinner is stopped even when the body is null, in which case
                                // the grid keeps its previous tiles.
                                binding.appBarHome.swipeContainer.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<SummaryMetricsResult> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                            if (isOnScreen)
                                binding.appBarHome.swipeContainer.setRefreshing(false);

                        }
                    });
        } catch (Exception Ex) {

        }
    }

    /**
     * Does nothing when another request is in flight or there is no connection, and then leaves
     * the flag untouched. The request body becomes {filters: {pageSize: 300, pageNo: 1,
     * drsStatuses: [COMPLETED]}}, so only the first 300 completed sheets are loaded.
     */
    private void getData() {

        if (!isOnProcess) {
            if (Utils.checkInternet(mContextActivity)) {
                isOnProcess = true;
                HashMap<String, Object> pageParams = new HashMap<>();
                pageParams.put("pageSize", 300);
                pageParams.put("pageNo", 1);
                HashMap<String, Object> request = new HashMap<>();
                request.put("filters", pageParams);
                ArrayList<String> statuses = new ArrayList<>();
                statuses.add("COMPLETED");
                // The status list is added after the filters map is placed into the request; this
                // still reaches the request because the map is held by reference.
                pageParams.put("drsStatuses", statuses);
                RetrofitWebConnector.getConnector(sharedPrefs).lm_fetch_drs(request).enqueue(new RetroCustumCallBack<GetDRSListResponse>(mContextActivity, false, false, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {
                        // Here isOnProcess is cleared even when the screen is gone.
                        isOnProcess = false;
                    }

                    @Override
                    protected void onRequestError(int errorCode, String message) {
                        super.onRequestError(errorCode, message);
                        isOnProcess = false;
                    }

                    @Override
                    protected void handleBody(GetDRSListResponse body) {
                        // A null body or a null sheet list leaves mPendingClosureList and the
                        // displayed list as they were. The response list is copied into a new
                        // ArrayList before display.
                        if (body != null) {
                            if (body.getDeliveryRunSheets() != null) {
                                mPendingClosureList = new ArrayList<>(body.getDeliveryRunSheets());
                                setClosureLis();
                            }
                        }
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GetDRSListResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
            }
        }
    }

    /**
     * Shows the list and a header of the form "<drs_closure text> - N", where N is the sheet
     * count; four sheets give a header ending in "- 4". An empty or null list hides both. The
     * adapter is created and attached once, and later calls only notify it of changes.
     */
    private void setClosureLis() {
        if (mPendingClosureList != null && mPendingClosureList.size() > 0) {
            binding.appBarHome.contentHome.recyclerViewDrs.setVisibility(View.VISIBLE);
            binding.appBarHome.contentHome.textDrsClosure.setVisibility(View.VISIBLE);
            binding.appBarHome.contentHome.textDrsClosure.setText("" + mContextActivity.getResources().getString(R.string.drs_closure) + " - " + mPendingClosureList.size());
            if (pendingClosureAdapter == null) {
                pendingClosureAdapter = new PendingClosureDrsAdapter(mContextActivity);
                BaseUtitlity.setHorizontalLayoutManager(mContextActivity, binding.appBarHome.contentHome.recyclerViewDrs, pendingClosureAdapter);
            } else {
                pendingClosureAdapter.notifyDataSetChanged();
            }
        } else {
            binding.appBarHome.contentHome.recyclerViewDrs.setVisibility(View.GONE);
            binding.appBarHome.contentHome.textDrsClosure.setVisibility(View.GONE);
        }
    }

    /**
     * Opening shows each option only if its permission check passes, except branch delivery, which
     * always appears, and then shows the backdrop. Closing hides every option layout and the
     * backdrop regardless of permissions.
     */
    private void toggleFabMode(View v) {
        rotate = ViewAnimation.rotateFab(v, !rotate);
        if (rotate) {
            if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "DRS", "CREATE"))
                ViewAnimation.showIn(binding.appBarHome.contentHome.lytCreateDrs);
            if (Utils.checkPermisiions(mContextActivity, null, "INBOUND", "SCAN", "CREATE"))
                ViewAnimation.showIn(binding.appBarHome.contentHome.lytScan);
            if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "DRS", "READ"))
                ViewAnimation.showIn(binding.appBarHome.contentHome.lytDrsClosure);
            if (Utils.checkPermisiions(mContextActivity, null, "RTO", "DRS", "READ"))
                ViewAnimation.showIn(binding.appBarHome.contentHome.lytRtoDrsClosure);
            ViewAnimation.showIn(binding.appBarHome.contentHome.lytBranchDelivery);
            binding.appBarHome.contentHome.backDrop.setVisibility(View.VISIBLE);
        } else {
            ViewAnimation.showOut(binding.appBarHome.contentHome.lytCreateTro);
            ViewAnimation.showOut(binding.appBarHome.contentHome.lytCreateDrs);
            ViewAnimation.showOut(binding.appBarHome.contentHome.lytScan);
            ViewAnimation.showOut(binding.appBarHome.contentHome.lytDrsClosure);
            ViewAnimation.showOut(binding.appBarHome.contentHome.lytRtoDrsClosure);
            ViewAnimation.showOut(binding.appBarHome.contentHome.lytBranchDelivery);
            binding.appBarHome.contentHome.backDrop.setVisibility(View.GONE);
        }

    }


}
