/*
 * Delayed retry posted by AccountLoginTask. When it runs, it reaches the panel through the
 * listener and calls buyVipSuccess.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

public class AccountLoginRetryTask implements Runnable {
    public final AccountLoginTask task;

    public AccountLoginRetryTask(AccountLoginTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.panelView.buyVipSuccess();
    }
}
