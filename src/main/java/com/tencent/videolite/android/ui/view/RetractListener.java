/*
 * Second stage of the peekBall retraction. The close button is hidden as the peek slide starts.
 * When the slide ends, the ball container slides from two thirds of ballWidth back to 0 over 300
 * ms, then hands off to SlideBackListener, which marks the config retracted and loads the retract
 * image.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class RetractListener implements Animator.AnimatorListener {

    public final LotteryTipView tipView;

    public RetractListener(LotteryTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        tipView.closeView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LotteryTipView tipView = this.tipView;
        // For example, ballWidth 216 gives a start offset of 144.
        float start = LotteryTipView.getBallWidth() * 2 / 3;
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(LotteryTipView.getContainer(tipView),
                "translationX", start, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideAnimator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new SlideBackListener(this));
        animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
