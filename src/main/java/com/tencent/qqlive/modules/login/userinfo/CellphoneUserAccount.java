/*
 * Holds the result of a phone-number login on top of the shared UserAccount data: a one-key login
 * token, the phone number, an auth code and an expiry value, each with a getter and setter. Every
 * member first asks PatchRedirectCenter for a redirector and, when one is returned, delegates to
 * it instead of running its own body. The class is Parcelable through CREATOR, which rebuilds
 * instances with the Parcel constructor. That constructor and writeToParcel must read and write
 * the same fields, in the same order, after the parent's data.
 */
package com.tencent.qqlive.modules.login.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CellphoneUserAccount extends UserAccount {
    /**
     * Assigned once in the static block below: null when the static redirector is present,
     * otherwise a creator that builds accounts from a Parcel.
     */
    public static final Parcelable.Creator<CellphoneUserAccount> CREATOR;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<CellphoneUserAccount>() {
                {
                    // The creator's own instance initializer also consults a redirector, looked up
                    // with 11291 instead of the 11292 the outer class uses.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11291, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public CellphoneUserAccount createFromParcel(Parcel source) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11291, (short) 2);
                    if (redirector != null) {
                        return (CellphoneUserAccount) redirector.redirect((short) 2, this, source);
                    }
                    // Delegates to the Parcel constructor, which reads the parent's fields first
                    // and then this class's three.
                    return new CellphoneUserAccount(source);
                }

                @Override
                public CellphoneUserAccount[] newArray(int size) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11291, (short) 3);
                    if (redirector != null) {
                        return (CellphoneUserAccount[]) redirector.redirect((short) 3, this, Integer.valueOf(size));
                    }
                    // Returns an array of the requested size filled with nulls, as
                    // Parcelable.Creator expects.
                    return new CellphoneUserAccount[size];
                }
            };
        }
    }

    /**
     * 手机号登录所需的登录凭证
     */
    public String oneKeyLoginToken;

    /**
     * 手机号
     */
    public String phoneNum;

    /**
     * 通过手机登录获取到的 authCode
     */
    public String authCode;

    /**
     * In this class the value is only stored, parceled and returned; no unit or expiry check is
     * applied here.
     */
    public long expiresIn;

    public String getOneKeyLoginToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        return oneKeyLoginToken;
    }

    public void setOneKeyLoginToken(String oneKeyLoginToken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, oneKeyLoginToken);
        } else {
            this.oneKeyLoginToken = oneKeyLoginToken;
        }
    }

    public String getPhoneNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, phoneNum);
        } else {
            this.phoneNum = phoneNum;
        }
    }

    public String getAuthCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return authCode;
    }

    public void setAuthCode(String authCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, authCode);
        } else {
            this.authCode = authCode;
        }
    }

    public long getExpiresIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 3);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 3, this)).longValue();
        }
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, Long.valueOf(expiresIn));
        } else {
            this.expiresIn = expiresIn;
        }
    }

    public CellphoneUserAccount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        }
    }

    public CellphoneUserAccount(Parcel in) {
        // The parent reads its part of the parcel first, so the reads below start exactly where
        // UserAccount stopped.
        super(in);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, in);
        } else {
            // The read order phoneNum, authCode, expiresIn mirrors writeToParcel. oneKeyLoginToken
            // is not part of the parcel, so an instance rebuilt this way has it null.
            this.phoneNum = in.readString();
            this.authCode = in.readString();
            this.expiresIn = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 10);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 10, this)).intValue();
        }
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11292, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, dest, Integer.valueOf(flags));
        } else {
            // Parent data is written first because the Parcel constructor calls super(in) before
            // reading the three fields below; writing in any other order would shift every later
            // read.
            super.writeToParcel(dest, flags);
            dest.writeString(phoneNum);
            dest.writeString(authCode);
            dest.writeLong(expiresIn);
        }
    }
}
