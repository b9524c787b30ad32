package net.telrarix.operations.animation;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

/**
 * Copies an animator's int value into a single property of the view: X and Y in pixels, APLHA
 * from 0 (clear) to 255 (opaque). Other attributes leave the view unchanged.
 */
public class ViewAttributeUpdater implements ValueAnimator.AnimatorUpdateListener {

    private static final String TAG = ViewAttributeUpdater.class.getSimpleName();

    private View view;
    private ViewAttribute attribute;

    public ViewAttributeUpdater(View view, ViewAttribute attribute) {
        this.view = view;
        this.attribute = attribute;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, for example one built with
        // ValueAnimator.ofInt; any other type fails this cast.
        int newValue = (int) valueAnimator.getAnimatedValue();
        if (null != view) {
            switch (attribute) {
                case X:
                    view.setX(newValue);
                    break;
                case Y:
                    view.setY(newValue);
                    break;
                case APLHA:
                    view.setAlpha(newValue / 255f);
                    break;
            }
        } else {
            // A null view only logs an error, so the animation keeps running without any effect.
            Log.e(TAG, TAG + " Invalid view!!");
        }

    }
}
