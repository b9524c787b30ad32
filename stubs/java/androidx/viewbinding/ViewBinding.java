/*
 * Stand-in for AndroidX View Binding's ViewBinding interface (androidx.databinding:viewbinding),
 * which no registry here serves: every generated *Binding class implements it.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding of one inflated layout; getRoot returns the layout's root view.
 */
public interface ViewBinding {

    /**
     * Returns the root view of the bound layout (the view passed to the binding's bind).
     */
    @NonNull
    View getRoot();
}
