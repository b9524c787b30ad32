/*
 * Presents quality-check questions in a bottom sheet and returns the answers to the caller through
 * a CompletionCallback. The adapter reports each selection back, and checkEnabled then recomputes
 * allAnswered, which both tints the save button and gates the save click. Saving turns the
 * answered questions into a map keyed by question code. Closing instead asks for confirmation with
 * the waybill shown and, once confirmed, reports success with null data. Sheet sizing is applied
 * in onStart and again shortly after the view is created, and isActive prevents the delayed pass
 * once the fragment is torn down.
 */
package net.telrarix.operations.ui.activites.drs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.QCAdapter;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentQcBinding;
import net.telrarix.operations.datamodels.QCParam;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.utility.CompletionCallback;

public class FragmentQC extends BottomSheetDialogFragment {

    FragmentQcBinding binding;
    Context context;
    QCAdapter adapter;
    SharedPrefUtils prefUtils;
    String opsType;
    /**
     * Cleared on destroy, detach or dismiss, so the delayed sizing pass skips a fragment that is
     * gone.
     */
    boolean isActive = true;
    ArrayList<QCParam> qcParams = new ArrayList<>();
    /**
     * Kept in step with the adapter's answers by checkEnabled; the save button ignores clicks
     * while it is false.
     */
    boolean allAnswered = false;
    CompletionCallback<HashMap<String, Object>> callback;
    String waybillNum;

    /**
     * The framework can recreate the fragment through this constructor, which leaves qcParams
     * empty and both callback and waybillNum null.
     */
    public FragmentQC() {
    }

    public FragmentQC(ArrayList<QCParam> qcParams, CompletionCallback<HashMap<String, Object>> callback, String waybillNum) {
        this.qcParams = qcParams;
        this.callback = callback;
        this.waybillNum = waybillNum;
    }

    private void checkEnabled() {
        // Starts true and turns false on any question with no answers; a missing adapter or an
        // empty adapter list also counts as unanswered. With three questions where one has an
        // empty answer list, the result is false and the button stays grey.
        allAnswered = true;
        if (adapter != null && adapter.qcParamArrayList.size() > 0) {
            for (int i = 0; i < adapter.qcParamArrayList.size(); i++) {
                if (CollectionUtils.isEmpty(adapter.qcParamArrayList.get(i).getAnswers()))
                    allAnswered = false;
            }
        } else {
            allAnswered = false;
        }
        if (allAnswered)
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        else
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));

    }

    /**
     * Makes the sheet ignore back presses and outside touches, lets it wrap its content, and sets
     * the peek height to the measured view height so the whole sheet shows at once.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This changes only the Dialog; the fragment's own isCancelable flag, checked in the click
        // handlers, is separate and stays true unless it is set elsewhere.
        dialog.setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the view has been measured before its height is used as the peek height.
        view.post(() -> {
            BottomSheetBehavior bottomState = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
            bottomState.setPeekHeight(view.getMeasuredHeight());
        });
        prefUtils = SharedPrefUtils.getInstance(context);
    }

    /**
     * Confirmation opened by the close button, which names the waybill so the user sees which
     * shipment they are leaving.
     */
    private void showCustomDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dilaog_capture_image_close);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView mainMessage = dialog.findViewById(R.id.main_message);
        Button buttonProceed = dialog.findViewById(R.id.button_proceed);
        Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        TextView waybillNumTv = dialog.findViewById(R.id.waybill_num_tv);
        waybillNumTv.setVisibility(View.VISIBLE);
        waybillNumTv.setText(waybillNum);
        buttonProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Proceed closes both the confirmation and the sheet, then reports
                // COMPLETE_SUCCESS with no answer data, so the caller must handle a null map.
                dialog.dismiss();
                if (isCancelable())
                    dismiss();
                if (callback != null)
                    callback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, null);
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so the custom bottom-sheet theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQcBinding.inflate(inflater, container, false);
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
        // Cleared so the destroyed view hierarchy is not held; any code that touches binding must
        // run while the view exists.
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
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        prefUtils = SharedPrefUtils.getInstance(context);
        opsType = prefUtils.getValue("LOCATION_OPS_TYPE", "");
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog();
            }
        });
        // Every selection in the list rechecks whether all questions are answered.
        adapter = new QCAdapter(context, new ListItemSelection() {
            @Override
            public void onSelect(int pos, View view) {
                checkEnabled();
            }
        }, qcParams);
        BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, adapter);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allAnswered) {
                    HashMap<String, Object> backData = new HashMap<>();
                    if (adapter != null && adapter.qcParamArrayList.size() > 0) {
                        for (int i = 0; i < adapter.qcParamArrayList.size(); i++) {
                            // Unanswered questions are left out of the map, though allAnswered
                            // already ensures there are none.
                            if (!CollectionUtils.isEmpty(adapter.qcParamArrayList.get(i).getAnswers())) {
                                // Questions whose option type is "multiple", in any letter case,
                                // send their whole answer list; all others send only the first
                                // answer. For code Q1 with answers [a, b], a multiple question
                                // puts Q1 → [a, b] in the map, while a single-choice one puts Q1 →
                                // a.
                                if (adapter.qcParamArrayList.get(i).getOption_type().equalsIgnoreCase("multiple")) {
                                    backData.put(adapter.qcParamArrayList.get(i).getCode(), adapter.qcParamArrayList.get(i).getAnswers());
                                } else {
                                    backData.put(adapter.qcParamArrayList.get(i).getCode(), adapter.qcParamArrayList.get(i).getAnswers().get(0));
                                }
                            }
                        }
                    }
                    callback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, backData);
                    if (isCancelable())
                        dismiss();
                }
            }
        });

        // Run once at startup so that questions already answered enable the button straight away.
        checkEnabled();
        // A second sizing pass 100 ms later, skipped if the fragment was destroyed, detached or
        // dismissed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive)
                    scrollAllView();
            }
        }, 100);

    }
}
