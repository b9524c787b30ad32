/*
 * A bottom sheet that gathers one uploaded image for each key of imageSideNames and returns their
 * server paths. onViewCreated builds one Attachment per key and shows them in a three-column grid.
 * Taps go through ImageSlotSelectListener, and upload results go through
 * CameraImageSelectListener, ImageUploadCallback and UploadResultRunnable. All of these read and
 * write this fragment's attachments, imagesAdapter, binding and isAttached directly. checkEnabled
 * must run after every change to a server path so the save button's tint and the allImagesCaptured
 * flag agree. Save reports a map of key to server path, and confirmed close reports success with
 * no data.
 */
package net.telrarix.operations.ui.activites.rvp_inscan;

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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.PODImagesAdapter;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentImageCaptureGenaricModelBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.ui.activites.ImageCaptureActivity;
import net.telrarix.operations.ui.activites.manifest_unload.ActivityManifestWaybillUnload;
import net.telrarix.operations.utility.CompletionCallback;

public class FragmentImageCptureGenaricModel extends BottomSheetDialogFragment {
    FragmentImageCaptureGenaricModelBinding binding;
    /**
     * Starts true and is cleared in onDestroy, onDetach and onDismiss. UploadResultRunnable and
     * the delayed layout pass check it before touching views.
     */
    boolean isAttached=true;
    /**
     * Index i here matches adapter position i and the slotIndex that the listeners use. Entries
     * are appended in onViewCreated without clearing the list first.
     */
    ArrayList<Attachment> attachments = new ArrayList<>();

    Context context;
    PODImagesAdapter imagesAdapter;
    ActivityManifestWaybillUnload manifestActivity;
    ImageCaptureActivity imageCaptureActivity;
    SharedPrefUtils prefUtils;
    String locationOpsType;
    /**
     * Set only by checkEnabled. The save click handler reads it to decide whether to report
     * results.
     */
    boolean allImagesCaptured = false;
    CompletionCallback<HashMap<String, Object>> resultCallback;
    String waybillNo;
    /**
     * Keys become attachment side names and the keys of the result map. Values are what the
     * uploader receives as the side name.
     */
    HashMap<String, String> imageSideNames;


    /**
     * With this constructor, which the framework uses to rebuild the sheet, resultCallback stays
     * null, so save or close cannot report back; imageSideNames and waybillNo are read back from
     * the arguments.
     */
    public FragmentImageCptureGenaricModel(){

    }
    /**
     * The arguments bundle lets a rebuilt instance recover imageSideNames and waybillNo in
     * onViewCreated. The callback cannot go into the bundle.
     */
    public FragmentImageCptureGenaricModel(HashMap<String, String> imageSideNames,CompletionCallback<HashMap<String, Object>> resultCallback, String waybillNo) {
        this.resultCallback = resultCallback;
        this.waybillNo = waybillNo;
        this.imageSideNames = imageSideNames;
        Bundle args = new Bundle();
        args.putSerializable("imageSideNames", imageSideNames);
        args.putString("waybillNo", waybillNo);
        setArguments(args);
    }

