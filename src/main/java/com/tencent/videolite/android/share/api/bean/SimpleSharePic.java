/*
 * Holds a picture's full URL and thumbnail URL and carries them across Android Parcels. getUrl
 * turns a null url into an empty string, and getThumbUrl falls back to getUrl when the thumbnail
 * is null or empty. writeToParcel writes url and then thumbUrl, and CREATOR reads them back in
 * that same order through the two-argument constructor. Each method first asks PatchRedirectCenter
 * for a redirector; if one is returned, the method hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.share.api.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SimpleSharePic implements Parcelable {

    public String url;
    public String thumbUrl;

    /**
     * Example: url "a.jpg" with thumbUrl "" returns "a.jpg". If both are null, it returns "",
     * because the fallback goes through getUrl's null handling.
     */
    public String getThumbUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9596, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        if (TextUtils.isEmpty(thumbUrl)) {
            return getUrl();
        }
        return thumbUrl;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9596, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return (url == null) ? "" : url;
    }

    @Override
    public int describeContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9596, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return 0;
    }

    /**
     * The two writeString calls must stay in the same order as the reads in createFromParcel;
     * otherwise url and thumbUrl swap on the receiving side. Null fields are written as they are
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9596, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, dest, flags);
            return;
        }
        dest.writeString(url);
        dest.writeString(thumbUrl);
    }

    /**
     * Stores both strings unchanged, null or empty included; only the getters substitute values.
     */
    public SimpleSharePic(String url, String thumbUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9596, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url, thumbUrl);
            return;
        }
        this.url = url;
        this.thumbUrl = thumbUrl;
    }

    /**
     * Assigned once in the static block below; it stays null when a static redirector is present.
     */
    public static final Creator<SimpleSharePic> CREATOR;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9596, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            CREATOR = null;
        } else {
            CREATOR = new Creator<SimpleSharePic>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9595, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public SimpleSharePic createFromParcel(Parcel parcel) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9595, (short) 2);
                    if (redirector != null) {
                        return (SimpleSharePic) redirector.redirect((short) 2, this, parcel);
                    }
                    // Reads url first, then thumbUrl, matching the order used in writeToParcel.
                    String url = parcel.readString();
                    String thumbUrl = parcel.readString();
                    return new SimpleSharePic(url, thumbUrl);
                }

                @Override
                public SimpleSharePic[] newArray(int length) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9595, (short) 3);
                    if (redirector != null) {
                        return (SimpleSharePic[]) redirector.redirect((short) 3, this, length);
                    }
                    return new SimpleSharePic[length];
                }
            };
        }
    }
}
