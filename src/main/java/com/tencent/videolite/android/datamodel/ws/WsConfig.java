/*
 * Holds a boolean flag and a URL string and converts them to and from the JCE tagged binary
 * format, with valid under tag 0 and url under tag 1. Every constructor and method first asks
 * PatchRedirectCenter for a redirector under its own index; when one is returned, the call goes to
 * it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WsConfig extends JceStruct {
    public boolean valid;
    public String url;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14138, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both tags are optional, and the current field value is passed as the fallback, so a
        // stream without tag 0 leaves valid unchanged.
        this.valid = jceInputStream.read(this.valid, 0, false);
        this.url = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14138, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.valid, 0);
        String url = this.url;
        // A null url is left out of the stream entirely rather than written as an empty tag.
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
    }

    public WsConfig() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14138, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.valid = true;
        this.url = "";
    }

    public WsConfig(boolean valid, String url) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(14138, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(valid), url});
            return;
        }
        this.valid = true;
        this.url = "";
        // The defaults above are overwritten at once, so a null url argument stays null and
        // writeTo then omits tag 1.
        this.valid = valid;
        this.url = url;
    }
}
