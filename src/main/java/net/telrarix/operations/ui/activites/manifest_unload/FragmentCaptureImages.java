/*
 * Shows a bottom sheet that collects one uploaded photo for each image side listed in the scan
 * response's required-images map, then passes a map of sides to server paths back to the host.
 * onViewCreated creates one Attachment per map key and wires PODImagesAdapter. Tapping a slot
 * opens the host's camera and uploads the picked image to that side's URL through
 * SingeImageUploader; a callback with no view clears the slot instead. Upload results come back on
 * the UI thread, store the returned path and rerun checkEnabled, which sets allImagesUploaded and
 * tints the save button. Save reports data only when that flag is true, and isActive keeps late
 * callbacks from touching views after the sheet is gone.
 */
package net.telrarix.operations.ui.activites.manifest_unload;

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
import net.telrarix.operations.databinding.FragmentCapturTheImagesBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.Config;
import net.telrarix.operations.datamodels.WaybillUnloadScanResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.modules.interfaces.ImageSelectInterFace;
import net.telrarix.operations.modules.interfaces.ListItemSelection;
import net.telrarix.operations.ui.activites.ImageCaptureActivity;
import net.telrarix.operations.utility.CompletionCallback;
import net.telrarix.operations.utility.FileUploadInterface;

public class FragmentCaptureImages extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and set to null in onDestroyView, so code that runs late must check
     * isActive before using it.
     */
    FragmentCapturTheImagesBinding binding;
    /**
     * Set in onAttach only when the host context implements OnDataSubmitListener; otherwise it
     * stays null and results are dropped.
     */
    private OnDataSubmitListener listener;
    Context hostContext;
    SharedPrefUtils prefUtils;
    String locationOpsType;
    /**
     * Starts true and is cleared by onDestroy, onDetach and onDismiss; the upload callback, the
     * save handler and the delayed re-layout all check it.
     */
    boolean isActive = true;
    PODImagesAdapter imagesAdapter;
    /**
     * Holds one entry per required image side, in the map's iteration order. The adapter receives
     * this same list and indexes it by position.
     */
    ArrayList<Attachment> attachments = new ArrayList<>();
    /**
     * Recomputed only by checkEnabled, and read by the save handler as its gate.
     */
    boolean allImagesUploaded = false;
    WaybillUnloadScanResponse scanResponse;
    HashMap<String, String> pickupUserNames;
    Config config;
    ImageCaptureActivity captureActivity;
    ActivityManifestWaybillUnload unloadActivity;
    String waybillNo;

    /**
     * Used when the framework recreates the fragment; scanResponse, config and waybillNo stay
     * null, so no attachments are built and the details card is skipped.
     */
    public FragmentCaptureImages() {
    }

    /**
     * Stores the values in fields rather than an arguments bundle, so they exist only on the
     * instance built with this constructor.
     */
    public FragmentCaptureImages(WaybillUnloadScanResponse scanResponse, HashMap<String, String> pickupUserNames, Config config, String waybillNo) {
        this.scanResponse = scanResponse;
        this.pickupUserNames = pickupUserNames;
        this.config = config;
        this.waybillNo = waybillNo;
    }

    /**
     * Callers receive a CompletionCallback.status plus a payload: null from the close
     * confirmation, or a map holding "unloadImages" from save.
     */
    public interface OnDataSubmitListener<T> extends Serializable {
        void onComplete(CompletionCallback.status ststus, T data);

        enum status {
            COMPLETE_SUCCESS,
            COMPLETE_FAILURE
        }
    }

    /**
     * A side counts as uploaded when its server path is non-null and not blank after trimming, and
     * the loop stops at the first side that fails. For three sides where one path is "  ", the
     * result is false and the button turns grey. An empty list gives true and a blue button.
     */
    final void checkEnabled() {
        allImagesUploaded = true;
        for (int i = 0; i < attachments.size(); i++) {
            if (attachments.get(i).getServerPath() == null || attachments.get(i).getServerPath().trim().length() <= 0) {
                allImagesUploaded = false;
                break;
            }
        }
        if (allImagesUploaded) {
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_2c5de5)));
        } else
            binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_40)));
    }

    /**
     * Runs from onStart and again 100 ms after the view is created. It makes the dialog itself
     * non-cancelable, so the back key and outside taps don't close it. It also lets the sheet wrap
     * its content and clears the parent's background.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setCancelable(false);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Once measured, show the whole sheet content as the peek height
        view.post(() -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) layoutParams.getBehavior();
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
        prefUtils = SharedPrefUtils.getInstance(hostContext);
    }

    /**
     * Called only when the scan response has a non-blank address. It picks one layout by
     * LOCATION_OPS_TYPE: "FM" with a pickup name shows the picked-by row, "LM" shows the address,
     * and any other value, including the empty default, shows the next location.
     */
    private void setWaybillDetails() {
        if (scanResponse != null) {

            // Hides every optional row first, so that only the rows of the chosen branch end up
            // visible.
            binding.scanDetails.setVisibility(View.VISIBLE);
            binding.addressLyt.setVisibility(View.INVISIBLE);
            binding.pickedByLyt.setVisibility(View.GONE);
            binding.nextLocationLyt.setVisibility(View.GONE);
            binding.markTampered.setVisibility(View.GONE);
            binding.statusTv.setVisibility(View.GONE);
            binding.statusTv1.setVisibility(View.GONE);


            // A blank pincode shows "PINCODE: NA" rather than an empty label.
            if (StringUtils.isBlank(scanResponse.getDestinationPincode()))
                binding.pincodeTv.setText("PINCODE: NA");
            else
                binding.pincodeTv.setText("PINCODE: " + scanResponse.getDestinationPincode());

            binding.statusTv.setText(scanResponse.getConsignmentStatus());
            binding.statusTv1.setText(scanResponse.getConsignmentStatus());
            // The pickup-name lookup uses the scan response's waybill number, not the waybillNo
            // field. An "FM" type with no entry for it falls through to the LM check and then to
            // the next-location branch.
            if (!StringUtils.isBlank(locationOpsType) && locationOpsType.equalsIgnoreCase("FM") && pickupUserNames != null && pickupUserNames.containsKey(scanResponse.getWaybillNo())) {
                binding.pickedByLyt.setVisibility(View.VISIBLE);
                binding.statusTv.setVisibility(View.VISIBLE);
                binding.pickupUserNameTv.setText(pickupUserNames.get(scanResponse.getWaybillNo()));
            } else if (!StringUtils.isBlank(locationOpsType) && locationOpsType.equalsIgnoreCase("LM")) {
                binding.addressLyt.setVisibility(View.VISIBLE);
                binding.statusTv1.setVisibility(View.VISIBLE);
                // In both this branch and the next-location branch, a blank value shows "NA" and
                // hides the whole scanDetails card.
                if (StringUtils.isBlank(scanResponse.getAddress())) {
                    binding.addressTv.setText("NA");
                    binding.scanDetails.setVisibility(View.GONE);
                } else
                    binding.addressTv.setText(scanResponse.getAddress());

            } else {
                binding.nextLocationLyt.setVisibility(View.VISIBLE);
                binding.statusTv.setVisibility(View.VISIBLE);
                if (StringUtils.isBlank(scanResponse.getNextLocation())) {
                    binding.nextLocationTv.setText("NA");
                    binding.scanDetails.setVisibility(View.GONE);
                } else
                    binding.nextLocationTv.setText(scanResponse.getNextLocation());

            }

            // A status equal to "OVERAGE", ignoring case, gets orange styling on both status
            // labels and the card. Any other status gets green.
            if (scanResponse.getConsignmentStatus().equalsIgnoreCase("OVERAGE")) {
                binding.statusTv.setBackgroundResource(R.drawable.rounded_fbe4f5_4dp);
                binding.statusTv1.setBackgroundResource(R.drawable.rounded_fbe4f5_4dp);
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_oragne);
                binding.statusTv.setTextColor(getResources().getColor(R.color.colour_ffd7b5));
                binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_ffd7b5));
            } else {
                binding.statusTv.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                binding.statusTv1.setBackgroundResource(R.drawable.rounded_09945a_4dp);
                binding.scanDetails.setBackgroundResource(R.drawable.rounded_scan_success);
                binding.statusTv.setTextColor(getResources().getColor(R.color.colour_09945A));
                binding.statusTv1.setTextColor(getResources().getColor(R.color.colour_09945A));
            }


            // onViewCreated has already hidden this button. It becomes visible only when the
            // config lists this customer id for tampered handling.
            if (config != null && scanResponse.getCustomerId() != null && config.getEnableTamperedHandlingForCustomer() != null && config.getEnableTamperedHandlingForCustomer().contains(scanResponse.getCustomerId())) {
                binding.markTampered.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the user to confirm closing, showing the waybill number. Proceed closes the
     * confirmation, closes the sheet if it is cancelable and reports COMPLETE_SUCCESS with null
     * data. Cancel closes only the confirmation.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(hostContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dilaog_capture_image_close);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView message = dialog.findViewById(R.id.main_message);
        Button proceed = dialog.findViewById(R.id.button_proceed);
        Button cancel = dialog.findViewById(R.id.button_cancel);
        TextView view = dialog.findViewById(R.id.waybill_num_tv);
        view.setVisibility(View.VISIBLE);
        view.setText(waybillNo);
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isCancelable())
                    dismiss();
                if (listener != null) {
                    listener.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, null);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


        // Applied after show() so the full-width, wrap-content size takes effect on the window
        // that is now showing.
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity doubles as the listener. No other code in this class assigns it.
        if (context instanceof OnDataSubmitListener) {
            listener = (OnDataSubmitListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate applies the custom bottom-sheet theme before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCapturTheImagesBinding.inflate(inflater, container, false);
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
        // Releases the view binding. Upload callbacks that arrive later rely on isActive rather
        // than on this field.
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
        // The dialog and its bottom-sheet view exist by onStart, which scrollAllView needs to
        // reach its window and layout params.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostContext = getContext();
        if (hostContext instanceof ActivityManifestWaybillUnload)
            unloadActivity = (ActivityManifestWaybillUnload) hostContext;
        // The cast has no type check: the host must be an ImageCaptureActivity, because openCamera
        // is called on it for every capture.
        captureActivity = (ImageCaptureActivity) hostContext;
        prefUtils = SharedPrefUtils.getInstance(hostContext);
        // An empty default sends setWaybillDetails to the next-location branch.
        locationOpsType = prefUtils.getValue("LOCATION_OPS_TYPE", "");
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog();
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable())
                    dismiss();

            }
        });


        // Only the keys become attachments. Each value is that side's upload URL, looked up again
        // when a photo is taken.
        if (scanResponse != null && scanResponse.getRequiredImages() != null) {
            for (Map.Entry<String, String> entry : scanResponse.getRequiredImages().entrySet()) {
                Attachment attachment = new Attachment();
                attachment.setImageSideName(entry.getKey());
                attachments.add(attachment);
            }
        }


        // A null view from the adapter means clear this slot. Any other view means capture a
        // photo, with that view passed to openCamera.
        imagesAdapter = new PODImagesAdapter(hostContext, new ListItemSelection() {
            @Override
            public void onSelect(int position, View view) {
                // Clearing resets the file, URI and server path, then refreshes the grid and
                // recomputes the flag, so save turns grey again.
                if (view == null) {
                    attachments.get(position).setFile(null);
                    attachments.get(position).setUri(null);
                    attachments.get(position).setServerPath(null);
                    imagesAdapter.setData(attachments);
                    checkEnabled();
                } else

                    captureActivity.openCamera(new ImageSelectInterFace() {
                        @Override
                        public void selectedImage(Attachment attachment, String imagePath) {

                            // Chooses the upload URL by the side name at the tapped position. For
                            // example, a side "sideA" mapped to url1 uploads to url1.
                            String url = scanResponse.getRequiredImages().get(attachments.get(position).getImageSideName());
                            SingeImageUploader uploader = new SingeImageUploader(hostContext, imagePath, url, new FileUploadInterface() {
                                @Override
                                public void onComplete(boolean isSuccess, String message) {
                                    // The upload may finish off the main thread. The result is
                                    // posted to the UI thread and dropped if the fragment no
                                    // longer has an activity.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isActive) {
                                                    if (isSuccess) {
                                                        // On success, the callback's message is stored as
                                                        // the server path. On failure, it is shown as a
                                                        // toast. Either way, the progress bar is hidden
                                                        // while the sheet is active.
                                                        attachments.get(position).setServerPath(message);
                                                        imagesAdapter.setData(attachments);
                                                        checkEnabled();
                                                    } else {
                                                        BaseUtitlity.showToast(hostContext, message);
                                                    }
                                                    binding.progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                            uploader.startSync();

                        }
                    }, view);
            }
        }, attachments);


        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a map from side name to server path under "unloadImages". For example,
                // sideA and sideB uploaded as p1 and p2 give {unloadImages: {sideA: p1, sideB:
                // p2}}. Taps are ignored until every side is uploaded.
                if (allImagesUploaded) {
                    if (attachments != null) {
                        HashMap<String, Object> data = new HashMap<>();
                        HashMap<String, String> dataObject = new HashMap<>();
                        for (int i = 0; i < attachments.size(); i++)
                            dataObject.put(attachments.get(i).getImageSideName(), attachments.get(i).getServerPath());
                        data.put("unloadImages", dataObject);
                        if (listener != null) {
                            listener.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, data);
                        }
                        // Closes the sheet only if it is still active and cancelable; the listener
                        // has already been notified either way.
                        if (isActive && isCancelable()) {
                            dismiss();
                        }
                    }
                }
            }
        });

        binding.markTampered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only when the host is an ActivityManifestWaybillUnload, the only case in
                // which unloadActivity is assigned.
                unloadActivity.markTampered(scanResponse);

            }
        });

        // Starts with the details card and tampered button hidden; setWaybillDetails may show them
        // again.
        binding.scanDetails.setVisibility(View.GONE);
        binding.waybillNoTv.setText(waybillNo);
        binding.markTampered.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        // Lays out the image slots in a grid with three columns.
        BaseUtitlity.setGridLayoutManager(hostContext, binding.recyclerView, 3, imagesAdapter);

        // A blank address skips all details, including the pickup and next-location rows.
        if (scanResponse != null) {
            if (!StringUtils.isBlank(scanResponse.getAddress())) {
                setWaybillDetails();
            }

        }

        // Sets the initial tint: grey while any required side lacks a path, blue when no sides are
        // required.
        checkEnabled();


        // A no-argument Handler uses the current thread's looper. After 100 ms it re-runs
        // scrollAllView, so the peek height is measured with the grid filled, unless the sheet is
        // already gone.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    scrollAllView();
                }
            }
        }, 100);

    }


}
