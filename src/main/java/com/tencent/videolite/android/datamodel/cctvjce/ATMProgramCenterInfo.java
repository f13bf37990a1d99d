/*
 * Wraps one TextInfo title as a JCE struct under tag 0. A shared prototype tells the input stream
 * which struct type to decode. readFrom and writeTo use the same tag, and each method first hands
 * the call to the patch redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ATMProgramCenterInfo extends JceStruct {
    public static TextInfo cache_title;
    public TextInfo title;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11794, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
        }
    }

    public ATMProgramCenterInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11794, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A new instance starts with a null title. writeTo writes tag 0 without a null check,
        // unlike the optional fields in the response classes.
        title = null;
    }

    public ATMProgramCenterInfo(TextInfo title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11794, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title);
            return;
        }
        this.title = null;
        this.title = title;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11794, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so input without a title makes the stream report an error
        // instead of leaving the field null.
        this.title = (TextInfo) jceInputStream.read(cache_title, 0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11794, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.title, 0);
    }
}
