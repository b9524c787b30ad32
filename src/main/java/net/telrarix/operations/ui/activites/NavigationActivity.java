package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import retrofit2.Call;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.NavHeaderMainBinding;
import net.telrarix.operations.databinding.NavigatioViewBinding;
import net.telrarix.operations.datamodels.reponse.GeneralResponse;
import net.telrarix.operations.ui.activites.audit.AuditListingActivity;
import net.telrarix.operations.ui.activites.cod.CodListingActivity;
import net.telrarix.operations.ui.activites.drs.DrsListingActivity;
import net.telrarix.operations.ui.activites.forward_manifest.ActivityForwardManifest;
import net.telrarix.operations.ui.activites.inbound.ActivityInboundTypes;
import net.telrarix.operations.ui.activites.manifest_unload.ActivityUnload;
import net.telrarix.operations.ui.activites.rto_manfiest.ActivityRTOManifest;
import net.telrarix.operations.utility.Utils;

/**
 * Base of the screens with the side drawer. A subclass sets its content (whose layout holds a
 * DrawerLayout with the navigatio_view NavigationView), sets Utils.menuItemID to its own drawer
 * item, then calls setupNavigationViews with its toolbar.
 */
public abstract class NavigationActivity extends ImageCaptureActivity {

    /**
     * Null until setupNavigationViews finds a DrawerLayout. toggleDrawer and the item listener are
     * only reached after one was found.
     */
    private DrawerLayout drawerLayout;

    /** This screen's own drawer item: Utils.menuItemID as it was when setupNavigationViews ran. */
    private int ownMenuItemID;

    /**
     * Wires the drawer found in the content view: the toolbar's navigation button opens it, the
     * header shows the signed-in user, Utils.menuItemID is checked and kept as this screen's own
     * item, and items open their screens.
     * The int argument has no effect. Does nothing when the content has no DrawerLayout.
     */
    protected void setupNavigationViews(Toolbar toolbar, int unused) {
        // Searches the whole content tree, so the DrawerLayout may sit at any depth of the
        // subclass's layout.
        View content = findViewById(android.R.id.content);
        drawerLayout = findFirst(content, DrawerLayout.class);
        if (drawerLayout == null) {
            return;
        }
        NavigationView navView = findFirst(drawerLayout, NavigationView.class);

        // The toolbar gets the drawer icon and toggle even when no NavigationView is found. Only
        // the menu and header steps below need one.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(toolbar.getContext()));
        toolbar.setNavigationOnClickListener(v -> toggleDrawer());

        if (navView == null) {
            return;
        }
        // A menu declared in the layout is kept; only an empty one gets the default drawer menu.
        if (navView.getMenu().size() == 0) {
            navView.inflateMenu(R.menu.activity_main_drawer);
        }
        // Uses a header declared in the layout, or else inflates nav_header_main. Either way it
        // must hold the views NavHeaderMainBinding binds.
        View headerView = navView.getHeaderCount() > 0 ? navView.getHeaderView(0) : navView.inflateHeaderView(R.layout.nav_header_main);
        NavHeaderMainBinding header = NavHeaderMainBinding.bind(headerView);
        header.textViewName.setText(sharedPrefs.getValue(SharedPrefUtils.KEY.USER_NAME, ""));
        header.textViewPhone.setText(sharedPrefs.getValue(SharedPrefUtils.KEY.MOBILE_NUMBER, ""));
        header.textViewCourier.setText(sharedPrefs.getValue(SharedPrefUtils.KEY.COMPANY_NAME, ""));
        // If the package info is not found, the version text keeps whatever the layout shows.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            NavigatioViewBinding.bind(navView).textViewAppVersion.setText("Version " + version);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Utils.menuItemID is shared by all screens, so it is copied now. A screen opened later
        // that changes it does not change this screen's own item.
        ownMenuItemID = Utils.menuItemID;
        navView.setCheckedItem(ownMenuItemID);
        navView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
    }

    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Opens the item's screen (this screen's own item does nothing). Screens other than the
     * dashboard close when leaving, so the dashboard stays the one screen underneath.
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        // The drawer closes for every item, including the own item and unmapped ids.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_logout) {
            logout();
            return true;
        }
        if (id == ownMenuItemID) {
            return true;
        }
        Class<?> target = null;
        if (id == R.id.nav_dashboard) {
            target = HomeActivity.class;
        } else if (id == R.id.nav_inbound) {
            target = ActivityInboundTypes.class;
        } else if (id == R.id.nav_man_fest) {
            target = ActivityUnload.class;
        } else if (id == R.id.nav_forward_manifest) {
            target = ActivityForwardManifest.class;
        } else if (id == R.id.nav_rto) {
            target = ActivityRTOManifest.class;
        } else if (id == R.id.nav_cod) {
            target = CodListingActivity.class;
        } else if (id == R.id.nav_audit) {
            target = AuditListingActivity.class;
        } else if (id == R.id.nav_drs) {
            target = DrsListingActivity.class;
        }
        if (target == null) {
            // Unmapped ids return false, so NavigationView does not mark them as checked.
            return false;
        }
        Intent intent = new Intent(mContextActivity, target);
        if (target == HomeActivity.class) {
            // CLEAR_TOP removes the screens above a dashboard already in the task, so the
            // dashboard is not stacked twice.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        // The dashboard stays open under the screen it starts. Any other screen finishes, so
        // drawer screens do not pile up.
        if (!(this instanceof HomeActivity)) {
            finish();
        }
        return true;
    }

    /** Tells the server to end the session, then signs out whatever the answer. */
    private void logout() {
        RetrofitWebConnector.getConnector(sharedPrefs).logout().enqueue(
                new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, false, "", "BLOCKING") {
                    @Override
                    protected void handleBody(GeneralResponse body) {
                        signOut();
                    }

                    @Override
                    protected void onEmptyBody() {
                        signOut();
                    }

                    @Override
                    protected void onRequestError(int responsecode, String errormsg) {
                        signOut();
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        signOut();
                    }
                });
    }

    /** Clears the stored session and restarts the app at the splash screen. */
    private void signOut() {
        // commit writes synchronously, so the cleared session is stored before the app restarts.
        sharedPrefs.edit().clear().commit();
        Intent intent = new Intent(mContextActivity, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen of the task, so back cannot return to a
        // signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** The toolbar's home button toggles the drawer once setupNavigationViews found one. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Screens without a drawer keep the default home handling.
        if (item.getItemId() == android.R.id.home && drawerLayout != null) {
            toggleDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** Depth-first search of view and its descendants for the first instance of type. */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        // The view itself is checked before its children, so a root of the requested type is
        // returned at once.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order, and the first match in that order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
