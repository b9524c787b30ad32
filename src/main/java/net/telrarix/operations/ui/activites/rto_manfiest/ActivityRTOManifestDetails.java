/*
 * Takes one RTO manifest from load through to lock, unlock or delete. setViews checks the CODE
 * extra, wires up the list and buttons, and calls getManifestDetails, whose reply fills manifest
 * and consignments and then hands off to setConsignments to set the button states and redraw the
 * menu. The menu, the lock button and de-linking all read the shared fields manifest, consignments
 * and consignmentCount, so these fields must be refreshed together after any change. Each server
 * call sets the inherited isOnProcess flag and each callback path clears it; DRS_REFRESH_NEED is
 * saved to shared preferences after a successful de-link, delete or lock.
 */
package net.telrarix.operations.ui.activites.rto_manfiest;

import android.app.Activity;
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
import net.telrarix.operations.databinding.ActivityRtoManifestDetailsBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Manifest;
import net.telrarix.operations.datamodels.reponse.GetManifestsResponse;
import net.telrarix.operations.modules.AppUtitlity;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.CustomDialoInterface;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Screen for one RTO manifest, the RTO twin of ActivityForwardManifestDetails: loads it by the
 * "CODE" extra, lists its consignments, and lets the user link more by scanning, de-link one,
 * lock the manifest, delete it once it is empty, or unlock a locked one when that is allowed.
 * Returns RESULT_OK, with an empty data intent, after a lock, delete or unlock.
 */
public class ActivityRTOManifestDetails extends BaseActivity {
    ActivityRtoManifestDetailsBinding binding;
    SharedPrefUtils sharedPrefUtils;
    String manifestCode;
    /**
     * Null until the first load returns at least one manifest; until then the menu and the lock
     * button treat the manifest as unlocked.
     */
    Manifest manifest;
    ConsignmentListAdapter consignmentListAdapter;
    /**
     * Replaced wholesale on reload, but only when the server sends a non-null consignment list;
     * row positions index into it for de-linking.
     */
    ArrayList<Consignment> consignments = new ArrayList<>();
    /**
     * Mirrors consignments.size() after each load or de-link and picks the menu: zero gives the
     * edit-and-delete menu, and any other count gives only the edit menu.
     */
    int consignmentCount = 0;

    /**
     * Uses manifest.getManifestCode(), so the manifest must already be loaded; on success the row
     * list is trimmed locally without reloading from the server.
     */
    private void deLinkWaybill(String waybillNo, String reason, int position) {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).rto_waybill_delink(manifest.getManifestCode(), waybillNo).enqueue(new RetroCustumCallBack<String>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                    if (isOnScreen) {
                        isOnProcess = false;
                        BaseUtitlity.showErrorToast(mContextActivity, msg);
                    }
                }

                @Override
                protected void handleBody(String responseString) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                        // The range check covers a list that shrank between the confirmation and
                        // the reply; for example, with three rows left, a stale position 3 removes
                        // nothing.
                        if (consignments.size() > position)
                            consignments.remove(position);
                        consignmentListAdapter.setData(consignments);
                        consignmentCount = consignments.size();
                        // Redrawing the menu makes the delete action appear once the last shipment
                        // is de-linked, since onCreateOptionsMenu then sees a count of zero.
                        invalidateOptionsMenu();
                        // The lock button follows the new count, but its text is not reset here,
                        // so it keeps the label that setConsignments gave it.
                        if (consignmentCount > 0) {
                            binding.lockManifestBtn.setVisibility(View.VISIBLE);
                        } else {
                            binding.lockManifestBtn.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable exc) {
                    super.onFailure(call, exc);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }


