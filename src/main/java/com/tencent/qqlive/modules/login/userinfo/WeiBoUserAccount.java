/*
 * Holds a Weibo login account: the shared UserAccount fields plus scope, expiresTime and
 * expiresIn, and moves it across Parcels. writeToParcel lets UserAccount write its fields first
 * and then appends scope, expiresTime and expiresIn. The Parcel constructor reads UserAccount's
 * part through super(parcel) and then reads those three in the same order. AccountCreator, exposed
 * as CREATOR, calls that constructor for each record. Every method first asks PatchRedirectCenter
 * for a redirector under a fixed id and index; when one is returned, the call goes to it and the
 * local body is skipped, so the code below runs only when the lookup returns null.
 */
package com.tencent.qqlive.modules.login.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class WeiBoUserAccount extends UserAccount {
    /**
     * The static block sets this to an AccountCreator only when no redirector is returned for that
     * block; by the Parcelable convention, Android looks up this field to rebuild accounts from a
     * Parcel.
     */
    public static final Parcelable.Creator<WeiBoUserAccount> CREATOR;
    /**
     * Written and read as a primitive long, so it is never null and is 0 until set.
     */
    public long expiresIn;
    /**
     * A boxed Long that may be null: it travels through writeValue and readValue, which carry a
     * null across the Parcel, where writeLong could not.
     */
    public Long expiresTime;
    public String scope;

    /**
     * A raw Parcelable.Creator, so createFromParcel and newArray return Object and hand off to the
     * typed createFromParcelImpl and newArrayImpl, each of which can be redirected on its own.
     */
    static class AccountCreator implements Parcelable.Creator {
        AccountCreator() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11299, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this);
            }
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11299, (short) 5);
            if (iPatchRedirector != null) {
                return iPatchRedirector.redirect((short) 5, (Object) this, (Object) parcel);
            }
            return createFromParcelImpl(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11299, (short) 4);
            if (iPatchRedirector != null) {
                return (Object[]) iPatchRedirector.redirect((short) 4, (Object) this, size);
            }
            return newArrayImpl(size);
        }

        public WeiBoUserAccount createFromParcelImpl(Parcel parcel) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11299, (short) 2);
            if (iPatchRedirector != null) {
                return (WeiBoUserAccount) iPatchRedirector.redirect((short) 2, this, parcel);
            }
            // Delegates to the Parcel constructor, which must read the fields in the same order
            // writeToParcel wrote them.
            return new WeiBoUserAccount(parcel);
        }

        public WeiBoUserAccount[] newArrayImpl(int size) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11299, (short) 3);
            if (iPatchRedirector != null) {
                return (WeiBoUserAccount[]) iPatchRedirector.redirect((short) 3, this, size);
            }
            // Returns an array of the requested length holding only nulls; for example, size 3
            // gives three null slots.
            return new WeiBoUserAccount[size];
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13);
            CREATOR = null;
        } else {
            CREATOR = new AccountCreator();
        }
    }

    /**
     * Sets no fields: expiresIn stays 0, and scope and expiresTime stay null until the setters
     * run.
     */
    public WeiBoUserAccount() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
        }
    }

    @Override
    public int describeContents() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 10);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 10, (Object) this)).intValue();
        }
        // 0 declares that the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    public long getExpiresIn() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 5);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 5, (Object) this)).longValue();
        }
        return this.expiresIn;
    }

    public Long getExpiresTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 1);
        if (iPatchRedirector != null) {
            return (Long) iPatchRedirector.redirect((short) 1, (Object) this);
        }
        return this.expiresTime;
    }

    public String getScope() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.scope;
    }

    @Override
    public boolean isLogin() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 9);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 9, (Object) this)).booleanValue();
        }
        // Adds no Weibo-specific check: the login state is whatever UserAccount decides, and
        // expiresIn and expiresTime are not consulted.
        return super.isLogin();
    }

    public void setExpiresIn(long expiresIn) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, expiresIn);
        } else {
            this.expiresIn = expiresIn;
        }
    }

    public void setExpiresTime(Long expiresTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) expiresTime);
        } else {
            this.expiresTime = expiresTime;
        }
    }

    public void setScope(String scope) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) scope);
        } else {
            this.scope = scope;
        }
    }

    @Override
    public String toString() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 8);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 8, (Object) this);
        }
        return "WeiBoUserAccount{expiresIn=" + this.expiresIn + ", accountType=" + this.accountType + ", openId='" + this.openId + '\'' + ", accessToken='" + this.accessToken + '\'' + ", refreshToken='" + this.refreshToken + '\'' + ", createTime=" + this.createTime + ", nickName='" + this.nickName + '\'' + ", headImgUrl='" + this.headImgUrl + '\'' + ", innerTokenId='" + this.innerTokenId + '\'' + ", innerTokenValue='" + this.innerTokenValue + '\'' + ", innerCreateTime=" + this.innerCreateTime + ", innerExpireTime=" + this.innerExpireTime + ", strInfo='" + this.strInfo + '\'' + ", encryptInfo='" + this.encryptInfo + '\'' + ", state=" + this.state + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, (Object) parcel, flags);
            return;
        }
        // UserAccount's fields must come first because the Parcel constructor runs super(parcel)
        // before it reads anything of its own.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.scope);
        // writeValue records the value together with its type, so a null expiresTime survives the
        // round trip; the matching read must use readValue.
        parcel.writeValue(this.expiresTime);
        parcel.writeLong(this.expiresIn);
    }

    public WeiBoUserAccount(Parcel parcel) {
        // super(parcel) consumes UserAccount's share of the Parcel, which leaves the read position
        // at scope for the reads below.
        super(parcel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11300, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, (Object) this, (Object) parcel);
            return;
        }
        // The order scope, expiresTime, expiresIn mirrors writeToParcel; swapping any two reads
        // would shift every later read onto the wrong bytes.
        this.scope = parcel.readString();
        // Long's class loader is passed so readValue can resolve the boxed value; a null written
        // by writeValue comes back as null.
        this.expiresTime = (Long) parcel.readValue(Long.class.getClassLoader());
        this.expiresIn = parcel.readLong();
    }
}
