package net.telrarix.operations.ui.custom_views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animations of the dashboard's expandable FAB menu.
 */
public class ViewAnimation {

    private static final long DURATION = 200;

    /** Turns the FAB to 135 degrees when rotate is true and back to 0 otherwise; returns rotate. */
    public static boolean rotateFab(View view, boolean rotate) {
        view.animate().setDuration(DURATION).rotation(rotate ? 135f : 0f);
        return rotate;
    }

    /** Makes the view visible at once and slides and fades it in. */
    public static void showIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight());
        view.animate().setDuration(DURATION).translationY(0).alpha(1f).setListener(null);
    }

    /** Slides and fades the view out; it becomes GONE when the animation ends. */
    public static void showOut(final View view) {
        view.animate().setDuration(DURATION).translationY(view.getHeight()).alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }
}
