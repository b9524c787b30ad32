/*
 * Stand-in for CameraX's ImageInfo (androidx.camera:camera-core): the camera is a device, so no
 * frame ever carries one in this build; it exists for code that reads frames.
 */
package androidx.camera.core;

/**
 * Metadata of one camera frame.
 */
public interface ImageInfo {

    /**
     * Clockwise rotation (0, 90, 180 or 270) that turns the frame upright.
     */
    int getRotationDegrees();
}
