/*
 * Carries a single url string to and from the JCE tagged binary format. writeTo puts it at tag 0,
 * and readFrom takes it back from tag 0 as a required field. Every method and constructor first
 * asks PatchRedirectCenter for a redirector keyed by class id 12027 and a per-method index. When
 * one is returned, it runs in place of the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetSchemeRequest extends JceStruct {
    public String url;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12027, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Required read: a stream lacking tag 0 makes decoding fail rather than leaving url
            // empty.
            this.url = jceInputStream.readString(0, true);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12027, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
        } else {
            // url is written with no null check, which matches the required read of tag 0 on the
            // other side.
            jceOutputStream.write(this.url, 0);
        }
    }

    public GetSchemeRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12027, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.url = "";
    }

    public GetSchemeRequest(String url) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12027, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, url);
            return;
        }
        this.url = "";
        // The caller's value replaces the empty default set just above, and this is what writeTo
        // later emits at tag 0.
        this.url = url;
    }
}
