/*
 * Stand-in for CameraX's ImageAnalysis use case (androidx.camera:camera-core): the camera is a
 * device, so the analyzer gets no frames in this build.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * The use case that hands camera frames to an Analyzer on the given executor; with no camera,
 * no frame ever arrives.
 */
public final class ImageAnalysis extends UseCase {

    private ImageAnalysis() {
    }

    /**
     * Sets the analyzer and the executor it would run on. With no camera no frame arrives, so
     * the analyzer is never called and is not kept.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
    }

    /**
     * Receives frames; it must close each ImageProxy it is given.
     */
    public interface Analyzer {

        void analyze(ImageProxy image);
    }

    public static final class Builder {

        public Builder() {
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
