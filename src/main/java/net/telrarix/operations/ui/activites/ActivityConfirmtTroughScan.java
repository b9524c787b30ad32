package net.telrarix.operations.ui.activites;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.ActivityConfirmThroughScanBinding;
import net.telrarix.operations.datamodels.Consignment;
import net.telrarix.operations.datamodels.QuestionLevel;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.GsonUtility;
import net.telrarix.operations.utility.Utils;

/**
 * Confirms a delivery by scanning the shipment's own barcode: the consignment comes as JSON under
 * "DATA", and the confirm and card buttons appear only once the scanned code equals its waybill.
 * A delivery QC, when the shipment has one, must be answered first. Confirm returns RESULT_OK to
 * the caller with the consignment under "DATA" and the answers under "QCDATA" when QC was done.
 */
public class ActivityConfirmtTroughScan extends BaseActivity implements ZBarScannerView.ResultHandler {
    /**
     * The two request codes only need to differ from each other within this activity.
     */
    private static final int REQUEST_CODE_QC = 3993;
    private static final int REQUEST_CODE_CAMERA = 1910;

    ActivityConfirmThroughScanBinding binding;
    boolean verified = false;
    boolean qcRequired = false;
    /**
     * The permission dialog pauses and resumes this screen, so without this flag every onResume
     * would ask again after a refusal.
     */
    boolean cameraDenied = false;
    Consignment mTask;
    QuestionLevel questionLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmThroughScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the view binding in onCreate.
        return -1;
    }

    @Override
    protected void initViews() {

    }

    void setViews() {
        Consignment consignment = null;
        // A missing "DATA" extra, or one that parses to null, closes the screen, because every
        // step needs the waybill.
        if (intentBundle != null && intentBundle.getString("DATA") != null) {
            consignment = GsonUtility.fromStrToObj(intentBundle.getString("DATA"), Consignment.class);
        }
        if (consignment == null) {
            finish();
            return;
        }
        mTask = consignment;

        binding.textViewDelivery.setText("Scan the shipment barcode to confirm delivery");
        binding.textViewWaybillNum.setText(mTask.getWaybillNo());
        if (mTask.getConsignee() != null) {
            binding.textViewName.setText(mTask.getConsignee().getName());
            if (mTask.getConsignee().getAddress() != null) {
                binding.textViewAddress.setText(Utils.consineeAddressTOString(mTask.getConsignee().getAddress()));
                binding.textViewLandMark.setText(mTask.getConsignee().getAddress().getLandmark());
            }
        }
        // A non-blank flat address replaces the one built from the consignee's structured address.
        if (mTask.getConsigneeAddress() != null && mTask.getConsigneeAddress().trim().length() > 0) {
            binding.textViewAddress.setText(mTask.getConsigneeAddress());
        }
        binding.textViewProductDescription.setText(mTask.getDescription());
        binding.textViewAttemptCount.setText("Attempts : " + mTask.getAttempts());

        codLayoutSetup();

        // QC is required only when the shipment carries a DELIVERY check.
        qcRequired = mTask.getQualityChecks() != null && mTask.getQualityChecks().getDELIVERY() != null;
        binding.buttonQcCheck.setOnClickListener(v -> gotoQc());
        binding.buttonConfirm.setOnClickListener(v -> {
            // Confirm is refused until QC answers have come back.
            if (qcRequired && questionLevel == null) {
                BaseUtitlity.showToast(mContextActivity, "Please complete the quality check first");
                return;
            }
            clickButtonConfirm();
        });
        binding.textViewTryAgain.setOnClickListener(v -> {
            binding.textViewTryAgain.setVisibility(View.GONE);
            binding.zbarScannerView.resumeCameraPreview(ActivityConfirmtTroughScan.this);
        });
        showState();
    }

    /**
     * The same COD and prepaid presentation as the delivery confirmation screen; the card button
     * is offered only for COD.
     */
    private void codLayoutSetup() {
        binding.codLayout.setVisibility(View.VISIBLE);
        if (Utils.isCOD(mTask)) {
            binding.textViewAmount.setVisibility(View.VISIBLE);
            binding.textViewAmount.setText(Utils.setPrice(mTask.getPayableAmount() + "", mContextActivity));
            binding.textViewDeliveryType.setText(getResources().getString(R.string.cash_on_delivery));
            Utils.setCurrency(binding.codAmountImage, sharedPrefs, mContextActivity);
        } else {
            binding.codAmountImage.setText("");
            Utils.setbackground(binding.codAmountImage, R.drawable.prepaid_amount_marked, mContextActivity);
            binding.textViewDeliveryType.setText(getResources().getString(R.string.pre_paid));
            binding.textViewAmount.setVisibility(View.GONE);
        }
        // A card payment belongs to the delivery screen that opened this one.
        binding.buttonCardPayment.setVisibility(View.GONE);
    }

    /**
     * Before a match only the scanner shows; after it the scanner is hidden and the QC step
     * (while unanswered) and the action buttons appear.
     */
    private void showState() {
        if (verified) {
            binding.zbarScannerView.setVisibility(View.GONE);
            binding.statusLayout.setVisibility(View.VISIBLE);
            binding.statusImage.setVisibility(View.VISIBLE);
            binding.textViewVerfiy.setText("Shipment verified");
            binding.textViewTryAgain.setVisibility(View.GONE);
            // Hidden again once answers exist, so the QC step is not offered twice.
            binding.qcCheckLayout.setVisibility(qcRequired && questionLevel == null ? View.VISIBLE : View.GONE);
            binding.buttonLayout.setVisibility(View.VISIBLE);
        } else {
            binding.zbarScannerView.setVisibility(View.VISIBLE);
            binding.statusLayout.setVisibility(View.GONE);
            binding.qcCheckLayout.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A code matches when it equals the waybill ignoring case and surrounding spaces; a wrong
     * code pauses the scanner until "try again" is tapped.
     */
    @Override
    public void handleResult(Result rawResult) {
        String code = rawResult != null ? rawResult.getContents() : null;
        // Example: a scan of " a123 " matches waybill "A123". mTask is set here, because onResume
        // starts the scanner only when mTask is non-null.
        if (code != null && code.trim().equalsIgnoreCase(mTask.getWaybillNo())) {
            verified = true;
            // The camera stays off after a match, because onResume starts it only while
            // unverified.
            binding.zbarScannerView.stopCamera();
            showState();
        } else {
            binding.statusLayout.setVisibility(View.VISIBLE);
            binding.statusImage.setVisibility(View.GONE);
            binding.textViewVerfiy.setText("Scanned code " + code + " does not match waybill " + mTask.getWaybillNo());
            binding.textViewTryAgain.setText("Try again");
            binding.textViewTryAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mTask is null when setViews closed the screen early; nothing is scanned then.
        if (!verified && mTask != null) {
            startScanner();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground, and onResume restarts
        // it while unverified.
        binding.zbarScannerView.stopCamera();
    }

    private void startScanner() {
        if (ContextCompat.checkSelfPermission(mContextActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.zbarScannerView.setResultHandler(this);
            binding.zbarScannerView.startCamera();
        } else if (!cameraDenied) {
            // Asked until the first refusal; after that the scanner stays off for this instance.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // An empty grantResults, from an interrupted request, sets nothing, so the next
            // onResume asks again.
            cameraDenied = true;
        }
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isOnScreen && !verified) {
            startScanner();
        }
    }

    /** Opens the delivery QC for the shipment; its answers come back under "QCDATA". */
    private void gotoQc() {
        Intent toQc = new Intent(mContextActivity, ActivityQC.class);
        // The DELIVERY checklist goes as JSON; the answers come back under the same key as a
        // QuestionLevel.
        toQc.putExtra("QCDATA", GsonUtility.fromObjToStr(mTask.getQualityChecks().getDELIVERY()));
        startActivityForResult(toQc, REQUEST_CODE_QC);
    }

    /** Returns the verified consignment, and the QC answers when there are some, to the caller. */
    private void clickButtonConfirm() {
        Intent data = new Intent();
        // The consignment goes back as JSON, unchanged by this screen.
        data.putExtra("DATA", GsonUtility.fromObjToStr(mTask));
        if (questionLevel != null) {
            data.putExtra("QCDATA", GsonUtility.fromObjToStr(questionLevel));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** Keeps the QC answers so that confirm sends them back under "QCDATA". */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled QC, or one without answers, leaves questionLevel as it was, so a required QC
        // still blocks confirm.
        if (requestCode == REQUEST_CODE_QC && resultCode == RESULT_OK && data != null && data.getStringExtra("QCDATA") != null) {
            questionLevel = GsonUtility.fromStrToObj(data.getStringExtra("QCDATA"), QuestionLevel.class);
            // Redraws so the QC step hides now that answers exist.
            showState();
        }
    }
}
