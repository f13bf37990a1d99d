/*
 * Receives the result of the login dialog that CollectionMoreClickListener opens when a logged-out
 * user taps the collection entry. Only a successful login does work: it saves the listener's item
 * as a favorite through MoreUtils.updateFavorite. Cancel and failure end after the redirector
 * check. Each method first asks PatchRedirectCenter for a redirector and, when one is returned,
 * passes the call to it.
 */
package com.tencent.videolite.android.business.framework.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class CollectionLoginCallback extends LoginResultCallback {

    /**
     * The listener that started the login; onSuccess reads only its item field.
     */
    public final CollectionMoreClickListener outer;

    public CollectionLoginCallback(CollectionMoreClickListener collectionMoreClickListener) {
        outer = collectionMoreClickListener;
        // outer is assigned before the redirector check, so it is set even when construction is
        // redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4413, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, collectionMoreClickListener);
        }
    }

    @Override
    public void onCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4413, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public void onSuccess(LoginType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4413, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type);
            return;
        }
        // The action passed is the constant 0, not outer.action, so every post-login update uses 0
        // whatever action the listener was built with.
        MoreUtils.updateFavorite(outer.item, (byte) 0);
    }

    @Override
    public void onFailed(LoginType loginType, int errCode, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4413, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, loginType, Integer.valueOf(errCode), msg});
        }
    }

}
