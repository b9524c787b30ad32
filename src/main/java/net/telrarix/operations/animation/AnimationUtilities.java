/*
 * Builds and starts ready-made Android view animations: size changes that collapse or expand a
 * view, colour tweens, alpha fades, slides and delayed enter and exit sequences. The size methods
 * each create an anonymous Animation whose applyTransformation rewrites the view's layout width or
 * height on every frame and then calls requestLayout. The variants that take a CompletionCallback
 * report once, on the final frame. The factory methods (getFadeIn, getFadeOut,
 * getTranslateAnimation, getResizeAnimation, makeValueAnimator) return configured animations
 * without starting them, and the enter and exit methods reuse them. The only shared state is the
 * injected Handler, which only the delayed enter and exit methods use; the static methods can be
 * called without an instance.
 */
package net.telrarix.operations.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.telrarix.operations.utility.CompletionCallback;

/**
 * to show default animations
 */

@Singleton
public class AnimationUtilities {
    /**
     * Log tag used by the expand methods to print target and per-frame sizes.
     */
    private static final String TAG = AnimationUtilities.class.getSimpleName();

    /**
     * Filled by field injection after construction, so animateViewGroupEnter and
     * animateViewGroupExit only work on an instance obtained from the injector; a plain new
     * instance leaves this null.
     */
    @Inject
    Handler handler;
    @Inject
    public AnimationUtilities() {
    }

    /**
     * Millisecond values shared by the fixed-length animations below, for example 600 for colour
     * changes and 200 for the factory defaults.
     */
    public interface Duration {

        int DURATION_50 = 50;
        int DURATION_100 = 100;
        int DURATION_150 = 150;
        int DURATION_200 = 200;
        int DURATION_250 = 250;
        int DURATION_300 = 300;
        int DURATION_350 = 350;
        int DURATION_400 = 400;
        int DURATION_450 = 450;
        int DURATION_500 = 500;
        int DURATION_550 = 550;
        int DURATION_600 = 600;
        int DURATION_800 = 800;
        int DURATION_1000 = 1000;
        int DURATION_1200 = 1200;
        int DURATION_1500 = 1500;
        int DURATION_2000 = 2000;
    }

    public enum Direction{
        LEFT,
        RIGHT,
        UP,
        DOWN
    }


    /**
     * to animate collapse View Horizontally
     */
    public static void collapseHorizontal(final View view, int durationMillis) {
        // Reads the width from the last measure pass, so the view must have been measured before
        // this is called.
        final int initialWidth = view.getMeasuredWidth();
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is removed from layout instead of being set to width
                // 0; its layout width is left at the last shrunken value and is not restored.
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    // Width shrinks linearly with interpolated time, for example 200 px at 0.25
                    // gives 200 - 50 = 150 px.
                    view.getLayoutParams().width = initialWidth - (int) (initialWidth * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is the only setting changed, so the Animation default interpolator shapes
        // the shrink.
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }

    /**
     * to animate collapse View Horizontally from its current width, notifying the callback once done
     *
     * @param view : target to animate
     * @param durationMillis: duration
     * @param completionCallback : notified when the view is gone
     */
    public static void collapseHorizontal(final View view, int durationMillis, @Nullable final CompletionCallback<View> completionCallback) {
        // Hides the content for the whole collapse, so only the space the view reserves shrinks
        // before it becomes GONE.
        view.setVisibility(View.INVISIBLE);
        // Uses the laid-out width rather than the measured width that the two-argument overload
        // uses.
        final int initialWidth = view.getWidth();
        Animation a = new Animation() {
            // The flag lives in this one Animation instance, so each call starts with a fresh flag
            // and reports at most once.
            private boolean isComplete = false;
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Completion is detected by the exact end value 1f that the animation hands in on
                // its last frame.
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                    // fire the callback only once
                    if (null != completionCallback && !isComplete) {
                        isComplete = true;
                        completionCallback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, view);
                    }
                } else {
                    // Same linear shrink as the no-callback version, for example 300 px at 0.5
                    // gives 150 px.
                    view.getLayoutParams().width = initialWidth - (int) (initialWidth * interpolatedTime);
                }
                // Unlike the no-callback version, layout is also requested on the final frame,
                // after visibility becomes GONE.
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }

