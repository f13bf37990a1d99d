/*
 * Login result callback used by DetailsIntroductionItem$DownloadOrLoginClickListener when the
 * download control is tapped while logged out. On success it resumes the download through the
 * item's handleDownloadClick; on cancel or failure it starts nothing. Each outcome not taken over
 * by a redirector ends by calling LoginManager2.getInstance().clearListener().
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;
import app.login.LoginManager2;

public class DetailsIntroductionItem$DownloadOrLoginClickListener$LoginResultCallback extends LoginResultCallback {
    public final DetailsIntroductionItem$DownloadOrLoginClickListener this$1;

    public DetailsIntroductionItem$DownloadOrLoginClickListener$LoginResultCallback(DetailsIntroductionItem$DownloadOrLoginClickListener listener) {
        this.this$1 = listener;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5286, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
        }
    }

    @Override
    public void onCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5286, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // A cancelled login leaves the download untried, so the user has to tap the control again.
        LoginManager2.getInstance().clearListener();
    }

    @Override
    public void onFailed(LoginType type, int code, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5286, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, type, Integer.valueOf(code), message});
            return;
        }
        // type, code and message are not used, so any failure is handled the same way as a cancel.
        LoginManager2.getInstance().clearListener();
    }

    @Override
    public void onSuccess(LoginType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5286, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type);
            return;
        }
        // The download is resumed first and the listener cleared second. This reaches the item
        // through this$1.this$0, which the click listener captured when it created this callback.
        this.this$1.this$0.handleDownloadClick();
        LoginManager2.getInstance().clearListener();
    }
}
