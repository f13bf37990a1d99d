/*
 * Pairs a downloaded bitmap with the URL it was fetched from, as passed to
 * ImageDownloadListener.requestCompleted; the getters return the two fields.
 */
package com.tencent.qqlive.share.util;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ImageDownloadResult {

    public Bitmap mBitmap;
    /**
     * Both fields are public, so holders can reassign them, and the getters then return the new
     * values.
     */
    public String mUrl;

    public ImageDownloadResult(Bitmap bitmap, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11035, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, bitmap, url);
            return;
        }
        mBitmap = bitmap;
        mUrl = url;
    }

    /**
     * When a redirector is present, its return value replaces the field.
     */
    public Bitmap getBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11035, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2, this);
        }
        return mBitmap;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11035, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return mUrl;
    }
}
