/*
 * Keeps four stored string values, one for each account kind (wx, qq, weibo, cellphone), and gives
 * each a static getter and setter. The static block builds each KvString with its own storage key
 * and an empty default, so a getter returns that empty default until its setter has written a
 * value. Every method first asks PatchRedirectCenter for a redirector, using the class id and the
 * method's own index. When a redirector is returned, the call goes to it and the local body is
 * skipped.
 */
package app.account;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.obmetec.typed.KvString;

public final class AccountModuleIds {
    /**
     * These four fields are assigned only in the static block's non-redirected branch. If the
     * redirector takes that block, they stay null unless it sets them.
     */
    public static KvString wxAccount;
    public static KvString qqAccount;
    public static KvString weiboAccount;
    public static KvString cellphoneAccount;

    public AccountModuleIds() {
        // A redirector for index 1 receives the new instance, and no other setup happens either
        // way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
        } else {
            wxAccount = new KvString("account_module_wx", "");
            qqAccount = new KvString("account_module_qq", "");
            weiboAccount = new KvString("account_module_weibo", "");
            cellphoneAccount = new KvString("account_module_cellphone", "");
        }
    }

    /**
     * 注意，这里的获取值是，我们本地手机号的
     */
    public static String getCellphoneAccountName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5);
        }

        // The stored value is cast to String. If nothing has been written yet, this gives the
        // empty default set at construction.
        return (String) cellphoneAccount.getValue();
    }

    public static String getQqAccountName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }

        return (String) qqAccount.getValue();
    }

    public static String getWxAccountName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3);
        }

        return (String) wxAccount.getValue();
    }

    public static String getWeiboAccountName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4);
        }

        return (String) weiboAccount.getValue();
    }

    /**
     * 注意，这里的设置值是，我们本地手机号的
     */
    public static void setCellphoneAccountName(String cellphone) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, cellphone);
        } else {
            // The value is stored through the KvString, so a later getCellphoneAccountName call
            // returns it.
            cellphoneAccount.writeString(cellphone);
        }

    }

    public static void setQqAccountName(String qq) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, qq);
        } else {
            qqAccount.writeString(qq);
        }
    }

    public static void setWxAccountName(String wx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, wx);
        } else {
            wxAccount.writeString(wx);
        }
    }

    public static void setWeiboAccountName(String weibo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1973, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, weibo);
        } else {
            weiboAccount.writeString(weibo);
        }
    }
}
