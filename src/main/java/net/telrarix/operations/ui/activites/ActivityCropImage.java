package net.telrarix.operations.ui.activites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import net.telrarix.operations.R;
import net.telrarix.operations.databinding.ActivityCropImageBinding;
import net.telrarix.operations.modules.BaseActivity;
import net.telrarix.operations.modules.BaseUtitlity;
import net.telrarix.operations.utility.Utils;

/**
 * Crops the image given as the "selectedImage" uri string, 1:1 when "isSqureImageCrop" is set.
 * Done returns RESULT_OK with the cropped file's uri under "selectedImage" and "isCrop" true, the
 * extras ImageCaptureActivity reads for request code 89.
 */
public class ActivityCropImage extends BaseActivity {

    ActivityCropImageBinding binding;
    Uri selectedImage;
    boolean isSqureImageCrop;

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
        binding = ActivityCropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViews();
    }

    void setViews() {
        // If the extra is missing, selectedImage stays null, the activity finishes below, and
        // isSqureImageCrop keeps its default of false.
        if (intentBundle != null && intentBundle.getString("selectedImage") != null) {
            selectedImage = Uri.parse(intentBundle.getString("selectedImage"));
            isSqureImageCrop = intentBundle.getBoolean("isSqureImageCrop", false);
        }
        // Nothing to crop without an image.
        if (selectedImage == null) {
            finish();
            return;
        }
        binding.customToolBar.appcompatToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.customToolBar.appcompatToolbar);
        binding.customToolBar.messageTitle.setText("Crop Image");
        binding.customToolBar.toolBarActionButtonTv.setText("Done");
        binding.customToolBar.toolBarActionButton.setVisibility(View.VISIBLE);
        binding.customToolBar.toolBarActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndReturn();
            }
        });

        // Only the crop view is used here; the viewer and its download/share buttons stay hidden.
        binding.touchImageView.setVisibility(View.GONE);
        binding.bottamLayout.setVisibility(View.GONE);

        binding.cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        if (isSqureImageCrop) {
            binding.cropImageView.setAspectRatio(1, 1);
        }
        // The image loads asynchronously, so a tap on Done before loading finishes reaches
        // cropAndReturn with nothing to crop.
        binding.cropImageView.setImageUriAsync(selectedImage);
    }

    /**
     * Saves the cropped area as a file and returns its uri. If the image has not loaded yet there
     * is nothing to crop, so it only shows a toast.
     */
    private void cropAndReturn() {
        Bitmap cropped = binding.cropImageView.getCroppedImage();
        if (cropped == null) {
            BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
            return;
        }
        String path;
        // A save that throws and a save that returns null end the same way: a toast, with the
        // activity left open so Done can be tapped again.
        try {
            path = Utils.saveSignatureTOSD(cropped, mContextActivity, 90);
        } catch (java.io.IOException e) {
            path = null;
        }
        if (path == null) {
            BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
            return;
        }
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The result goes under the same key as the input and in the same string form, so the
        // caller parses it with Uri.parse just as this activity does.
        bundle.putString("selectedImage", Uri.fromFile(new File(path)).toString());
        bundle.putBoolean("isCrop", true);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back finishes without setResult, so the caller gets RESULT_CANCELED and no
        // "selectedImage". Returning true for every item keeps all menu items away from the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
