/*
 * A LinearLayout whose three constructors all inflate view_three_dot_progress into itself; it adds
 * no logic of its own, so its look and behaviour come from that layout.
 */
package net.telrarix.operations.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import net.telrarix.operations.R;

public class RotatingDotView extends LinearLayout {

    public RotatingDotView(Context context) {
        super(context);
        init(context);
    }

    public RotatingDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RotatingDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
         // Passing this as the root attaches the inflated views as children.
         inflate(getContext(), R.layout.view_three_dot_progress, this);
    }
}
