/*
 * Wraps a single DecorPoster and converts it to and from Jce tag 0, which is required on read and
 * written unconditionally. Each member first asks PatchRedirectCenter for a redirector under class
 * id 12495. When one is returned, the call passes to it and the normal body is skipped. The
 * response type in this package uses a default instance of this class as the element template for
 * its video list.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchVideoData extends JceStruct {
    public DecorPoster poster;

    public SearchVideoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12495, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
    }

    public SearchVideoData(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12495, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster);
            return;
        }
        // Setting null first and then the argument leaves the argument as the stored value, so the
        // extra step has no effect on the result.
        this.poster = null;
        this.poster = poster;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12495, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12495, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.poster, 0);
    }

    public static DecorPoster cache_poster;

    // Template instance the Jce reader uses to know the field type.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12495, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }
}
