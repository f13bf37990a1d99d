/*
 * Routes a tap on a PictureView to a URL, asking the user to log in first when no account is
 * logged in. onClick reports the tap under the view's pageId, then either opens the URL at once or
 * starts a login dialog whose LoginCallback opens the same URL after a successful login.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.view.View;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;

import app.account.AccountManager;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import com.tencent.videolite.android.component.login.constants.LoginType;
import login.callback.LoginResultCallback;

public class ActionClickListener implements View.OnClickListener  {
    public final PictureView pictureView;
    public final String url;

    public ActionClickListener(PictureView pictureView, String url) {
        this.pictureView = pictureView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        PageReporter2.reportClick("snapshot_post", pictureView.pageId);
        if (AccountManager.getInstance().isLoggedIn()) {
            ActionUtils.openUrl(pictureView.getContext(), url);
        } else {
            // 未登录需要先登录，然后打开
            LoginServer.getInstance().login(pictureView.context, "", 1, LoginPageType.LOGIN_DIALOG, new LoginCallback(this));
        }
        // The click is passed to EventCollector on both branches, including when the login dialog
        // has only been started and login has not yet finished.
        EventCollector.getInstance().onViewClicked(v);
    }

    public static class LoginCallback extends LoginResultCallback {

        public final ActionClickListener listener;

        public LoginCallback(ActionClickListener clickListener) {
            listener = clickListener;
        }

        @Override
        public void onSuccess(LoginType type) {
            // Reads the view and url from the listener that created this callback, so the URL
            // opened after login is the one bound to that listener.
            ActionUtils.openUrl(listener.pictureView.getContext(), listener.url);
        }
    }
}
