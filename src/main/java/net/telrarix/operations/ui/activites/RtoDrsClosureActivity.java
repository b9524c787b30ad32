/*
 * Collects the receiver's details for an RTO DRS and closes that DRS on the server. setViews
 * parses the DRS from the intent, hides both previews, and wires three things: the signature pad
 * to SignatureActivity, the image area to the camera, and Save to checks on name, mobile number
 * and signature. The signaturePage callback fills signaturePath and onAttachmentSelected fills
 * photo. closeDrs turns these into random upload names and sends the names as URLs. The local
 * files are queued for upload under those names only when the server's status code is 200 or 202.
 * isOnProcess keeps Save from sending a second closure while one is pending.
 */
package net.telrarix.operations.ui.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.telrarix.operations.R;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.ActivityRtoDrsClosureActivityBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.reponse.CreatedDRSResponse;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Closes an RTO DRS (the "DRS" extra, as JSON) once its waybills are handed to the shipper: the
 * receiver's name and mobile, a signature from SignatureActivity and an optional photo. The images
 * are queued for upload under the names sent with close_rto_drs; on success the screen returns
 * RESULT_OK.
 */
public class RtoDrsClosureActivity extends ImageCaptureActivity {

    ActivityRtoDrsClosureActivityBinding binding;
    SharedPrefUtils sharedPrefUtils;
    Drs drs;
    /**
     * File path returned by SignatureActivity; it stays null until a signature comes back, and
     * Save refuses to go on while it is null.
     */
    String signaturePath;
    /**
     * Optional photo from the inherited camera flow; a later capture replaces the earlier one, and
     * only the last one is uploaded.
     */
    Attachment photo;

    @Override
    protected int getLayoutId() {
        // The layout is set through view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRtoDrsClosureActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        // Both a missing bundle and a missing extra leave drs null, and the screen then closes.
        if (intentBundle != null && intentBundle.getString("DRS") != null) {
            drs = GsonUtility.fromStrToObj(intentBundle.getString("DRS"), Drs.class);
        }
        if (drs == null) {
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Both previews stay hidden until their image exists, so a visible signature preview means
        // a signature has been captured.
        binding.signatureDoneIv.setVisibility(View.GONE);
        binding.image.setVisibility(View.GONE);
        binding.signaturePad.setOnClickListener(v ->
                signaturePage.launch(new Intent(mContextActivity, SignatureActivity.class)));
        binding.imageTakeLayout.setOnClickListener(v -> openCam());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The checks run in order and stop at the first failure, so only one toast shows; the
            // mobile number is checked only for being non-blank.
            if (binding.inputReciverName.getText().toString().trim().isEmpty()) {
                BaseUtitlity.showErrorToast(mContextActivity, "Please enter receiver name");
            } else if (binding.inputMobileNumber.getText().toString().trim().isEmpty()) {
                BaseUtitlity.showErrorToast(mContextActivity, "Please enter receiver mobile number");
            } else if (signaturePath == null) {
                BaseUtitlity.showErrorToast(mContextActivity, "Please take receiver signature");
            } else if (!isOnProcess) {
                closeDrs();
            }
        });
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; registering inside a click would throw.
     */
    private final ActivityResultLauncher<Intent> signaturePage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled signature, or one returned without a path, leaves any earlier
                // signature and its preview in place.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                        && result.getData().getStringExtra("BitmapImage") != null) {
                    signaturePath = result.getData().getStringExtra("BitmapImage");
                    Utils.setBitMapImage(mContextActivity, signaturePath, binding.signatureDoneIv);
                    binding.signatureDoneIv.setVisibility(View.VISIBLE);
                }
            });

    @Override
    protected void onAttachmentSelected(Attachment attachment) {
        photo = attachment;
        Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath(), binding.image);
        binding.image.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the receiver with the upload URLs the images will have; the local files are queued
     * for upload only after the server accepted the closure.
     */
    private void closeDrs() {
        isOnProcess = true;
        HashMap<String, String> pendingUploads = new HashMap<>();
        String awsUrl = Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity);
        // Each URL is awsUrl followed by a file name; for example, a DRS code D1 gives
        // D1_signature_ followed by a UUID and .jpg, so repeated closures never reuse a name.
        String signatureName = drs.getDrsCode() + "_signature_" + UUID.randomUUID() + ".jpg";
        // The map pairs each remote name with its local path: the signature always, the photo only
        // when one was taken.
        pendingUploads.put(signatureName, signaturePath);
        ArrayList<String> imageUrls = new ArrayList<>();
        if (photo != null) {
            String photoName = drs.getDrsCode() + "_pod_" + UUID.randomUUID() + ".jpg";
            pendingUploads.put(photoName, photo.getFile().getPath());
            imageUrls.add(awsUrl + photoName);
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("drsId", drs.getId());
        body.put("receiverName", binding.inputReciverName.getText().toString().trim());
        body.put("mobileNumber", binding.inputMobileNumber.getText().toString().trim());
        body.put("signatureUrl", awsUrl + signatureName);
        // When no photo was taken, this is sent as an empty list.
        body.put("imageUrls", imageUrls);
        RetrofitWebConnector.getConnector(sharedPrefUtils).close_rto_drs(body)
                .enqueue(new RetroCustumCallBack<CreatedDRSResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onEmptyBody() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onRequestError(int code, String message) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            BaseUtitlity.showErrorToast(mContextActivity, message);
                        }
                    }

                    @Override
                    protected void handleBody(CreatedDRSResponse body) {
                        isOnProcess = false;
                        // Only codes 200 and 202 in the body's status count as closed; any other
                        // code keeps the screen open with the server's message and passes the
                        // status to Utils.onSuccessCode.
                        boolean closed = body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202;
                        if (closed) {
                            // The uploads and the refresh flag are handled before the isOnScreen
                            // check, so an accepted closure still uploads its images if the screen
                            // has already gone.
                            queueImageUploads(pendingUploads);
                            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                        }
                        if (!isOnScreen) {
                            return;
                        }
                        if (closed) {
                            BaseUtitlity.showToastSuccess(mContextActivity, body.getStatus().getMessage());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), mContextActivity);
                        }
                    }

                    @Override
                    public void onFailure(Call<CreatedDRSResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
    }
}
