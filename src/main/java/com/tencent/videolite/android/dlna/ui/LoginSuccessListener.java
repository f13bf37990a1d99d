/*
 * Login callback given to the dialog by CloudBindClickListener. On successful login it opens
 * BindCloudDeviceActivity through the click listener's fragment, which matches what the listener
 * does directly for a user who is already logged in.
 */
package com.tencent.videolite.android.dlna.ui;

import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.tvcloud.BindCloudDeviceActivity;

public class LoginSuccessListener extends login.callback.LoginResultCallback {
    public final CloudBindClickListener clickListener;

    public LoginSuccessListener(CloudBindClickListener this$1) {
        this.clickListener = this$1;
        // clickListener is set before the redirector check, so it is available to onSuccess in
        // either case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(879, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$1);
        }
    }

    @Override
    public void onSuccess(LoginType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(879, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type);
            return;
        }
        // The login type is not looked at, so any successful login leads to the binding screen.
        this.clickListener.fragment.startActivity(new Intent(this.clickListener.fragment.activity, BindCloudDeviceActivity.class));
    }
}
