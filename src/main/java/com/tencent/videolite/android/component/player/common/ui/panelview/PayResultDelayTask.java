/*
 * Delayed task posted by PayResultCallback. It finishes the pending VIP definition switch through
 * the panel's buyVipSuccess.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

public class PayResultDelayTask implements Runnable {
    public final PayResultCallback callback;

    public PayResultDelayTask(PayResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.panelView.buyVipSuccess();
    }
}
