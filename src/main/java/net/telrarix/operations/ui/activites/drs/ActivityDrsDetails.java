/*
 * Shows one DRS, found by the CODE extra, with its rider, shipment count and shipment list, and
 * lets the user remove shipments from it. setViews closes the screen at once when the code is
 * blank; otherwise it wires the list and calls getDrsDetails. Tapping a row asks for confirmation,
 * then deLinkWaybill removes that waybill on the server and reloads. The edit menu opens the link
 * screen with the same code, and any return from it reloads too. deLinkWaybill and getDrsDetails
 * share the consignments list, which each load replaces.
 */
package net.telrarix.operations.ui.activites.drs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.ConsignmentListAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityDrsDetailsBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.modules.AppUtitlity;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.modules.interfaces.ListItemSelection;

import retrofit2.Call;

public class ActivityDrsDetails extends BaseActivity {
    ActivityDrsDetailsBinding binding;
    ConsignmentListAdapter consignmentAdapter;
    SharedPrefUtils prefs;
    /**
     * Replaced with a new copy on each load; the position a row reports is used as an index into
     * this list.
     */
    ArrayList<Consignment> consignments = new ArrayList<>();
    /**
     * Server code of the DRS shown; all three requests and the link screen are keyed by it.
     */
    String drsCode;

    @Override
    protected int getLayoutId() {
        // The layout is inflated through view binding in onCreate, not from this id.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_edit) {
            Bundle bundle = new Bundle();
            bundle.putString("CODE", drsCode);
            Intent intent = new Intent(mContextActivity, ActivityDrsLinkActivity.class);
            intent.putExtras(bundle);
            scanPage.launch(intent);
        }
        return true;
    }

    void setViews() {
        if (intentBundle != null) {
            // Only CODE is read; the check below finishes the screen without setting anything up
            // when it is null, empty or whitespace.
            drsCode = intentBundle.getString("CODE");
        }
        if (StringUtils.isBlank(drsCode)) {
            finish();
        } else {
            prefs = SharedPrefUtils.getInstance(mContextActivity);
            binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
            setSupportActionBar(binding.toolbar.appcompatToolbar);
            binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.edit_drs));
            // The content stays hidden until the first successful load fills it.
            binding.rootLayout.setVisibility(View.GONE);
            consignmentAdapter = new ConsignmentListAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void onSelect(final int position, View view) {
                    AppUtitlity.showCustomDialog(mContextActivity, null, "Are you sure you want to de-link shipment from DRS?", "Cancel", "Delete", new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean confirmed) {
                            if (confirmed) {
                                // The size check skips the call if the list shrank after a reload
                                // between the tap and the confirmation.
                                if (consignments.size() > position) {
                                    deLinkWaybill(consignments.get(position).getWaybillNo(), "");
                                }
                            }
                        }
                    });
                }
            });
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, consignmentAdapter);
            getDrsDetails();
        }
    }

    /**
     * On success the refresh flag is stored and the DRS reloaded, so the count and list drop the
     * removed shipment.
     */
    private void deLinkWaybill(String waybillNo, String reason) {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(prefs).drs_consignment_de_link(drsCode, waybillNo)
                    .enqueue(new RetroCustumCallBack<String>(mContextActivity, true, true,
                            "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            // The busy flag is already cleared above; only the error toast depends
                            // on the screen being visible.
                            if (isOnScreen) {
                                isOnProcess = false;
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        protected void handleBody(String response) {
                            // Any body counts as success here, including a null one.
                            isOnProcess = false;
                            if (isOnScreen) {
                                prefs.saveValue("DRS_REFRESH_NEED", true);
                                getDrsDetails();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Loads the DRS by drsCode and fills the header fields and list; a null body or a hidden
     * screen changes nothing.
     */
    private void getDrsDetails() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(prefs).drs_details(drsCode)
                    .enqueue(new RetroCustumCallBack<Drs>(mContextActivity, true, true,
                            "", "BLOCKING") {
                        @Override
                        protected void onEmptyBody() {
                            isOnProcess = false;
                        }

                        @Override
                        protected void onRequestError(int code, String message) {
                            super.onRequestError(code, message);
                            isOnProcess = false;
                            if (isOnScreen) {
                                BaseUtitlity.showErrorToast(mContextActivity, message);
                            }
                        }

                        @Override
                        public void onFailure(Call<Drs> call, Throwable t) {
                            super.onFailure(call, t);
                            isOnProcess = false;
                        }

                        @Override
                        protected void handleBody(Drs response) {
                            isOnProcess = false;
                            if (isOnScreen && response != null) {
                                binding.rootLayout.setVisibility(View.VISIBLE);
                                // The rider name is set only when the DRS has a user, so it
                                // otherwise keeps its previous text.
                                if (response.getDrsUser() != null)
                                    binding.feTv.setText(response.getDrsUser().getName());
                                if (response.getConsignments() != null) {
                                    // The list is copied, and a missing list becomes empty with a
                                    // count of 0, so the adapter and the row-position lookup
                                    // always get a non-null list.
                                    consignments = new ArrayList<>(response.getConsignments());
                                    binding.shipmentsTv.setText(consignments.size() + "");
                                } else {
                                    consignments = new ArrayList<>();
                                    binding.shipmentsTv.setText("0");
                                }
                                binding.textViewAwb.setText(response.getDrsCode());

                                consignmentAdapter.setData(consignments);
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Any result reloads the DRS while the screen is visible, since the link screen may have
     * changed its shipments.
     */
    private final ActivityResultLauncher<Intent> scanPage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (isOnScreen) {
            getDrsDetails();
        }
    });

}
