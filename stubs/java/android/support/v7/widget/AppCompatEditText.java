package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the old support library's AppCompatEditText, which no registry here serves: the spinner and
 * material edit text libraries extend it, so it hands on to the AndroidX widget of the same name.
 */
public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {

    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
