/*
 * Wraps one DecorPoster together with an int isLock and serialises them as JCE tags 0 and 1, with
 * the poster tag marked required when reading. Each constructor, method and the static initializer
 * defers to a PatchRedirectCenter redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VipDecorPoster extends JceStruct {

    /**
     * Template passed to the reader for tag 0. It is built once in the static initializer, and
     * only when no redirector is present.
     */
    public static DecorPoster cache_poster;
    public DecorPoster poster;
    public int isLock;

    public VipDecorPoster() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12659, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        poster = null;
        isLock = 0;
    }

    public VipDecorPoster(DecorPoster poster, int isLock) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12659, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, isLock);
            return;
        }
        this.poster = null;
        this.isLock = 0;
        this.poster = poster;
        this.isLock = isLock;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12659, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12659, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read with the required flag set to true, so the reader treats a stream without
        // the poster as an error. isLock passes its current value as the fallback, so a missing
        // tag 1 leaves 0 on a freshly built object.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);
        this.isLock = jceInputStream.read(this.isLock, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12659, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Both tags are always written; isLock is written even when it is 0.
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.isLock, 1);
    }
}
