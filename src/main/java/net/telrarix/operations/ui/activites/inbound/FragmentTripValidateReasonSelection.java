/*
 * Shows a bottom sheet that loads a trip's manifests for one status ("Pending" or "Overage") and
 * lets the user pick a reason for each one. The reason can be set per row or for all rows at once,
 * and the changed reasons are sent to the server one request at a time. onViewCreated reads the
 * reason list from a cached JSON string, builds the adapter and fetches the manifests. Each pick
 * in displayReasons updates the shared manifests list and re-runs checkEnabled. Save builds
 * manifestsToUpdate and chains updateReason calls through updateIndex, ending in onSuccess, which
 * reports -2 to the listener. The isActive flag stops network callbacks from touching the views
 * once the fragment is destroyed, detached or dismissed.
 */
package net.telrarix.operations.ui.activites.inbound;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import net.telrarix.operations.adapter.ManifestsReasonSelectionAdapter;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentReasonSelectionBinding;
import net.telrarix.operations.datamodels.ManifestBo;
import net.telrarix.operations.datamodels.Reason;
import net.telrarix.operations.datamodels.reponse.ConsignmentReasonsResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestScanResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestsBosResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class FragmentTripValidateReasonSelection extends BottomSheetDialogFragment {
    FragmentReasonSelectionBinding binding;
    Context context;
    /**
     * Cleared in onDestroy, onDetach and onDismiss; every network callback checks it before using
     * binding.
     */
    boolean isActive = true;
    SharedPrefUtils sharedPrefUtils;
    ListItemSelection listener;
    String tripId, manifestStatus;
    ManifestsReasonSelectionAdapter reasonAdapter;
    /**
     * Replaced as a whole by each fetch; selections are stored on its elements, so a repick
     * changes them in place before the list is handed back to the adapter.
     */
    ArrayList<ManifestBo> manifests = new ArrayList<>();
    /**
     * Rebuilt on every save with only the manifests whose reason changed; updateIndex points into
     * it while the request chain runs.
     */
    ArrayList<ManifestBo> manifestsToUpdate = new ArrayList<>();
    /**
     * Popup menu item ids are indexes into this list, so item id i always resolves to
     * reasons.get(i); it stays empty if no cached reasons match the status.
     */
    ArrayList<Reason> reasons = new ArrayList<>();
    int updateIndex = 0;
    /**
     * Recomputed by checkEnabled and read by the save handler, which does nothing while it is
     * false.
     */
    boolean allReasonsSelected;

    public FragmentTripValidateReasonSelection() {
    }

    /**
     * A manifest counts as done if it has a locally picked reason or a non-blank reason from the
     * server. Example: with three manifests, one with no pick and a blank reason gives false and a
     * grey button. An empty list gives true.
     */
    private void checkEnabled() {
        allReasonsSelected = true;
        for (int i = 0; i < manifests.size(); i++) {
            if (manifests.get(i).getSelectedReason() == null && StringUtils.isBlank(manifests.get(i).getReason())) {
                allReasonsSelected = false;
                break;
            }
        }
        if (allReasonsSelected)
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        else
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
    }

    /**
     * A position of -1 applies the picked reason to every manifest and shows it on the header
     * button; any other position changes only that row.
     */
    private void displayReasons(final int position, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        // Each item gets id i and order i+1, so the menu order matches the reasons list.
        for (int i = 0; i < reasons.size(); i++)
            popup.getMenu().add(1, i, i + 1, reasons.get(i).getReasonDescription());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (position <= -1) {
                    for (int j = 0; j < manifests.size(); j++)
                        manifests.get(j).setSelectedReason(reasons.get(item.getItemId()));

                    binding.buttonTv.setText(reasons.get(item.getItemId()).getReasonDescription());
                } else {
                    manifests.get(position).setSelectedReason(reasons.get(item.getItemId()));
                }
                // The adapter is refreshed and the save state re-checked after every pick, so the
                // button color follows the latest selection.
                reasonAdapter.setData(manifests);
                checkEnabled();
                return false;
            }
        });
        popup.show();
    }

    /**
     * Requests the trip's manifests filtered by status; the result replaces manifests and
     * refreshes the list, counter and sheet height.
     */
    private void getManifests(final String status) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("manifestStatus", status);
            params.put("tripId", tripId);

            RetrofitWebConnector.getConnector(sharedPrefUtils).connection_manifest_fetch(params)
                    .enqueue(new RetroCustumCallBack<GetManifestsBosResponse>(context, false, true, "", "BLOCKING") {

                @Override
                protected void onRequestError(int flag, String msg) {
                    super.onRequestError(flag, msg);
                }

                @Override
                protected void handleBody(GetManifestsBosResponse response) {
                    if (isActive) {
                        if (response.getStatus().getCode() == 200) {
                            // Copies the response list, so later edits to manifests do not change
                            // the response object.
                            manifests = new ArrayList<>(response.getResponse().getManifests());
                            reasonAdapter.setData(manifests);
                            // The counter label is only set for the two known statuses; any other
                            // status leaves it unchanged.
                            if ("Pending".equalsIgnoreCase(status))
                                binding.countTv.setText(manifests.size() + " Pending shipments");
                            else if ("Overage".equalsIgnoreCase(status))
                                binding.countTv.setText(manifests.size() + " Overage shipments");

                            checkEnabled();
                            // Run again after the data arrives so the wrap-content height and peek
                            // height fit the new rows.
                            scrollAllView();
                        } else {
                            BaseUtitlity.showErrorToast(context, response.getStatus().getMessage());
                            // On a non-200 code the error message is shown, and the status is also
                            // passed to Utils.onSuccessCode.
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetManifestsBosResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onEmptyBody() {

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Tells the listener with position -2 and a null view that saving finished, then closes the
     * sheet if it is cancelable.
     */
    private void onSuccess() {
        if (listener != null)
            listener.onSelect(-2, null);
        if (isCancelable())
            dismiss();
    }

    /**
     * Makes the window status bar translucent, lets the sheet wrap its content and clears the
     * container background. The peek height is deferred until layout. It relies on getDialog() and
     * getView() being non-null, which holds from onStart and after the fetch.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View parent = getView();
        View containerLayout = (View) parent.getParent();

        containerLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet content has been measured
        parent.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                    ((View) parent.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(parent.getMeasuredHeight());
        });

        // Re-reads the shared-preferences instance each time, using the context stored in
        // onViewCreated.
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
    }

    /**
     * Sends the reason for one manifest code. On success the next call is made from inside the
     * callback, so the requests never overlap.
     */
    private void updateReason(Reason reason, String consignmentId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tripId", tripId);
            params.put("reasonId", reason.getId());
            params.put("manifestCode", consignmentId);

            RetrofitWebConnector.getConnector(sharedPrefUtils).manifest_update_reason(params)
                    .enqueue(new RetroCustumCallBack<GetManifestScanResponse>(context, true, true, "", "BLOCKING") {

                @Override
                protected void onEmptyBody() {
                    // An empty body, a request error or a failure puts the save button back so the
                    // user can retry. A retry rebuilds the list from the unchanged server reasons,
                    // so manifests already sent are sent again.
                    if (isActive)
                        binding.btnSave.setVisibility(View.VISIBLE);
                }

                @Override
                protected void onRequestError(int flag, String msg) {
                    super.onRequestError(flag, msg);
                    if (isActive)
                        binding.btnSave.setVisibility(View.VISIBLE);
                }

                @Override
                protected void handleBody(GetManifestScanResponse response) {
                    if (!isActive)
                        return;

                    // Codes 200 and 202 both count as success. Example with three manifests to
                    // update: the click sends index 0; each success moves to 1, then 2; after the
                    // third, updateIndex is 3, the size check fails and onSuccess runs.
                    if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                        // Updates the selected manifests one after another
                        updateIndex++;
                        if (manifestsToUpdate.size() > updateIndex) {
                            updateReason(manifestsToUpdate.get(updateIndex).getSelectedReason(), manifestsToUpdate.get(updateIndex).getCode());
                        } else {
                            onSuccess();
                        }
                    } else {
                        // Any other code stops the chain at the current manifest and shows the
                        // server message.
                        binding.btnSave.setVisibility(View.VISIBLE);
                        BaseUtitlity.showErrorToast(context, response.getStatus().getMessage());
                        Utils.onSuccessCode(response.getStatus(), context);
                    }
                }

                @Override
                public void onFailure(Call<GetManifestScanResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isActive)
                        binding.btnSave.setVisibility(View.VISIBLE);
                }

            });
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom sheet
        // theme is used.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReasonSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; the callbacks are guarded by isActive rather than
        // by a null check on binding.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isActive = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its views exist by onStart, which scrollAllView needs.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);

        // Reasons come from a JSON string cached under MANIFEST_REASONS. The status picks the
        // pending or overage list; a missing status, an empty string or a failed parse leaves
        // reasons empty.
        String reasonsObject = sharedPrefUtils.getValue("MANIFEST_REASONS", "");
        if (manifestStatus != null && reasonsObject != null && reasonsObject.trim().length() > 0) {
            ConsignmentReasonsResponse data = GsonUtility.fromStrToObj(reasonsObject, ConsignmentReasonsResponse.class);
            if (data != null) {
                if (manifestStatus.equalsIgnoreCase("Pending")) {
                    if (data.getPending() != null)
                        reasons = new ArrayList<>(data.getPending());
                } else if (manifestStatus.equalsIgnoreCase("Overage")) {
                    if (data.getOverage() != null)
                        reasons = new ArrayList<>(data.getOverage());
                }
            }
        }

        // The title matches the status; any other status keeps the layout's default title.
        if (manifestStatus != null) {
            if (manifestStatus.equalsIgnoreCase("Pending")) {
                binding.titleTv.setText("Select Reason for Pending");
            } else if (manifestStatus.equalsIgnoreCase("Overage")) {
                binding.titleTv.setText("Select Reason for Overage");
            }
        }

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable())
                    dismiss();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The header button opens the menu with position -1, which applies one reason to all
        // manifests.
        binding.updateStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayReasons(-1, view);
            }
        });

        // The adapter reports row clicks. The size check ignores positions at or past the end of
        // the current list, which can change after a refetch.
        reasonAdapter = new ManifestsReasonSelectionAdapter(context, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                if (manifests.size() > position) {
                    displayReasons(position, view);
                }
            }
        }, manifestStatus);

        // Saving only proceeds once every manifest has a reason.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allReasonsSelected) {
                    manifestsToUpdate = new ArrayList<>();
                    for (int j = 0; j < manifests.size(); j++) {
                        // A manifest is sent only if it has a picked reason that differs, ignoring
                        // case, from its server reason. Example: server "Damaged" with pick
                        // "damaged" is skipped; a null server reason with any pick is sent.
                        if (manifests.get(j).getSelectedReason() != null && (manifests.get(j).getReason() == null || (!manifests.get(j).getReason().equalsIgnoreCase(manifests.get(j).getSelectedReason().getReasonDescription())))) {
                            manifestsToUpdate.add(manifests.get(j));
                        }
                    }
                    if (manifestsToUpdate.size() > 0) {
                        // The button is hidden while the chain runs so a second tap cannot start a
                        // parallel chain; the failure paths make it visible again.
                        binding.btnSave.setVisibility(View.GONE);
                        updateIndex = 0;
                        updateReason(manifestsToUpdate.get(updateIndex).getSelectedReason(), manifestsToUpdate.get(updateIndex).getCode());
                    } else {
                        // With nothing changed, the sheet finishes at once without any request.
                        onSuccess();
                    }
                }
            }
        });

        BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, reasonAdapter);
        // The fetch runs last, after the adapter exists, because handleBody calls
        // reasonAdapter.setData.
        getManifests(manifestStatus);
    }

    /**
     * Supplies the trip id and status that the fetch and reason lookup need; the no-argument
     * constructor leaves them null.
     */
    public FragmentTripValidateReasonSelection(ListItemSelection listener, String tripId, String manifestStatus) {
        this.listener = listener;
        this.tripId = tripId;
        this.manifestStatus = manifestStatus;
    }

}
