/*
 * Wraps a single required PosterInfo at JCE tag 0, written by writeTo and read back by readFrom,
 * with the static cache_poster as the type prototype. Each member first looks up a redirector
 * under class id 12381 and, when one exists, passes the call to it instead of running the body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATopicItem extends JceStruct {


    public PosterInfo poster;

    /**
     * Passed to the stream only as a type template; the decoded poster is what read returns.
     */
    public static PosterInfo cache_poster;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12381, (short) 5);
        if (redirector == null) {
            cache_poster = new PosterInfo();
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12381, (short) 4);
        if (redirector == null) {
            // Tag 0 is marked required, the counterpart of the unconditional write in writeTo.
            this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12381, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.poster, 0);
        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    public ONATopicItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12381, (short) 1);
        if (redirector == null) {
            this.poster = null;
        } else {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * The null assignment is replaced at once by the argument, which is stored by reference.
     */
    public ONATopicItem(PosterInfo poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12381, (short) 2);
        if (redirector == null) {
            this.poster = null;

            this.poster = poster;
        } else {
            redirector.redirect((short) 2, this, poster);
        }
    }


}
