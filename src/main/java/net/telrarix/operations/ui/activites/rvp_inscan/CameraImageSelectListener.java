/*
 * Receives the camera image for one grid slot and looks up that slot's side name: the slot's
 * attachment key is looked up in the fragment's imageSideNames map. It then starts an upload of
 * the file under that name. An ImageUploadCallback bound to this listener carries the result back,
 * and slotIndex is kept so the result lands on the same attachment.
 */
package net.telrarix.operations.ui.activites.rvp_inscan;

import net.telrarix.operations.controller.networkcontroller.SingeImageUploader;
import net.telrarix.operations.datamodels.Attachment;
import net.telrarix.operations.modules.interfaces.ImageSelectInterFace;

class CameraImageSelectListener implements ImageSelectInterFace {
    final ImageSlotSelectListener slotListener;
    final int slotIndex;

    CameraImageSelectListener(ImageSlotSelectListener slotListener, int slotIndex) {
        this.slotListener = slotListener;
        this.slotIndex = slotIndex;
    }

    @Override
    public void selectedImage(Attachment attachment, String imageFilePath) {
        String slotSide = slotListener.fragment.imageSideNames.get(slotListener.fragment.attachments.get(slotIndex).getImageSideName());
        new SingeImageUploader(slotListener.fragment.context, imageFilePath, slotSide, new ImageUploadCallback(this)).startSync();
    }
}
