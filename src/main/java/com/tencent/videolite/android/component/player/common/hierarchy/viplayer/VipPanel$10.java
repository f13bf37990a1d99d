/*
 * Account-info observer that the panel registers. It acts only after a successful login has set
 * the panel's isLoginNeedRefresh flag, and then only once. For a VIP account or a single-point
 * video it runs the panel's purchase-success handling, either at once or 500 ms later through
 * VipPanel$10$1. Otherwise it marks the video as logged in, refreshes the login entry and offers
 * to switch to a VIP account.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.viplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;

public class VipPanel$10 implements AccountUserInfoObservable.AccountUserInfoObserver {
    public final VipPanel vipPanel;
    
    public VipPanel$10(final VipPanel vipPanel) {
        this.vipPanel = vipPanel;
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7250, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this, (Object)this.vipPanel);
        }
    }
    
    @Override
    public void onAccountUserInfoChange(final AccountUserInfoWrapper accountUserInfoWrapper) {
        // A redirector supplied for these keys takes the whole call, and the flag logic below is
        // skipped.
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7250, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, (Object)this, (Object)accountUserInfoWrapper);
            return;
        }
        // The flag is cleared before any work, so further account-info notifications after one
        // login do nothing until another login sets it again.
        if (this.vipPanel.isLoginNeedRefresh) {
            this.vipPanel.isLoginNeedRefresh = false;
            if ((AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) || this.vipPanel.isSinglePointVipVideo()) {
                // If the context is missing or the player is in the background, the call is
                // deferred by 500 ms instead of running now.
                if (this.vipPanel.getPanelPlayerContext() != null && this.vipPanel.getPanelPlayerContext().getPlayerInfo().isPlayerForeground()) {
                    this.vipPanel.buyVipSuccess();
                }
                else {
                    HandlerUtils.postDelayed(new VipPanel$10$1(this), 500L);
                }
            }
            else if (this.vipPanel.getPanelPlayerContext() != null && this.vipPanel.getPanelPlayerContext().getVideoInfo() != null) {
                this.vipPanel.getPanelPlayerContext().getVideoInfo().setLogin(true);
                this.vipPanel.refreshVipLoginVisibleState();
                this.vipPanel.checkVip();
            }
        }
    }
}
