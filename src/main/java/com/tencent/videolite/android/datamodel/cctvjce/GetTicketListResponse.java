/*
 * Holds a reply of three ints: errCode at tag 0, total at tag 1 and visiterTotal at tag 2. It
 * converts them to and from JCE tagged form. errCode is the only required tag on read, and writeTo
 * always emits all three because none can be null. A redirector from PatchRedirectCenter under id
 * 12032 takes over any method or constructor when present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTicketListResponse extends JceStruct {
    public int errCode;
    public int total;
    public int visiterTotal;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12032, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Decoding fails when tag 0 is absent, so a successful read always sets errCode.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        // Optional counters fall back to their current values when absent; for a fresh instance, a
        // stream with only tag 0 yields total 0 and visiterTotal 0.
        this.total = jceInputStream.read(this.total, 1, false);
        this.visiterTotal = jceInputStream.read(this.visiterTotal, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12032, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Write order and tags mirror readFrom, so a tag number changed on only one side would
        // misplace values.
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.total, 1);
        jceOutputStream.write(this.visiterTotal, 2);
    }

    public GetTicketListResponse() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12032, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.total = 0;
        this.visiterTotal = 0;
    }

    public GetTicketListResponse(int errCode, int total, int visiterTotal) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12032, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), Integer.valueOf(total), Integer.valueOf(visiterTotal));
            return;
        }
        this.errCode = 0;
        this.total = 0;
        this.visiterTotal = 0;
        this.errCode = errCode;
        this.total = total;
        // Arguments overwrite the zero defaults; any int, including negatives, is stored as given.
        this.visiterTotal = visiterTotal;
    }
}
