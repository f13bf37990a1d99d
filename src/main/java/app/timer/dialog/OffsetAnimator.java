/*
 * Animates an integer from start to end over a duration, pushes each intermediate value to a
 * caller-supplied listener and then sends one end notification. animateOffset builds, wires and
 * starts a fresh ValueAnimator on each call, so separate calls share nothing and run
 * independently. The listener may be null; the animation then still runs but reports nothing.
 */
package app.timer.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 偏移动画
 */
public class OffsetAnimator {

    /**
     * Callback pair for animateOffset: onOffSet receives each animated value in order, and onEnd
     * fires when the animator finishes.
     */
    public interface OffsetListener {
        void onOffSet(int value);

        void onEnd();
    }

    /**
     * duration is in milliseconds, as ValueAnimator expects. With start 0, end 300 and duration
     * 200, values rise from 0 to 300 over about 200 ms, shaped by the animator's default
     * accelerate-decelerate interpolator.
     */
    public static void animateOffset(int start, int end, int duration, OffsetListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3960, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{Integer.valueOf(start), Integer.valueOf(end), Integer.valueOf(duration), listener});
            return;
        }
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setIntValues(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3957, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, listener);
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3957, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, animation);
                    return;
                }
                // setIntValues makes the animated value a boxed Integer, so the unboxing cast
                // holds.
                int value = (int) animation.getAnimatedValue();
                if (listener != null)
                    listener.onOffSet(value);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3958, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, listener);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3958, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, animation);
                    return;
                }
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        // ValueAnimator needs a Looper on the calling thread, and the update and end callbacks
        // arrive on that thread.
        animator.start();
    }

    public OffsetAnimator() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3960, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
