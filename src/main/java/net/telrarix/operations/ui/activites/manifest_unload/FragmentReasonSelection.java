/*
 * Bottom sheet that loads one manifest's consignments for a status (Pending or Overage) and lets
 * the user pick a reason for each consignment, or for all of them at once, from reasons cached in
 * shared preferences as JSON. onViewCreated reads the reasons, wires the buttons and adapter, then
 * starts the fetch, whose result fills the list and calls checkEnabled to gate saving. On save,
 * only consignments whose chosen reason differs from their stored reason are queued, and
 * updateReason sends them one request at a time through updateIndex before onSuccess notifies the
 * listener and dismisses. The active flag stops late network callbacks from touching the views
 * once the sheet is gone.
 */
package net.telrarix.operations.ui.activites.manifest_unload;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amazonaws.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.ConsignmentsReasonSelectionAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentReasonSelectionBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.Reason;
import net.telrarix.operations.datamodels.reponse.ConsignmentReasonsResponse;
import net.telrarix.operations.datamodels.reponse.GetConsignmentsResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class FragmentReasonSelection extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; network callbacks check active before
     * using it.
     */
    FragmentReasonSelectionBinding binding;
    /**
     * Receives onSelect(-2, null) once every changed reason has been saved, or at once when
     * nothing needed saving.
     */
    ListItemSelection listener;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Cleared in onDetach, onDestroy and onDismiss, so responses that arrive after the sheet
     * closes are ignored instead of touching a null binding.
     */
    boolean active = true;
    ConsignmentsReasonSelectionAdapter adapter;
    /**
     * consignments holds the full server list; changedConsignments is rebuilt on each save and is
     * the queue that updateReason walks by updateIndex.
     */
    ArrayList<Consignment> consignments = new ArrayList<>(), changedConsignments = new ArrayList<>();
    /**
     * Stays empty when the cache is missing or blank, or when status is neither Pending nor
     * Overage; the popup then has no items to choose.
     */
    ArrayList<Reason> reasons = new ArrayList<>();
    String manifestCode,status;
    Context context;
    /**
     * Set by checkEnabled; while false, Save clicks do nothing.
     */
    boolean enabled;

    /**
     * Position in changedConsignments of the request in flight; reset to 0 on save and advanced
     * after each accepted response.
     */
    int updateIndex = 0;

    /**
     * Leaves listener, manifestCode and status null, for the framework, which recreates fragments
     * with no arguments.
     */
    public FragmentReasonSelection() {
    }

    /**
     * status picks the reason list and the title, and is sent with the fetch; manifestCode is sent
     * with every request.
     */
    public FragmentReasonSelection(ListItemSelection listener, String manifestCode, String status) {
        this.listener = listener;
        this.manifestCode = manifestCode;
        this.status = status;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReasonSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        active = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view; callbacks arriving after this rely on active being false.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so it can be resized here; scrollAllView runs again after
        // the fetch, because the content height changes.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // The empty default skips parsing; status is matched case-insensitively and the chosen
        // list is copied into a new ArrayList.
        String reasonsString = sharedPrefUtils.getValue("CONSIGNMENT_REASONS", "");
        if (status != null && reasonsString != null && reasonsString.trim().length() > 0) {
            ConsignmentReasonsResponse cReasonsResponse = GsonUtility.fromStrToObj(reasonsString, ConsignmentReasonsResponse.class);
            if (cReasonsResponse != null) {
                if (status.equalsIgnoreCase("Pending")) {
                    if (cReasonsResponse.getPending() != null) {
                        reasons = new ArrayList<>(cReasonsResponse.getPending());
                    }
                } else if (status.equalsIgnoreCase("Overage")) {
                    if (cReasonsResponse.getOverage() != null) {
                        reasons = new ArrayList<>(cReasonsResponse.getOverage());
                    }
                }
            }

        }
        if (status != null) {
            if (status.equalsIgnoreCase("Pending")) {
                binding.titleTv.setText("Select Reason for Pending");
            } else if (status.equalsIgnoreCase("Overage")) {
                binding.titleTv.setText("Select Reason for Overage");
            }
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does nothing while the sheet is not cancelable.
                if (isCancelable()) {
                    dismiss();
                }
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.updateStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 makes the chosen reason apply to every consignment.
                displayReasons(-1, v);
            }
        });
        adapter = new ConsignmentsReasonSelectionAdapter(context, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Clicks on positions past the current list are ignored.
                if (consignments.size() > position) {
                    displayReasons(position, view);
                }
            }
        }, status);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A consignment is queued only if it has a selected reason whose description
                // differs, ignoring case, from its stored reason. Example: stored "Damaged",
                // selected "damaged" is skipped; selected "Missing" is sent. A consignment with a
                // stored reason but no new selection is never sent.
                if (enabled) {
                    changedConsignments = new ArrayList<>();
                    for (int i = 0; i < consignments.size(); i++) {
                        if (consignments.get(i).getSelectedReason() != null) {
                            if (consignments.get(i).getReason() == null || !consignments.get(i).getReason().
                                    equalsIgnoreCase(consignments.get(i).getSelectedReason().getReasonDescription())) {
                                changedConsignments.add(consignments.get(i));
                            }
                        }
                    }
                    if (changedConsignments.size() > 0) {
                        // Hiding Save stops a second chain from starting while requests run; every
                        // failure path shows it again.
                        binding.btnSave.setVisibility(View.GONE);
                        updateIndex = 0;
                        updateReason(changedConsignments.get(updateIndex).getSelectedReason(), changedConsignments.get(updateIndex).getWaybillNo());
                    } else {
                        // Nothing changed, so the sheet closes without any request.
                        onSuccess();
                    }
                }
            }
        });
        BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, adapter);
        // Runs after the adapter exists, because the response handler calls adapter.setData.
        manifestConsignmentFetch();
    }

    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the sheet takes the height of its content.
        int heightCustom = -2;
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = heightCustom;
        final View view = getView();
        View parent = (View) view.getParent();
        // The sheet container is made transparent so only the fragment layout's own background
        // shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Expand the sheet to the content's full height once it has been measured
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                // The fragment view's parent is the bottom sheet inside a CoordinatorLayout, so
                // its layout params carry the BottomSheetBehavior. The post delays this until
                // after layout, so the measured height is known.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
    }

    private void manifestConsignmentFetch() {
        try {
            final HashMap<String, Object> map = new HashMap<>();
            // The request carries only manifestCode and status.
            map.put("manifestCode", manifestCode);
            map.put("status", status);
            RetrofitWebConnector.getConnector(sharedPrefUtils)
                    .manifest_consignment_fetch(map).enqueue(new RetroCustumCallBack<GetConsignmentsResponse>(context, true, true, "", "BLOCKING") {
                @Override
                protected void handleBody(GetConsignmentsResponse responseBody) {
                    if (active) {
                        if (responseBody.getStatus().getCode() == 200) {
                            // Code 200 replaces the whole list, updates the count text, recomputes
                            // whether Save is allowed, and resizes the sheet to the new content.
                            // Any other code shows the server message and passes the status to
                            // Utils.onSuccessCode.
                            consignments = new ArrayList<>(responseBody.getResponse().getConsignments());
                            adapter.setData(consignments);
                            if ("Pending".equalsIgnoreCase(status))
                                binding.countTv.setText(consignments.size() + " Pending shipments");
                            else if ("Overage".equalsIgnoreCase(status))
                                binding.countTv.setText(consignments.size() + " Overage shipments");
                            checkEnabled();

                            scrollAllView();
                        } else {
                            BaseUtitlity.showErrorToast(context, responseBody.getStatus().getMessage());
                            Utils.onSuccessCode(responseBody.getStatus(), context);
                        }
                    }

                }

                @Override
                protected void onRequestError(int responseCode, String errorBody) {
                    super.onRequestError(responseCode, errorBody);
                }

                @Override
                protected void onEmptyBody() {

                }

                @Override
                public void onFailure(Call<GetConsignmentsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } catch (Exception e) {

        }
    }

    private void displayReasons(final int position, View view) {
        // Each menu item id is the index of its reason, so a click maps back through
        // reasons.get(itemId); order i + 1 keeps the list order.
        final PopupMenu popup = new PopupMenu(context, view);
        for (int i = 0; i < reasons.size(); i++) {
            popup.getMenu().add(1, i, i + 1, reasons.get(i).getReasonDescription());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // A negative position applies the reason to every consignment
                if (position <= -1) {
                    for (int i = 0; i < consignments.size(); i++) {
                        consignments.get(i).setSelectedReason(reasons.get(item.getItemId()));
                    }
                    binding.buttonTv.setText(reasons.get(item.getItemId()).getReasonDescription());
                } else {
                    consignments.get(position).setSelectedReason(reasons.get(item.getItemId()));
                }
                // The adapter is refreshed and Save re-checked after every choice, since one
                // choice can complete the set.
                adapter.setData(consignments);
                checkEnabled();
                return false;
            }
        });
        popup.show();
    }

    /**
     * Save is allowed when each consignment has a selected reason or a non-blank stored reason.
     * Example: three consignments where one has neither gives false and a grey button. An empty
     * list leaves it true, so Save goes straight to onSuccess.
     */
    private void checkEnabled() {
        enabled = true;
        for (int i = 0; i < consignments.size(); i++) {
            if (consignments.get(i).getSelectedReason() == null && StringUtils.isBlank(consignments.get(i).getReason())) {
                enabled = false;
                break;
            }
        }

        if (enabled) {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        } else {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
        }
    }

    /**
     * Sends manifestCode, the reason id and the waybill number for one consignment; the response
     * handler decides whether to send the next.
     */
    private void updateReason(final Reason reason, String waybillNo) {
        try {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("manifestCode", manifestCode);
            map.put("reasonId", reason.getId());
            map.put("waybillNo", waybillNo);
            RetrofitWebConnector.getConnector(sharedPrefUtils)
                    .consignment_update_reason(map).enqueue(new RetroCustumCallBack<GetManifestScanResponse>(context, true, true, "", "BLOCKING") {
                @Override
                protected void handleBody(GetManifestScanResponse responseBody) {
                    if (active) {
                        // Both 200 and 202 count as accepted. Trace with two changed consignments:
                        // save sends index 0; on success updateIndex becomes 1 and index 1 is
                        // sent; on success it becomes 2, which is not below the size, so onSuccess
                        // runs.
                        if (responseBody.getStatus().getCode() == 200 || responseBody.getStatus().getCode() == 202) {
                            // Send the changed consignments one request at a time
                            updateIndex++;
                            if (changedConsignments.size() > updateIndex) {
                                updateReason(changedConsignments.get(updateIndex).getSelectedReason(), changedConsignments.get(updateIndex).getWaybillNo());
                            } else {
                                onSuccess();
                            }
                        } else {
                            // A rejected response stops the chain at this consignment and shows
                            // Save again; the next save rebuilds the queue from the start.
                            binding.btnSave.setVisibility(View.VISIBLE);
                            BaseUtitlity.showErrorToast(context, responseBody.getStatus().getMessage());
                            Utils.onSuccessCode(responseBody.getStatus(), context);
                        }
                    }

                }

                @Override
                protected void onEmptyBody() {
                    // Empty bodies, request errors and failures also end the chain and show Save
                    // again, but only while the sheet is active.
                    if (active)
                        binding.btnSave.setVisibility(View.VISIBLE);

                }

                @Override
                protected void onRequestError(int responseCode, String errorBody) {
                    super.onRequestError(responseCode, errorBody);
                    if (active)
                        binding.btnSave.setVisibility(View.VISIBLE);

                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (active)
                        binding.btnSave.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Position -2 with a null view tells the listener the reasons were saved; the sheet closes
     * only if it is cancelable.
     */
    private void onSuccess() {
        if (listener != null)
            listener.onSelect(-2, null);
        if (isCancelable()) {
            dismiss();
        }
    }
}
