/*
 * Final step of the peek retraction. As the slide-back starts, this marks the current config's
 * holders retracted and loads its retract image into the ball; the other callbacks do nothing.
 */
package com.tencent.videolite.android.ui.view;

import android.animation.Animator;
import android.app.Activity;

public class SlideBackListener implements Animator.AnimatorListener {

    public final RetractListener retractListener;

    @Override
    public void onAnimationStart(Animator animation) {
        LotteryTipView tipView = this.retractListener.tipView;
        if (tipView.currentConfig != null && tipView.currentConfig.config != null) {
            // Nothing is updated when the host context is an Activity that is finishing, so no
            // image load starts for a screen that is closing.
            if (LotteryTipView.getHostContext(retractListener.tipView) instanceof Activity && ((Activity)LotteryTipView.getHostContext(retractListener.tipView)).isFinishing()) return;
            // Marking the holders retracted means the next tap on the ball slides it back in
            // rather than running its action.
            LotteryTipView.updateCollapsedFor(retractListener.tipView, retractListener.tipView.currentConfig.config.id, true);
            LotteryTipView.loadImageFor(retractListener.tipView,
                    LotteryTipView.getImageView(retractListener.tipView),
                    retractListener.tipView.currentConfig.config.retractImageUrl);
        }
    }

    @Override
        public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public SlideBackListener(RetractListener retractListener) {
        this.retractListener = retractListener;
    }
}
