/*
 * A Scroller that scales the duration of each startScroll call by an adjustable factor. The
 * default factor of 1 leaves durations unchanged.
 */
package net.telrarix.operations.ui.custom_views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {
    private double scrollFactor = 1;

    public CustomDurationScroller(Context context) {
        super(context);
    }

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // For example, a 250 ms duration with factor 2.0 becomes 500 ms. The int cast drops any
        // fractional part.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
