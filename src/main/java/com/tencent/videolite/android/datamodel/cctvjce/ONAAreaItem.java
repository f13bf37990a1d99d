/*
 * Wraps a single optional PosterInfo as JCE tag 0 and reads and writes it. Each method defers to a
 * PatchRedirectCenter redirector under class id 12198 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAAreaItem extends JceStruct {
    /**
     * Type template for tag 0, built once in the static block.
     */
    public static PosterInfo cache_poster;
    public PosterInfo poster;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12198, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
        }
    }

    public ONAAreaItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12198, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With poster null, writeTo emits no field at all.
        this.poster = null;
    }

    public ONAAreaItem(PosterInfo poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12198, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster);
            return;
        }
        // The null default is immediately replaced by the argument.
        this.poster = null;
        this.poster = poster;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream paramJceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12198, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, paramJceInputStream);
            return;
        }
        // Tag 0 is optional, so input that lacks it still decodes.
        this.poster = ((PosterInfo)paramJceInputStream.read(cache_poster, 0, false));
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream paramJceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12198, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, paramJceOutputStream);
            return;
        }
        // Skipping a null poster keeps writeTo consistent with the optional read.
        if (this.poster != null) {
            paramJceOutputStream.write(this.poster, 0);
        }
    }
}
