/*
 * Hosts up to three permission-gated COD tabs (cash collectable, remittance, settlements) in a
 * ViewPager, under the app's navigation shell. onCreate inflates the binding and calls setViews,
 * which sets up the toolbar and FAB and then posts setTAbs after 300 ms. setTAbs builds the pager
 * adapter, wires page selection to each fragment's firstCall and loads the first tab. onResume
 * runs checkFragments, which relaunches the activity when the shared "DRS_REFRESH_NEED" flag is
 * set or a tab fragment is missing once tabs were built. The FAB opens PayToActivity with request
 * code 999, and a RESULT_OK result closes this screen.
 */
package net.telrarix.operations.ui.activites.cod;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityDrsListingBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.reponse.SummaryResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.NavigationActivity;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class CodListingActivity extends NavigationActivity {

    ActivityDrsListingBinding binding;
    /**
     * Each tab fragment reference stays null when its permission is missing, so checkFragments and
     * onPageSelected test for null to learn which tabs exist.
     */
    CollectTableFragment collectTableFragment;
    RemittanceFragment remittanceFragment;
    TransactionsFragment transactionsFragment;
    /**
     * Branch totals filled in by fetch_summary; each keeps 0 when the response carries no entry of
     * its type.
     */
    float inPendingAmount = 0, outDepositPayable = 0;
    /**
     * Tab index to open first, read from the "f_mode" extra; Bundle.getInt gives 0 when the key is
     * absent, which leaves the pager on its first page.
     */
    int initialTab = 0;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Set only by setTAbs, so checkFragments does not treat the still-null fragments as lost
     * during the 300 ms before the tabs are built.
     */
    boolean tabsReady = false;


    // Restarts the screen when a refresh was requested or the tab fragments were lost.
    private void checkFragments() {
        // The refresh flag alone forces a restart; the fragment tests only count once tabsReady is
        // true.
        if (sharedPrefUtils.getValue("DRS_REFRESH_NEED", Boolean.FALSE) ||
                (((collectTableFragment == null && Utils.checkPermisiions(mContextActivity, null, "COD", "OUT", "READ")) || (remittanceFragment != null && !remittanceFragment.checkFragmentLive())) && tabsReady)) {
            finish();
            // The new instance's setViews writes FALSE to the refresh flag, so the restart does
            // not trigger another restart.
            startActivity(new Intent(mContextActivity, CodListingActivity.class));
        }
    }


    private void fetch_summary() {
        // Every callback path below resets isOnProcess to false.
        isOnProcess = true;
        try {

            // Both summary types are requested in one comma-separated string, and the loop below
            // tells the results apart by type.
            RetrofitWebConnector.getConnector(sharedPrefUtils).fetch_summary("BRANCH_OUT_DEPOSIT_PAYABLE,BRANCH_IN_PENDING_AMOUNT").enqueue(new RetroCustumCallBack<SummaryResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int errorCode, String message) {
                    super.onRequestError(errorCode, message);
                    isOnProcess = false;
                }

                @Override
                protected void handleBody(SummaryResponse resp) {
                    isOnProcess = false;
                    // A response arriving after the screen has gone is dropped without touching
                    // the views.
                    if (isOnScreen) {
                        // Only 202 counts as success; any other code shows the server message and
                        // passes the status to Utils.onSuccessCode.
                        if (resp.getStatus().getCode() == 202) {
                            if (resp.getResponse() != null) {
                                if (resp.getResponse().getSummaryResult() != null) {
                                    // Types are matched case-insensitively and a later entry of
                                    // the same type overwrites an earlier one, e.g.
                                    // [BRANCH_OUT_DEPOSIT_PAYABLE 120.5, BRANCH_IN_PENDING_AMOUNT
                                    // 40] leaves outDepositPayable 120.5 and inPendingAmount 40.
                                    for (int i = 0; i < resp.getResponse().getSummaryResult().size(); i++) {
                                        if (resp.getResponse().getSummaryResult().get(i).getType().equalsIgnoreCase("BRANCH_OUT_DEPOSIT_PAYABLE")) {
                                            outDepositPayable = resp.getResponse().getSummaryResult().get(i).getAmount();

                                        } else if (resp.getResponse().getSummaryResult().get(i).getType().equalsIgnoreCase("BRANCH_IN_PENDING_AMOUNT")) {
                                            inPendingAmount = resp.getResponse().getSummaryResult().get(i).getAmount();
                                        }
                                    }
                                }

                                // Runs even when the summary list is null, rebuilding the pager
                                // with a fresh adapter and fresh fragments.
                                setTAbs();
                            }
                        } else {
                            isOnProcess = false;
                            BaseUtitlity.showToast(mContextActivity, resp.getStatus().getMessage());
                            Utils.onSuccessCode(resp.getStatus(), mContextActivity);
                        }
                    }
                }


                @Override
                public void onFailure(Call<SummaryResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }


    }

    @Override
    protected int getLayoutId() {
        // onCreate sets the content view from the binding itself, not from a layout id.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code the FAB uses for PayToActivity, so a completed payment closes
        // the listing.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            finish();
        }


    }

    @Override
    protected void onAttachmentSelected(Attachment attachment) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrsListingBinding.inflate(getLayoutInflater());
        // The binding has to exist before setViews, which reaches the toolbar, tab layout and FAB
        // through it.
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume as well; tabsReady is still false then, so only the refresh
        // flag can cause a restart.
        checkFragments();
    }

    void setViews() {
        if (intentBundle != null) {
            initialTab = intentBundle.getInt("f_mode");
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        Utils.menuItemID = R.id.nav_cod;
        setSupportActionBar(binding.appBarLyt.toolbar.appcompatToolbar);
        binding.appBarLyt.toolbar.messageTitle.setText(getResources().getString(R.string.cod));
        setupNavigationViews(binding.appBarLyt.toolbar.appcompatToolbar,4);
        // Cleared here so a flag set before this screen opened does not make checkFragments
        // restart it right away.
        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.FALSE);
        // The tab strip stays hidden until setTAbs shows it.
        binding.appBarLyt.tabLayout.setVisibility(View.GONE);
        binding.appBarLyt.fab.setVisibility(View.GONE);
        if (Utils.checkPermisiions(mContextActivity, null, "COD", "OUT", "CREATE"))
            binding.appBarLyt.fab.setVisibility(View.VISIBLE);

        // Tabs are built 300 ms later, and skipped if the screen is no longer shown by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen)
                    setTAbs();

            }
        }, 300);

    }


    /**
     * Creates a new adapter and fresh fragments each time it runs, assigning the fragment fields
     * that checkFragments and the page listener rely on.
     */
    private void setTAbs() {
        binding.appBarLyt.tabLayout.setVisibility(View.VISIBLE);
        binding.appBarLyt.tabLayout.setCustomTabView(R.layout.custom_tab_layout, R.id.custom_text);


        // This bundle is empty, so CollectTableFragment's getString("MODE") returns null.
        Bundle bundle = new Bundle();
        int fragments = 0;
        CODPagerAdapter adapter = new CODPagerAdapter(getSupportFragmentManager());
        // Tabs are added in a fixed order (collect, remittance, settlements), and that order
        // defines the page positions the listener below maps.
        if (Utils.checkPermisiions(mContextActivity, null, "COD", "OUT", "READ")) {
            fragments++;
            collectTableFragment = CollectTableFragment.newInstance();
            collectTableFragment.setArguments(bundle);
            adapter.addFragment(collectTableFragment, mContextActivity.getResources().getString(R.string.cash_collectable));
        }
        // Remittance and settlements are both gated on COD IN READ, so they always appear
        // together; the possible sets are all three, collect alone, those two, or none.
        if (Utils.checkPermisiions(mContextActivity, null, "COD", "IN", "READ")) {
            fragments++;
            Bundle bundle1 = new Bundle();
            remittanceFragment = RemittanceFragment.newInstance();
            remittanceFragment.setArguments(bundle1);
            adapter.addFragment(remittanceFragment, mContextActivity.getResources().getString(R.string.remittance_out_standing));
        }
        if (Utils.checkPermisiions(mContextActivity, null, "COD", "IN", "READ")) {
            fragments++;
            Bundle bundle1 = new Bundle();
            transactionsFragment = new TransactionsFragment();
            transactionsFragment.setArguments(bundle1);
            adapter.addFragment(transactionsFragment, "Settlements");
        }

        // All fragments are added before setAdapter, because the pager reads getCount from the
        // adapter here.
        binding.appBarLyt.viewPager.setAdapter(adapter);

        // With at most three tabs, a limit of 3 keeps every page alive instead of destroying pages
        // while swiping.
        binding.appBarLyt.viewPager.setOffscreenPageLimit(3);
        binding.appBarLyt.tabLayout.setViewPager(binding.appBarLyt.viewPager);
        // Set before the permission check, though with no tabs the activity finishes just below.
        tabsReady = true;

        binding.appBarLyt.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page positions depend on which tabs exist: without the collect tab, position 0
                // is remittance, which this branch covers, and position 1 is settlements. Position 2
                // assumes all three tabs are present.
                if (i == 0) {
                    if (collectTableFragment != null)
                        collectTableFragment.firstCall();
                    else if (remittanceFragment != null)
                        remittanceFragment.firstCall();
                } else if (i == 1) {
                    // Without the collect tab, position 1 is settlements; otherwise it is
                    // remittance.
                    if (collectTableFragment == null && transactionsFragment != null)
                        transactionsFragment.firstCall();
                    else if (remittanceFragment != null)
                        remittanceFragment.firstCall();
                } else if (i == 2) {
                    if (transactionsFragment != null)
                        transactionsFragment.firstCall();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // No permitted tab: the user is told and the screen closes before the FAB listener is
        // attached.
        if (fragments == 0) {
            BaseUtitlity.showToast(mContextActivity, mContextActivity.getResources().getString(R.string.you_dont_have_permissions));
            finish();
            return;
        } else {

            // The first page is loaded here directly, because the page listener only fires on
            // later page changes; for the collect tab this call does nothing if its view (and so
            // its adapter) is not created yet.
            if (collectTableFragment != null)
                collectTableFragment.firstCall();
            else if (remittanceFragment != null)
                remittanceFragment.firstCall();
            else if (transactionsFragment != null)
                transactionsFragment.firstCall();

        }


        if (initialTab > 0) {
            // Compares with the number of page views the pager currently holds, not the adapter
            // count; e.g. initialTab 2 with three page views moves to settlements and fires
            // onPageSelected(2).
            if (binding.appBarLyt.viewPager.getChildCount() > initialTab) {
                binding.appBarLyt.viewPager.setCurrentItem(initialTab, true);
            }
        }

        binding.appBarLyt.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContextActivity, PayToActivity.class);
                intent.putExtras(bundle);
                // The result comes back to onActivityResult under request code 999.
                startActivityForResult(intent, 999);
            }
        });


    }


    /**
     * Keeps fragments and titles in two parallel lists indexed by page position; addFragment must
     * run before the adapter is handed to the pager.
     */
    public class CODPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public CODPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
