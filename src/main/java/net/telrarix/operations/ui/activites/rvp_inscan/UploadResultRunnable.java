/*
 * Applies one upload result to the slot that started it. On success the message is stored as that
 * slot's server path and the save state is re-checked; on failure the message is shown as a toast.
 * Nothing happens once the sheet is dismissed, detached or destroyed.
 */
package net.telrarix.operations.ui.activites.rvp_inscan;

import android.view.View;

import net.telrarix.operations.modules.BaseUtitlity;

class UploadResultRunnable implements Runnable {
    final ImageUploadCallback callback;
    final boolean success;
    final String message;

    UploadResultRunnable(ImageUploadCallback callback, boolean success, String message) {
        this.callback = callback;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        CameraImageSelectListener cameraListener = callback.cameraListener;
        FragmentImageCptureGenaricModel fragment = cameraListener.slotListener.fragment;
        if (fragment.isAttached) {
            if (success) {
                // On success the message is the server path. A non-blank value lets checkEnabled
                // count this slot as captured.
                fragment.attachments.get(cameraListener.slotIndex).setServerPath(message);
                fragment.imagesAdapter.setData(fragment.attachments);
                fragment.checkEnabled();
            } else {
                BaseUtitlity.showToast(fragment.context, message);
            }
            // Hidden after both success and failure, so a failed upload does not leave the spinner
            // showing.
            fragment.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
