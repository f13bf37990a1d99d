/*
 * Adapts android.media.MediaFormat to the IFVMediaFormat interface. Each lookup is delegated to
 * the wrapped format, and when no format was given the lookups fall back to null or 0. toString
 * wraps the format's own text in this class's name and braces. Every method first offers the call
 * to a redirector and returns that redirector's result when one is returned.
 */
package com.calrorio.freeview.player.misc;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 *
 * Android MediaFormat 封装
 *
 */
public class FVAndroidMediaFormat implements IFVMediaFormat {
    /**
     * May be null; each method checks for this before delegating.
     */
    public MediaFormat mMediaFormat;

    public FVAndroidMediaFormat(MediaFormat format) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, format);
            return;
        }
        this.mMediaFormat = format;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String getString(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, name);
        }
        if (mMediaFormat == null)
            return null;

        return mMediaFormat.getString(name);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int getInteger(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this, name);
        }
        // 0 here only means that no format is wrapped; a missing key is left to MediaFormat
        // itself.
        if (mMediaFormat == null)
            return 0;

        return mMediaFormat.getInteger(name);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16653, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        StringBuilder out = new StringBuilder(128);
        out.append(FVAndroidMediaFormat.class.getName());
        out.append('{');
        // Prints "null" inside the braces when no format is wrapped, so toString works without
        // one.
        if (mMediaFormat != null) {
            out.append(mMediaFormat.toString());
        } else {
            out.append("null");
        }
        out.append('}');
        return out.toString();
    }
}
