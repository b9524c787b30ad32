/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle): the camera is a
 * device, so binding opens nothing; getInstance hands back the provider as a future that is
 * already done.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The process-wide camera provider that use cases are bound to. With no camera, a bound preview
 * shows nothing and a bound analysis gets no frames.
 */
public final class ProcessCameraProvider {

    private static ProcessCameraProvider instance;

    private ProcessCameraProvider() {
    }

    /**
     * Returns the one provider of the process, as a done future; the context is not needed
     * without a camera.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(
            Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        // The future is already done, so a listener added to it runs at once. CameraX may complete
        // it later.
        return Futures.immediateFuture(instance);
    }

    /**
     * Binds the use cases to the owner's lifecycle on the selected lens; no camera opens.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
                                UseCase... useCases) {
    }

    /**
     * Unbinds the given use cases; unbinding one that is not bound is allowed.
     */
    public void unbind(UseCase... useCases) {
    }
}
