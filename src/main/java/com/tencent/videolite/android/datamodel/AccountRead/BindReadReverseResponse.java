/*
 * JCE response carrying one optional FieldRetInfo under tag 1. readFrom decodes it with the static
 * prototype and accepts a message where the tag is missing; writeTo emits the tag only when the
 * field is non-null. The static block, constructors and codec methods each defer to a
 * PatchRedirectCenter redirector for this class's id when one is registered.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BindReadReverseResponse extends JceStruct {
    /**
     * Type prototype for decoding tag 1, built once when the class loads.
     */
    public static FieldRetInfo cache_stFieldRet;
    public FieldRetInfo stFieldRet = null;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11725, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_stFieldRet = new FieldRetInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11725, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The required flag is false, so a message without tag 1 decodes without error.
        this.stFieldRet = (FieldRetInfo) jceInputStream.read(cache_stFieldRet, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11725, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null value writes nothing, giving an empty message that readFrom still accepts.
        FieldRetInfo fieldRetInfo = this.stFieldRet;
        if (fieldRetInfo != null) {
            jceOutputStream.write((JceStruct) fieldRetInfo, 1);
        }
    }

    public BindReadReverseResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11725, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Accepts null, in which case the response encodes as empty.
     */
    public BindReadReverseResponse(FieldRetInfo fieldRetInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11725, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, fieldRetInfo);
        } else {
            this.stFieldRet = fieldRetInfo;
        }
    }
}
