/*
 * A delayed task posted by SlideInListener that reruns retraction on the listener's view, subject
 * to the guards in retractBall.
 */
package com.tencent.videolite.android.ui.view;

public class RetractRunnable implements Runnable {

    public final SlideInListener listener;

    public RetractRunnable(SlideInListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LotteryTipView.triggerRetract(listener.tipView);
    }
}
