/*
 * Keeps a player's user info in step with login state. The constructor builds a login callback and
 * an account-info observer, then registers both with the LoginServer and AccountUserInfoObservable
 * singletons; release() unregisters the same two objects before calling super.release(). A login,
 * logout or refresh that returns 0 calls updateUserInfo() on the media player API. Every login
 * result also sets isRefreshUserInfo, so the next account-info change triggers one more update and
 * clears the flag. onCheckLoginStateEvent handles checks whose source is 1 by opening a VIP pay
 * page and reporting it.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.PlayerModule;
import com.tencent.videolite.android.component.player.common.event.playerevents.CheckLoginStateEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.reportapi.EventActivity;

import login.callback.LoginCallback;
import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.Subscribe;

public class AccountEventMgr extends BaseEventMgr {
    public LoginCallback mLoginCallback;
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener;
    /**
     * Only onLogin sets this flag, whatever its ret. The first account-info change that then
     * arrives clears it and updates user info once more.
     */
    public boolean isRefreshUserInfo = false;

    public AccountEventMgr(PlayerContext playerContext) {
        super(playerContext);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6630, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
            return;
        }

        mLoginCallback = new LoginCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6628, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, AccountEventMgr.this);
                }
            }

            @Override
            public void onLogin(LoginType loginType, int ret, String msg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6628, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(ret), msg});
                    return;
                }
                // Once the manager is released, the callback returns without touching the player.
                if (hasReleased()) {
                    return;
                }

                // The flag is set before the ret check, so even a failed login arms an update on
                // the next account-info change.
                isRefreshUserInfo = true;

                // Only a ret of 0 updates user info at once; any other value leaves the update to
                // the account-info observer.
                if (ret == 0) {
                    mPlayerContext.getMediaPlayerApi().updateUserInfo();
                }
            }

            @Override
            public void onLogout(LoginType loginType, int ret) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6628, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, loginType, ret);
                    return;
                }
                if (hasReleased()) {
                    return;
                }

                // Unlike onLogin, a logout never sets isRefreshUserInfo, so it gets no follow-up
                // update.
                if (ret == 0) {
                    mPlayerContext.getMediaPlayerApi().updateUserInfo();
                }
            }

            @Override
            public void onRefresh(LoginType loginType, int ret) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6628, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, loginType, ret);
                    return;
                }
                // Same release guard as the other callbacks; a successful refresh then updates at
                // once but does not arm the flag.
                if (hasReleased()) {
                    return;
                }

                if (ret == 0) {
                    mPlayerContext.getMediaPlayerApi().updateUserInfo();
                }
            }
        };

        accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6629, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, AccountEventMgr.this);
                }
            }

            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper userInfoWrapper) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6629, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, userInfoWrapper);
                    return;
                }
                if (hasReleased()) {
                    return;
                }

                // Example: a login with ret 0 updates at once and sets the flag; the next info
                // change updates again and clears the flag, and any later change does nothing.
                // This path alone null-checks the context and the player API.
                if (isRefreshUserInfo &&
                        mPlayerContext != null && mPlayerContext.getMediaPlayerApi() != null) {
                    isRefreshUserInfo = false;
                    mPlayerContext.getMediaPlayerApi().updateUserInfo();
                }
            }
        };

        // Both objects are fully built above before they are registered, so neither can be called
        // while still null.
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);

    }

    @Subscribe
    public void onCheckLoginStateEvent(CheckLoginStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6630, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
            return;
        }
        // Only a from value of 1 is handled; any other value is ignored.
        if (event.from == 1) {
            // The pay page opens only when AccountManager reports isReportEnabled() as false.
            if (!AccountManager.getInstance().isReportEnabled()) {
                Activity activity = mPlayerContext.getActivity();
                if (activity instanceof EventActivity) { // 只针对活动页打开主机开通计费的情形生效
                    // The action comes from the player injector, built with argument 1 and the
                    // current video info, and is dispatched from the current Activity.
                    ActionUtils.dispatchAction(activity, PlayerModule.getPlayerInjector().getVipPayPageAction(1, mPlayerContext.getVideoInfo()));
                    // action_type is 9 on the small screen and 10 otherwise; the "" + prefix turns
                    // the number into a String.
                    MTAReport.reportKeyValues("video_jce_pay_vip_open", "action_type", "" + (mPlayerContext.getPlayerInfo().isSmallScreen() ? 9 : 10));
                }
            }
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6630, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The exact objects registered in the constructor are passed back, so both global
        // registrations are undone before the base class releases.
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);

        super.release();
    }
}
