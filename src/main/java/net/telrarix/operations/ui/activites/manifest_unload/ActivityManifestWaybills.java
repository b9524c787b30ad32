/*
 * Shows the consignments of one manifest code that are in one status, fetched from the server with
 * both values as request parameters. setViews reads the two extras, closes the screen if either is
 * blank, builds the list and button, and starts the first fetch; getConsignments then fills the
 * adapter and reveals the content. For any status other than SCANNED, tapping a row or the button
 * opens the reason sheet, and the sheet's completion signal triggers a refetch. The inherited
 * isOnProcess flag keeps only one fetch in flight, and each callback path clears it.
 */
package net.telrarix.operations.ui.activites.manifest_unload;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.amazonaws.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.ConsignmentsReasonSelectionAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.databinding.ActivityManifestWaybillListBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.reponse.GetConsignmentsResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Lists the waybills of a bag being unloaded (the "CODE" extra) in one status (the "STATUS"
 * extra, e.g. "SCANNED"). For a status that takes reasons ("Pending", "Overage") the reasons are
 * set through FragmentReasonSelection. It never returns RESULT_OK, because the unload screen
 * closes itself on that result.
 */
public class ActivityManifestWaybills extends BaseActivity {
    ActivityManifestWaybillListBinding binding;
    String manifestCode, status;
    ConsignmentsReasonSelectionAdapter adapter;
    ArrayList<Consignment> consignments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManifestWaybillListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no item falls through to default handling; only the home
        // arrow does anything.
        return true;
    }

    void setViews() {
        if (intentBundle != null) {
            manifestCode = intentBundle.getString("CODE");
            status = intentBundle.getString("STATUS");
        }
        // A missing bundle leaves both fields null, which also counts as blank, so the screen
        // closes before any view is set up.
        if (StringUtils.isBlank(manifestCode) || StringUtils.isBlank(status)) {
            finish();
            return;
        }
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText("Shipments");
        binding.toolbar.secondTitle.setText(manifestCode);
        binding.toolbar.secondTitle.setVisibility(View.VISIBLE);
        // The content stays hidden until a fetch succeeds with status code 200; a failed fetch
        // leaves it hidden.
        binding.rootLayout.setVisibility(View.GONE);
        // "SCANNED" becomes "Scanned" for the label.
        binding.statusCountTv.setText(status.substring(0, 1).toUpperCase() + status.substring(1).toLowerCase());

        // Only the SCANNED status, in any letter case, is read-only; every other status, such as
        // PENDING, lets rows and the button open the reason sheet.
        final boolean takesReasons = !status.equalsIgnoreCase("SCANNED");
        adapter = new ConsignmentsReasonSelectionAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                if (takesReasons)
                    openReasons();
            }
        }, status);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        if (takesReasons) {
            binding.btnSave.setVisibility(View.VISIBLE);
            binding.btnSave.setText("Select Reasons");
            binding.btnSave.setOnClickListener(v -> openReasons());
        } else {
            binding.btnSave.setVisibility(View.GONE);
        }
        getConsignments();
    }

    /**
     * The sheet saves the reasons itself and reports -2 when done; the list is then reloaded.
     */
    private void openReasons() {
        FragmentReasonSelection fragment = new FragmentReasonSelection(new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Any other position value from the sheet is ignored, and nothing reloads while
                // isOnScreen is false.
                if (position == -2 && isOnScreen)
                    getConsignments();
            }
        }, manifestCode, status);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void getConsignments() {
        // With a fetch already in flight or no network, the call returns without any message, so a
        // reload asked for during a fetch is dropped.
        if (isOnProcess || !Utils.checkInternet(mContextActivity))
            return;
        // Set before enqueueing so the guard above holds; each of the four callbacks below clears
        // it again.
        isOnProcess = true;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("manifestCode", manifestCode);
            map.put("status", status);
            RetrofitWebConnector.getConnector(sharedPrefs).manifest_consignment_fetch(map).enqueue(new RetroCustumCallBack<GetConsignmentsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                @Override
                protected void onEmptyBody() {
                    isOnProcess = false;
                }

                @Override
                protected void onRequestError(int code, String message) {
                    super.onRequestError(code, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        BaseUtitlity.showErrorToast(mContextActivity, message);
                }

                @Override
                protected void handleBody(GetConsignmentsResponse body) {
                    isOnProcess = false;
                    if (isOnScreen) {
                        if (body.getStatus().getCode() == 200) {
                            // A new list is built on each success, so rows from the previous load
                            // are replaced rather than appended; a null response or null
                            // consignment list gives an empty list and the label reads "0
                            // shipments".
                            consignments = new ArrayList<>();
                            if (body.getResponse() != null && body.getResponse().getConsignments() != null)
                                consignments.addAll(body.getResponse().getConsignments());
                            adapter.setData(consignments);
                            binding.countTv.setText(consignments.size() + " shipments");
                            binding.rootLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Any status code other than 200 keeps the current list, shows the
                            // server message and passes the status to Utils.onSuccessCode.
                            BaseUtitlity.showErrorToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetConsignmentsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }
}