    private void deleteManifest() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_delete(manifestCode).enqueue(new RetroCustumCallBack<String>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showErrorToast(mContextActivity, msg);
                    }
                }

                @Override
                protected void handleBody(String responseString) {
                    isOnProcess = false;
                    // A null body does not count as success: the screen stays open and only
                    // isOnProcess is cleared.
                    if (isOnScreen && responseString != null) {
                        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                        // RESULT_OK with a (empty) data intent is what RTOManifestFragment needs
                        // to reload its list.
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable exc) {
                    super.onFailure(call, exc);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }


    private void getManifestDetails() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).rto_manifest_hydra(manifestCode).enqueue(new RetroCustumCallBack<GetManifestsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showErrorToast(mContextActivity, msg);
                    }
                }

                @Override
                protected void handleBody(GetManifestsResponse responseString) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        // Both 200 and 202 count as success; only the first manifest in the reply
                        // is used, and its code replaces the one from the extra, so later calls
                        // use the server's value.
                        if (responseString.getStatus().getCode() == 200 || responseString.getStatus().getCode() == 202) {
                            // An empty or missing manifest list leaves the content hidden and
                            // shows no message.
                            if (responseString.getResponse().getManifests() != null && responseString.getResponse().getManifests().size() > 0) {
                                manifest = responseString.getResponse().getManifests().get(0);
                                manifestCode = manifest.getManifestCode();
                                // When the reply has no consignment list the previous list is
                                // kept, which on the first load is the empty initial list.
                                if (manifest.getConsignments() != null) {
                                    consignments = new ArrayList<>(manifest.getConsignments());
                                }
                                setConsignments();
                            }
                        } else {
                            // Other codes show a plain toast rather than the error toast, leave
                            // the screen as it was, and pass the status to Utils.onSuccessCode.
                            BaseUtitlity.showToast(mContextActivity, responseString.getStatus().getMessage());
                            Utils.onSuccessCode(responseString.getStatus(), mContextActivity);
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetManifestsResponse> call, Throwable exc) {
                    super.onFailure(call, exc);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {

        }
    }


    // Reloads the manifest when returning from the scan screen
    private ActivityResultLauncher<Intent> scanPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The reload runs for whatever result code the scan screen returns, including a
                // back press, but not while isOnScreen is false.
                if (isOnScreen)
                    getManifestDetails();
            });

    private void gotoScan() {
        Bundle mBundle = new Bundle();
        // Passes the current manifestCode, which after a load is the server's value rather than
        // the extra.
        mBundle.putString("CODE", manifestCode);
        Intent intent = new Intent(mContextActivity, ActivityRTOManifestScan.class);
        intent.putExtras(mBundle);
        scanPage.launch(intent);
    }


    private void lockManifest() {
        isOnProcess = true;
        try {
            // As in deleteManifest, success is judged only by a non-null body, and the screen then
            // closes instead of reloading.
            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_lock_or_unlock(manifestCode, true).enqueue(new RetroCustumCallBack<String>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String msg) {
                    super.onRequestError(code, msg);
                    isOnProcess = false;
                    if (isOnScreen) {
                        BaseUtitlity.showErrorToast(mContextActivity, msg);
                    }
                }

                @Override
                protected void handleBody(String responseString) {
                    isOnProcess = false;
                    if (isOnScreen && responseString != null) {
                        sharedPrefUtils.saveValue("DRS_REFRESH_NEED", Boolean.TRUE);
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable exc) {
                    super.onFailure(call, exc);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRtoManifestDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setViews();
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A locked manifest takes no edits, so it gets no menu.
        if (manifest != null && manifest.isLocked())
            return true;
        // Before the first load the manifest is null and the count is zero, so the delete menu
        // shows; a manifest loaded with 2 consignments, for example, gets only the edit menu.
        if (consignmentCount <= 0)
            getMenuInflater().inflate(R.menu.edit_delete_menu, menu);
        else getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_edit) {
            // Edit opens the same scan screen as the link button.
            gotoScan();
        } else if (id == R.id.menu_delete) {
            // Delete runs only after the user confirms in the dialog, and the menu offers it only
            // while consignmentCount is zero.
            AppUtitlity.showCustomDialog(mContextActivity, null, "Are you sure you want to delete the Manifest?", "Cancel", "Delete", new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean action) {
                    if (action)
                        deleteManifest();
                }
            });
        }

        return true;
    }

    void setViews() {
        // Starting from an empty string makes a missing bundle close the screen through the blank
        // check below.
        String code = "";
        if (intentBundle != null) {
            code = intentBundle.getString("CODE");
            manifestCode = code;
        }
        if (StringUtils.isBlank(code)) {
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.getResources().getString(R.string.rto_manifest));
        binding.toolbar.secondTitle.setText(manifestCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.GONE);

        consignmentListAdapter = new ConsignmentListAdapter(mContextActivity, new ListItemSelection() {

            @Override
            public void onSelect(int position, View view) {
                AppUtitlity.showCustomDialog(mContextActivity, null, "Are you sure you want to de-link shipment from Manifest?", "Cancel", "Delete", new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean action) {
                        if (action) {
                            // The waybill is looked up when Delete is tapped, not when the row is
                            // tapped, and the index is passed on so that the reply removes the
                            // same row.
                            deLinkWaybill(consignments.get(position).getWaybillNo(), "", position);
                        }
                    }
                });
            }
        });
        binding.linkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoScan();
            }
        });
        binding.lockManifestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a locked manifest the same button offers the unlock sheet instead.
                if (manifest != null && manifest.isLocked()) {
                    unlockManifest();
                    return;
                }
                // The message carries HTML-style markup for a line break and a list item.
                String message = "Are you sure you want to Lock the manifest?" + "<br>"
                        + "<li>Once the manifest is locked, no more shipments can be added to it!</li>";
                Utils.showCustomDialog(mContextActivity, null, message, "Cancel", "Yes", new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean action) {
                        // Lock runs only on confirmation; Cancel sends nothing.
                        if (action)
                            lockManifest();
                    }
                });
            }
        });
        // Both actions stay hidden until setConsignments runs with a loaded manifest, so nothing
        // can be linked or locked before the manifest is known.
        binding.linkBtn.setVisibility(View.GONE);
        binding.lockManifestBtn.setVisibility(View.GONE);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, consignmentListAdapter);
        getManifestDetails();
    }

    /**
     * Needs manifest to be non-null, so it is called only after a successful load.
     */
    private void setConsignments(){
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.textViewAwb.setText(manifest.getManifestCode());
        if (manifest.getDestinationLoc() != null)
            binding.destinationTv.setText(manifest.getDestinationLoc().getName());
        else
            binding.destinationTv.setText("");
        binding.linkBtn.setVisibility(View.VISIBLE);
        consignmentListAdapter.setData(consignments);
        if (consignments.size() > 0) {
            binding.lockManifestBtn.setVisibility(View.VISIBLE);
        } else {
            binding.lockManifestBtn.setVisibility(View.GONE);
        }
        // Here the lock button's visibility follows the row count; for a locked manifest the
        // branch below sets it again, and that setting wins.
        consignmentCount = consignments.size();
        if (consignmentCount > 0) {
            binding.lockManifestBtn.setVisibility(View.VISIBLE);
        } else {
            binding.lockManifestBtn.setVisibility(View.GONE);
        }
        // A locked manifest cannot take more shipments; the lock button then offers the unlock
        // sheet, but only while the server still allows unlocking.
        if (manifest.isLocked()) {
            binding.linkBtn.setVisibility(View.GONE);
            binding.lockManifestBtn.setText("Unlock Manifest");
            // This replaces the count-based visibility set above, so a locked manifest with zero
            // shipments can still show the unlock button.
            binding.lockManifestBtn.setVisibility(manifest.isUnlockAllowed() ? View.VISIBLE : View.GONE);
        } else {
            binding.lockManifestBtn.setText("Lock Manifest");
        }
        // The menu must be redrawn here because onCreateOptionsMenu reads the locked flag and the
        // count that this method has just changed.
        invalidateOptionsMenu();
    }

    /**
     * The sheet confirms the scanned manifest code, unlocks it (or a replacement) and opens a
     * fresh details screen for it, so this screen closes once the sheet reports back.
     */
    private void unlockManifest() {
        UnlockRTOFragment fragment = new UnlockRTOFragment(new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Every callback from the sheet closes this screen with RESULT_OK, whatever
                // position it passes.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }, manifestCode, true);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }
}
