/*
 * Groups exactly three DecorPoster values into a JCE struct under tags 0, 1 and 2, and all three
 * tags are required. readFrom decodes each poster using its own static sample. writeTo writes all
 * three without null checks, so an encoded item always carries the full set of three.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchThreePosterItem extends JceStruct {

    public static DecorPoster cache_firstDecorPoster;
    public static DecorPoster cache_secondDecorPoster;
    public static DecorPoster cache_thirdDecorPoster;
    public DecorPoster firstDecorPoster;
    public DecorPoster secondDecorPoster;
    public DecorPoster thirdDecorPoster;

    public ONASearchThreePosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12346, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three posters start null and have to be set before writeTo is called.
        this.firstDecorPoster = null;
        this.secondDecorPoster = null;
        this.thirdDecorPoster = null;
    }

    public ONASearchThreePosterItem(DecorPoster firstDecorPoster, DecorPoster secondDecorPoster, DecorPoster thirdDecorPoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12346, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, firstDecorPoster, secondDecorPoster, thirdDecorPoster);
            return;
        }
        this.firstDecorPoster = firstDecorPoster;
        this.secondDecorPoster = secondDecorPoster;
        this.thirdDecorPoster = thirdDecorPoster;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12346, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Each tag is required, so if any of the three posters is absent, decoding fails rather
        // than leaving a gap.
        this.firstDecorPoster = (DecorPoster)stream.read(cache_firstDecorPoster, 0, true);
        this.secondDecorPoster = (DecorPoster)stream.read(cache_secondDecorPoster, 1, true);
        this.thirdDecorPoster = (DecorPoster)stream.read(cache_thirdDecorPoster, 2, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12346, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // There are no null checks here; every poster must be present, which matches the required
        // reads in readFrom.
        stream.write(this.firstDecorPoster, 0);
        stream.write(this.secondDecorPoster, 1);
        stream.write(this.thirdDecorPoster, 2);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12346, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One sample is created per tag. If slot 5 is redirected, none of these samples are
            // built.
            cache_firstDecorPoster = new DecorPoster();
            cache_secondDecorPoster = new DecorPoster();
            cache_thirdDecorPoster = new DecorPoster();
        }
    }
}
