/*
 * Handles a tap on the collect button: a logged-in user gets the favorite synced right away,
 * otherwise a login dialog opens and CollectLoginCallback does the same sync once login succeeds.
 * The click is reported to EventCollector in both cases.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;

public class CollectClickListener implements View.OnClickListener {

    public final FullVersionView fullVersionView;

    public CollectClickListener(FullVersionView fullVersionView) {
        this.fullVersionView = fullVersionView;
    }

    @Override
    public void onClick(View view) {
        if (LoginServer.getInstance().isLoggedIn()) {
            FullVersionView.syncFavoriteFor(fullVersionView);
        } else {
            // The view's Context is cast to FragmentActivity here, so this view must live in a
            // FragmentActivity.
            LoginServer.getInstance().login((FragmentActivity) FullVersionView.contextOf(fullVersionView), "", 0, LoginPageType.LOGIN_DIALOG, new CollectLoginCallback(this));
        }
        EventCollector.getInstance().onViewClicked(view);
    }
}
