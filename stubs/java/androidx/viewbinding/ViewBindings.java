/*
 * Stand-in for AndroidX View Binding's ViewBindings helper (androidx.databinding:viewbinding),
 * which no registry here serves: the generated *Binding classes look up their views with it.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View lookup used by the generated binding classes.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Searches the subtrees of rootView's children, in child order, for a view with the id and
     * returns the first match. rootView itself is never matched, and a rootView that is not a
     * ViewGroup has no children, so both give null.
     */
    @Nullable
    public static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
