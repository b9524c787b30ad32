/*
 * Stand-in for CameraX's ImageProxy (androidx.camera:camera-core): the camera is a device, so the
 * analyzer gets no frames in this build; the type exists for the code that reads frames.
 */
package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * One camera frame in YUV_420_888 layout: plane 0 is luminance (Y), planes 1 and 2 chroma. The
 * receiver must call close() when done, so the analyzer can be given the next frame.
 */
public interface ImageProxy extends AutoCloseable {

    /**
     * Releases the frame; no plane buffer may be read afterwards.
     */
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    /**
     * The frame's planes, Y first.
     */
    PlaneProxy[] getPlanes();

    /**
     * One plane of a frame: row i of the plane starts at i * getRowStride() in the buffer.
     */
    interface PlaneProxy {

        int getRowStride();

        ByteBuffer getBuffer();
    }
}
