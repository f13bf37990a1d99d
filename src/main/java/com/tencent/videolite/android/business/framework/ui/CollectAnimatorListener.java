/*
 * Watches the collect star animation of one FullVersionView and reacts only to its end, posting a
 * CollectAnimationEndRunnable through HandlerUtils to swap the Lottie view back to the static
 * icon; start, cancel and repeat callbacks do nothing.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.animation.Animator;

import com.tencent.qqlive.utils.HandlerUtils;

public class CollectAnimatorListener implements Animator.AnimatorListener {


    public final FullVersionView fullVersionView;

    public CollectAnimatorListener(FullVersionView fullVersionView) {
        this.fullVersionView = fullVersionView;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A new runnable is built per end event and holds this listener, and through it the view.
        HandlerUtils.post(new CollectAnimationEndRunnable(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
