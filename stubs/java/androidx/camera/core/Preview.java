/*
 * Stand-in for CameraX's Preview use case (androidx.camera:camera-core): the camera is a device,
 * so the preview shows nothing.
 */
package androidx.camera.core;

/**
 * The viewfinder use case; its frames would go to the surface provider, and with no camera there
 * are none.
 */
public final class Preview extends UseCase {

    private Preview() {
    }

    /**
     * Sets where preview frames would be drawn (a PreviewView's getSurfaceProvider()). With no
     * camera there are no frames, so the provider is not kept.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /**
     * A target that preview frames are drawn into; a PreviewView hands one out.
     */
    public interface SurfaceProvider {
    }

    public static final class Builder {

        public Builder() {
        }

        public Preview build() {
            return new Preview();
        }
    }
}
