/*
 * Handles taps on the sheet's image slots. Clearing resets the slot's attachment, refreshes the
 * adapter and re-checks the save state. Capturing asks the host ImageCaptureActivity to open the
 * camera with a CameraImageSelectListener bound to the tapped index.
 */
package net.telrarix.operations.ui.activites.rvp_inscan;

import android.view.View;

import net.telrarix.operations.modules.interfaces.ListItemSelection;

// A null view clears the slot; otherwise the camera is opened for it
class ImageSlotSelectListener implements ListItemSelection {
    final FragmentImageCptureGenaricModel fragment;

    ImageSlotSelectListener(FragmentImageCptureGenaricModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int selectedIndex, View selectedView) {
        if (selectedView == null) {
            // Clearing the server path makes checkEnabled report the set as incomplete, so save
            // turns grey and stops reporting.
            fragment.attachments.get(selectedIndex).setFile(null);
            fragment.attachments.get(selectedIndex).setUri(null);
            fragment.attachments.get(selectedIndex).setServerPath(null);

            fragment.imagesAdapter.setData(fragment.attachments);
            fragment.checkEnabled();
        } else {
            fragment.imageCaptureActivity.openCamera(new CameraImageSelectListener(this, selectedIndex), selectedView);
        }
    }
}
