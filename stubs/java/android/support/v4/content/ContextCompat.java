package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the old support library's ContextCompat, which no registry here serves: the
 * spinner library calls getDrawable, handed on to AndroidX's ContextCompat.
 */
public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
