/*
 * Shows the inbound section's landing screen inside the navigation-drawer activity. Its toolbar
 * carries a back icon and the inbound title, the floating button is hidden, and a vertical list is
 * filled by InboundTypesAdapter. It keeps no other state beyond the binding and the prefs
 * instance.
 */
package net.telrarix.operations.ui.activites.inbound;

import android.os.Bundle;
import android.view.View;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.InboundTypesAdapter;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityInboundTypesBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.NavigationActivity;
import net.telrarix.operations.utility.Utils;

public class ActivityInboundTypes extends NavigationActivity {

    ActivityInboundTypesBinding binding;
    SharedPrefUtils pref;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityInboundTypesBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setViews();
    }

    @Override
    protected void onAttachmentSelected(Attachment attachment) {
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from view binding in onCreate, not from this id.
        return -1;
    }

    @Override
    protected void initViews() {
    }

    void setViews() {
        // The shared menu id is set to the inbound item before setupNavigationViews runs, so that
        // call already sees it.
        Utils.menuItemID = R.id.nav_inbound;
        this.pref = SharedPrefUtils.getInstance(this.mContextActivity);
        this.binding.appBarLyt.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        Utils.menuItemID = R.id.nav_inbound;
        setupNavigationViews(this.binding.appBarLyt.toolbar.appcompatToolbar, 0);
        setSupportActionBar(this.binding.appBarLyt.toolbar.appcompatToolbar);
        binding.appBarLyt.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.inbound));
        binding.appBarLyt.fab.setVisibility(View.GONE);
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.binding.appBarLyt.recyclerView, new InboundTypesAdapter(this.mContextActivity));
    }
}
