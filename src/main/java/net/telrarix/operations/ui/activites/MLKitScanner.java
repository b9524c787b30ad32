/*
 * Runs an inbound-scan screen that reads waybill codes either from the camera, through CameraX
 * frames passed to an ML Kit barcode processor, or from a manual text field, and posts each code
 * to the inbound scan service. Both input paths meet in inbound_scan, which builds the request
 * body and, on a 202 reply, fills a status panel and plays a success or error tone. Camera use
 * cases are rebound whenever the provider arrives, permissions are granted, scan mode is chosen or
 * the screen resumes. A short-lived lastBarcodeScanned value, cleared by a 500 ms timer after each
 * request settles, suppresses repeat detections of the same code.
 */
package net.telrarix.operations.ui.activites;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telrarix.operations.R;
import net.telrarix.operations.adapter.KeyValueAdapter;
import net.telrarix.operations.animation.AnimationUtilities;
import net.telrarix.operations.barcodescanner.BarcodeScannerProcessor;
import net.telrarix.operations.barcodescanner.CameraXViewModel;
import net.telrarix.operations.barcodescanner.ExchangeScannedData;
import net.telrarix.operations.barcodescanner.VisionImageProcessor;
import net.telrarix.operations.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.operations.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.operations.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.operations.databinding.MlKitScannerBinding;
import net.telrarix.operations.datamodels.InboundLink;
import net.telrarix.operations.datamodels.KeyValue;
import net.telrarix.operations.datamodels.reponse.InboundScanResponse;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.SoundPoolManager;
import net.telrarix.operations.utility.Utils;

import retrofit2.Call;

/**
 * Activity that owns the camera binding, the scan/manual mode switch and the server call, and
 * receives decoded codes through its ExchangeScannedData implementation.
 */
public class MLKitScanner extends BaseActivity implements ExchangeScannedData {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not check it and
     * simply re-tests every permission.
     */
    private static final int PERMISSION_REQUESTS = 1;

    /**
     * Current frame analysis use case; bindAnalysisUseCase unbinds it before replacing it so only
     * one analyzer is bound at a time.
     */
    @Nullable
    private ImageAnalysis analysisUseCase;


    /**
     * Back camera; because of this value isImageFlipped in processImage is always false.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Built once in setViews from lensFacing and reused for both preview and analysis bindings.
     */
    private CameraSelector cameraSelector;
    /**
     * Null until the CameraXViewModel provider is observed; both bind methods return early while
     * it is null.
     */
    @Nullable
    private ProcessCameraProvider cameraProvider;
    /**
     * Current preview use case, replaced on each bindPreviewUseCase call.
     */
    @Nullable
    private Preview previewUseCase;

    /**
     * Barcode processor that frames are fed to; stopped on manual mode, pause, destroy and before
     * it is replaced.
     */
    @Nullable
    private VisionImageProcessor imageProcessor;
    /**
     * Set when a new analyzer is bound so the first frame it receives reconfigures the overlay
     * size.
     */
    private boolean needUpdateGraphicOverlayImageSourceInfo;

