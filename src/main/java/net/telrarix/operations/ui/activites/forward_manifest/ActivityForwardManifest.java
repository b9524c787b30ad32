/*
 * Hosts the forward manifest list in a tab pager and lets users with create rights open
 * ActivityCreateManifest from the floating button. setViews builds the pager from the fragments
 * the user may read, closes the screen if none qualify, and after 300 ms asks the fragments to
 * load through firstCall. onResume consumes the DRS_REFRESH_NEED flag that ActivityCreateManifest
 * sets after a successful create, so the manifest list reloads once on return. Switching pages
 * also calls firstCall on the fragment for the selected page.
 */
package net.telrarix.operations.ui.activites.forward_manifest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ActivityForwardManifest extends NavigationActivity {
    ActivityRtoManifestsBinding binding;
    RTOPagerAdapter pagerAdapter;
    ForwardWaybillFragment waybillFragment;
    ForwardManifestFragment manifestFragment;
    SharedPrefUtils sharedPrefUtils;
    boolean viewPagerReady = false;
    int startMode = 0; // 0 for Manifest, 1 for Waybill

    @Override
    protected void onAttachmentSelected(Attachment attachment) {

    }

    @Override
    protected int getLayoutId() {
        // Returns -1 because onCreate sets the content view from the inflated binding instead.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    /**
     * The flag is cleared before the reload, so each successful create triggers exactly one
     * reload, however often the screen resumes afterwards. Nothing happens while the screen is not
     * showing.
     */
    private void checkFragments() {
        if (sharedPrefUtils.getValue("DRS_REFRESH_NEED", false) && isOnScreen) {
            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", false);
            if (manifestFragment != null) {
                manifestFragment.firstCall();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRtoManifestsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the refresh flag each time the activity returns to the front, for example after
        // ActivityCreateManifest or the scan screen finishes.
        checkFragments();
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i
     * matches across them and getCount, getItem and getPageTitle stay consistent.
     */
    public class RTOPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public RTOPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @NonNull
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

    public void setTabName(int position, String title) {
        TextView viewById = (TextView) binding.appBarLyt.tabLayout.getTabAt(position);
        viewById.setText(title);
    }

    void setViews() {
        if (intentBundle != null) {
            // getInt returns 0 when f_mode is absent, so the manifest page is the default start
            // mode.
            startMode = intentBundle.getInt("f_mode");
        }

        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);

        binding.appBarLyt.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        Utils.menuItemID = R.id.nav_forward_manifest;
        setupNavigationViews(binding.appBarLyt.toolbar.appcompatToolbar, 0);

        setSupportActionBar(binding.appBarLyt.toolbar.appcompatToolbar);
        binding.appBarLyt.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.forward_manifest));

        pagerAdapter = new RTOPagerAdapter(getSupportFragmentManager());

        int tabCount = 0;

        // The manifest tab is added only with INVENTORY, MANIFEST and READ rights. tabCount counts
        // the added tabs so the screen can close when none were added.
        if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "MANIFEST", "READ")) {
            manifestFragment = ForwardManifestFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", 0);
            manifestFragment.setArguments(bundle);
            pagerAdapter.addFragment(manifestFragment, "Manifest");
            tabCount++;
        }

        binding.appBarLyt.viewPager.setAdapter(pagerAdapter);
        binding.appBarLyt.viewPager.setOffscreenPageLimit(3);
        binding.appBarLyt.tabLayout.setViewPager(binding.appBarLyt.viewPager);

        // Only one tab can be added here, so the tab strip is hidden.
        binding.appBarLyt.tabLayout.setVisibility(View.GONE);

        viewPagerReady = true;

        binding.appBarLyt.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 loads the manifest fragment, falling back to the waybill fragment
                // when the manifest fragment was not created.
                if (position == 0) {
                    if (manifestFragment != null) {
                        manifestFragment.firstCall();
                    } else if (waybillFragment != null) {
                        waybillFragment.firstCall();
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

        //DIRECT CLOSE THERE IS NO PERMISSION
        if (tabCount == 0) {
            // This exit runs after the adapter and page listener are set, and it skips the
            // floating button and the delayed first load.
            BaseUtitlity.showToast(mContextActivity, mContextActivity.getResources().getString(R.string.you_dont_have_permissions));
            finish();
            return;
        }

        // Hidden by default, so it shows only when the CREATE check below passes.
        binding.appBarLyt.fab.setVisibility(View.GONE);
        // This checks the INVENTORY module, the same module as the read rights used above.
        if (Utils.checkPermisiions(mContextActivity, null, "INVENTORY", "MANIFEST", "CREATE")) {
            binding.appBarLyt.fab.setVisibility(View.VISIBLE);
        }

        binding.appBarLyt.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle passed is empty, so ActivityCreateManifest starts without a CODE, and
                // the user must generate or scan one there.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContextActivity, ActivityCreateManifest.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Loads each created fragment 300 ms after setup, and only if the screen is still showing
        // then. A startMode of 1 then moves the pager to page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    if (manifestFragment != null) {
                        manifestFragment.firstCall();
                    }

                    if (waybillFragment != null) {
                        waybillFragment.firstCall();
                    }

                    if (startMode == 1) {
                        binding.appBarLyt.viewPager.setCurrentItem(startMode);
                    }
                }
            }
        }, 300);
    }

}
