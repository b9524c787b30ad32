/*
 * Shows a bottom sheet for unlocking a manifest whose code was passed in, but only after the user
 * scans that same code to confirm it. A matching scan reveals two choices: reuse, which unlocks
 * the code as it is, or replace, which takes a new code from a second scan or from the server,
 * swaps it in with a replace call and then unlocks the new code. A successful unlock sets a
 * refresh flag in shared preferences, opens the RTO or forward manifest details screen for the
 * code, notifies the listener and closes the sheet if it is cancelable. The active flag, cleared
 * on dismiss, detach or destroy, keeps late network or scan results from acting on the UI.
 */
package net.telrarix.operations.ui.activites.rto_manfiest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.UnlockRtoFragmentBinding;
import net.telrarix.operations.datamodels.reponse.DRSIdResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.activites.ActivityCommonScan;
import net.telrarix.operations.ui.activites.forward_manifest.ActivityForwardManifestDetails;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

public class UnlockRTOFragment extends BottomSheetDialogFragment {
    /**
     * active starts true and is cleared by onDismiss, onDetach and onDestroy; every network and
     * scan callback checks it before showing toasts or opening screens. isRto picks the details
     * screen that unlockManifest opens.
     */
    boolean active = true,isRto;
    /**
     * position is handed to the listener, and nothing here changes it from 0. newCode stays null
     * until a second scan or getManifestId sets it. oldCode is the code being unlocked, and a
     * successful replace overwrites it with newCode.
     */
    int position=0;String newCode,oldCode;
    ListItemSelection listener;
    Context context;
    /**
     * Supplies the network connector and stores the refresh flag that a successful unlock or
     * replace sets.
     */
    SharedPrefUtils sharedPrefs;
    UnlockRtoFragmentBinding binding;

    /**
     * The framework uses this constructor when it recreates the fragment, so every field starts at
     * its default and onCreate restores the saved ones.
     */
    public UnlockRTOFragment() {
    }