    /**
     * to animate collapse View Vertically
     *
     * @param view : target to animate
     * @param durationMillis: duration
     */
    public static void collapseVertical(final View view, int durationMillis) {
        // Measured height from the last measure pass; the view keeps its content visible while the
        // height shrinks to nothing and then goes GONE.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);

                } else {
                    // Height falls linearly, for example 120 px at 0.75 gives 120 - 90 = 30 px.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }

    /**
     * to animate collapse View Vertically from its current height, notifying the callback once done
     *
     * @param view : target to animate
     * @param durationMillis: duration
     * @param completionCallback : notified when the view is gone
     */
    public void collapseVertical(final View view, int durationMillis, @Nullable final CompletionCallback<View> completionCallback) {
        view.setVisibility(View.INVISIBLE);
        final int initialHeight = view.getHeight();
        Animation a = new Animation() {
            private boolean isComplete = false;
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                    // fire the callback only once
                    if (null != completionCallback && !isComplete) {
                        isComplete = true;
                        completionCallback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, view);
                    }
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }

    /**
     * to expand View Vertically
     *
     * @param view : target to animate
     * @param durationMillis: duration
     */
    public static void expandVertical(final View view, int durationMillis) {
        // Needs a parent that is a View; the child is measured at exactly the parent's current
        // width so that wrapping text gets its real height.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED height spec lets the view report its full natural content height as
        // targetHeight.
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();
        // Starts the visible growth from 1 px before the view is shown, so it does not flash at
        // full size before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows linearly, for example 300 px at 0.5 gives 150 px; the last frame switches
                // to WRAP_CONTENT so the view keeps adapting to later content changes instead of
                // staying pinned at the measured size.
                view.getLayoutParams().height = interpolatedTime == 1f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }


    /**
     * to expand View Vertically
     *
     * @param view : target to animate
     * @param durationMillis: duration
     */
    public void expandVertical(final View view, int durationMillis, final int targetHeight, @Nullable final CompletionCallback<View> completionCallback) {
        // The caller supplies the final height, and the view is shown immediately at its current
        // layout height until the first frame rewrites it.
        view.setVisibility(View.VISIBLE);
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Log.i(TAG, "Expand view target height :" + targetHeight);
        Animation a = new Animation() {
            private boolean isComplete = false;
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame keeps the view VISIBLE and reports completion once, before that
                // frame's height is applied.
                if (interpolatedTime == 1f){
                    view.setVisibility(View.VISIBLE);
                    if (null != completionCallback && !isComplete){
                        isComplete = true;
                        completionCallback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, view);
                    }
                }
                // Ends at the exact caller-supplied height, not WRAP_CONTENT, for example 200 px
                // passes 100 px at 0.5.
                view.getLayoutParams().height = interpolatedTime == 1f ? targetHeight : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }

    /**
     * to expand View Horizontal
     *
     * @param view : target to animate
     * @param durationMillis: duration
     */
    public static void expandHorizontal(final View view, int durationMillis) {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(heightSpec, heightSpec);
        final int targetWidth = view.getMeasuredWidth();
        // Collapses the width to 1 px and shows the view, so growth starts from almost nothing.
        view.getLayoutParams().width = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Ends pinned at the measured width, for example 80 px passes 20 px at 0.25.
                view.getLayoutParams().width = interpolatedTime == 1f ? targetWidth : (int) (targetWidth * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }

    /**
     * to expand View Horizontal
     *
     * @param view : target to animate
     * @param durationMillis: duration
     */
    public  void expandHorizontal(final View view, int durationMillis, @Nullable final CompletionCallback<View> completionCallback) {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getHeight(), View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(heightSpec, widthSpec);
        final int targetWidth = view.getMeasuredWidth();
        // The width starts at 0 and visibility is not changed here, so the view appears only as it
        // grows, if it was already visible, or on the final frame, which sets it VISIBLE.
        view.getLayoutParams().width = 0;
        Animation a = new Animation() {
            private boolean isComplete = false;
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Completion fires on the final frame before the exact target width is written.
                if (interpolatedTime == 1f){
                    view.setVisibility(View.VISIBLE);
                    if (null != completionCallback && !isComplete){
                        isComplete = true;
                        completionCallback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, view);
                    }
                }
                view.getLayoutParams().width = interpolatedTime == 1f ? targetWidth : (int) (targetWidth * interpolatedTime);
                // Logs the width applied on every frame, which is useful when tracing the growth
                // in logcat.
                Log.i(TAG, "Expand view width :" + view.getLayoutParams().width);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(durationMillis);
        view.startAnimation(a);
    }


    /**
     * animates view's background colour change from starting color to endColor
     *
     * @param view
     * @param startingColor
     * @param endColor
     */
    public void animateColourChange(View view, int startingColor, int endColor) {
        // Each call creates its own animator, so repeated calls on one view can overlap and fight
        // over the colour.
        ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(startingColor, endColor);
        // ArgbEvaluator blends alpha, red, green and blue separately; plain int interpolation
        // would pass through unrelated colours.
        anim.setEvaluator(new ArgbEvaluator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });
        // The duration is fixed at 600 ms and the animator is started immediately, so no handle is
        // returned for cancelling it.
        anim.setDuration(Duration.DURATION_600);
        anim.start();
    }

    /**
     * animates TextView's text colour change from starting color to endColor
     *
     * @param view
     * @param startingColor
     * @param endColor
     */
    public void animateColourChange(TextView view, int startingColor, int endColor) {
        // Overload resolution picks this text-colour version only when the argument's static type
        // is TextView; a TextView held as a View gets its background animated instead.
        ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(startingColor, endColor);
        anim.setEvaluator(new ArgbEvaluator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setTextColor((Integer) valueAnimator.getAnimatedValue());
            }
        });
        anim.setDuration(Duration.DURATION_600);
        anim.start();
    }

    /**
     * to show fade in and fade out animations
     * @param viewToChange
     * @param duration
     * @param fadeIn
     */
    public void fadeView(View viewToChange, int duration, boolean fadeIn) {
        // Passes targetAlpha 0, so a fade-out through this method ends with the view INVISIBLE.
        fadeView(viewToChange, duration, fadeIn, 0);
    }

    public void fadeViewAlternate(final View viewToChange, int duration, boolean fadeIn) {
        // Uses view Animations, which change only how the view is drawn; the view's alpha property
        // stays as it was.
        if (fadeIn) {
            Animation fadeInAnimation = getFadeIn(duration);
            viewToChange.setVisibility(View.VISIBLE);
            viewToChange.startAnimation(fadeInAnimation);
        } else {
            Animation fadeOutAnimation = getFadeOut(duration);
            // The view is made visible first so the fade-out is drawn even if it started hidden.
            viewToChange.setVisibility(View.VISIBLE);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // Ends the fade-out with GONE, which frees the view's layout space, unlike
                    // fadeView, which uses INVISIBLE.
                    viewToChange.setVisibility(View.GONE);
                }

            });
            viewToChange.startAnimation(fadeOutAnimation);
        }
    }

    /**
     * Each call builds a new instance; the accelerating curve makes the view appear slowly at
     * first.
     */
    public Animation getFadeIn(int duration) {
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        fadeInAnimation.setDuration(duration);
        return fadeInAnimation;
    }

    /**
     * The decelerating curve drops opacity fast, then slows as the view nears transparency.
     */
    public Animation getFadeOut(int duration) {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
        fadeOutAnimation.setDuration(duration);
        return fadeOutAnimation;
    }

    /**
     * @param viewToChange
     * @param duration
     * @param fadeIn
     * @param targetAlpha
     */
    public void fadeView(final View viewToChange, int duration, boolean fadeIn, float targetAlpha) {
        // Made visible first so a fade-in from a hidden view is seen.
        viewToChange.setVisibility(View.VISIBLE);
        // Animates the alpha property from its current value, so a fade-in on a view already at
        // alpha 1 shows no change; fadeIn ignores targetAlpha and always ends at 1.
        ObjectAnimator fadeObjectAnimation = ObjectAnimator.ofFloat(viewToChange,
                "alpha", fadeIn ? 1f : targetAlpha);

        fadeObjectAnimation.setDuration(duration);
        fadeObjectAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the view only for a fade-out to exactly 0; for example, fadeIn false with
                // targetAlpha 0.5 leaves it visible at half opacity.
                if (!fadeIn && targetAlpha == 0) {
                    viewToChange.setVisibility(View.INVISIBLE);
                }
            }
        });

        fadeObjectAnimation.start();
    }

    /**
     * @param fromXValue
     * @param fromYValue
     * @param toXValue
     * @param toYValue
     * @param valueType : dimension type used for all four values
     * @return
     */
    public Animation getTranslateAnimation(float fromXValue, float fromYValue, float toXValue, float toYValue, int valueType) {
        // Reorders the arguments into the TranslateAnimation order of from X, to X, from Y, to Y,
        // each preceded by the same valueType.
        Animation animation = new TranslateAnimation(valueType, fromXValue, valueType, toXValue, valueType, fromYValue, valueType, toYValue);
        animation.setDuration(Duration.DURATION_200);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * @param v1
     * @param v2
     * @param v3
     * @param v4
     * @return
     */
    public static ResizeAnimation getResizeAnimation(View v, float v1, float v2, float v3, float v4) {
        // The four values are passed through in order; the caller gets a 200 ms decelerating
        // animation that it still has to start.
        ResizeAnimation a = new ResizeAnimation(v, v1, v2, v3, v4);
        a.setDuration(Duration.DURATION_200);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }


    /**
     * @param fromValue
     * @param toValue
     * @param animationUpdateListener
     * @return
     */
    public ValueAnimator makeValueAnimator(int fromValue, int toValue,
                                           ValueAnimator.AnimatorUpdateListener animationUpdateListener) {
        // Create and return a new ValueAnimator
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue);
        // A null listener is allowed and leaves an animator with no update listener.
        if (null != animationUpdateListener) {
            valueAnimator.addUpdateListener(animationUpdateListener);
        }
        // The animator is configured but not started; its int values suit listeners that cast the
        // animated value to int, such as ViewAttributeUpdater.
        valueAnimator.setDuration(Duration.DURATION_200);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        return valueAnimator;
    }

    /**
     * fade in from top into down using alpha value
     *
     * @param viewToAnimate
     */
    public void animateViewGroupEnter(final View viewToAnimate, int startDelay) {
        // Runs on the injected Handler after startDelay milliseconds, so the delay is measured
        // from this call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms alpha fade is a property animator, so it runs alongside the 300 ms
                // slide, which is a view Animation.
                fadeView(viewToAnimate, 500, true);
                // Starts 2.5% of the view's own height above its place, for example 10 px for a
                // 400 px view, and slides down to rest.
                Animation a = getTranslateAnimation(0, -0.025f, 0, 0, TranslateAnimation.RELATIVE_TO_SELF);
                a.setDuration(Duration.DURATION_300);
                viewToAnimate.startAnimation(a);
            }
        }, startDelay);
    }

    /**
     * fade out from top to downward
     *
     * @param viewToAnimate
     */
    public void animateViewGroupExit(final View viewToAnimate, int startDelay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Slides downward by 2.5% of the view's own height.
                Animation a = getTranslateAnimation(0, 0, 0, 0.025f, TranslateAnimation.RELATIVE_TO_SELF);
                a.setDuration(Duration.DURATION_300);
                viewToAnimate.startAnimation(a);
                viewToAnimate.startAnimation(getFadeOut(Duration.DURATION_300));
                // then make the view visibility gone
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewToAnimate.setVisibility(View.GONE);
                    }
                }, Duration.DURATION_300);
            }
        }, startDelay);
    }

    /**
     * Grows the height from zero to the content height measured at the parent's width,
     * calling the callback once at the end.
     */
    public void expandVertical(final View view, int duration, @Nullable final CompletionCallback<View> completionCallback) {
        // Shown first, with its current layout height, until the first frame replaces it.
        view.setVisibility(View.VISIBLE);
        // Needs a parent that is a View; measuring at the parent's exact width with unspecified
        // height gives the content height for the current width.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();
        Log.i(TAG, "Expand view target height :" + targetHeight);
        Animation a = new Animation() {
            private boolean isComplete = false;
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Completion is reported once, on the frame with interpolated time exactly 1.
                if (interpolatedTime == 1f){
                    view.setVisibility(View.VISIBLE);
                    if (null != completionCallback && !isComplete){
                        isComplete = true;
                        completionCallback.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, view);
                    }
                }
                // Ends at the measured pixel height rather than WRAP_CONTENT, unlike the static
                // two-argument version, for example 240 px passes 60 px at 0.25.
                view.getLayoutParams().height = interpolatedTime == 1f ? targetHeight : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        view.startAnimation(a);
    }
}
