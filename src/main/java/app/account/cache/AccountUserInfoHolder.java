/*
 * Holds the current account user info in memory as one AccountUserInfoWrapper, filled either from
 * an existing wrapper or by wrapping a raw AccountUserInfoResponse, and dropped by clear;
 * getUserInfo returns null once clear has run.
 */
package app.account.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfoResponse;

public class AccountUserInfoHolder {

    public AccountUserInfoWrapper userInfo;

    public AccountUserInfoHolder(AccountUserInfoWrapper userInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1992, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, userInfo);
            return;
        }
        // Stores the caller's reference as is, so later changes to that wrapper show through
        // getUserInfo.
        this.userInfo = userInfo;
    }

    public AccountUserInfoHolder(AccountUserInfoResponse userInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1992, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, userInfo);
            return;
        }
        // Wraps the response in a new wrapper, so the holder never keeps the response object
        // itself.
        this.userInfo = new AccountUserInfoWrapper(userInfo);
    }

    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1992, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // After this, getUserInfo returns null until a new holder is made, because no setter
        // exists.
        userInfo = null;
    }

    public AccountUserInfoWrapper getUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1992, (short) 3);
        if (redirector != null) {
            return (AccountUserInfoWrapper) redirector.redirect((short) 3, this);
        }
        return userInfo;
    }
}
