package net.telrarix.operations.ui.activites.drs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityDrsListingBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.ui.activites.NavigationActivity;
import net.telrarix.operations.ui.fragments.DRSFragment;
import net.telrarix.operations.utility.Utils;

/**
 * Drawer screen with three tabs: open DRSs, DRSs pending closure and the DRS inventory. The
 * "f_mode" extra picks the first tab shown (none or 0 open, 1 pending closure, 2 inventory); the
 * fab opens ActivityCreateDRS.
 */
public class DrsListingActivity extends NavigationActivity {

    /**
     * These indices match the order in which fragments are added to the adapter below. loadTab and
     * the "f_mode" extra depend on that order.
     */
    public static final int TAB_OPEN = 0;
    public static final int TAB_CLOSURE = 1;
    public static final int TAB_INVENTORY = 2;

    ActivityDrsListingBinding binding;
    SharedPrefUtils sharedPrefUtils;
    DRSFragment openDrsFragment;
    DRSFragment closeDrsFragment;
    FragmentDRSInventory inventoryFragment;
    int initialTab = TAB_OPEN;

    // Filled by DrsListingActivity_ViewBinding.
    ViewPager viewPager;
    SmartTabLayout tab_layout;
    FloatingActionButton fab;
    TextView messageTitle;

    @Override
    protected int getLayoutId() {
        // The layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onAttachmentSelected(Attachment attachment) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrsListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The ButterKnife binder fills the fields below and wires the fab to onClick().
        new DrsListingActivity_ViewBinding(this);
        setViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from a create or link screen reloads the lists
        // when the flag is set.
        checkFragments();
    }

    /**
     * Reloads both DRS lists when another screen flagged a change (a DRS created, linked,
     * de-linked or closed), then clears the flag.
     */
    private void checkFragments() {
        if (isOnScreen && sharedPrefUtils.getValue("DRS_REFRESH_NEED", false)) {
            // The flag is cleared before reloading, so one change causes one reload.
            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", false);
            if (openDrsFragment != null) {
                openDrsFragment.firstCall();
            }
            if (closeDrsFragment != null) {
                closeDrsFragment.firstCall();
            }
        }
    }

    void setViews() {
        if (intentBundle != null) {
            initialTab = intentBundle.getInt("f_mode", TAB_OPEN);
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        Utils.menuItemID = R.id.nav_drs;
        setSupportActionBar(binding.appBarLyt.toolbar.appcompatToolbar);
        messageTitle.setText("DRS");
        setupNavigationViews(binding.appBarLyt.toolbar.appcompatToolbar, 0);
        // The lists load below, so a flag set before this screen opened needs no extra reload.
        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", false);

        // The fab shows only with the INVENTORY / DRS / CREATE permission.
        fab.setVisibility(View.GONE);
        if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "DRS", "CREATE")) {
            fab.setVisibility(View.VISIBLE);
        }

        DrsPagerAdapter adapter = new DrsPagerAdapter(getSupportFragmentManager());
        openDrsFragment = DRSFragment.newInstance();
        Bundle openBundle = new Bundle();
        openBundle.putString("MODE", DRSFragment.OPEN_DRS);
        openDrsFragment.setArguments(openBundle);
        adapter.addFragment(openDrsFragment, "Open DRS");

        closeDrsFragment = DRSFragment.newInstance();
        Bundle closeBundle = new Bundle();
        closeBundle.putString("MODE", DRSFragment.CLOSE_DRS);
        closeDrsFragment.setArguments(closeBundle);
        adapter.addFragment(closeDrsFragment, "Pending Closure");

        inventoryFragment = FragmentDRSInventory.newInstance();
        inventoryFragment.setArguments(new Bundle());
        adapter.addFragment(inventoryFragment, "Inventory");

        tab_layout.setCustomTabView(R.layout.custom_tab_layout, R.id.custom_text);
        viewPager.setAdapter(adapter);
        // All three tabs stay alive, so switching tabs keeps their lists.
        viewPager.setOffscreenPageLimit(3);
        tab_layout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection reloads that tab's first page. Revisiting a tab therefore
                // refreshes it, and the inventory tab resets to its button.
                loadTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only 1 and 2 switch tabs. 0 is already the current page, and values such as -1 or 5 keep
        // the open tab.
        if (initialTab > TAB_OPEN && initialTab < adapter.getCount()) {
            viewPager.setCurrentItem(initialTab);
        }

        // The first load waits 300 ms so the pager's fragments have their views; each
        // fragment's firstCall does nothing before that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    // All three tabs load here even if setCurrentItem already fired onPageSelected
                    // for the chosen tab.
                    loadTab(TAB_OPEN);
                    loadTab(TAB_CLOSURE);
                    loadTab(TAB_INVENTORY);
                }
            }
        }, 300);
    }

    /**
     * Starts the first-page load of one tab. The inventory tab only resets to its "show" button,
     * since it loads on demand.
     */
    private void loadTab(int position) {
        if (position == TAB_OPEN && openDrsFragment != null) {
            openDrsFragment.firstCall();
        } else if (position == TAB_CLOSURE && closeDrsFragment != null) {
            closeDrsFragment.firstCall();
        } else if (position == TAB_INVENTORY && inventoryFragment != null) {
            inventoryFragment.firstCall();
        }
    }

    /**
     * Fab click, wired by DrsListingActivity_ViewBinding: opens DRS creation.
     */
    void onClick() {
        startActivity(new Intent(mContextActivity, ActivityCreateDRS.class));
    }

    /**
     * Pages keep the order they were added in, so titles and fragments share the same index.
     */
    public class DrsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public DrsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Every page is added before the adapter is set on the pager, so its count never changes
         * afterwards.
         */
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
