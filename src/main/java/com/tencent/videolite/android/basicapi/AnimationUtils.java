/*
 * Builds Android view animations: alpha fades, X/Y translations, X scale, a shake, a width change
 * and slides in from or out to the bottom. The alpha, scaleX, translationX and translationY
 * builders keep one ObjectAnimator per view and property in a keyed view tag. On each call they
 * reuse it: cancel it if it is running, reset its start delay, then set new values, interpolator
 * and duration, and return it unstarted for the caller to start. The posted, delayed and hide
 * variants instead run a ViewPropertyAnimator, either at once or through HandlerUtils, and after
 * hiding they put alpha back to 1. The slide helpers start their animators immediately and switch
 * visibility at the start or end.
 */
package com.tencent.videolite.android.basicapi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class AnimationUtils {

    /**
     * Duration in milliseconds for the fade and translate builders that take no duration argument.
     */
    public static final long DEFAULT_DURATION = 260;
    /**
     * A single instance shared by every cached animator built below.
     */
    public static final Interpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator();

    /** Animates the view's background colour from one colour to another. */
    public static Animator createBackgroundColorAnimator(View target, int fromColor, int toColor, long duration) {
        // ofArgb blends each ARGB channel separately, so the colours in between mix smoothly
        // instead of passing through unrelated int values. The animator is returned unstarted.
        ObjectAnimator animator = ObjectAnimator.ofArgb(target, "backgroundColor", fromColor, toColor);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Always runs from 0 to 1 whatever the current alpha is, so a view that is partly visible
     * snaps to transparent when the animation starts.
     */
    public static Animator fadeIn(View target) {
        return fadeInWithListener(target, null);
    }

    public static Animator fadeInWithDuration(View target, long duration) {
        return animateAlpha(target, 0f, 1f, duration, null);
    }

    public static Animator fadeInWithListener(View target, Animator.AnimatorListener listener) {
        return animateAlpha(target, 0f, 1f, DEFAULT_DURATION, listener);
    }

    /**
     * Starts from the current alpha, so a view at 0.4 carries on to 1 without a jump. The duration
     * stays DEFAULT_DURATION even though the distance is shorter.
     */
    public static Animator fadeInFromCurrentAlpha(View target) {
        return animateAlpha(target, target.getAlpha(), 1f, DEFAULT_DURATION, null);
    }

    public static Animator fadeOut(View target) {
        return fadeOutWithListener(target, null);
    }

    public static Animator fadeOutWithDuration(View target, long duration) {
        return animateAlpha(target, 1f, 0f, duration, null);
    }

    public static Animator fadeOutWithListener(View target, Animator.AnimatorListener listener) {
        return animateAlpha(target, 1f, 0f, DEFAULT_DURATION, listener);
    }

    public static Animator fadeOutFromCurrentAlpha(View target) {
        return animateAlpha(target, target.getAlpha(), 0f, DEFAULT_DURATION, null);
    }

    /**
     * One animator per view is stored under the alpha tag key. A new fade on the same view
     * therefore replaces the one in progress instead of running beside it. The caller must call
     * start() on the result.
     */
    public static Animator animateAlpha(View view, float from, float to, long duration,
                                        Animator.AnimatorListener listener) {

        ObjectAnimator animator = (ObjectAnimator) view.getTag(R.id.view_animation_alpha_tag);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
            view.setTag(R.id.view_animation_alpha_tag, animator);
        } else {
            // A reused animator may still hold a delay set by an earlier caller. Setting it to 0
            // keeps this fade from waiting.
            animator.setStartDelay(0);
        }

        // Listeners are removed before the cancel below. The previous caller's cancel and end
        // callbacks therefore do not fire when this fade takes over, and only the listener passed
        // now stays attached.
        animator.removeAllListeners();

        if (animator.isRunning()) {
            // cancel stops at the value reached, so the view keeps whatever alpha it had at that
            // moment.
            animator.cancel();
        }

        if (listener != null) {
            animator.addListener(listener);
        }

        // This replaces the range given to ofFloat when the animator was first created, so a
        // cached animator always runs the latest from and to.
        animator.setFloatValues(from, to);
        animator.setInterpolator(DEFAULT_INTERPOLATOR);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * from and to arrive as int and are widened to float, so only whole scale factors such as 0 or
     * 1 can be passed.
     */
    public static Animator animateScaleX(View view, int from, int to, long duration) {

        ObjectAnimator animator = (ObjectAnimator) view.getTag(R.id.view_animation_scaleX_tag);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(view, "scaleX", from, to);
            view.setTag(R.id.view_animation_scaleX_tag, animator);
        } else {
            animator.setStartDelay(0);
        }

        // Listeners are removed only when the animator is running. If a cached animator is idle,
        // listeners that callers added earlier stay attached and fire again on the next run.
        if (animator.isRunning()) {
            animator.cancel();
            animator.removeAllListeners();
        }

        animator.setFloatValues(from, to);
        animator.setInterpolator(DEFAULT_INTERPOLATOR);
        animator.setDuration(duration);
        return animator;
    }

    public static Animator translateX(View target, int from, int to) {
        return translateXWithDuration(target, from, to, DEFAULT_DURATION);
    }

    /**
     * Shares the translationX tag with translateXWithListener, so both methods reuse and cancel
     * the same animator for a given view.
     */
    public static Animator translateXWithDuration(View target, int from, int to, long duration) {

        ObjectAnimator animator = (ObjectAnimator) target.getTag(R.id.view_animation_transX_tag);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
            target.setTag(R.id.view_animation_transX_tag, animator);
        } else {
            animator.setStartDelay(0);
        }

        if (animator.isRunning()) {
            animator.cancel();
            animator.removeAllListeners();
        }

        animator.setFloatValues(from, to);
        animator.setInterpolator(DEFAULT_INTERPOLATOR);
        animator.setDuration(duration);
        return animator;
    }

    public static Animator translateXWithListener(
            View target, int from, int to, long duration, Animator.AnimatorListener listener) {

        ObjectAnimator animator = (ObjectAnimator) target.getTag(R.id.view_animation_transX_tag);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
            target.setTag(R.id.view_animation_transX_tag, animator);
        } else {
            animator.setStartDelay(0);
        }
        // The new listener is added after any cancel. When the cached animator is idle, listeners
        // from earlier calls are not removed, so they run alongside this one.
        if (animator.isRunning()) {
            animator.cancel();
            animator.removeAllListeners();
        }

        if (listener != null) {
            animator.addListener(listener);
        }

        animator.setFloatValues(from, to);
        animator.setInterpolator(DEFAULT_INTERPOLATOR);
        animator.setDuration(duration);
        return animator;
    }

    public static Animator translateXDirect(
            View target, int from, int to, long duration, Animator.AnimatorListener listener) {
        // A new animator is created on every call and the translationX tag is never touched, so
        // this one can run at the same time as the cached one for the same view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
        animator.removeAllListeners();
        if (listener != null) {
            animator.addListener(listener);
        }

        animator.setFloatValues(from, to);
        animator.setInterpolator(DEFAULT_INTERPOLATOR);
        animator.setDuration(duration);
        return animator;
    }

    public static Animator translateY(View target, int from, int to) {
        return translateYWithDuration(target, from, to, DEFAULT_DURATION);
    }

    public static Animator translateYWithDuration(View target, int from, int to, long duration) {
        ObjectAnimator animator = null;
        // The tag's type is checked before the cast. If some other object is stored under this
        // key, a new animator is created and replaces it instead of a ClassCastException being
        // thrown.
        if (target.getTag(R.id.view_animation_transY_tag) != null
                && target.getTag(R.id.view_animation_transY_tag) instanceof ObjectAnimator) {
            animator = (ObjectAnimator) target.getTag(R.id.view_animation_transY_tag);
        }

        if (animator == null) {
            animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
            target.setTag(R.id.view_animation_transY_tag, animator);
        } else {
            animator.setStartDelay(0);
        }

        if (animator.isRunning()) {
            animator.cancel();
            animator.removeAllListeners();
        }

        animator.setFloatValues(from, to);
        animator.setInterpolator(DEFAULT_INTERPOLATOR);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Works on the view's unkeyed tag, not on the keyed slots the builders above use. Listeners
     * are removed first, so no end or cancel callback runs.
     */
    public static void cancelAnimation(View v) {
        if (isAnimating(v)) {
            ((Animator) v.getTag()).removeAllListeners();
            ((Animator) v.getTag()).cancel();
        }
    }

    public static Animator shake(View view) {
        // Converts 5dp to pixels and truncates to int. For example, at density 3 this gives 15px.
        float translationX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                view.getResources().getDisplayMetrics());
        ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(view, "translationX", 0, -translationX);
        // CycleInterpolator(5) maps progress through a sine of five cycles. Over 600 ms the view
        // swings between -translationX and +translationX five times and ends at 0.
        shakeAnim.setInterpolator(new CycleInterpolator(5));
        shakeAnim.setDuration(600);
        return shakeAnim;
    }

    public static void animateValueThenHide(View effectView, int from, int to,
                                            long duration) {
        // Runs an integer progress from 1 to 100 instead of animating the width directly. Each
        // step is turned back into a fraction below.
        ValueAnimator valAnim = ValueAnimator.ofInt(1, 100);
        valAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public IntEvaluator evaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int fraction = (Integer) animation.getAnimatedValue();
                // For example, progress 50 gives 0.5. With from=100 and to=300, the evaluator then
                // returns a width of 200.
                float targetFraction = fraction / 100f;
                int width = evaluator.evaluate(targetFraction, from, to);
                UIHelper.setLayoutSize(effectView, width, -100);
            }
        });

        valAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // At the end the width goes back to WRAP_CONTENT and the view becomes GONE, so it
                // takes no space. A later show must make it visible again.
                UIHelper.setLayoutSize(effectView, ViewGroup.LayoutParams.WRAP_CONTENT, -100);
                UIHelper.setViewVisibility(effectView, View.GONE);
                super.onAnimationEnd(animation, isReverse);
            }
        });
        valAnim.setDuration(duration).start();
    }

    /**
     * Empty callbacks, so a subclass overrides only the events it needs.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {


        /**
         * Notifies the start of the animation.
         *
         * @param animation The started animation.
         */
        public void onAnimationStart(Animator animation) {
        }

        /**
         * Notifies the end of the animation. This callback is not invoked
         * for animations with repeat count set to INFINITE.
         *
         * @param animation The animation which reached its end.
         */
        public void onAnimationEnd(Animator animation) {
        }

        /**
         * Notifies the cancellation of the animation. This callback is not invoked
         * for animations with repeat count set to INFINITE.
         *
         * @param animation The animation which was canceled.
         */
        public void onAnimationCancel(Animator animation) {
        }

        /**
         * Notifies the repetition of the animation.
         *
         * @param animation The animation which was repeated.
         */
        public void onAnimationRepeat(Animator animation) {
        }

    }

    /**
     * Expects the unkeyed tag to be null or an Animator. Returns false when there is no tag; any
     * other object in that tag throws ClassCastException.
     */
    public static boolean isAnimating(View v) {
        return v.getTag() != null && ((Animator) v.getTag()).isRunning();
    }

    /**
     * Empty callbacks for the older view Animation API, so a subclass overrides only what it
     * needs.
     */
    public static class SimpleAnimationListener implements Animation.AnimationListener {


        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public AnimationUtils() {
    }

    public static void fadeOutPosted(final View target, final int duration) {
        // The fade is posted through HandlerUtils, so it starts later and not inside this call.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                ViewCompat.animate(target).alpha(0)
                        .setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Hiding with GONE and then restoring alpha to 1 means a later
                        // setVisibility(VISIBLE) shows the view fully opaque without another fade.
                        target.setVisibility(View.GONE);
                        target.setAlpha(1);
                    }
                }).start();
            }
        });
    }

    public static void fadeInPosted(final View target, final int duration) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Fades from the current alpha to 1. Visibility becomes VISIBLE only in the end
                // action, so a view that starts GONE or INVISIBLE stays unseen for the whole fade
                // and only then appears.
                ViewCompat.animate(target).alpha(1).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        target.setVisibility(View.VISIBLE);
                        target.setAlpha(1);
                    }
                }).start();
            }
        });
    }

    public static void fadeOutDelayed(final View target, final int duration,
                                      final int delayMillis) {
        // delayMillis is the wait before the fade begins. The posted Runnable keeps a reference to
        // the view until it runs.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }

                ViewCompat.animate(target).alpha(0)
                        .setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.setVisibility(View.GONE);
                            target.setAlpha(1);
                        }
                    }
                }).start();
            }
        }, delayMillis);
    }

    public static void fadeOutAndHide(final View target, final int duration) {
        // Runs at once on the calling thread, unlike the posted variants. The view ends INVISIBLE,
        // so it keeps its space in the layout, and alpha goes back to 1.
        ViewCompat.animate(target).alpha(0)
                .setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                target.setVisibility(View.INVISIBLE);
                target.setAlpha(1);
            }
        }).start();
    }


    // 向下滑出，结束后隐藏
    public static ValueAnimator slideOutToBottom(final View view, AnimatorListenerAdapter adapter,
            final int time, final int defaultDragViewHeight) {
        if (view == null) {
            return null;
        }

        // The measured height is 0 before the first measure pass. In that case
        // defaultDragViewHeight is the slide distance; for example, a value of 300 gives the range
        // 0 to 300.
        int viewHeight = view.getMeasuredHeight();

        ObjectAnimator animator = ObjectAnimator
                .ofFloat(view, "translationY", 0.0f, viewHeight != 0 ? viewHeight : defaultDragViewHeight);
        animator.setInterpolator(new LinearInterpolator());

        animator.setDuration(time);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden at the end but translationY stays at the offset.
                // slideInFromBottom later animates it back to 0.
                AppUIUtils.setVisibility(view, false);
            }
        });
        if (adapter != null) {
            // The caller's adapter is added after the internal listener, so both receive every
            // callback.
            animator.addListener(adapter);
        }
        animator.start();
        return animator;
    }
    //  从底部向上 变为原始 大小的位移动画
    public static void slideBackToOrigin(View v, AnimatorListenerAdapter adapter, final int time) {
        if (v == null) {
            return;
        }
        float floatY = v.getTranslationY();
        // When the view is already at rest, nothing is animated and the adapter receives no
        // callbacks.
        if (floatY == 0.0f) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(v, "translationY", floatY, 0.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(time);
        if (adapter != null) {
            animator.addListener(adapter);
        }
        animator.start();
    }

    // 从底部向上 进入动画 ，执行动画
    @Nullable public static ValueAnimator slideInFromBottom(final View view, AnimatorListenerAdapter adapter,
            final int time, final int defaultDragViewHeight) {
        if (view == null) {
            return null;
        }
        // Uses the same fallback height as slideOutToBottom, so an unmeasured view enters from
        // defaultDragViewHeight below its place.
        int viewHeight = view.getMeasuredHeight();
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(view, "translationY",
                        viewHeight != 0 ? viewHeight : defaultDragViewHeight, 0.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(time);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible as soon as the animation starts, so it can be seen for
                // the whole upward move from its offset.
                AppUIUtils.setVisibility(view, true);
            }
        });
        if (adapter != null) {
            animator.addListener(adapter);
        }
        animator.start();
        return animator;
    }

    // Forms the callers use, each handed to the member that does the work.
    public static void animateShow(View target, int duration) { fadeInPosted(target, duration); }
    public static void animateHide(View target, int duration) { fadeOutPosted(target, duration); }
    /**
     * Unlike fadeOut(View), which returns an unstarted Animator, this overload posts a fade and
     * ends with the view GONE.
     */
    public static void fadeOut(View target, int duration) { fadeOutPosted(target, duration); }
    public static Animator createTranslationXAnimator(View target, int from, int to, long duration) { return translateXWithDuration(target, from, to, duration); }
    public static Animator createTranslationYAnimator(View target, int from, int to, long duration) { return translateYWithDuration(target, from, to, duration); }
}
