/*
 * Wraps a single DecorPoster and serializes it as required JCE tag 0. Each constructor, the static
 * block and both stream methods first ask PatchRedirectCenter for a redirector and, when one is
 * returned, hand the call to it instead of running their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATVGuidePosterItem extends JceStruct {
    /**
     * This prototype tells stream.read to build a DecorPoster for tag 0. It is created once in the
     * static block unless the redirector takes index 5.
     */
    public static DecorPoster cache_poster;
    public DecorPoster poster;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12364, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    public ONATVGuidePosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12364, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        poster = null;
    }

    /**
     * Keeps the given poster by reference, and the null set first is immediately replaced.
     */
    public ONATVGuidePosterItem(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12364, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster);
            return;
        }
        this.poster = null;
        this.poster = poster;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12364, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is read as required, the only tag this struct has.
        poster = (DecorPoster) stream.read(cache_poster, 0, true);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12364, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The poster is written with no null check, the counterpart of the required read in
        // readFrom.
        stream.write(poster, 0);
    }
}
