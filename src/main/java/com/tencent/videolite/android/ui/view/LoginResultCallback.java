package com.tencent.videolite.android.ui.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

public class LoginResultCallback extends login.callback.LoginResultCallback {
    public final MessageClickListener listener;

    public LoginResultCallback(MessageClickListener listener) {
        this.listener = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
        }
    }

    @Override
    public void onSuccess(LoginType login) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15403, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, login);
            return;
        }
        super.onSuccess(login);
        MineTabTopView.onMessageClick(listener.owner);
    }
}
