/*
 * Pairs a flag for a landscape entrance with an optional DecorPoster and maps them to optional JCE
 * tags 0 and 1. The static cache_poster is created once and passed to readFrom as the template for
 * tag 1. Every method yields to a PatchRedirectCenter redirector under id 12069 when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LandscapeData extends JceStruct {
    public static DecorPoster cache_poster;
    public DecorPoster poster;
    public boolean showLandscapeEntrance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12069, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12069, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current flag is the fallback, so an absent tag 0 leaves it false after the no-arg
        // constructor.
        this.showLandscapeEntrance = jceInputStream.read(this.showLandscapeEntrance, 0, false);
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12069, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The flag is always written, while tag 1 is left out of the stream when poster is null.
        jceOutputStream.write(this.showLandscapeEntrance, 0);
        DecorPoster decorPoster = this.poster;
        if (decorPoster != null) {
            jceOutputStream.write(decorPoster, 1);
        }
    }

    public LandscapeData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12069, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.showLandscapeEntrance = false;
        this.poster = null;
    }

    /**
     * Defaults are set and then overwritten, so the arguments end up in the fields as given,
     * including a null poster.
     */
    public LandscapeData(boolean showLandscapeEntrance, DecorPoster decorPoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12069, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(showLandscapeEntrance), decorPoster});
            return;
        }
        this.showLandscapeEntrance = false;
        this.poster = null;
        this.showLandscapeEntrance = showLandscapeEntrance;
        this.poster = decorPoster;
    }
}
