package net.telrarix.operations.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent view laid over the camera preview; it draws nothing itself.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Told by the scanner screens the size and mirroring of the analysed frames; as it draws
     * nothing, it keeps neither.
     */
    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
    }
}
