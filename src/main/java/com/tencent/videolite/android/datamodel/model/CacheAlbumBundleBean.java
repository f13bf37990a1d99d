/*
 * Carries an album's group id and name, with BUNDLE_KEY as a String key constant; whether the bean
 * is valid depends only on groupId.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CacheAlbumBundleBean {
    public static final String BUNDLE_KEY = "CacheAlbumBundleBean";
    public String albumName;
    public String groupId;

    public CacheAlbumBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11380, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * albumName is not checked, so a bean with a groupId and a null name is still valid; a null or
     * empty groupId is invalid.
     */
    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11380, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return !TextUtils.isEmpty(this.groupId);
    }

    /**
     * Quotes both values; null fields print as null inside the quotes.
     */
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11380, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return "CacheAlbumBundleBean{groupId='" + this.groupId + "', albumName='" + this.albumName + "'}";
    }
}
