/*
 * Forwards the three outcomes of a Weibo client authorization to the WeiBoLoginManager singleton:
 * cancel, success with the access token, or failure with an error code and the SDK's message. It
 * reaches the activity through runnable.workThread.activity, and onError uses the activity both to
 * choose the code and to close the activity.
 */
package com.tencent.qqlive.modules.login.weibo;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

class WeiBoFastEntryAuthListener implements WbAuthListener {
    /**
     * The runnable that created this listener; it is the only path from the listener to the
     * activity.
     */
    private final WeiBoFastEntryRunnable runnable;

    WeiBoFastEntryAuthListener(WeiBoFastEntryRunnable weiBoFastEntryRunnable) {
        this.runnable = weiBoFastEntryRunnable;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11301, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) this.runnable);
        }
    }

    @Override
    public void onCancel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11301, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
        } else {
            WeiBoLoginManager.getInstance().onLoginCancel();
        }
    }

    @Override
    public void onComplete(Oauth2AccessToken oauth2AccessToken) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11301, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) oauth2AccessToken);
        } else {
            WeiBoLoginManager.getInstance().onLoginSuc(oauth2AccessToken);
        }
    }

    @Override
    public void onError(UiError uiError) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11301, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) uiError);
            return;
        }
        // Code -8 is used only when mWBAPI exists and reports the Weibo app as not installed; a
        // null mWBAPI or an installed app gives -13. For example, if isWBAppInstalled() returns
        // false, the call is onLoginFail(-8, message).
        if (this.runnable.workThread.activity.mWBAPI == null || this.runnable.workThread.activity.mWBAPI.isWBAppInstalled()) {
            WeiBoLoginManager.getInstance().onLoginFail(-13, uiError.errorMessage);
        } else {
            WeiBoLoginManager.getInstance().onLoginFail(-8, uiError.errorMessage);
        }
        // Skips finish when the activity is already closing.
        if (this.runnable.workThread.activity.isFinishing()) {
            return;
        }
        this.runnable.workThread.activity.finish();
    }
}
