/*
 * Listener for slideInBall. At the start it widens the ball, loads the full image and clears the
 * retracted flag. At the end it shows the close button and, when the config allows retraction,
 * schedules the next retraction through restoreTask.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.utils.HandlerUtils;

public class SlideInListener implements Animator.AnimatorListener {

    public final LotteryTipView tipView;

    public SlideInListener(LotteryTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (tipView.currentConfig != null && tipView.currentConfig.config != null) {
            LotteryTipView.setCollapsedLayoutFor(tipView, false);

            LotteryTipView.loadImageFor(tipView, LotteryTipView.getImageView(tipView),
                    tipView.currentConfig.config.imageUrl);

            // Because the flag is cleared at the start, a tap during the slide runs the action
            // instead of starting another slide-in.
            LotteryTipView.updateCollapsedFor(tipView, tipView.currentConfig.config.id, false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tipView.closeView.setVisibility(View.VISIBLE);

        if (tipView.currentConfig != null && tipView.currentConfig.config != null
                && tipView.currentConfig.config.retractSeconds > 0
                && !TextUtils.isEmpty(tipView.currentConfig.config.retractImageUrl)) {
            // The task is stored on the view so setChannelId can cancel it; for example,
            // retractSeconds 3 retracts the ball 3000 ms after the slide ends.
            tipView.restoreTask = new RetractRunnable(this);
            HandlerUtils.postDelayed(tipView.restoreTask,
                    tipView.currentConfig.config.retractSeconds * 1000);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
