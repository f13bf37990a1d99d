/*
 * Handles a click that should lead to binding a cloud TV device. If one-click casting is showing,
 * it only shows a short toast. Otherwise it starts BindCloudDeviceActivity from the fragment when
 * the user is logged in and has an inner account. Failing that, it opens a login dialog whose
 * LoginSuccessListener starts the same activity after login. The fragment is kept in a field so
 * that both this listener and LoginSuccessListener can reach its activity.
 */
package com.tencent.videolite.android.dlna.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.account.wrapper.InnerAccount;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.tvcloud.BindCloudDeviceActivity;

import app.account.AccountManager;

public class CloudBindClickListener implements View.OnClickListener {
    public final ProjectTvFragment fragment;

    public CloudBindClickListener(ProjectTvFragment fragment) {
        this.fragment = fragment;
        // The fragment field is assigned before the redirector check, so it is set even when a
        // redirector takes the constructor call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(880, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When a redirector is returned, the whole click is handed to it, and neither the branches
        // below nor the click report run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(880, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        if (OneClickCastVideoShortCutView.isOneClickCastShowing()) {
            ToastHelper.showShortToast(this.fragment.activity, "\u4e00\u952e\u6295\u5c4f\u6682\u65e0\u6cd5\u5207\u6362\u8fdc\u7a0b\u8bbe\u5907");
        } else {
            InnerAccount account = AccountManager.getInstance().getInnerAccount();
            // Both checks must pass, so a logged-in user whose inner account is null still goes
            // through login.
            if (!LoginServer.getInstance().isLoggedIn() || account == null) {
                // Login uses the clicked view's context, while the binding screen is started with
                // the context from activity.
                LoginServer.getInstance().login(view.getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginSuccessListener(this));
            } else {
                this.fragment.startActivity(new Intent(this.fragment.activity, BindCloudDeviceActivity.class));
            }
        }
        // The click is reported on every branch, including the toast one.
        EventCollector.getInstance().onViewClicked(view);
    }
}
