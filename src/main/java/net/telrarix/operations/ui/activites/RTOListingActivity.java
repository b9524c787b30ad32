/*
 * Builds a two-page pager of DRS and inventory fragments, each told which list to show by its
 * "MODE" argument, and keeps both lists current. Loading goes through firstCall on each fragment
 * in three cases. Both load once after a short delay. The selected page loads again on each page
 * change. Both reload on resume when another screen has set the shared DRS_REFRESH_NEED flag. The
 * adapter writes back the fragment instances the pager really uses, so these calls reach the
 * fragments on screen.
 */
package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityRtoManifestListingBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.ui.fragments.InventoryFragment;
import net.telrarix.operations.ui.fragments.RTODRSFragment;
import net.telrarix.operations.utility.Utils;

/**
 * Drawer screen with two tabs: the open RTO DRSs and the RTO inventory (RTO/RTS consignments at
 * the branch on no DRS). A row of the first tab opens RTODrsDeatilsActivity; the fab opens
 * ActivityCreateRtoDrs.
 */
public class RTOListingActivity extends NavigationActivity {

    ActivityRtoManifestListingBinding binding;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Both start as the instances made in setViews. The adapter replaces them when the pager
     * supplies other instances.
     */
    RTODRSFragment drsFragment;
    InventoryFragment inventoryFragment;

    @Override
    protected int getLayoutId() {
        // The layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    /**
     * This screen takes no attachments, so the callback does nothing.
     */
    @Override
    protected void onAttachmentSelected(Attachment attachment) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRtoManifestListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from the create screen opened by the fab.
        checkFragments();
    }

    /**
     * Reloads both tabs when another screen flagged a change, then clears the flag.
     */
    private void checkFragments() {
        // The flag is cleared before the reload, so one flag set gives one reload of each tab. A
        // fragment that is still null is skipped.
        if (isOnScreen && sharedPrefUtils.getValue("DRS_REFRESH_NEED", false)) {
            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", false);
            if (drsFragment != null) {
                drsFragment.firstCall();
            }
            if (inventoryFragment != null) {
                inventoryFragment.firstCall();
            }
        }
    }

    void setViews() {
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // The RTO DRS list has no drawer item of its own, so none is marked and every item opens.
        Utils.menuItemID = 0;
        // This back icon stays only when no drawer is found; otherwise setupNavigationViews
        // replaces it with the drawer arrow.
        binding.appBarLyt.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setupNavigationViews(binding.appBarLyt.toolbar.appcompatToolbar, 0);
        setSupportActionBar(binding.appBarLyt.toolbar.appcompatToolbar);
        binding.appBarLyt.toolbar.messageTitle.setText("RTO DRS");
        // The lists load below, so a flag set before this screen opened needs no extra reload.
        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", false);
        binding.appBarLyt.fab.setOnClickListener(v ->
                startActivity(new Intent(mContextActivity, ActivityCreateRtoDrs.class)));

        RTOPagerAdapter pagerAdapter = new RTOPagerAdapter(getSupportFragmentManager());
        drsFragment = RTODRSFragment.newInstance();
        Bundle drsBundle = new Bundle();
        // The same fragment classes serve other lists, so MODE selects the RTO one.
        drsBundle.putString("MODE", RTODRSFragment.RTO_OPEN_DRS);
        drsFragment.setArguments(drsBundle);
        pagerAdapter.addFragment(drsFragment, "Open DRS");

        inventoryFragment = InventoryFragment.newInstance();
        Bundle inventoryBundle = new Bundle();
        inventoryBundle.putString("MODE", InventoryFragment.RTO_INVENTORY);
        inventoryFragment.setArguments(inventoryBundle);
        pagerAdapter.addFragment(inventoryFragment, "Inventory");

        binding.appBarLyt.viewPager.setAdapter(pagerAdapter);
        // With two pages, this keeps both fragments and their views alive, so a reload of the
        // unseen tab still has views to fill.
        binding.appBarLyt.viewPager.setOffscreenPageLimit(2);
        binding.appBarLyt.tabLayout.setViewPager(binding.appBarLyt.viewPager);
        binding.appBarLyt.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the DRS tab and any other position is the inventory, following the
                // order of the addFragment calls.
                if (position == 0) {
                    drsFragment.firstCall();
                } else {
                    inventoryFragment.firstCall();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first load waits 300 ms so the pager's fragments have their views; firstCall does
        // nothing before that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when the screen is no longer showing by the time the delay ends.
                if (isOnScreen) {
                    drsFragment.firstCall();
                    inventoryFragment.firstCall();
                }
            }
        }, 300);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i gives both a page and its tab
     * title. All pages are added before the adapter is set on the pager, and getCount is simply
     * the list size.
     */
    public class RTOPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public RTOPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Reached only when the FragmentManager holds no fragment for this position yet.
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class reuses a fragment the FragmentManager already holds, for example
            // after the activity is recreated, instead of calling getItem. The returned instance
            // may therefore differ from the one added, and the fields are pointed at it so reloads
            // reach the visible fragment.
            Object item = super.instantiateItem(container, position);
            if (item instanceof RTODRSFragment) {
                drsFragment = (RTODRSFragment) item;
            } else if (item instanceof InventoryFragment) {
                inventoryFragment = (InventoryFragment) item;
            }
            return item;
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
