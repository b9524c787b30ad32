package net.telrarix.operations.ui.custom_views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image, zooms it with a pinch (1x to 4x) and pans it with a drag while
 * zoomed. ExtendedViewPager asks canScrollHorizontallyFroyo so a zoomed image keeps the swipe.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    /** Zoom over the fitted size. */
    private float scale = 1f;
    /** Image size when fitted (scale 1). */
    private float fitWidth;
    private float fitHeight;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the image to fit the view, centred, and resets the zoom. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || matrix == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        fitWidth = drawable.getIntrinsicWidth() * fit;
        fitHeight = drawable.getIntrinsicHeight() * fit;
        scale = 1f;
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - fitWidth) / 2f, (getHeight() - fitHeight) / 2f);
        setImageMatrix(matrix);
    }

    /** Centres an axis smaller than the view, and keeps a larger one from leaving a gap at an edge. */
    private void keepInBounds() {
        matrix.getValues(values);
        float dx = correction(values[Matrix.MTRANS_X], getWidth(), fitWidth * scale);
        float dy = correction(values[Matrix.MTRANS_Y], getHeight(), fitHeight * scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private static float correction(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        if (trans < viewSize - contentSize) {
            return viewSize - contentSize - trans;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInBounds();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(keep), event.getY(keep));
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * True when the zoomed image can still pan in direction (negative: towards its left edge,
     * positive: towards its right edge).
     */
    public boolean canScrollHorizontallyFroyo(int direction) {
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float contentWidth = fitWidth * scale;
        if (contentWidth <= getWidth()) {
            return false;
        }
        if (x >= -1 && direction < 0) {
            return false;
        }
        return !(Math.abs(x) + getWidth() + 1 >= contentWidth && direction > 0);
    }
}