    MlKitScannerBinding binding;
    KeyValueAdapter keyValueAdapter;
    /**
     * Rows shown in the status panel; rebuilt as a new list for every displayed response.
     */
    ArrayList<KeyValue> keyValues;
    SharedPrefUtils sharedPrefUtils;
    SoundPoolManager soundPoolManager;
    AnimationUtilities animationUtilities = new AnimationUtilities();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MlKitScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // Returns -1 because the layout is set from the view binding in onCreate instead.
        return -1;
    }

    /**
     * Created with the no-argument constructor during activity construction, so it posts to the
     * main thread; it schedules every view animation and the delayed keyboard.
     */
    Handler handler = new Handler();
    /**
     * True while the camera scanner is the active input; onResume rebinds the camera only when it
     * is set.
     */
    boolean isScanMode = true;


    // Last scanned code, used to ignore repeated detections of the same barcode
    private String lastBarcodeScanned = "";
    /**
     * Clears the duplicate guard so the same code can be sent again; run directly from startTimer
     * rather than posted.
     */
    Runnable clearLastScannedTask = new Runnable() {
        @Override
        public void run() {
            lastBarcodeScanned = "";
        }
    };

    /**
     * Wires the toolbar, sound, camera provider, mode buttons, status panel and manual entry
     * field; called once from onCreate after the binding is set as content.
     */
    void setViews() {
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        binding.toolbar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbar.appcompatToolbar);
        binding.toolbar.messageTitle.setText(mContextActivity.
        getResources().
        getString(R.string.inbound_scan));
        soundPoolManager = new SoundPoolManager(getApplicationContext());
        cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        // The provider arrives asynchronously; only when every manifest permission is already
        // granted does the observer bind the camera and switch to scan mode, otherwise binding
        // waits for onRequestPermissionsResult.
        new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(CameraXViewModel.class)
                .getProcessCameraProvider()
                .observe(
                        this,
                        provider -> {
                            cameraProvider = provider;
                            if (allPermissionsGranted()) {
                                bindAllCameraUseCases();
                                selectScan(true);
                            }
                        });
        // Permissions are requested here, after the observer is registered, so a grant that comes
        // later still finds the provider if it has arrived.
        if (!allPermissionsGranted()) {
            getRuntimePermissions();
        }

        binding.awbScanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectScan(true);
            }
        });


        binding.manualBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             selectScan(false);
            }
        });



        // Hides the status panel without clearing its contents; the next response overwrites them.
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.statusLyt.setVisibility(View.INVISIBLE);
            }
        });

        keyValueAdapter = new KeyValueAdapter(mContextActivity);

        // Attaches the adapter to the list with a vertical layout manager so setStatusLayout only
        // needs to call setData.
        BaseUtitlity.setVerticalLayoutManager(mContextActivity,
                binding.recyclerView,
                keyValueAdapter);


        binding.inputAwbOne.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled and consumed, whether or not a request is sent;
                // other actions fall through to default handling.
                if(actionId==EditorInfo.IME_ACTION_DONE){
                    // A trimmed entry must have at least six characters: "AB1234" is sent, "12345"
                    // is ignored and the field keeps its text.
                    if (binding.inputAwbOne.getText().toString().trim().length() > 5) {
                        inbound_scan(binding.inputAwbOne.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * After the given delay, fades the view in over 500 ms and plays a 300 ms relative slide, so
     * staggered delays make grouped views enter one after another.
     */
    private void animateViewGroupEnter(final View view, int delay){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationUtilities.fadeView(view,500,true);
                Animation animation = animationUtilities.getTranslateAnimation(0.0f, -0.025f, 0.0f, 0.0f, Animation.RELATIVE_TO_SELF);
                animation.setDuration(300);
                view.startAnimation(animation);
            }
        },delay);
    }

    /**
     * After the given delay, slides and fades the view out over 300 ms, then sets it GONE another
     * 300 ms later so it stops taking layout space only once the animation has finished.
     */
    private void animateViewGroupExit(final View view, int delay){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = animationUtilities.getTranslateAnimation(0.0f, 0.0f, 0.0f, 0.025f, Animation.RELATIVE_TO_SELF);
                animation.setDuration(300);
                view.startAnimation(animation);
                view.startAnimation(animationUtilities.getFadeOut(300));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                },300);
            }
        },delay);
    }

    /**
     * Switches input mode; scan mode hides the keyboard, shows the camera area and rebinds both
     * use cases, which also replaces the processor stopped by manual mode.
     */
    private void selectScan(boolean isScan){
        if(isScan){
            Utils.hideSoftKeyboard(MLKitScanner.this);
            isScanMode = true;
            openScanner();
            bindAllCameraUseCases();
        }else{
            isScanMode = false;
            // Stopping the processor stops barcode handling while the camera area is hidden;
            // finally opens the keypad even if stop throws.
            try{
                if (imageProcessor != null) {
                    imageProcessor.stop();
                }
            }catch (Exception e){

            }finally {
                openKeypad();
            }
        }
    }


    /**
     * Timeline: camera area starts leaving at 300 ms and is GONE at 600 ms, the entry field and
     * the switch-back row enter at 300 and 400 ms, and the keyboard is shown at 1000 ms once the
     * animations are done.
     */
    private void openKeypad() {
        animateViewGroupEnter(binding.enterAwbLyt, 300);
        animateViewGroupEnter(binding.changeToScanLyt, 400);
        animateViewGroupExit(binding.clScan, 300);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.inputAwbOne.setFocusable(true);
                Utils.showSoftKeyboard(binding.inputAwbOne, getApplicationContext());
            }
        }, 1000);
    }


    /**
     * Hides both manual-entry groups at once (GONE by 300 ms) and fades the camera area in at 300
     * ms, when they have left.
     */
    private void openScanner(){
        animateViewGroupExit(binding.enterAwbLyt,0);
        animateViewGroupExit(binding.changeToScanLyt,0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationUtilities.fadeView(binding.clScan,500,true);
            }
        }, 300);

    }



    /**
     * Clears the duplicate guard 500 ms after a request settles; isOnScreen is checked both when
     * scheduling and when running, so a screen that has left keeps its last code.
     */
    private void startTimer() {
        if (isOnScreen) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        clearLastScannedTask.run();
                    }
                }
            }, 500);

        }
    }



    /**
     * Uses every permission the app's manifest requests as the required set; if there are none or
     * the lookup fails, the empty array makes allPermissionsGranted return true.
     */
    private String[] getRequiredPermissions() {
        try {
            PackageInfo info =
                    this.getPackageManager()
                            .getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] ps = info.requestedPermissions;
            if (ps != null && ps.length > 0) {
                return ps;
            } else {
                return new String[0];
            }
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * Stops at the first permission not granted.
     */
    private boolean allPermissionsGranted() {
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests only the permissions still missing, and makes no request when the list is empty.
     */
    private void getRuntimePermissions() {
        List<String> allNeededPermissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                allNeededPermissions.add(permission);
            }
        }

        if (!allNeededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, allNeededPermissions.toArray(new String[0]), PERMISSION_REQUESTS);
        }
    }


    /**
     * Preview is bound before analysis; each method returns on its own when no provider is
     * available.
     */
    private void bindAllCameraUseCases() {
        bindPreviewUseCase();
        bindAnalysisUseCase();
    }


    /**
     * The previous preview is unbound before a new one is built so repeated calls do not stack use
     * cases on the lifecycle.
     */
    private void bindPreviewUseCase() {
        if (cameraProvider == null) {
            return;
        }
        if (previewUseCase != null) {
            cameraProvider.unbind(previewUseCase);
        }

        Preview.Builder builder = new Preview.Builder();
        previewUseCase = builder.build();
        previewUseCase.setSurfaceProvider(binding.preview.getSurfaceProvider());
        cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase);
    }


    /**
     * Replaces both the analysis use case and the processor; if processor creation fails, a toast
     * is shown and no analyzer is bound, while the preview stays.
     */
    private void bindAnalysisUseCase() {
        if (cameraProvider == null) {
            return;
        }
        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase);
        }
        // The old processor is stopped before a new one is created, so only one processor is live.
        if (imageProcessor != null) {
            imageProcessor.stop();
        }


        try {
            Log.i(TAG, "Using Barcode Detector Processor");
            // This activity is passed as the ExchangeScannedData receiver, which sendScannedCode
            // implements.
            imageProcessor = new BarcodeScannerProcessor(this, this);
        } catch (Exception e) {
            Log.e(TAG, "Can not create image processor.", e);
            Toast.makeText(
                            getApplicationContext(),
                            "Can not create image processor: " + e.getLocalizedMessage(),
                            Toast.LENGTH_LONG)
                    .show();
            return;
        }

        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        analysisUseCase = builder.build();
        needUpdateGraphicOverlayImageSourceInfo = true;
        // The main executor makes processImage run on the UI thread, where it can touch the
        // overlay directly.
        analysisUseCase.setAnalyzer(
                ContextCompat.getMainExecutor(this),
                image -> processImage(image));
        cameraProvider.bindToLifecycle(this, cameraSelector, analysisUseCase);
    }

    @Override
    protected void initViews() {

    }

    /**
     * Sizes the overlay once per analyzer, then hands each frame to the processor; MlKitException
     * is logged and toasted rather than thrown.
     */
    private void processImage(ImageProxy image) {

        // Overlay size follows the rotated frame, so width and height swap for 90/270 degrees
        if (needUpdateGraphicOverlayImageSourceInfo) {
            boolean isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT;
            int rotationDegrees = image.getImageInfo().getRotationDegrees();
            // For a 640x480 frame at 90 degrees the overlay gets 480x640; at 0 or 180 it keeps
            // 640x480.
            if (rotationDegrees == 0 || rotationDegrees == 180) {
                binding.graphicOverlay.setImageSourceInfo(image.getWidth(), image.getHeight(), isImageFlipped);
            } else {
                binding.graphicOverlay.setImageSourceInfo(image.getHeight(), image.getWidth(), isImageFlipped);
            }
            needUpdateGraphicOverlayImageSourceInfo = false;
        }
        try {
            // imageProcessor is assigned in bindAnalysisUseCase before the analyzer is set, so
            // frames only arrive once it exists.
            imageProcessor.processImageProxy(image, binding.graphicOverlay);
        } catch (MlKitException e) {
            Log.e(TAG, "Failed to process image. Error: " + e.getLocalizedMessage());
            Toast.makeText(getApplicationContext(),
                            e.getLocalizedMessage(),
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops the processor and releases the sound pool when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageProcessor != null) {
            imageProcessor.stop();
        }
        if (soundPoolManager != null) {
            soundPoolManager.release();
        }
    }

    /**
     * Home finishes the screen; every item, handled or not, is reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    /**
     * Stops barcode processing and hides the status panel when leaving; onResume rebuilds the
     * processor only in scan mode.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (imageProcessor != null) {
            imageProcessor.stop();
        }


        if (binding.statusLyt != null) {
            binding.statusLyt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebinds the camera only once every required permission is granted; a partial grant leaves it
     * unbound.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "Permission granted!");
        if (allPermissionsGranted()) {
            bindAllCameraUseCases();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * In manual mode the camera is not rebound, so the scanner stays off until the scan button is
     * pressed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isScanMode){
            bindAllCameraUseCases();
        }

    }

    /**
     * Moves work to the main looper so lastBarcodeScanned and the views are touched on the UI
     * thread; empty or null codes and a code equal to the last one, ignoring case, are dropped.
     */
    @Override
    public void sendScannedCode(final String scannedCode) {

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ((scannedCode != null && !scannedCode.isEmpty())) {
                    if (lastBarcodeScanned.contentEquals(scannedCode.toUpperCase())) {
                        return;
                    }
                    isScanMode = true;
                    inbound_scan(scannedCode);
                    // Set right after the call is queued, so further detections of this code are
                    // ignored until startTimer clears it.
                    lastBarcodeScanned = scannedCode.toUpperCase();
                }
            }
        });

    }


    private void playSound(boolean isSuccess) {
        if (isSuccess) {
            soundPoolManager.playTune(SoundPoolManager.Tune.SUCCESS);
        } else {
            soundPoolManager.playTune(SoundPoolManager.Tune.ERROR);
        }
    }


    /**
     * Builds
     * {"request":[{"consignmentScan":{"waybillNo":W,"scanType":"IN_SCAN","consignment":{"waybillNo":W}},"type":"IN_SCAN","referenceId":W}]}
     * with W the upper-cased code, sends it, and calls startTimer when the callback ends or when
     * offline.
     */
    private void inbound_scan(final String awbNo) {

        if (Utils.checkInternet(mContextActivity)) {
            final String waybill = awbNo.toUpperCase();
            // Marks a request in progress; each callback below resets it before scheduling the
            // guard clear.
            isOnProcess = true;
            HashMap<String, Object> map = new HashMap<String, Object>();
            ArrayList<Map> list = new ArrayList<Map>();
            Map<String, Object> scanRequest = new HashMap<String, Object>();
            Map<String, Object> consignmentScan = new HashMap<String, Object>();
            consignmentScan.put("waybillNo", waybill);
            consignmentScan.put("scanType", "IN_SCAN");

            Map<String, Object> consignment = new HashMap<String, Object>();
            consignment.put("waybillNo", waybill);

            consignmentScan.put("consignment", consignment);
            scanRequest.put("consignmentScan", consignmentScan);
            scanRequest.put("type", "IN_SCAN");
            scanRequest.put("referenceId", waybill);


            list.add(scanRequest);
            map.put("request", list);
            try {
                RetrofitWebConnector.getConnector(sharedPrefUtils).inbound_scan(map)
                        .enqueue(new RetroCustumCallBack<InboundScanResponse>( mContextActivity, false, true, "", "BLOCKING") {
                            @Override
                            protected void onEmptyBody() {
                                isOnProcess = false;
                                startTimer();
                            }

                            @Override
                            protected void onRequestError(int errorCode, String message) {
                                super.onRequestError(errorCode, message);
                                isOnProcess = false;
                                startTimer();

                            }

                            @Override
                            protected void handleBody(InboundScanResponse body) {
                                isOnProcess = false;
                                if (isOnScreen) {
                                    // Status code 202 is the only success path; any other code
                                    // shows the server message and passes the status to
                                    // Utils.onSuccessCode.
                                    if (body.getStatus().getCode() == 202) {
                                        if (body.getResponse().getResponses() != null
                                                && body.getResponse().getResponses().size() > 0) {
                                            // A non-empty response list records a true
                                            // DRS_REFRESH_NEED preference before the panel is
                                            // filled.
                                            sharedPrefUtils.saveValue("DRS_REFRESH_NEED", true);
                                            if (body.getResponse().getResponses().size() > 0) {
                                                // Only the first response entry is shown, together
                                                // with the code as it was scanned, not upper-cased.
                                                setStatusLayout(body.getResponse().getResponses().get(0), awbNo);
                                            }
                                            displayResponse();
                                        }
                                    } else {
                                        isOnProcess = false;
                                        BaseUtitlity.showToast(mContextActivity, body.getStatus().getMessage());
                                        Utils.onSuccessCode(body.getStatus(), mContextActivity);
                                    }
                                }
                                startTimer();
                            }

                            @Override
                            public void onFailure(Call<InboundScanResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                isOnProcess = false;
                                startTimer();

                            }
                        });
            } catch (Exception e) {
            }
        } else {
            // With no connection nothing is sent, but the timer still clears the guard so the code
            // can be scanned again.
            startTimer();
        }
    }

    /**
     * Clears the manual field after a response and, in manual mode, returns focus to it for the
     * next entry.
     */
    private void displayResponse() {
        binding.inputAwbOne.setText("");
        if(!isScanMode){
            binding.inputAwbOne.requestFocus();

        }
    }

    /**
     * Hides the panel, hint and list first, then shows either a success panel with consignment
     * details or an overage panel with only the waybill; an unsynced entry plays the error tone
     * and leaves the panel hidden.
     */
    private void setStatusLayout(InboundLink inboundLink, String awb) {
        binding.statusLyt.setVisibility(View.GONE);
        binding.desTv.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        if (inboundLink.isSync()) {
            // A synced entry with a consignment id counts as success; without one it is shown as
            // overage.
            if (inboundLink.getConsignmentScanBO().getConsignment() != null
                    && inboundLink.getConsignmentScanBO().getConsignment().getId() != null) {
                binding.statusImage.setImageResource(R.drawable.prepaid_amount_marked);
                binding.successTv.setText(mContextActivity.getResources().getString(R.string.success));
                keyValues = new ArrayList<>();
                if (inboundLink.getConsignmentScanBO().getConsignment() != null) {
                    // Next Location falls back to "NA", while pincode and CPD rows are added only
                    // when present, so the list has two to five rows.
                    if (inboundLink.getConsignmentScanBO().getConsignment().getNextLocation() != null) {
                        keyValues.add(new KeyValue("Next Location",
                                inboundLink.getConsignmentScanBO().getConsignment().getNextLocation().getName()));
                    } else {
                        keyValues.add(new KeyValue("Next Location", "NA"));
                    }

                    if (inboundLink.getScanResponse() != null) {
                        if (inboundLink.getScanResponse().getLocationCode() != null) {
                            keyValues.add(new KeyValue("Destination Pincode", inboundLink.getScanResponse().getLocationCode()));
                        }
                    }

                    keyValues.add(new KeyValue("Status", inboundLink.getConsignmentScanBO().getConsignment().getConsignmentStatus()));
                    keyValues.add(new KeyValue("Waybill No", inboundLink.getConsignmentScanBO().getConsignment().getWaybillNo()));
                    if (inboundLink.getScanResponse() != null) {
                        if (inboundLink.getScanResponse().getCpd() != null) {
                            // The CPD text is converted to a long and then formatted for display.
                            keyValues.add(new KeyValue("CPD Date",
                                    Utils.getDateDisPlay(Utils.convertStingToLong(inboundLink.getScanResponse().getCpd()))));
                        }
                    }
                    keyValueAdapter.setData(keyValues);
                }
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {


                // Overage path: the list holds a single "Waybill No" row taken from the awb
                // argument.
                binding.statusImage.setImageResource(R.drawable.overage);
                keyValues = new ArrayList<>();
                binding.successTv.setText(mContextActivity.getResources().getString(R.string.overage));
                keyValues.add(new KeyValue("Waybill No", awb));
                keyValueAdapter.setData(keyValues);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            // Both the success and overage outcomes play the success tone and make the panel
            // visible.
            playSound(true);
            binding.statusLyt.setVisibility(View.VISIBLE);
        } else {
            playSound(false);
        }
    }
}
