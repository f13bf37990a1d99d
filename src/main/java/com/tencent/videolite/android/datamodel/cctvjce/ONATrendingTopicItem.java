/*
 * Wraps one required DecorPoster at JCE tag 0, encoded by writeTo and decoded by readFrom, with
 * the static cache_poster as the decoder's type prototype. Each member, including the static
 * initializer, first looks for a redirector under class id 12383 and hands the call over when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATrendingTopicItem extends JceStruct {


    public DecorPoster poster;

    public static DecorPoster cache_poster;

    static {
        // Index 5 is the static initializer; without a redirector, the prototype is created once
        // when the class loads.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12383, (short) 5);
        if (redirector == null) {
            cache_poster = new DecorPoster();
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12383, (short) 4);
        if (redirector == null) {
            // Tag 0 is read as required, the same tag writeTo uses.
            this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12383, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.poster, 0);
        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    public ONATrendingTopicItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12383, (short) 1);
        if (redirector == null) {
            this.poster = null;
        } else {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * The argument is stored by reference after the field is cleared, so later changes to that
     * poster appear in the next writeTo.
     */
    public ONATrendingTopicItem(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12383, (short) 2);
        if (redirector == null) {
            this.poster = null;

            this.poster = poster;
        } else {
            redirector.redirect((short) 2, this, poster);
        }
    }


}
