/*
 * Helpers for account display and conversion: build a fallback display name from a masked phone
 * number, fall back to a default avatar, normalize phone numbers, and copy ExtentAccount lists
 * between the login-module type and the cctvjce data-model type in both directions.
 */
package app.login.account;

import android.text.TextUtils;

import com.tencent.qqlive.modules.login.bean.ExtentAccount;
import com.tencent.videolite.android.datamodel.CLogicComm.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 账号工具类
 */
public class AccountUtils {

    public static final String DEFAULT_AVATAR_URL =
            "https://userimg.example/headimg/default%403x.png";

    /**
     * When name is empty, the result is a fixed prefix plus the normalized number with its middle
     * four digits masked, so 12345678901 becomes 123****8901. A number that normalizes to empty
     * yields just the prefix.
     */
    public static String getDisplayName(String name, String number) {
        if (TextUtils.isEmpty(name)) {
            return "手机用户"
                    + normalizePhoneNumber(number).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return name;
    }

    public static String getAvatarOrDefault(String avatarUrl) {
        return TextUtils.isEmpty(avatarUrl) ? DEFAULT_AVATAR_URL : avatarUrl;
    }

    /**
     * If the number starts with "+86", every "+86" occurrence is removed and the length is not
     * checked afterwards. Otherwise anything not exactly 11 characters becomes an empty string. A
     * null argument throws NullPointerException from startsWith.
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        if (phoneNumber.startsWith("+86")) {
            phoneNumber = phoneNumber.replace("+86", "");
        } else if (phoneNumber.length() != 11) {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    public static List<ExtentAccount> getAccounts(UserInfo lastUserInfo) {
        List<ExtentAccount> accounts = new ArrayList<>();
        // A null user info or null role list yields an empty list, never null;
        // convertToJceAccounts treats a null input the same way.
        if (lastUserInfo != null && lastUserInfo.roleList != null) {
            for (com.tencent.videolite.android.datamodel.cctvjce.ExtentAccount account :
                    lastUserInfo.roleList) {
                accounts.add(new ExtentAccount(account.type, account.accountId));
            }
        }
        return accounts;
    }

    public static List<com.tencent.videolite.android.datamodel.cctvjce.ExtentAccount>
            convertToJceAccounts(List<ExtentAccount> roleList) {
        List<com.tencent.videolite.android.datamodel.cctvjce.ExtentAccount> jceAccounts =
                new ArrayList<>();
        if (roleList == null) {
            return jceAccounts;
        }
        for (ExtentAccount role : roleList) {
            jceAccounts.add(
                    new com.tencent.videolite.android.datamodel.cctvjce.ExtentAccount(
                            role.type, role.accountId));
        }
        return jceAccounts;
    }
}
