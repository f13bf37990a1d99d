/*
 * Wraps a single DecorPoster and reads and writes it as required JCE tag 0, using a static
 * DecorPoster as the read template. Each member first checks PatchRedirectCenter under id 12390
 * with its own index, and skips its body when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAUGCVideoMod extends JceStruct {

    /**
     * The shared template is created only when the static block finds no redirector for index 5.
     */
    public static DecorPoster cache_poster;
    public DecorPoster poster = null;

    public ONAUGCVideoMod() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12390, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ONAUGCVideoMod(DecorPoster poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12390, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster);
            return;
        }
        this.poster = poster;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12390, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12390, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The only field is written unconditionally as tag 0, which matches the required flag in
        // readFrom.
        jceOutputStream.write(this.poster, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12390, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A stream lacking tag 0 fails to decode, because the field is marked required.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
    }
}
