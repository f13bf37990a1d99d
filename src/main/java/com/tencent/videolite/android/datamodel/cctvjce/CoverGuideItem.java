/*
 * Wraps a single optional PosterInfo under JCE tag 0. Reading fills guidePoster using the static
 * cache as the struct template. Writing emits tag 0 only when guidePoster is set, so an item
 * without a poster encodes to no fields at all.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CoverGuideItem extends JceStruct {
    public static PosterInfo cache_guidePoster;

    public PosterInfo guidePoster;

    static {
        // A hotfix patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11921, (short) 5);
        // When a redirector exists, the template is not built here and stays null unless the patch
        // assigns it.
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_guidePoster = new PosterInfo();
        }
    }

    public CoverGuideItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11921, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.guidePoster = null;
    }

    public CoverGuideItem(PosterInfo guidePoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11921, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, guidePoster);
            return;
        }
        // The null default is replaced at once by the argument, which may itself be null.
        this.guidePoster = null;
        this.guidePoster = guidePoster;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11921, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The tag is optional, so a stream without tag 0 is accepted.
        this.guidePoster = (PosterInfo) jceInputStream.read(cache_guidePoster, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11921, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Copying the field into a local keeps the null test and the write on the same reference.
        PosterInfo guidePoster = this.guidePoster;
        if (guidePoster != null) {
            jceOutputStream.write(guidePoster, 0);
        }
    }
}
