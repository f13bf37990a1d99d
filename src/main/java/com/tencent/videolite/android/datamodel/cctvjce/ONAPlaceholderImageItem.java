/*
 * Pairs a PosterInfo with a float aspect ratio and maps them to JCE tags 0 and 1. Both tags are
 * required when reading and both are written unconditionally. The static initializer builds the
 * PosterInfo prototype that readFrom needs to decode tag 0. Under redirector id 12308, each entry
 * point forwards to a registered redirector instead of running its body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAPlaceholderImageItem extends JceStruct {

    public static PosterInfo cache_poster;
    public PosterInfo poster;
    /**
     * The ratio defaults to 0.0f. No range check is made, so a zero or negative ratio is stored as
     * given.
     */
    public float aspectRatio;

    static {
        // A registered hot-patch redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12308, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
        }
    }

    public ONAPlaceholderImageItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12308, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.aspectRatio = 0.0f;
    }

    public ONAPlaceholderImageItem(PosterInfo poster, float aspectRatio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12308, (short) 2);
        if (redirector != null) {
            // The arguments are passed as an explicit Object array with the float boxed, rather
            // than in the varargs form the other calls use.
            redirector.redirect((short) 2, new Object[]{this, poster, Float.valueOf(aspectRatio)});
            return;
        }
        this.poster = null;
        this.aspectRatio = 0.0f;
        this.poster = poster;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12308, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
        // Tag 1 is required like the poster, so a stream lacking it fails to decode instead of
        // keeping 0.0f.
        this.aspectRatio = jceInputStream.read(this.aspectRatio, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12308, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Both fields are written with no null check, in the same tag order as readFrom.
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.aspectRatio, 1);
    }
}