    /**
     * True only when every attachment has a non-blank server path, so an empty list counts as
     * complete. Example: with three slots where the second path is "  ", trim gives length 0, the
     * loop stops and the tint is grey. Only the tint changes; the button stays clickable and its
     * handler checks the flag.
     */
    final void checkEnabled(){
        allImagesCaptured = true;

        for (int i = 0; i < attachments.size(); i++) {
            if (attachments.get(i).getServerPath() == null||attachments.get(i).getServerPath().trim().length() <=0) {
                allImagesCaptured = false;
                break;
            }
        }

        if (allImagesCaptured) {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        } else {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the dialog exists so the custom bottom sheet theme applies when it is
        // created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImageCaptureGenaricModelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAttached = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is gone once the view is destroyed, so later callbacks must not reach it
        // after this point.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached =false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isAttached =false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here because getDialog() and getView() are both available by onStart.
        scrollAllView();
    }

    /**
     * Lets the sheet wrap its content on a transparent background and peek at its full measured
     * height, so it opens fully expanded. Runs from onStart and again 100 ms after onViewCreated.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This blocks back-press and outside taps on the dialog itself. The fragment's
        // isCancelable flag, checked before each dismiss(), is a separate setting.
        dialog.setCancelable(false);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View view1 = (View)(view.getParent());
        view1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so it runs after layout, when getMeasuredHeight returns the real sheet height
        // rather than 0.
        view.post(() -> {
            View behindView = (View)view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)behindView.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior)params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
        prefUtils = SharedPrefUtils.getInstance(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();
        if (getArguments() != null) {
            // Overwrites the constructor values with the same data, and is the only source after
            // the framework rebuilds the fragment.
            imageSideNames = (HashMap<String, String>) getArguments().getSerializable("imageSideNames");
            waybillNo = getArguments().getString("waybillNo");
        }
        if (context instanceof ActivityManifestWaybillUnload) {
            manifestActivity = (ActivityManifestWaybillUnload) context;
        }
        // The cast is unconditional, so the host must be an ImageCaptureActivity even when the
        // manifest check above also matched. Any other host throws ClassCastException.
        imageCaptureActivity = (ImageCaptureActivity) context;


        prefUtils = SharedPrefUtils.getInstance(context);
        locationOpsType = prefUtils.getValue("LOCATION_OPS_TYPE", "");
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog();
            }
        });
        // Replaced further down, since a view keeps only the last click listener that was set.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCancelable()) {
                    dismiss();
                }
            }
        });

        // Slot order follows HashMap iteration order, not the order in which the caller filled the
        // map.
        for (Map.Entry<String,String> entry : imageSideNames.entrySet()) {
            Attachment attachment = new Attachment();
            attachment.setImageSideName(entry.getKey());
            attachments.add(attachment);
        }

        // The adapter and the listeners share this same list reference, so in-place edits show up
        // after setData.
        imagesAdapter = new PODImagesAdapter(context, new ImageSlotSelectListener(this), attachments);


        // Does nothing until allImagesCaptured is true. With keys a and b uploaded to p1 and p2,
        // the callback receives {a=p1, b=p2}. A rebuilt fragment has no callback, so it only
        // dismisses.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allImagesCaptured && attachments != null) {
                    HashMap<String, Object> ephemeralDataMap = new HashMap<>();
                    for (int i = 0; i < attachments.size(); i++){
                        ephemeralDataMap.put(attachments.get(i).getImageSideName(), attachments.get(i).getServerPath()); }
                    if (resultCallback != null)
                        resultCallback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS,ephemeralDataMap);
                    if(isCancelable()) {
                        dismiss();
                    }
                }

            }
        });

        binding.scanDetails.setVisibility(View.GONE);
        binding.waybillNoTv.setText(waybillNo);
        binding.detailsLayout.setVisibility(View.VISIBLE);

        // Three columns per row in the slot grid.
        BaseUtitlity.setGridLayoutManager(context, binding.recyclerView, 3, imagesAdapter);
        setWaybillDetails();
        // Fresh attachments have no server path, so save starts grey unless imageSideNames is
        // empty.
        checkEnabled();
        // Repeats the sizing pass after 100 ms, once content is laid out, but skips it if the
        // sheet has already gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAttached) {
                    scrollAllView();
                }
            }
        }, 100);
    }

    private void setWaybillDetails() {
        binding.waybillNoTv.setText(waybillNo);
    }

    /**
     * Confirms closing without saving. Proceed closes both dialogs and reports COMPLETE_SUCCESS
     * with a null map, which is how callers can tell it apart from a save.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dilaog_capture_image_close);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView mainMessageTv = dialog.findViewById(R.id.main_message);

        Button proceedButton = dialog.findViewById(R.id.button_proceed);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        TextView waybillNumTv = dialog.findViewById(R.id.waybill_num_tv);
        waybillNumTv.setVisibility(View.VISIBLE);
        waybillNumTv.setText(waybillNo);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(isCancelable()) {
                    dismiss();
                }
                if (resultCallback != null)
                    resultCallback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS,null);
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Set after show() so the full-width layout parameters are applied to the window that now
        // exists.
        dialog.getWindow().setAttributes(lp);
    }
}
