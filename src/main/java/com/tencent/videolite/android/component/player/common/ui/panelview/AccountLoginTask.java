/*
 * Runs on the handler after a login is detected. If the account is logged in, it switches to the
 * pending VIP definition, either at once or 500 ms later. If not, it drops the pending switch
 * target.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import com.tencent.qqlive.utils.HandlerUtils;

import app.account.AccountManager;

public class AccountLoginTask implements Runnable {
    public final AccountChangeListener listener;

    public AccountLoginTask(AccountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // getInstance is null-checked before isLoggedIn is read, so a missing manager is treated
        // as not logged in.
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager != null && accountManager.isLoggedIn()) {
            // 播放器在前台则立即切换，否则延迟后切换
            if (listener.panelView.mPlayerContext != null && listener.panelView.mPlayerContext.getPlayerInfo()
                    .isPlayerForeground()) {
                listener.panelView.buyVipSuccess();
            } else {
                // 500ms 后切换
                HandlerUtils.postDelayed(new AccountLoginRetryTask(this), 500);
            }
        } else {
            // Not logged in: the pending switch target is cleared and the video info is marked
            // with setLogin(true). vipDefinitionModel is left untouched here, so buyVipSuccess can
            // still use it later.
            listener.panelView.toSwitchDefinitionModel = null;
            if (listener.panelView.mPlayerContext != null && listener.panelView.mPlayerContext.getVideoInfo() != null) {
                listener.panelView.mPlayerContext.getVideoInfo().setLogin(true);
            }
        }
    }
}
