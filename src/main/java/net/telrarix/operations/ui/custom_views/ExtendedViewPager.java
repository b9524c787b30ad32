/*
 * A ViewPager that lets a TouchImageView take horizontal drags it can handle before the pager
 * turns the page.
 */
package net.telrarix.operations.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Extended Viewpager to work with pinch zoom scale image view
 */

public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A TouchImageView is asked with the negated dx; a true answer keeps the pager from taking the
     * drag, and other children use ViewPager's default check.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

}
