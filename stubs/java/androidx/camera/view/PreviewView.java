/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view): the camera is a device, so the
 * view shows nothing; it can be placed in a layout XML like the real one.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/**
 * The viewfinder view; Preview.setSurfaceProvider takes its getSurfaceProvider(). It stays empty,
 * since no camera frames exist.
 */
public class PreviewView extends FrameLayout {

    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this view's surface provider, the same object on every call.
     */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
