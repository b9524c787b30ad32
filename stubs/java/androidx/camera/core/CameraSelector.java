/*
 * Stand-in for CameraX's CameraSelector (androidx.camera:camera-core): the camera is a device, so
 * there is no lens to choose and the selector carries nothing.
 */
package androidx.camera.core;

/**
 * Names the lens a use case should be bound to; built with CameraSelector.Builder.
 */
public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }

    /**
     * Builds a selector.
     */
    public static final class Builder {

        public Builder() {
        }

        /**
         * Takes LENS_FACING_FRONT or LENS_FACING_BACK; with no camera either lens gives the same
         * selector.
         */
        public Builder requireLensFacing(int lensFacing) {
            // The lens is ignored here. CameraX keeps it for binding.
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
