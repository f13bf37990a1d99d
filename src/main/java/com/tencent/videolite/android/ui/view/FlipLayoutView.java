/*
 * A frame layout that turns a front child and a back child about the X axis, like a card.
 * flipToBack and flipToFront each run two 400 ms halves: the outgoing view turns from 0 to 90,
 * then the incoming view is shown and turns from 270 to 360. The first half of the return flip
 * ends in BackToFrontListener, whose end is handled by FrontResetListener. startFlipping resets
 * both views, flips to the back on the main-thread handler, and schedules the return flip
 * flipDelay later. Each method first asks PatchRedirectCenter for a redirector; if one is
 * returned, the call goes to it and the body below is skipped.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FlipLayoutView extends FrameLayout {
    /**
     * The front is the first child or the view given to setFrontView. The back is the second child
     * or the view given to setBackView. Flips do nothing unless both are set.
     */
    public View frontView;
    public View backView;
    public float rotationProgress;
    /**
     * Set at the start of a flip, not at its end. During an animation it names the face being
     * turned to, which is not always the face on screen.
     */
    public boolean flipped;
    public ObjectAnimator flipAnimator;
    public Handler handler;
    public Runnable flipRunnable;
    /**
     * Split into two halves of 400 ms each, one for the outgoing view and one for the incoming
     * view.
     */
    public static final long flipDuration = 800;
    /**
     * Counted from the moment flipToBack starts. The back view rests flat for about 2000 - 800 =
     * 1200 ms before the return flip begins.
     */
    public static final long flipDelay = 2000;
    /**
     * Applied once in setupView to both axes, so the whole layout is drawn at 95 percent of its
     * size.
     */
    public static final float pressedScale = 0.95f;

    /** 供动画监听器取得正面视图 */
    public static View frontViewOf(FlipLayoutView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 22);
        if (redirector != null) {
            return (View) redirector.redirect((short) 22, view);
        }
        return view.frontView;
    }

    /** 供动画监听器取得反面视图 */
    public static View backViewOf(FlipLayoutView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 23);
        if (redirector != null) {
            return (View) redirector.redirect((short) 23, view);
        }
        return view.backView;
    }

    public FlipLayoutView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public FlipLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * The one- and two-argument constructors chain to this one with null attrs or style 0, so the
     * reset of state and setupView happen only here.
     */
    public FlipLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        rotationProgress = 0;
        flipped = false;
        setupView();
    }

    private void setupView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Bound to the main looper so the posted flip steps run on the UI thread, where view
        // properties and ObjectAnimator are meant to be used.
        handler = new Handler(Looper.getMainLooper());
        setScaleX(pressedScale);
        setScaleY(pressedScale);
        setClickable(true);
    }

    private void resetViewStates() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (frontView != null) {
            frontView.setVisibility(View.VISIBLE);
            frontView.setRotationX(0);
            // 1 - 0.0f evaluates to 1, so the front is fully opaque.
            frontView.setAlpha(1 - 0.0f);
        }
        if (backView != null) {
            backView.setVisibility(View.INVISIBLE);
            // The back waits hidden at 180. flipToBack sets it to 270 before making it visible, so
            // this resting angle is never shown by a flip.
            backView.setRotationX(180);
            backView.setAlpha(1f);
        }
    }

    /**
     * Sets the same visibility and angles as resetViewStates but leaves alpha alone. It runs after
     * every change of children.
     */
    private void resetRotation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (frontView != null) {
            frontView.setVisibility(VISIBLE);
            frontView.setRotationX(0);
        }

        if (backView != null) {
            backView.setVisibility(INVISIBLE);
            backView.setRotationX(180);
        }
    }

    public boolean isFlipped() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        return flipped;
    }

    public View getBackView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 19);
        if (redirector != null) {
            return (View) redirector.redirect((short) 19, this);
        }
        return backView;
    }

    public View getFrontView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 18);
        if (redirector != null) {
            return (View) redirector.redirect((short) 18, this);
        }
        return frontView;
    }

    /**
     * 开始翻转：先翻到背面，延迟后再翻回正面
     */
    public void startFlipping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Clearing the flag and the view states first makes each run begin from the front face,
        // whatever state a previous run left behind.
        flipped = false;
        resetViewStates();

        // The first flip runs in a later main-thread message, not inside this call.
        handler.post(
                () -> {
                    IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(17427, (short) 21);
                    if (lambdaRedirector != null) {
                        lambdaRedirector.redirect((short) 21, this);
                        return;
                    }
                    flipToBack();
                    // The return flip is queued from inside the posted step, so flipDelay counts
                    // from the start of flipToBack, not from the call to startFlipping.
                    handler.postDelayed(() -> flipToFront(), flipDelay);
                });
    }

    /**
     * 重新启动翻转逻辑，调用 stopFlipping()，再调用 startFlipping()
     */
    public void restartFlipping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Stopping first clears the queued callback and the running animator that stopFlipping
        // tracks, before a new sequence is queued.
        stopFlipping();
        startFlipping();
    }

    /** 停止当前的翻转动画和延迟执行的 Runnable。 */
    public void stopFlipping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // Each step is skipped when its field is null. The animator is cancelled only while it is
        // running.
        if (flipRunnable != null) {
            handler.removeCallbacks(flipRunnable);
        }
        if (flipAnimator != null && flipAnimator.isRunning()) {
            flipAnimator.cancel();
        }
    }

    public void flip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // The choice uses flipped, which changes as soon as a flip starts. A call made during a
        // flip therefore turns toward the other face.
        if (flipped) {
            flipToFront();
        } else {
            flipToBack();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        // Stops the flip sequence once the view leaves the window.
        super.onDetachedFromWindow();
        stopFlipping();
    }

    @Override
    public void onFinishInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onFinishInflate();
        // Only the first two children get a role; any further children stay in the layout
        // untouched. With a single child, backView stays null and the flips return at once.
        if (getChildCount() >= 2) {
            frontView = getChildAt(0);
            backView = getChildAt(1);
            resetRotation();
        } else if (getChildCount() == 1) {
            frontView = getChildAt(0);
        }
    }

    /** 设置反面视图（背面） */
    public void setBackView(View backView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, backView);
            return;
        }
        if (this.backView != null) {
            removeView(this.backView);
        }
        this.backView = backView;
        // Appending puts the back last in drawing order, above the front. Only visibility decides
        // which one shows.
        addView(backView, getChildCount());
        // Puts the new view straight into its resting pose, hidden at 180 degrees.
        resetRotation();
    }

    /** 设置正面视图 */
    public void setFrontView(View frontView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, frontView);
            return;
        }
        if (this.frontView != null) {
            removeView(this.frontView);
        }
        this.frontView = frontView;
        // Index 0 keeps the front first in drawing order, beneath the back.
        addView(frontView, 0);
        resetRotation();
    }

    public void setViews(View frontView, View backView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, frontView, backView);
            return;
        }
        // The front is set first so it takes index 0; the back is then appended after it.
        setFrontView(frontView);
        setBackView(backView);
    }

    private void flipToBack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Without both views there is nothing to turn, and flipped is left unchanged.
        if (frontView == null || backView == null) {
            return;
        }
        flipped = true;

        // First half: the front turns from 0 to 90 degrees and ends edge-on.
        ObjectAnimator flipFrontAnimator =
                ObjectAnimator.ofFloat(frontView, "rotationX", 0, 90);
        flipFrontAnimator.setDuration(flipDuration / 2);
        flipFrontAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        flipFrontAnimator.addListener(
                new AnimatorListenerAdapter() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(17404, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, FlipLayoutView.this);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        IPatchRedirector endRedirector = PatchRedirectCenter.getRedirector(17404, (short) 2);
                        if (endRedirector != null) {
                            endRedirector.redirect((short) 2, this, animation);
                            return;
                        }
                        // The faces are swapped at the edge-on moment, when neither one takes up
                        // visible area.
                        frontView.setVisibility(INVISIBLE);
                        backView.setVisibility(VISIBLE);
                        // Starting at 270, which looks like -90, the back comes in edge-on from
                        // the opposite side. At 360 it lies flat, which looks the same as 0.
                        backView.setRotationX(270);

                        ObjectAnimator flipBackAnimator =
                                ObjectAnimator.ofFloat(backView, "rotationX", 270, 360);
                        flipBackAnimator.setDuration(flipDuration / 2);
                        flipBackAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        flipBackAnimator.start();
                    }
                });

        flipFrontAnimator.start();
    }

    private void flipToFront() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17427, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (frontView == null || backView == null) {
            return;
        }
        flipped = false;

        // After flipToBack the back rests at 360, which looks the same as 0, so starting this
        // animation at 0 causes no visible jump.
        ObjectAnimator flipBackAnimator =
                ObjectAnimator.ofFloat(backView, "rotationX", 0, 90);
        flipBackAnimator.setDuration(flipDuration / 2);
        flipBackAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // The second half and the final reset happen in BackToFrontListener and then
        // FrontResetListener.
        flipBackAnimator.addListener(new BackToFrontListener(this));
        flipBackAnimator.start();
    }
}
