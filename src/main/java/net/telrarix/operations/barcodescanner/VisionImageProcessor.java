package net.telrarix.operations.barcodescanner;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

/**
 * Processes camera frames. processImageProxy takes ownership of the frame and closes it; after
 * stop() frames are closed unprocessed.
 */
public interface VisionImageProcessor {

    void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) throws MlKitException;

    void stop();
}
