package com.tencent.videolite.android.ui.view;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;

public class MessageClickListener implements View.OnClickListener {
    public final MineTabTopView owner;

    public MessageClickListener(MineTabTopView owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15457, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15457, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            MineTabTopView.onMessageClick(owner);
        } else {
            LoginServer.getInstance().login(owner.getContext(), "", 1, LoginPageType.LOGIN_DIALOG,
                    new LoginResultCallback(this));
        }
        EventCollector.getInstance().onViewClicked(v);
    }
}
