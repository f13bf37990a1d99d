package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONABigPosterItem extends JceStruct {

    /**
     * Shared template that tells readFrom which struct type to decode for tag 0. The static block
     * sets it once, and only when no redirector takes over there.
     */
    public static PosterInfo cache_poster;

    /**
     * 海报数据
     */
    public PosterInfo poster;

    public ONABigPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12202, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
    }

    public ONABigPosterItem(PosterInfo posterInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12202, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, posterInfo);
            return;
        }
        // The null store is overwritten at once, so the field ends up holding the caller's
        // reference as is, null included.
        this.poster = null;
        this.poster = posterInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12202, (short) 4);
        if (redirector == null) {
            // Tag 0 is read as required, so a payload without it is not accepted as a valid
            // ONABigPosterItem.
            this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
            return;
        }
        redirector.redirect((short) 4, this, jceInputStream);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12202, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.poster, 0);
            return;
        }
        redirector.redirect((short) 3, this, jceOutputStream);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12202, (short) 5);
        if (redirector == null) {
            cache_poster = new PosterInfo();
        } else {
            redirector.redirect((short) 5);
        }
    }
}
