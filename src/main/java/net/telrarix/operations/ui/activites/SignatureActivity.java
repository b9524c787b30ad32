package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.telrarix.operations.databinding.ActivitySigantureBinding;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.Utils;

/**
 * Captures a signature on a pad. Save writes it to a file and returns RESULT_OK with the file path
 * as the "BitmapImage" extra, which DeliveryConfirmActivity reads for request code 6789.
 */
public class SignatureActivity extends BaseActivity {

    ActivitySigantureBinding binding;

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
        binding = ActivitySigantureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        binding.buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing makes the pad empty again, so Save refuses until the user signs anew.
                binding.signaturePad.clear();
            }
        });
        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSignature();
            }
        });
    }

    /**
     * An empty pad is not saved; the user is asked to sign first.
     */
    private void saveSignature() {
        if (binding.signaturePad.isEmpty()) {
            BaseUtitlity.showToast(mContextActivity, "Please sign first");
            return;
        }
        String path;
        try {
            // An IOException and a null path are both treated as a failed save. The screen stays
            // open so the user can retry.
            path = Utils.saveSignatureTOSD(binding.signaturePad.getSignatureBitmap(), mContextActivity, 100);
        } catch (java.io.IOException e) {
            path = null;
        }
        if (path == null) {
            BaseUtitlity.showToast(mContextActivity, "Unable to save the signature");
            return;
        }
        Intent data = new Intent();
        // The key must match the extra that callers read, such as RtoDrsClosureActivity.
        data.putExtra("BitmapImage", path);
        setResult(RESULT_OK, data);
        finish();
    }
}