    /**
     * oldCode and isRto are kept in the saved instance state, so a rebuilt fragment gets them back
     * in onCreate. listener exists only on this instance, so after a rebuild it is null and is
     * not called.
     */
    public UnlockRTOFragment(ListItemSelection listener, String oldCode, boolean isRto) {
        this.listener = listener;
        this.oldCode=oldCode;
        this.isRto=isRto;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UnlockRtoFragmentBinding.inflate(
                inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the bottom sheet theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // oldCode being null marks an instance built by the no-argument constructor, so saved
        // values never overwrite ones passed to the other constructor; if IS_RTO is missing, the
        // current isRto is kept.
        if (savedInstanceState != null && oldCode == null) {
            oldCode = savedInstanceState.getString("OLD_CODE");
            isRto = savedInstanceState.getBoolean("IS_RTO", isRto);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("OLD_CODE", oldCode);
        outState.putBoolean("IS_RTO", isRto);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because it needs both the dialog and the fragment view; by then
        // onViewCreated has already set context.
        scrollAllView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        active = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        active = false;
    }

    /**
     * Makes the sheet wrap its content, then sets the peek height to the measured view height so
     * the whole form shows without dragging.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // WRAP_CONTENT makes the sheet as tall as its content rather than as tall as its parent.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        // Expand the sheet to the full measured height once laid out
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        sharedPrefs = SharedPrefUtils.getInstance(context);
    }

    /**
     * Sends the unlock request for oldCode with false as the second argument. Only a non-null body
     * under an active fragment leads to the refresh flag, the details screen, the listener and the
     * dismiss; an error body only shows a toast.
     */
    private void unlockManifest() {
        try {
            Call<String> call = RetrofitWebConnector.getConnector(sharedPrefs).manifest_lock_or_unlock(oldCode,false);
            call.enqueue(new RetroCustumCallBack<String>(context, true, true, "", "BLOCKING") {
                @Override
                protected void onRequestError(int requestCode, String html) {
                    super.onRequestError(requestCode, html);
                    if (active) {
                        BaseUtitlity.showErrorToast(context, html);
                    }
                }
                @Override
                protected void handleBody(String result) {
                    if (active && result != null) {
                        sharedPrefs.saveValue("DRS_REFRESH_NEED", true);
                        Bundle bundle=new Bundle();
                        // The details screen reads the code under CODE; after a replace this is
                        // already the new code.
                        bundle.putString("CODE",oldCode);
                        Intent intent;
                        if(isRto)
                            intent=new Intent(context, ActivityRTOManifestDetails.class);
                        else
                            intent=new Intent(context, ActivityForwardManifestDetails.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // After the fragment is rebuilt the listener is null, so this call is
                        // skipped; otherwise it gets position 0 and a null item.
                        if (listener != null)
                            listener.onSelect(position,null);
                        // A sheet that is not cancelable stays open behind the details screen it
                        // just opened.
                        if (isCancelable()) {
                            dismiss();
                        }
                    }
                }
                @Override
                protected void onEmptyBody() {

                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts both codes under the keys oldManifestCode and newManifestCode. It only runs from the
     * save button, which first requires newCode to be non-null.
     */
    private void replaceManifest() {
        try {
            HashMap<String, Object> map=new HashMap<>();
            map.put("oldManifestCode",oldCode);
            map.put("newManifestCode",newCode);
            Call<String> call = RetrofitWebConnector.getConnector(sharedPrefs).manifest_replace(map);
            call.enqueue(new RetroCustumCallBack<String>(context, true, true, "", "BLOCKING") {
                @Override
                protected void onRequestError(int requestCode, String html) {
                    super.onRequestError(requestCode, html);
                    if (active) {
                        BaseUtitlity.showErrorToast(context, html);
                    }
                }
                @Override
                protected void handleBody(String result) {
                    if (active && result != null) {
                        sharedPrefs.saveValue("DRS_REFRESH_NEED", true);
                        // Example: old A1, new B2. The replace call swaps A1 for B2, oldCode
                        // becomes B2, and unlockManifest then unlocks B2 and opens the details
                        // screen with CODE B2. The saved instance state also holds B2 from then
                        // on.
                        oldCode=newCode;
                        unlockManifest();
                    }
                }
                @Override
                protected void onEmptyBody() {

                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }catch (Exception e){
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        sharedPrefs = SharedPrefUtils.getInstance(context);

        // A sheet that is not cancelable ignores the close button.
        binding.closeButton.setOnClickListener(v -> {
            if (isCancelable())
                dismiss();
        });
        binding.btnSave.setOnClickListener(v -> {
          });
        // Scanning the current code is the gate: the reuse and replace buttons stay hidden until
        // scanPage sees a match.
        binding.codeEt.setOnClickListener(v -> {
            Intent intent1 = new Intent(context, ActivityCommonScan.class);
            Bundle intentBundle = new Bundle();
            intentBundle.putString("ENTITY", "Manifest Code");
            intentBundle.putString("TITLE", "Manifest Code Scan");
            intent1.putExtras(intentBundle);
            scanPage.launch(intent1);
        });
        binding.btnReuse.setOnClickListener(v -> unlockManifest());
        // Replace hides both choices and shows the new-code field in their place, so the user can
        // no longer go back to reuse.
        binding.btnReplace.setOnClickListener(v -> {
            binding.buttonLayout.setVisibility(View.GONE);
            binding.newCodeEt.setVisibility(View.VISIBLE);
        });
        binding.newCodeEt.setOnClickListener(v -> {
            Intent intent1 = new Intent(context, ActivityCommonScan.class);
            Bundle intentBundle = new Bundle();
            intentBundle.putString("ENTITY", "Manifest Code");
            intentBundle.putString("TITLE", "Manifest Code Scan");
            intent1.putExtras(intentBundle);
            newScanPage.launch(intent1);
        });
        // The refresh icon on the new-code field asks the server for a code, as an alternative to
        // scanning one.
        binding.newCodeEt.icon.setImageResource(R.drawable.ic_refresh);
        binding.newCodeEt.icon.setOnClickListener(v -> {
            getManifestId();
        });
        // Saving needs a new code from either source; with newCode still null, tapping does
        // nothing.
        binding.btnSave.setOnClickListener(v -> {
            if(newCode!=null){
                replaceManifest();
            }
        });
    }

    /**
     * Does nothing when Utils.checkInternet reports no connection. On a non-null reply it takes
     * the server's manifest code as newCode, writes it into the field and shows the save button.
     */
    private void getManifestId() {
        if (Utils.checkInternet(context)) {
            try {
                Call<DRSIdResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).hub_manifest_code();
                call.enqueue(new RetroCustumCallBack<DRSIdResponse>(context, true, true, "", "BLOCKING") {
                    @Override
                    protected void onRequestError ( int requestCode, String html){
                        super.onRequestError(requestCode, html);
                        if (active) {
                            BaseUtitlity.showErrorToast(context, html);
                        }
                    }
                    @Override
                    protected void handleBody (DRSIdResponse result){
                        if (active && result != null) {
                            newCode=result.getManifestCode();
                            binding.newCodeEt.setText(newCode);
                            binding.btnSave.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFailure(Call<DRSIdResponse> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                    @Override
                    protected void onEmptyBody () {}
                });
            } catch (Exception e) {
            }
        }
    }
    /**
     * Launchers are registered in field initializers because registerForActivityResult has to be
     * called before the fragment is created.
     */
    private ActivityResultLauncher<Intent> scanPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (active && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getExtras().getString("CODE") != null) {
                        String dSCode = data.getExtras().getString("CODE");
                        // The comparison ignores case, so a scan of mf12 matches an oldCode of
                        // MF12. The field and label then show oldCode, not the scanned text.
                        if (dSCode.equalsIgnoreCase(oldCode)) {
                            binding.codeEt.setText(oldCode);
                            binding.manifestId.setText("Manifest ID "+oldCode);
                            binding.buttonLayout.setVisibility(View.VISIBLE);
                        } else {
                            BaseUtitlity.showErrorToast(context, "The scanned code and the selected code don't match!");
                        }
                    }
                }
            });
    private ActivityResultLauncher<Intent> newScanPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (active && result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getExtras().getString("CODE") != null) {
                        String dSCode = data.getExtras().getString("CODE");
                        // The new code must differ from the old one, again ignoring case, so
                        // scanning the same manifest again only brings a toast.
                        if (dSCode.equalsIgnoreCase(oldCode)) {
                            BaseUtitlity.showErrorToast(context, "The scanned code and the selected code should be different");
                        } else {
                            binding.btnSave.setVisibility(View.VISIBLE);
                                // A scanned code replaces any code that getManifestId set earlier.
                                newCode = dSCode;
                                binding.newCodeEt.setText(newCode);
                        }
                    }
                }
            });
}
