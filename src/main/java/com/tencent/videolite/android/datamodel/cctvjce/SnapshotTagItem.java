/*
 * Wraps a single PosterInfo as a JCE struct under tag 0. The static cache_poster instance is
 * passed to the reader so it knows which struct type to build. Each method first defers to any
 * redirector returned by PatchRedirectCenter.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SnapshotTagItem extends JceStruct {
    public static PosterInfo cache_poster;
    public PosterInfo poster;

    public SnapshotTagItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12525, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Starts null. The poster is required on read, and writeTo writes it without a null check.
        this.poster = null;
    }

    public SnapshotTagItem(PosterInfo poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12525, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster);
            return;
        }
        this.poster = null;
        this.poster = poster;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12525, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.poster, 0);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12525, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Created only when no redirector is returned for the static initializer.
            cache_poster = new PosterInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12525, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so decoding a stream without a poster throws. The cast is needed
        // because the reader returns a general object typed after the template.
        this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
    }
}
