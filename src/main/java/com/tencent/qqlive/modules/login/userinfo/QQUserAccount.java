/*
 * Holds the result of a QQ login on top of UserAccount: an auth code, scope and expiry, plus the
 * uin and several session keys with the time the skey was last refreshed. A new instance defaults
 * to accountType 2 and an empty uin. It moves between components as a Parcelable whose constructor
 * and writeToParcel mirror each other after the parent's data. Which fields count for isLogin and
 * the log text depends on LoginConfig.isUseWtLogin(): when true, uin and sKey are checked;
 * otherwise openId and accessToken are. Every member asks PatchRedirectCenter for a redirector
 * first and delegates to it when one is returned.
 */
package com.tencent.qqlive.modules.login.userinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginConfig;

public class QQUserAccount extends UserAccount {
    /**
     * Assigned once in the static block below: null when the static redirector is present,
     * otherwise a creator that rebuilds accounts from a Parcel.
     */
    public static final Parcelable.Creator<QQUserAccount> CREATOR;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<QQUserAccount>() {
                {
                    // The creator's initializer uses its own lookup number, 11294, separate from
                    // the outer class's 11295.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11294, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public QQUserAccount createFromParcel(Parcel source) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11294, (short) 2);
                    if (redirector != null) {
                        return (QQUserAccount) redirector.redirect((short) 2, this, source);
                    }
                    // Rebuilds through the Parcel constructor, which restores the parent's data
                    // and then this class's ten fields.
                    return new QQUserAccount(source);
                }

                @Override
                public QQUserAccount[] newArray(int size) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11294, (short) 3);
                    if (redirector != null) {
                        return (QQUserAccount[]) redirector.redirect((short) 3, this, Integer.valueOf(size));
                    }
                    // Returns an array of the requested size filled with nulls, as
                    // Parcelable.Creator expects.
                    return new QQUserAccount[size];
                }
            };
        }
    }
    /**
     * SKey 有效时长 2 小时
     */
    public static final long SKEY_REFRESH_TIME = 1000 * 60 * 60 * 2;
    /**
     * 申请的权限
     */
    public String scope;
    /**
     * 通过 QQ 登录获取到的 authCode
     */
    public String authCode;
    /**
     * 过期时间
     */
    public long expiresIn;

    /**
     * QQ 号
     */
    public String uin;

    /**
     * Stored and parceled, but neither isLogin nor the log text built by toString reads it.
     */
    public String stKey;
    /**
     * A2Key
     */
    public String lsKey;
    /**
     * skey 票据，非空是判断登录状态的条件之一
     */
    public String sKey;

    /**
     * Like stKey, only stored and parceled; isLogin and toString do not look at it.
     */
    public String psKey;

    /**
     * 上次刷新 skey 时间
     */
    public long lastSKeyUpdateTime;

    public String getAuthCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        return authCode;
    }

    public String getScope() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        return scope;
    }

    public long getExpiresIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 14);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 14, this)).longValue();
        }
        // No unit or expiry check is applied here; the value is only stored, parceled and shown in
        // toString.
        return expiresIn;
    }

    public String getUin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Callers never get null: a null or empty uin comes back as the empty string, so they can
        // compare or concatenate it directly.
        return TextUtils.isEmpty(uin) ? "" : uin;
    }

    public String getStKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return stKey;
    }

    public String getLsKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return lsKey;
    }

    public String getsKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return sKey;
    }

    public String getPsKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        return psKey;
    }

    public long getLastSKeyUpdateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 20);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 20, this)).longValue();
        }
        return lastSKeyUpdateTime;
    }

    public void setAuthCode(String authCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, authCode);
        } else {
            this.authCode = authCode;
        }
    }

    public void setScope(String scope) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, scope);
        } else {
            this.scope = scope;
        }
    }

    public void setExpiresIn(long expiresIn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, Long.valueOf(expiresIn));
        } else {
            this.expiresIn = expiresIn;
        }
    }

    public void setUin(String uin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, uin);
        } else {
            this.uin = uin;
        }
    }

    public void setStKey(String stKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, stKey);
        } else {
            this.stKey = stKey;
        }
    }

    public void setLsKey(String lsKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, lsKey);
        } else {
            this.lsKey = lsKey;
        }
    }

    public void setsKey(String sKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, sKey);
        } else {
            this.sKey = sKey;
        }
    }

    public void setPsKey(String psKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, psKey);
        } else {
            this.psKey = psKey;
        }
    }

    /**
     * Only stores the time; nothing in this class compares it with SKEY_REFRESH_TIME.
     */
    public void setLastSKeyUpdateTime(long lastSKeyUpdateTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, Long.valueOf(lastSKeyUpdateTime));
        } else {
            this.lastSKeyUpdateTime = lastSKeyUpdateTime;
        }
    }

    public QQUserAccount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        // A directly constructed instance starts with an empty, non-null uin and accountType 2.
        // The Parcel constructor does not set accountType here.
        uin = "";
        accountType = 2;
    }

    public QQUserAccount(Parcel in) {
        // The parent consumes its part of the parcel first, so the reads below line up with what
        // writeToParcel wrote after super.writeToParcel.
        super(in);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, in);
            return;
        }

        // Pre-set to empty, then replaced below by the parcel value, which is null if null was
        // written.
        uin = "";
        // Reads follow exactly the order writeToParcel uses: authCode, scope, expiresIn, then uin,
        // the four keys and lastSKeyUpdateTime. Changing one side without the other shifts every
        // later field.
        authCode = in.readString();
        scope = in.readString();
        expiresIn = in.readLong();

        uin = in.readString();
        stKey = in.readString();
        lsKey = in.readString();
        sKey = in.readString();
        psKey = in.readString();
        lastSKeyUpdateTime = in.readLong();
    }

    @Override
    public int describeContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 23);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 23, this)).intValue();
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, dest, Integer.valueOf(flags));
            return;
        }
        // Parent data goes first, matching the super(in) call that begins the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(authCode);
        dest.writeString(scope);
        dest.writeLong(expiresIn);

        dest.writeString(uin);
        dest.writeString(stKey);
        dest.writeString(lsKey);
        dest.writeString(sKey);
        dest.writeString(psKey);
        dest.writeLong(lastSKeyUpdateTime);
    }

    @Override
    public boolean isLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 13);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 13, this)).booleanValue();
        }
        // In this mode a session counts as logged in only when the inner token exists and both uin
        // and sKey are non-empty; openId and accessToken are not consulted.
        if (LoginConfig.isUseWtLogin()) {
            // 本地 vuid、vsession 都存在且 sKey/uin 都不为空，才判定为登录状态
            return hasInnerToken() && !TextUtils.isEmpty(uin) && !TextUtils.isEmpty(sKey);
        }
        // Otherwise openId, accessToken and the inner token must all be present, and any one
        // missing means logged out. Here uin and sKey play no part.
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken) || !hasInnerToken()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, this);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("QQUserAccount [");
        sb.append("nickName=").append(nickName).append(",");
        sb.append("headImgUrl=").append(headImgUrl);
        // The mode-dependent token details are inserted between the profile fields and expiresIn.
        sb.append(getTokenInfo());
        sb.append(", expiresIn=").append(expiresIn);

        // The printed labels differ from the field names: innerTokenId prints as innerVuid and
        // innerTokenValue as innerVsession.
        sb.append(", innerVuid=").append(innerTokenId);
        sb.append(", innerVsession=").append(innerTokenValue);
        sb.append(", innerCreateTime=").append(innerCreateTime);
        sb.append(", innerExpire=").append(innerExpireTime);
        sb.append(",encryptInfo=").append(encryptInfo);
        sb.append("]");
        return sb.toString();
    }

    private String getTokenInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11295, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, this);
        }
        StringBuilder sb = new StringBuilder();
        // Follows the same switch as isLogin. When isUseWtLogin() is true it prints uin, lsKey,
        // sKey and the skey update time; otherwise it prints authCode, openId, accessToken and
        // refreshToken. stKey and psKey appear in neither branch.
        if (LoginConfig.isUseWtLogin()) {
            sb.append(",uin=").append(uin);
            sb.append(", lsKey=").append(lsKey);
            sb.append(", sKey=").append(sKey);
            sb.append(", sKeyTime=").append(lastSKeyUpdateTime);
        } else {
            sb.append("，authCode= ").append(authCode);
            sb.append(",openId=").append(openId);
            sb.append(",accessToken=").append(accessToken);
            sb.append(",refreshToken=").append(refreshToken);
        }
        return sb.toString();
    }
}
