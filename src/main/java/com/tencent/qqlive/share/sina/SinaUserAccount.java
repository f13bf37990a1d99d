/*
 * Holds one account's login state, made of an expiry time, an access token, a display name and a
 * refresh token, and moves it between components either by Java serialization or as an Android
 * Parcel. The Parcel path writes and reads the four fields in one fixed order, and CREATOR
 * rebuilds instances through the Parcel constructor. isLogin and isExpire derive state from the
 * token and from the expiry counted in seconds. Every constructor and method, including those of
 * the creator, first checks PatchRedirectCenter for a redirector and, if one is found, hands the
 * call to it instead of running its own body.
 */
package com.tencent.qqlive.share.sina;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class SinaUserAccount implements Serializable, Parcelable {
    /**
     * Assigned only in the static block below; when a redirector exists for the class setup, it is
     * left null.
     */
    public static final Parcelable.Creator<SinaUserAccount> CREATOR;
    /**
     * A fixed ID keeps Java-serialized copies readable after the class is rebuilt, as long as
     * field changes stay serialization-compatible.
     */
    public static final long serialVersionUID = -340239849861441677L;
    /**
     * Seconds since the epoch, since isExpire compares it with currentTimeMillis divided by 1000;
     * setExpires and the constructors must be given seconds too.
     */
    public long expires;
    public String token;
    public String nikename;
    public String refreshTokenValue;

    static {
        Parcelable.Creator<SinaUserAccount> creator = null;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            // The raw Parcelable.Creator methods take and return Object, so createFromParcel and
            // newArray forward to the typed helpers createFromParcel_2 and newArray_2.
            creator = new Parcelable.Creator() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11011, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public Object createFromParcel(Parcel parcel) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11011, (short) 5);
                    return redirector != null ? redirector.redirect((short) 5, this, parcel) : createFromParcel_2(parcel);
                }

                public SinaUserAccount createFromParcel_2(Parcel parcel) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11011, (short) 2);
                    // Builds through the Parcel constructor, which reads the fields in the order
                    // writeToParcel wrote them.
                    return redirector != null ? (SinaUserAccount) redirector.redirect((short) 2, this, parcel) : new SinaUserAccount(parcel);
                }

                @Override
                public Object[] newArray(int i) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11011, (short) 4);
                    return redirector != null ? (Object[]) redirector.redirect((short) 4, this, Integer.valueOf(i)) : newArray_2(i);
                }

                public SinaUserAccount[] newArray_2(int i) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11011, (short) 3);
                    // Returns a new array of length i whose entries are all null.
                    return redirector != null ? (SinaUserAccount[]) redirector.redirect((short) 3, this, Integer.valueOf(i)) : new SinaUserAccount[i];
                }
            };
        }
        CREATOR = creator;
    }

    /**
     * Leaves expires at 0 and every string null, so isLogin is false and isExpire is true until
     * the fields are set.
     */
    public SinaUserAccount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The refresh token stays null with this constructor.
     */
    public SinaUserAccount(long expires, String token, String nikename) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Long.valueOf(expires), token, nikename});
            return;
        }
        this.expires = expires;
        this.token = token;
        this.nikename = nikename;
    }

    public SinaUserAccount(long expires, String token, String nikename, String refreshTokenValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, Long.valueOf(expires), token, nikename, refreshTokenValue);
            return;
        }
        this.expires = expires;
        this.token = token;
        this.nikename = nikename;
        this.refreshTokenValue = refreshTokenValue;
    }

    public SinaUserAccount(Parcel parcel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, parcel);
            return;
        }
        // The read order must match writeToParcel exactly (expires, token, nikename,
        // refreshTokenValue); reordering either side shifts every value after the change into the
        // wrong field.
        this.expires = parcel.readLong();
        this.token = parcel.readString();
        this.nikename = parcel.readString();
        this.refreshTokenValue = parcel.readString();
    }

    @Override
    public int describeContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 13);
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return redirector != null ? ((Integer) redirector.redirect((short) 13, this)).intValue() : 0;
    }

    public long getExpires() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 4);
        return redirector != null ? ((Long) redirector.redirect((short) 4, this)).longValue() : this.expires;
    }

    public String getNikename() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 8);
        return redirector != null ? (String) redirector.redirect((short) 8, this) : this.nikename;
    }

    public String getRefreshTokenValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 10);
        return redirector != null ? (String) redirector.redirect((short) 10, this) : this.refreshTokenValue;
    }

    public String getToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 6);
        return redirector != null ? (String) redirector.redirect((short) 6, this) : this.token;
    }

    public boolean isExpire() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 16);
        // Uses the getters rather than the fields, so a redirected getter changes the result.
        // Example: expires 5000 with the clock at 5,000,999 ms gives 5000 seconds by integer
        // division, and 5000 <= 5000 counts as expired; an empty token also counts as expired
        // whatever the time.
        return redirector != null ? ((Boolean) redirector.redirect((short) 16, this)).booleanValue() : getExpires() <= System.currentTimeMillis() / 1000 || !isLogin();
    }

    public boolean isLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 17);
        // TextUtils.isEmpty treats null and "" alike, so either one means not logged in.
        return redirector != null ? ((Boolean) redirector.redirect((short) 17, this)).booleanValue() : !TextUtils.isEmpty(getToken());
    }

    public void setExpires(long expires) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Long.valueOf(expires));
            return;
        }
        this.expires = expires;
    }

    public void setNikename(String nikename) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, nikename);
            return;
        }
        this.nikename = nikename;
    }

    public void setRefreshTokenValue(String refreshTokenValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, refreshTokenValue);
            return;
        }
        this.refreshTokenValue = refreshTokenValue;
    }

    public void setToken(String token) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, token);
            return;
        }
        this.token = token;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        // Includes all four fields; string concatenation prints any null field as "null".
        return "SinaUserAccount [nickName=" + this.nikename + ",expires=" + this.expires + ",token=" + this.token + ",refreshTokenValue=" + this.refreshTokenValue + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11012, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, parcel, Integer.valueOf(i));
            return;
        }
        // Parcel.writeString accepts null and readString returns it as null, so null fields
        // survive a round trip.
        parcel.writeLong(this.expires);
        parcel.writeString(this.token);
        parcel.writeString(this.nikename);
        parcel.writeString(this.refreshTokenValue);
    }
}
