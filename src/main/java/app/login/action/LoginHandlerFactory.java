/*
 * Maps a login type to the LoginHandler that serves it, returning the shared instance of the QQ,
 * WeChat, Weibo or mobile-number entity. Both static methods check for a redirector first and
 * return its result if one exists.
 */
package app.login.action;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.newlogin.category.CellPhoneLoginEntity;
import com.tencent.videolite.android.component.newlogin.category.QQLoginEntity;
import com.tencent.videolite.android.component.newlogin.category.WechatLoginEntity;
import com.tencent.videolite.android.component.newlogin.category.WeiBoLoginEntity;

import app.login.LoginUtils;

public class LoginHandlerFactory {

    /**
     * Converts the integer through LoginUtils.toLoginType and then resolves it with getHandler, so
     * the result matches passing the converted LoginType directly.
     */
    public static LoginHandler getHandlerByType(int protocolBrandType) {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6506, (short) 3);
        if ($redirector_ != null) {
            return (app.login.action.LoginHandler) $redirector_.redirect((short) 3, (java.lang.Object) protocolBrandType);
        }
        return getHandler(LoginUtils.toLoginType(protocolBrandType));
    }

    public static LoginHandler getHandler(LoginType loginType) {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6506, (short) 2);
        if ($redirector_ != null) {
            return (app.login.action.LoginHandler) $redirector_.redirect((short) 2, (java.lang.Object) loginType);
        }
        // A LoginType with no matching case falls through to return null, so callers must handle a
        // null handler. A null loginType makes the switch itself throw NullPointerException.
        switch(loginType) {
            case QQ:
                return QQLoginEntity.getInstance();
            case WX:
                return WechatLoginEntity.getInstance();
            case WEIBO:
                return WeiBoLoginEntity.getInstance();
            case MOBILE:
                return CellPhoneLoginEntity.getInstance();
        }
        return null;
    }

    public LoginHandlerFactory() {
        final IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6506, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 1, (java.lang.Object) this);
            return;
        }
    }
}
