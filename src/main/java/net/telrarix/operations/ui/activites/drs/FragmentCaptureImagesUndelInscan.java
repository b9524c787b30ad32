/*
 * Shows a bottom sheet that collects one uploaded image for each image side named in an
 * undelivered-scan response. It then hands a map of side name to server path back to the host
 * activity. onViewCreated builds one Attachment per key of the required-images map and hands that
 * shared list to a grid adapter. The adapter's callback either clears a slot or opens the camera
 * through the host, which must be an ImageCaptureActivity. The captured file is uploaded and the
 * returned server path is stored on the UI thread. checkEnabled recomputes allImagesCaptured after
 * every change, and the save button submits only when it is true. The isActive flag stops late
 * upload results and the delayed layout pass from running once the sheet is dismissed, detached or
 * destroyed.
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
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amazonaws.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.PODImagesAdapter;
import net.telrarix.operations.controller.networkcontroller.SingeImageUploader;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.FragmentCaptureImageUndelScanBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.GetUndelScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ImageSelectInterFace;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.activites.ImageCaptureActivity;
import net.telrarix.operations.ui.activites.manifest_unload.ActivityManifestWaybillUnload;
import net.telrarix.operations.utility.CompletionCallback;
import net.telrarix.operations.utility.FileUploadInterface;

public class FragmentCaptureImagesUndelInscan extends BottomSheetDialogFragment {

    FragmentCaptureImageUndelScanBinding binding;
    Context hostContext;
    SharedPrefUtils sharedPrefs;
    PODImagesAdapter imagesAdapter;
    ImageCaptureActivity imageCaptureActivity;
    ActivityManifestWaybillUnload unloadActivity;
    String locationOpsType;
    private OnDataSubmitListener listener;
    /**
     * Cleared in onDismiss, onDetach and onDestroy, and checked by the upload callback and the
     * delayed layout runnable before they touch views.
     */
    boolean isActive=true;
    /**
     * Holds one entry per required image side, in the map's iteration order; the adapter's
     * positions index into this same list.
     */
    ArrayList<Attachment> attachments=new ArrayList<Attachment>();
    /**
     * Written only by checkEnabled and read by the save button as its gate.
     */
    boolean allImagesCaptured=false;
    GetUndelScanResponse undelScanResponse;
    String waybillNo;
    String shipmentCount;

    /**
     * With this constructor the response, waybill number and count stay null, so no attachment
     * slots are built and the waybill details are left unset.
     */
    public FragmentCaptureImagesUndelInscan()
    {
    }
    public FragmentCaptureImagesUndelInscan(GetUndelScanResponse undelScanResponse, String waybillNo, String  shipmentCount) {
        this.undelScanResponse = undelScanResponse;
        this.waybillNo = waybillNo;
        this.shipmentCount = shipmentCount;
    }

    /**
     * Sets the flag true only if every attachment has a non-blank server path; an empty list
     * leaves it true. Example: two sides, one uploaded with path "p" and the other null, gives
     * false and the grey tint.
     */
    final void checkEnabled()
    {
        allImagesCaptured=true;
        for (int i=0;i<attachments.size();i++)
        {
            if(attachments.get(i).getServerPath()==null||attachments.get(i).getServerPath().trim().length()<=0)
            {
                allImagesCaptured=false;
                break;
            }
        }
        if(allImagesCaptured) {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        } else {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
        }
    }

    /**
     * Runs on start and again 100 ms after the view is created; it makes the sheet wrap its
     * content and sets the peek height to the content height.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
            dialog.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Back presses and outside touches no longer cancel the dialog, so it closes only through
        // the buttons.
        dialog.setCancelable(false);
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(
                R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Posted so the measured height is read after the view has been laid out.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
        sharedPrefs =SharedPrefUtils.getInstance(hostContext);
    }

    private void setWaybillDetails() {
        if (undelScanResponse != null) {
            binding.waybillNoTv.setText(waybillNo);
            binding.countTv.setText(undelScanResponse.getNumberOfAttempts() + "");
            // A blank reason is shown as "NA" rather than as an empty field.
            if (StringUtils.isBlank(undelScanResponse.getUndelReason())) {
                binding.reasonTv.setText("NA");
            } else {
                binding.reasonTv.setText(undelScanResponse.getUndelReason() + "");
            }
        }
    }

    /**
     * Asks for confirmation before closing. Proceed closes both dialogs, but only when a listener
     * is attached, and reports COMPLETE_SUCCESS with a null result instead of an image map. Cancel
     * only closes the confirmation.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(hostContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dilaog_capture_image_close);
        dialog.setCancelable(true);
        LayoutParams lp = new LayoutParams();
        // Starts from the dialog's current window attributes and widens them; they are applied
        // after show().
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        final TextView mainMessage = dialog.findViewById(R.id.main_message);
        AppCompatButton proceedButton = dialog.findViewById(R.id.button_proceed);
        AppCompatButton cancelButton = dialog.findViewById(R.id.button_cancel);
        final TextView waybillNumTv = dialog.findViewById(R.id.waybill_num_tv);
        waybillNumTv.setVisibility(View.VISIBLE);
        waybillNumTv.setText(waybillNo);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    if (isCancelable()) {
                        dismiss();
                    }
                    listener.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, null);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements the interface; otherwise save
        // and close report nothing.
        if (context instanceof OnDataSubmitListener) {
            this.listener = (OnDataSubmitListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is created so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCaptureImageUndelScanBinding.inflate(inflater, container, false);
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
        // The binding is valid only between onCreateView and onDestroyView.
        this.binding = null;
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
        hostContext = getContext();
        if (hostContext instanceof ActivityManifestWaybillUnload) {
            unloadActivity = (ActivityManifestWaybillUnload) hostContext;
        }
        // Requires the host to be an ImageCaptureActivity; the cast throws ClassCastException for
        // any other host.
        imageCaptureActivity=((ImageCaptureActivity) hostContext);
        sharedPrefs = SharedPrefUtils.getInstance(hostContext);
        locationOpsType = sharedPrefs.getValue("LOCATION_OPS_TYPE", "");
        binding.shipmentCount.setText(shipmentCount);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomDialog();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCancelable()) {
                    dismiss();
                }
            }
        });

        // Only the keys become slots; each value is the image name used later when that side is
        // uploaded.
        if(undelScanResponse != null && undelScanResponse.getRequiredImages()!=null) {
            for (Map.Entry<String, String> entry: undelScanResponse.getRequiredImages().entrySet()) {
                Attachment attachment=new Attachment();
                attachment.setImageSideName(entry.getKey());
                attachments.add(attachment);
            }
        }
        imagesAdapter = new PODImagesAdapter(hostContext, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // A null view means the image was removed: clearing file, uri and server path
                // makes the slot count as not captured again.
                if(view==null) {
                    attachments.get(position).setFile(null);
                    attachments.get(position).setUri(null);
                    attachments.get(position).setServerPath(null);
                    imagesAdapter.setData(attachments);
                    checkEnabled();
                } else {
                    // The tapped view is passed to the camera; the upload starts once an image is
                    // returned.
                    imageCaptureActivity.openCamera(new ImageSelectInterFace() {
                        @Override
                        public void selectedImage(Attachment attachment, String path) {
                            // The upload name is the required-images value for this slot's side
                            // name.
                            String imageName = undelScanResponse.getRequiredImages()
                                    .get(attachments.get(position).getImageSideName()); // fetching imageName from map
                            new SingeImageUploader(hostContext, path, imageName, new FileUploadInterface() {
                                @Override
                                public void onComplete(boolean isSuccess, String serverPath) {
                                    // The upload result may arrive off the UI thread, so it is
                                    // moved onto it; if the fragment is no longer attached to an
                                    // activity, the result is dropped.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isActive) {
                                                    if (isSuccess) {
                                                        attachments.get(position).setServerPath(serverPath);
                                                        imagesAdapter.setData(attachments);
                                                        checkEnabled();
                                                    } else {
                                                        // On failure the serverPath argument is shown as the
                                                        // toast message.
                                                        BaseUtitlity.showToast(hostContext, serverPath);
                                                    }
                                                    // The progress bar is hidden after both success and
                                                    // failure.
                                                    binding.progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                    }
                                }
                            }).startSync();
                        }
                    },view);
                }
            }
        },attachments);

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until every slot has a server path.
                if(!allImagesCaptured || attachments==null)  {
                    return;
                }
                HashMap<String,String> imageMap = new HashMap<>();
                // Map each image side name to the server path of its uploaded image
                for (int i = 0; i < attachments.size(); i++) {
                    // Example: sides s1 and s2 uploaded to paths a and b give the map {s1=a,
                    // s2=b}.
                    imageMap.put(
                            attachments.get(i).getImageSideName(),
                            attachments.get(i).getServerPath()
                    );
                }
                if(listener!=null)
                {
                    listener.onComplete(CompletionCallback.status.COMPLETE_SUCCESS,imageMap);
                }
                // The sheet is closed only while it is still active, so a late tap does not
                // dismiss an already closed fragment.
                if(isActive && isCancelable()) {
                    dismiss();
                }
            }
        });
        binding.scanDetails.setVisibility(View.VISIBLE);
        binding.waybillNoTv.setText(waybillNo);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        // Shows the attachment slots in a three-column grid.
        BaseUtitlity.setGridLayoutManager(hostContext, binding.recyclerView, 3, imagesAdapter);
        if(undelScanResponse != null) {
            setWaybillDetails();
        }
        // Sets the initial save tint; it is grey unless there are no required images.
        checkEnabled();
        // Re-runs the layout pass 100 ms later, after the details and grid have been filled in,
        // unless the sheet has already gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isActive) {
                    scrollAllView();
                }
            }
        },100);
    }

    /**
     * Hosts receive a status and a result: from save, a HashMap of side name to server path; from
     * the close confirmation, null.
     */
    public interface OnDataSubmitListener<T> extends Serializable {
        enum status {
            COMPLETE_SUCCESS,
            COMPLETE_FAILURE
        }
        void onComplete(CompletionCallback.status status, T result);
    }
}
