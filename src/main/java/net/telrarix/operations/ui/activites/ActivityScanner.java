/*
 * Provides a base scanning activity that reads barcodes from the CameraX feed through a
 * BarcodeScannerProcessor, or takes codes typed into a text field, and passes each accepted code
 * upper-cased to a ScanInterface listener with a source tag. A subclass sets everything up by
 * calling setScannerViews or setScannerViewsNew with its layout bindings. That call builds the
 * camera selector, waits for the camera provider from CameraXViewModel, and installs the click,
 * editor and touch listeners. The processor reports codes through sendScannedCode, which moves to
 * the main thread, drops a repeat of the last accepted code for nine seconds, and skips the
 * listener while isOnProcess is set. When a floating layout is supplied, the camera starts off;
 * analysis runs only after a hold or double tap on the draggable button, and stops on release or
 * in onPause. The binding must be set before any path reaches bindAllCameraUseCases, because that
 * method touches binding.holdScan even when no provider has arrived.
 */
package net.telrarix.operations.ui.activites;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.operations.R;
import net.telrarix.operations.animation.AnimationUtilities;
import net.telrarix.operations.barcodescanner.BarcodeScannerProcessor;
import net.telrarix.operations.barcodescanner.CameraXViewModel;
import net.telrarix.operations.barcodescanner.ExchangeScannedData;
import net.telrarix.operations.barcodescanner.VisionImageProcessor;
import net.telrarix.operations.databinding.LayoutScannerBinding;
import net.telrarix.operations.databinding.ScannerFloatingLayoutBinding;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.modules.interfaces.ScanInterface;
import net.telrarix.operations.utility.SoundPoolManager;
import net.telrarix.operations.utility.Utils;

public class ActivityScanner extends NavigationActivity implements ExchangeScannedData {

    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult does
     * not compare against it.
     */
    private static final int PERMISSION_REQUESTS = 1;

    /**
     * Never changed here, so the selector always targets the back lens; processImageProxy treats
     * only LENS_FACING_FRONT as a mirrored image.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private CameraSelector cameraSelector;

    /**
     * Delivered asynchronously by the view model's LiveData; both bind methods return early while
     * it is still null.
     */
    @Nullable
    private ProcessCameraProvider cameraProvider;
    @Nullable
    private Preview previewUseCase;
    @Nullable
    private ImageAnalysis analysisUseCase;
    @Nullable
    private VisionImageProcessor imageProcessor;
    SoundPoolManager soundPoolManager;
    ScanInterface scanListener;
    MediaPlayer mediaPlayer;
    /**
     * Set each time a new analysis use case is bound, so only the first frame after binding pushes
     * its size and rotation to the graphic overlay.
     */
    private boolean needUpdateGraphicOverlayImageSourceInfo;
    AnimationUtilities animationUtilities = new AnimationUtilities();
    Handler handler = new Handler();
    ScannerFloatingLayoutBinding floatingBinding;
    LayoutScannerBinding binding;
    FloatingActionButton draggableFab;
    /**
     * Offset between the view's position and the finger's raw screen position at ACTION_DOWN, so
     * the button keeps its grab point while dragged: view x 100, touch raw x 130 gives dX -30, and
     * a finger at 200 then places the view at 170.
     */
    private float dX;
    private float dY;
    /**
     * Decides whether onResume and the provider observer bind the camera; only cleared when a
     * floating button exists, so without one it stays true.
     */
    boolean useCamera = true;
    /**
     * Milliseconds between hint switches; the 500 ms fade-out plus 500 ms fade-in of each switch
     * fit inside it.
     */
    private static final int INTERVAL = 2000;
    private boolean toggle = true;
    private String holdHint = "HOLD to SCAN";
    private String doubleTapHint = "Double Tap to Scan";
    private Handler textHandler;
    /**
     * Set by a double tap so the following ACTION_UP neither removes longPressRunnable nor stops
     * analysis; cleared when the runnable runs.
     */
    boolean longPressPending = false;
    final Handler longPressHandler = new Handler();

