/*
 * Hosts the RTO screen with a manifests tab and a waybills tab. Each tab is added only when the
 * user has READ permission for it, and the screen closes with a toast if neither is allowed. Both
 * tabs load through firstCall 300 ms after setup, and a tab reloads again whenever it is selected.
 * onResume reloads the manifest tab once when the DRS_REFRESH_NEED flag, set after a manifest is
 * created, is true. The floating button opens ActivityRTOBagCreation only for users with MANIFEST
 * CREATE permission.
 */
package net.telrarix.operations.ui.activites.rto_manfiest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityRtoManifestsBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.NavigationActivity;
import net.telrarix.operations.utility.Utils;

public class ActivityRTOManifest extends NavigationActivity {
    ActivityRtoManifestsBinding binding;
    RTOManifestFragment manifestFragment;
    RTOWaybillFragment waybillFragment;
    RTOPagerAdapter pagerAdapter;
    SharedPrefUtils sharedPrefUtils;
    boolean pagerReady = false;
    /**
     * Read from the "f_mode" extra, and 0 when that extra is absent. A value of 1 moves the pager
     * to the second page after the first load.
     */
    int mode = 0;

    /**
     * The flag is cleared only while the screen is visible, so the reload happens once. Only the
     * manifest tab is reloaded.
     */
    private void checkFragments() {
        if (sharedPrefUtils.getValue("DRS_REFRESH_NEED", false)) {
            if (isOnScreen) {
                sharedPrefUtils.saveValue("DRS_REFRESH_NEED", false);

                if (manifestFragment != null) {
                    manifestFragment.firstCall();
                }


            }
        }
    }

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
        binding = ActivityRtoManifestsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the check here means returning from the creation or scan screens picks up a new
        // manifest.
        checkFragments();
    }

    @Override
    protected void onAttachmentSelected(Attachment attachment) {

    }

    public void setTabName(int position, String tabName) {

        TextView tabOne = ((TextView) binding.appBarLyt.tabLayout.getTabAt(position));
        tabOne.setText(tabName);
    }

    void setViews() {
        if (intentBundle != null) {
            mode = intentBundle.getInt("f_mode");

        }
        Utils.menuItemID = R.id.nav_rto;
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.appBarLyt.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        Utils.menuItemID = R.id.nav_rto;
        setupNavigationViews(binding.appBarLyt.toolbar.appcompatToolbar, 0);
        setSupportActionBar(binding.appBarLyt.toolbar.appcompatToolbar);
        binding.appBarLyt.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.rto_manifest));

        pagerAdapter = new RTOPagerAdapter(getSupportFragmentManager());
        // Counts the tabs added so far. It gives each fragment its real position in "tabPos": with
        // only WAYBILL READ granted, the waybill fragment gets 0.
        int tabsCount = 0;
        if (Utils
                .checkPermisiions(mContextActivity, null, "RTO", "MANIFEST",
                        "READ")) {
            manifestFragment = RTOManifestFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", tabsCount);
            manifestFragment.setArguments(bundle);
            pagerAdapter.addFragment(manifestFragment, "Manifest");
            tabsCount++;
        }
        if (Utils
                .checkPermisiions(mContextActivity, null, "RTO", "WAYBILL",
                        "READ")) {
            waybillFragment = RTOWaybillFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", tabsCount);
            waybillFragment.setArguments(bundle);
            pagerAdapter.addFragment(waybillFragment, "Waybills");
            tabsCount++;
        }

        binding.appBarLyt.viewPager.setAdapter(pagerAdapter);
        // The limit of 3 is above the two pages, so both fragments stay alive while switching
        // tabs.
        binding.appBarLyt.viewPager.setOffscreenPageLimit(3);
        binding.appBarLyt.tabLayout.setViewPager(binding.appBarLyt.viewPager);
        pagerReady = true;
        binding.appBarLyt.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 holds the manifest tab when it exists, and otherwise the waybill tab.
                // The selected tab reloads every time it is shown.
                if (position == 0) {
                    if (manifestFragment != null) {
                        manifestFragment.firstCall();
                    } else {
                        if (waybillFragment != null) {
                            waybillFragment.firstCall();
                        }

                    }
                } else if (position == 1) {
                    if (waybillFragment != null) {
                        waybillFragment.firstCall();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is attached. With no tabs, the screen shows a toast and closes
        // before the button setup and the delayed load.
        if (tabsCount == 0) {
            BaseUtitlity.showToast(mContextActivity, mContextActivity.getResources().getString(R.string.you_dont_have_permissions));
            finish();
            return;
        }

        // Hidden by default and shown only with CREATE permission.
        binding.appBarLyt.fab.setVisibility(View.GONE);
        if (Utils
                .checkPermisiions(mContextActivity, null, "RTO", "MANIFEST",
                        "CREATE")) {
            binding.appBarLyt.fab.setVisibility(View.VISIBLE);
        }
        binding.appBarLyt.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The empty bundle carries no "CODE", so the creation form starts without a code.
                Intent i = new Intent(mContextActivity, ActivityRTOBagCreation.class);
                i.putExtras(bundle);
                startActivity(i);


            }
        });
        final android.os.Handler handler = new android.os.Handler();
        // The first load of both tabs runs 300 ms later, and only if the screen is still visible.
        // When mode 1 changes the page, onPageSelected fires and reloads the waybill tab a second
        // time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    if (manifestFragment != null) {
                        manifestFragment.firstCall();
                    }
                    if (waybillFragment != null) {
                        waybillFragment.firstCall();
                    }
                    if (mode == 1) {
                        binding.appBarLyt.viewPager.setCurrentItem(mode);
                    }
                }


            }
        }, 300);
    }


    /**
     * Keeps fragments and titles in two lists that addFragment fills together, so one index refers
     * to the same tab in both.
     */
    public class RTOPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public RTOPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * FragmentPagerAdapter can hand back a fragment the FragmentManager already holds instead
         * of the one added. Storing it in the list and in the activity fields makes firstCall
         * reach the attached instance.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            if (fragment instanceof RTOManifestFragment) {
                manifestFragment = (RTOManifestFragment) fragment;
            } else if (fragment instanceof RTOWaybillFragment) {
                waybillFragment = (RTOWaybillFragment) fragment;
            }
            return fragment;
        }
    }
}
