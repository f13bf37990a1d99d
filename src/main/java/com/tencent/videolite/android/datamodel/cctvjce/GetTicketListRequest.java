/*
 * Wraps one int field, test, as an optional JCE value at tag 0, which writeTo writes
 * unconditionally and readFrom reads back. Every method and constructor first checks
 * PatchRedirectCenter for a redirector under id 12031. When one is present, it runs in place of
 * the local body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTicketListRequest extends JceStruct {
    public int test;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12031, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // A missing tag 0 is not an error: the current value is passed as the default, so test
            // stays 0 on a freshly built instance.
            this.test = jceInputStream.read(this.test, 0, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12031, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
        } else {
            // As a primitive, test is always written, so 0 is encoded explicitly.
            jceOutputStream.write(this.test, 0);
        }
    }

    public GetTicketListRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12031, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.test = 0;
    }

    public GetTicketListRequest(int test) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12031, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, test);
            return;
        }
        this.test = 0;
        // The caller's value replaces the 0 default set just above.
        this.test = test;
    }
}