    // Runnable to handle long press
    Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressPending=false;
            // Only turns the camera on while the scanner view is shown; in keypad mode a hold just
            // clears the pending flag.
            if(isScanMode){
                useCamera = true;
                if(draggableFab !=null) {
                    draggableFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0B6623")));
                    floatingBinding.dragImage.setVisibility(View.VISIBLE);
                }
                bindAllCameraUseCases();
            }
            Log.i("","Long press!");
        }
    };

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onAttachmentSelected(@Nullable Attachment selectedAttachment) {

    }

    /**
     * Shows the QC verdict after a scan (qc_verified for a pass, qc_failed for a fail) and closes
     * it after a second.
     */
    public void qcVerified(boolean result) {
        View view;
        if (result) {
            view = View.inflate(mContextActivity, R.layout.qc_verified, null);
        } else {
            view = View.inflate(mContextActivity, R.layout.qc_failed, null);
        }
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mContextActivity, R.style.AlertDialogTheme);

        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.show();

        // new Handler() binds to the calling thread's Looper, so this must be called on a looper
        // thread; the dialog is only dismissed if isOnScreen is still true after one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            }
        }, 1000);
    }

    /**
     * After the delay, fades the view in through fadeView over 500 ms and plays a 300 ms translate
     * animation measured relative to the view's own size.
     */
    private void animateViewGroupEnter(View viewGroup, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationUtilities.fadeView(viewGroup, 500, true);
                Animation translateIn = animationUtilities.getTranslateAnimation(0f, -0.025f, 0, 0.0f, Animation.RELATIVE_TO_SELF);
                translateIn.setDuration(300);
                viewGroup.startAnimation(translateIn);

            }
        }, delay);
    }

    /**
     * After the delay, starts the translate and fade-out animations, then sets the view GONE 300
     * ms later, matching the fade duration so the view vanishes only after it has faded.
     */
    private void animateViewGroupExit(View viewGroup, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation translateOut = animationUtilities.getTranslateAnimation(0f, 0f, 0, 0.025f, Animation.RELATIVE_TO_SELF);
                translateOut.setDuration(300);
                viewGroup.startAnimation(translateOut);

                viewGroup.startAnimation(animationUtilities.getFadeOut(300));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewGroup.setVisibility(View.GONE);
                    }
                }, 300);

            }
        }, delay);
    }

    /**
     * Rebinds preview before analysis and hides the hold-to-scan hint; the hint is hidden even if
     * the provider is still null and nothing gets bound.
     */
    private void bindAllCameraUseCases() {
        bindPreviewUseCase();
        bindAnalysisUseCase();
        binding.holdScan.setVisibility(View.GONE);
    }

    /**
     * Unbinds the previous analysis use case and stops the old processor before creating a new
     * one, so at most one processor receives frames. If the processor cannot be built, a toast is
     * shown and analysis stays unbound.
     */
    private void bindAnalysisUseCase() {

        if (cameraProvider == null) {
            return;
        }
        if (analysisUseCase != null) {
            cameraProvider.unbind(analysisUseCase);
        }

        if (imageProcessor != null) {
            imageProcessor.stop();
        }

        try {
            Log.i(TAG, "Using Barcode Detector Processor");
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

        // The analyzer runs on the main executor, so processImageProxy and the state it touches
        // are only accessed on the UI thread.
        analysisUseCase.setAnalyzer(
                ContextCompat.getMainExecutor(this),
                image -> processImageProxy(image)
        );

        try {
            cameraProvider.bindToLifecycle(this, cameraSelector, analysisUseCase);
        } catch (Exception exception) {
        }
    }

    /**
     * Replaces any previous preview use case with a fresh one bound to the same selector and
     * lifecycle.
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
        try {
            // The surface provider is attached before binding so frames go straight to the
            // PreviewView.
            previewUseCase.setSurfaceProvider(binding.preview.getSurfaceProvider());
            cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase);

        } catch (Exception exception) {
        }
    }


    // Permission checks are bypassed; always reports granted.
    private boolean allPermissionsGranted() {
        return true;
    }

    /**
     * Reads the permissions declared in the package manifest and returns an empty array when there
     * are none or the lookup throws, so callers can iterate without a null check.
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
     * Collects only the permissions not yet granted and asks for them in one request; nothing is
     * requested when the list is empty.
     */
    private void getRuntimePermissions() {
        List<String> allNeededPermissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                allNeededPermissions.add(permission);
            }
        }

        if (!allNeededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(
                    this, allNeededPermissions.toArray(new String[0]), PERMISSION_REQUESTS);
        }
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Once per bind, tells the overlay the upright image size: for rotations of 90 or 270 the
     * width and height are swapped, so a 640x480 buffer at 90 degrees is reported as 480x640. Each
     * frame is then handed to the processor, and an MlKitException becomes a log entry and a short
     * toast instead of being rethrown.
     */
    private void processImageProxy(ImageProxy image) {
        if (needUpdateGraphicOverlayImageSourceInfo) {
            boolean isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT;
            int rotationDegrees = image.getImageInfo().getRotationDegrees();
            if (rotationDegrees == 0 || rotationDegrees == 180) {
                binding.graphicOverlay.setImageSourceInfo(image.getWidth(), image.getHeight(), isImageFlipped);
            } else {
                binding.graphicOverlay.setImageSourceInfo(image.getHeight(), image.getWidth(), isImageFlipped);
            }
            needUpdateGraphicOverlayImageSourceInfo = false;
        }
        try {
            imageProcessor.processImageProxy(image, binding.graphicOverlay);
        } catch (MlKitException e) {
            Log.e(TAG, "Failed to process image. Error: " + e.getLocalizedMessage());
            Toast.makeText(getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the input field and its button and hides the scanner controls. Focus and the soft
     * keyboard wait 300 ms, the length of the exit animations.
     */
    private void openKeypad() {
        animateViewGroupEnter(binding.inputLayout, 0);
        animateViewGroupEnter(binding.awbScanBt, 0);
        animateViewGroupExit(binding.buttonForScannerView, 0);
        animateViewGroupExit(binding.scannerLayout, 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.inputAwbOne.setFocusable(true);
                Utils.showSoftKeyboard(binding.inputAwbOne, getApplicationContext());
            }
        }, 300);
    }

    /**
     * Reverses openKeypad, showing the scanner controls and hiding the manual input views.
     */
    private void openScanner() {
        animateViewGroupExit(binding.inputLayout, 0);
        animateViewGroupExit(binding.awbScanBt, 0);
        animateViewGroupEnter(binding.buttonForScannerView, 0);
        animateViewGroupEnter(binding.scannerLayout, 0);
    }

    /**
     * True while the scanner view is shown and false in keypad mode; a successful camera scan sets
     * it back to true.
     */
    public boolean isScanMode = true;

    /**
     * Switches between scan mode and keypad mode. In scan mode, the camera is bound only when
     * useCamera is still true, which without a floating button is always the case.
     */
    private void selectScan(boolean isScanMode) {
        if (isScanMode) {
            Utils.hideSoftKeyboard(this);
            this.isScanMode = true;
            openScanner();
            // With a floating button, entering scan mode leaves the camera off until a hold or
            // double tap.
            if (draggableFab != null) {
                useCamera = false;
                floatingBinding.floatingLayout.setVisibility(View.VISIBLE);
                draggableFab.setVisibility(View.VISIBLE);
            }
            binding.buttonForScannerView.setVisibility(View.VISIBLE);
            binding.dummyFab.setVisibility(View.VISIBLE);
            if (useCamera) {
                bindAllCameraUseCases();
            }
        } else {
            this.isScanMode = false;
            binding.dummyFab.setVisibility(View.GONE);
            binding.buttonForScannerView.setVisibility(View.GONE);

            if(draggableFab !=null){
                floatingBinding.floatingLayout.setVisibility(View.GONE);
                draggableFab.setVisibility(View.GONE);
            }
            // Keypad mode stops analysis and ignores any failure; the finally block still opens
            // the keypad.
            try {
                if (imageProcessor != null) {
                    imageProcessor.stop();
                }
            } catch (Exception e) {

            } finally {
                openKeypad();
            }
        }
    }


    /**
     * The first switch is posted right away and each run reposts itself every INTERVAL on
     * textHandler, so the hint keeps alternating until onDestroy clears that handler; holdHint is
     * shown first.
     */
    private void startTextSwitching() {
        final Runnable switchRunnable = new Runnable() {
            @Override
            public void run() {
                // Start fade-out animation
                AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(500);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    // The text is swapped only when the fade-out ends, so the change is hidden
                    // while the label is fully transparent.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Change text
                        binding.holdTv.setText(toggle ? holdHint : doubleTapHint);
                        // toggle alternates the two hint texts on each switch, holdHint first.
                        toggle = !toggle;

                        // Start fade-in animation
                        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                        fadeIn.setDuration(500);
                        binding.holdTv.startAnimation(fadeIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                binding.holdTv.startAnimation(fadeOut);

                // Schedule the next text switch
                textHandler.postDelayed(this, INTERVAL);
            }
        };

        // Start the initial switch
        handler.post(switchRunnable);
    }

    /**
     * Stops the current processor. With a floating button it also marks the camera off, retints
     * the button, shows the hold hint and hides the drag image; the preview use case stays bound.
     */
    private void stopImageProcess() {
        if (imageProcessor != null) {
            imageProcessor.stop();
            if(draggableFab !=null){
                useCamera = false;
                draggableFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#d30504")));
                binding.holdScan.setVisibility(View.VISIBLE);
                floatingBinding.dragImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Releases the processor, the sound pool and any pending hint switches when the activity is
     * torn down.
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
        if (textHandler != null) textHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops analysis whenever the activity leaves the foreground; with a floating button useCamera
     * is left false, so onResume does not rebind until the user holds again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopImageProcess();
    }

    /**
     * Rebinds the camera use cases whenever any permission result arrives, whatever grantResults
     * contains.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "Permission granted!");
        if (allPermissionsGranted()) {
            bindAllCameraUseCases();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rebinds preview and analysis on every resume while useCamera is true, creating a new
     * processor each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (useCamera) {
            bindAllCameraUseCases();
        }
    }

    /**
     * An explicit soundId takes priority over isSuccess. Each call creates a new MediaPlayer that
     * resets and releases itself on completion, and the field only keeps the latest one.
     */
    public void playSound(boolean isSuccess, @Nullable Integer soundId) {
        if (soundId != null) {
            mediaPlayer = MediaPlayer.create(this, soundId);
        } else if (isSuccess) {
            mediaPlayer = MediaPlayer.create(this, R.raw.success); // Successful scan sound
        } else {
            mediaPlayer = MediaPlayer.create(this, R.raw.tune_scan_warning);// Failed scan sound
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });
        mediaPlayer.start();
    }


    /**
     * Upper-cased last accepted code, used to drop repeats; it is emptied nine seconds after the
     * most recent accepted scan.
     */
    private String lastBarcodeScanned = "";

    /**
     * Posts to the main looper so the fields and views are only touched on the UI thread. Null or
     * empty codes are ignored, and because comparison is done after upper-casing, "ab12" followed
     * by "AB12" within nine seconds is dropped. A code arriving while isOnProcess is set is still
     * recorded and still restarts the timer, so it stays suppressed afterwards.
     */
    @Override
    public void sendScannedCode(String code) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code != null && !code.isEmpty()) {
                    if (lastBarcodeScanned.contentEquals(code.toUpperCase())) {
                        return;
                    }
                    isScanMode = true;
                    lastBarcodeScanned = code.toUpperCase();
                    binding.inputAwbOne.setText("");
                    if (!isOnProcess) {
                        scanListener.onScanSuccess(code.toUpperCase(), "APP_SCANNER");
                    }

                    // Removing before posting keeps a single pending clear, so the nine seconds
                    // are counted from the latest accepted code; a dropped duplicate does not
                    // restart the timer.
                    handler.removeCallbacks(clearLastBarcodeRunnable);
                    handler.postDelayed(clearLastBarcodeRunnable, 9000);
                }
            }
        });
    }

    Runnable clearLastBarcodeRunnable = new Runnable() {
        @Override
        public void run() {
            lastBarcodeScanned = "";
        }
    };

    /**
     * Sets up the scanner with no floating layout, so the camera is bound as soon as the provider
     * arrives.
     */
    public void setScannerViews(LayoutScannerBinding binding, ScanInterface scanListener) {
        setScannerViewsNew(binding, scanListener, null);
    }

    /**
     * Stores the bindings and listener, then builds the selector, subscribes to the camera
     * provider and wires every control. It ends in scan mode.
     */
    public void setScannerViewsNew(LayoutScannerBinding binding,
                                   ScanInterface scanListener, ScannerFloatingLayoutBinding floatingBinding) {

        this.floatingBinding = floatingBinding;
        if (floatingBinding != null) {
            this.draggableFab = floatingBinding.draggableFab;
            floatingBinding.floatingLayout.setVisibility(View.VISIBLE);
        }
        this.binding = binding;
        this.scanListener = scanListener;
        // A floating button means the camera starts off and is switched on only by touch.
        if (this.draggableFab != null) {
            useCamera = false;
        }
        this.soundPoolManager = new SoundPoolManager(this.getApplicationContext());

        CameraSelector selector =
                new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        this.cameraSelector = selector;

        // CameraXViewModel is scoped to this activity through the application factory, and its
        // LiveData supplies the ProcessCameraProvider.
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        CameraXViewModel viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(CameraXViewModel.class);

        // When the provider arrives, both use cases are bound. With useCamera the screen enters
        // scan mode; otherwise analysis is stopped at once, leaving the preview bound and the hold
        // hint visible.
        viewModel.getProcessCameraProvider().observe(
                this,
                provider -> {
                    cameraProvider = provider;
                    if (allPermissionsGranted()) {
                        if (useCamera) {
                            bindAllCameraUseCases();
                            selectScan(true);
                        } else {
                            bindAllCameraUseCases();
                            stopImageProcess();
                        }
                    }
                }
        );

        // Get permission if needed
        if (!allPermissionsGranted()) {
            getRuntimePermissions();
        }

        binding.awbScanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectScan(true);
            }
        });
        // Everything below until the next listener is set up only when a floating layout was
        // supplied.
        if (floatingBinding != null) {

            textHandler = new Handler();
            // Start the text switching
            startTextSwitching();
            binding.animationView.setAnimation(R.raw.arrow_point);
            binding.animationView.playAnimation();
            int centerX = (binding.manualBt.getRight() + binding.hddScanBt.getLeft()) / 2;


            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) floatingBinding.floatingLayout.getLayoutParams();


            floatingBinding.floatingLayout.setLayoutParams(params);

            // Drags the floating layout with the finger and turns holds and double taps into
            // camera activation.
            floatingBinding.floatingLayout.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(ActivityScanner.this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        longPressPending = true;
                        longPressHandler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                        Log.d("TEST", "onDoubleTap");
                        return super.onDoubleTap(e);
                    }
                });

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // The detector sees each event before the switch, so on a double tap (reported
                    // on the second ACTION_DOWN) longPressPending is already true by the time
                    // ACTION_UP is handled.
                    gestureDetector.onTouchEvent(event);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            binding.animationView.pauseAnimation();
                            binding.animationView.setVisibility(View.INVISIBLE);
                            // The offset is recorded on ACTION_DOWN so that ACTION_MOVE can place
                            // the view relative to the finger.
                            dX = view.getX() - event.getRawX();
                            dY = view.getY() - event.getRawY();
                            longPressHandler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            // A zero duration moves the view instantly, so it tracks the finger
                            // without lag.
                            view.animate()
                                    .x(event.getRawX() + dX)
                                    .y(event.getRawY() + dY)
                                    .setDuration(0)
                                    .start();
                            return true;

                        // Releasing always marks the camera off. Unless a double tap is pending,
                        // it also stops analysis and cancels a hold that has not yet fired.
                        case MotionEvent.ACTION_UP:
                            useCamera = false;
                            if (!longPressPending) {
                                stopImageProcess();
                                longPressHandler.removeCallbacks(longPressRunnable);
                            }
                            return true;

                        // Other actions are not consumed and leave any pending runnable in place.
                        default:
                            return false;
                    }
                }
            });
        }

        binding.hddScanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectScan(false);
            }
        });

        // Sends the typed code only when its trimmed length exceeds five and isOnProcess is false:
        // "  ab123 " trims to five characters and is ignored, while "ab1234" is sent as "AB1234"
        // tagged "APP_KEYBOARD" and the field is cleared.
        binding.scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.inputAwbOne.getText().toString().trim().length() > 5 && !isOnProcess) {
                    scanListener.onScanSuccess(binding.inputAwbOne.getText().toString().trim().toUpperCase(), "APP_KEYBOARD");
                    binding.inputAwbOne.setText("");
                }
            }
        });

        binding.manualBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectScan(false);
            }
        });

        // The Done action applies the same length rule but does not check isOnProcess. It consumes
        // Done even when the text is too short, and leaves other actions to the default handling.
        binding.inputAwbOne.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(binding.inputAwbOne.getText().toString().trim().length() > 5) {
                        scanListener.onScanSuccess(binding.inputAwbOne.getText().toString().trim().toUpperCase(), "APP_KEYBOARD");
                        binding.inputAwbOne.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        // If the provider has not arrived yet, the bind calls inside return early and the provider
        // observer binds the camera later.
        selectScan(true);
    }


}
