package net.telrarix.operations.modules.interfaces;

import net.telrarix.operations.datamodels.Attachment;

/**
 * Receives the attachment picked or captured through ImageCaptureActivity, with the local file
 * path when one is known (otherwise null).
 */
public interface ImageSelectInterFace {
    /**
     * filePath may be null even when attachment is set, so check it before opening a file.
     */
    void selectedImage(Attachment attachment, String filePath);
}
