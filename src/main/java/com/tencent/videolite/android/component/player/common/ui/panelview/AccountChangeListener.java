/*
 * Bridges account user-info changes to the definition panel. A successful login sets the panel's
 * isLoginNeedRefresh flag. The first account change after that clears the flag and posts one
 * AccountLoginTask to the handler, so later changes do nothing until another login sets the flag
 * again.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;

import app.account.AccountUserInfoObservable;

public class AccountChangeListener implements AccountUserInfoObservable.AccountUserInfoObserver {

    public final DefinitionPanelView panelView;

    public AccountChangeListener(DefinitionPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void onAccountUserInfoChange(AccountUserInfoWrapper accountInfo) {
        if (panelView.isLoginNeedRefresh) {
            panelView.isLoginNeedRefresh = false;
            HandlerUtils.post(new AccountLoginTask(this));
        }
    }

}
