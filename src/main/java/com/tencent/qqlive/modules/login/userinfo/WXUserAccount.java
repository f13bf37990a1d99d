/*
 * Extends UserAccount with scope, wxCode and expiresIn, sets accountType to 1, and writes these
 * three fields after the base parcel fields. CREATOR rebuilds instances through
 * WXUserAccount(Parcel), which lets the base constructor read its part first and then reads the
 * three appended values in the order they were written.
 */
package com.tencent.qqlive.modules.login.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class WXUserAccount extends UserAccount {

    public WXUserAccount() {
        wxCode = null;
        // 2 * 60 * 60 * 1000L evaluates to 7,200,000; the L suffix makes the product a long.
        expiresIn = 2 * 60 * 60 * 1000L;
        accountType = 1;
    }

    public String scope;

    public String wxCode;

    public long expiresIn;

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public void setWXCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWXCode() {
        return wxCode;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These come after every base field, so they can only be read once super(in) has consumed
        // the base part.
        dest.writeString(wxCode);
        dest.writeString(scope);
        dest.writeLong(expiresIn);
    }

    public WXUserAccount(Parcel in) {
        super(in);
        wxCode = null;
        expiresIn = 2 * 60 * 60 * 1000L;
        // This replaces the accountType that super(in) read from the parcel, so a parcelled
        // WXUserAccount always comes back with 1; the wxCode and expiresIn defaults set here are
        // overwritten by the reads below.
        accountType = 1;
        // Read back the fields appended by writeToParcel
        wxCode = in.readString();
        scope = in.readString();
        expiresIn = in.readLong();
    }

    public static final Parcelable.Creator<WXUserAccount> CREATOR = new Parcelable.Creator<WXUserAccount>() {

        @Override
        public WXUserAccount createFromParcel(Parcel in) {
            return new WXUserAccount(in);
        }

        @Override
        public WXUserAccount[] newArray(int size) {
            return new WXUserAccount[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WXUserAccount [wxCode=");
        sb.append(wxCode);
        sb.append(",nickName=");
        sb.append(nickName);
        sb.append(",headImgUrl=");
        sb.append(headImgUrl);
        sb.append(",openId=");
        sb.append(openId);
        sb.append(", accessToken=");
        sb.append(accessToken);
        sb.append(", refreshToken=");
        sb.append(refreshToken);
        sb.append(", scope=");
        sb.append(scope);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", expiresIn=");
        sb.append(expiresIn);
        // The output labels innerTokenId, innerTokenValue and innerExpireTime as innerVuid,
        // innerVsession and innerExpire, and leaves out state, strInfo, innerCreateTime and
        // innerExpiresIn.
        sb.append(", innerVuid=");
        sb.append(innerTokenId);
        sb.append(", innerVsession=");
        sb.append(innerTokenValue);
        sb.append(", innerExpire=");
        sb.append(innerExpireTime);
        sb.append(",encryptInfo=");
        sb.append(encryptInfo);
        sb.append("]");
        return sb.toString();
    }
}
