/*
 * Keeps an AccountUserInfoWrapper in a key-value store through a single KvObject made at
 * construction, writing with saveUserInfo and reading back with getUserInfo; each method first
 * defers to a patch redirector if one is returned.
 */
package app.account.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;

import app.obmetec.typed.KvObject;

public class AccountUserInfoDiskCache {

    public static final String CACHE_KEY = "AccountUserInfoDiskCach";
    public KvObject<AccountUserInfoWrapper> cache;

    public AccountUserInfoDiskCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1991, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Built only on the unredirected path, so both methods below depend on the constructor
        // having taken it; the key is the one passed here, with a fresh empty wrapper as the
        // second argument.
        cache = new KvObject<>("account_user_info", new AccountUserInfoWrapper());
    }

    public void saveUserInfo(AccountUserInfoWrapper accountUserInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1991, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, accountUserInfo);
            return;
        }
        // Hands the wrapper to KvObject.writeStored unchanged, with no null check here.
        cache.writeStored(accountUserInfo);
    }

    public AccountUserInfoWrapper getUserInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1991, (short) 3);
        if (redirector != null) {
            return (AccountUserInfoWrapper) redirector.redirect((short) 3, this);
        }
        // Returns whatever KvObject.getValue yields for this cache's key.
        return cache.getValue();
    }
}
