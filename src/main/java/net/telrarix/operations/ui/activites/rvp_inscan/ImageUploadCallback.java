/*
 * Receives the uploader's result and reaches the fragment through the camera and slot listeners.
 * It then posts an UploadResultRunnable to the fragment's activity. If the fragment no longer has
 * an activity, the result is dropped.
 */
package net.telrarix.operations.ui.activites.rvp_inscan;

import android.app.Activity;

import net.telrarix.operations.utility.FileUploadInterface;

// Hands the upload result over to the UI thread
class ImageUploadCallback implements FileUploadInterface {
    final CameraImageSelectListener cameraListener;

    ImageUploadCallback(CameraImageSelectListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    @Override
    public void onComplete(boolean isSuccess, String msg) {
        Activity activity = cameraListener.slotListener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UploadResultRunnable(this, isSuccess, msg));
        }
    }
}
