/*
 * Carries three identifier strings, lid, cid and vid, at JCE tags 0 to 2, and an int type at tag
 * 3. All four tags are optional on read. On write, the strings are skipped when null and type is
 * always emitted. Construction and both stream methods are handed to a PatchRedirectCenter
 * redirector whenever one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckDownloadCopyrightRequest extends JceStruct {

    public String lid;
    public String cid;
    public String vid;
    public int type;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11876, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // None of the strings is required, so a stream carrying only tag 3 still decodes, and type
        // keeps its current value if tag 3 is missing too.
        this.lid = jceInputStream.readString(0, false);
        this.cid = jceInputStream.readString(1, false);
        this.vid = jceInputStream.readString(2, false);
        this.type = jceInputStream.read(this.type, 3, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11876, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (this.lid != null) {
            jceOutputStream.write(this.lid, 0);
        }
        if (this.cid != null) {
            jceOutputStream.write(this.cid, 1);
        }
        if (this.vid != null) {
            jceOutputStream.write(this.vid, 2);
        }
        // type is written after the strings, in the same tag order that readFrom uses.
        jceOutputStream.write(this.type, 3);
    }

    public CheckDownloadCopyrightRequest() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11876, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.type = 0;
    }

    public CheckDownloadCopyrightRequest(final String lid, final String cid, final String vid, final int type) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11876, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, lid, cid, vid, Integer.valueOf(type));
            return;
        }
        // Defaults are set and then overwritten. A null argument stays null, and writeTo then
        // omits that tag.
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.type = 0;
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.type = type;
    }
}
