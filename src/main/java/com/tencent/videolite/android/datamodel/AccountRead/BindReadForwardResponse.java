/*
 * JCE response holding a single optional KeyRetInfo under tag 1. readFrom decodes it using the
 * static prototype, and writeTo emits it only when set, so a response built with the no-argument
 * constructor encodes with no fields at all. The static block, constructors and codec methods each
 * defer to a PatchRedirectCenter redirector for this class's id when one is registered.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BindReadForwardResponse extends JceStruct {
    /**
     * Type prototype used when decoding tag 1, created once in the static block.
     */
    public static KeyRetInfo cache_stKeyRet;
    public KeyRetInfo stKeyRet = null;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11723, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_stKeyRet = new KeyRetInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11723, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Read as optional, so a response that lacks tag 1 still decodes.
        this.stKeyRet = (KeyRetInfo) jceInputStream.read(cache_stKeyRet, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11723, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Skipping a null value keeps the optional tag out of the output, which readFrom accepts
        // because it does not require tag 1.
        KeyRetInfo keyRetInfo = this.stKeyRet;
        if (keyRetInfo != null) {
            jceOutputStream.write((JceStruct) keyRetInfo, 1);
        }
    }

    public BindReadForwardResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11723, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * A null keyRetInfo is allowed; the response then encodes as empty.
     */
    public BindReadForwardResponse(KeyRetInfo keyRetInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11723, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, keyRetInfo);
        } else {
            this.stKeyRet = keyRetInfo;
        }
    }
}
