/*
 * Stand-in for CameraX's UseCase (androidx.camera:camera-core): the camera is a device, so this
 * build has no camera pipeline; a use case is only something a ProcessCameraProvider can bind.
 */
package androidx.camera.core;

/**
 * Base of the camera use cases (Preview, ImageAnalysis) that ProcessCameraProvider binds.
 */
public abstract class UseCase {

    UseCase() {
    }
}
