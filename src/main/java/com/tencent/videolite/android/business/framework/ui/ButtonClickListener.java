/*
 * Handles taps on the card's text button. For a status-2 item it reports the click with the
 * current book state, then either sends the book request right away when logged in or opens a
 * login dialog whose LoginCallback sends it after login. Any other status dispatches the item's
 * action and reports with book state 2.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoLiveItem;

import app.route2.ActionUtils;

/**
 * Holds the view and the item captured when setData ran.
 */
class ButtonClickListener implements View.OnClickListener {
    final BigVideoLiveView liveView;
    final BigVideoLiveItem item;

    public ButtonClickListener(BigVideoLiveView liveView, BigVideoLiveItem item) {
        this.liveView = liveView;
        this.item = item;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // The click is reported before the login check, so taps that lead to the login dialog are
        // counted too.
        if (item.status == 2) {
            BigVideoLiveView.reportFeatureClick(liveView, BigVideoLiveView.getFullText(liveView),
                    item.buttonImpression, BigVideoLiveView.getBookState(liveView), true);

            // 登录
            if (!LoginServer.getInstance().isLoggedIn()) {
                LoginServer.getInstance().login(liveView.getContext(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginCallback(this));
            } else {
                BigVideoLiveView.requestBookFromClick(liveView);
            }
        } else {
            ActionUtils.dispatchAction(liveView.getContext(), item.action);

            // A book state of 2 makes reportButton write an empty order_state.
            BigVideoLiveView.reportFeatureClick(liveView, BigVideoLiveView.getFullText(liveView),
                    item.buttonImpression, 2, true);
        }
        // Runs on both paths.
        EventCollector.getInstance().onViewClicked(v);
    }
}
