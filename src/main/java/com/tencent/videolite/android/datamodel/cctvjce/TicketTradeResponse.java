/*
 * Carries an integer error code, an error message and two string ids, encoded as JCE tags 0 to 3
 * through writeTo and readFrom. Each member first looks up a redirector in PatchRedirectCenter and
 * hands the call to it when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TicketTradeResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public String cid;
    public String vid;

    public TicketTradeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12588, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        errMsg = "";
        cid = "";
        vid = "";
    }

    /**
     * Defaults are set first and then overwritten by the arguments, so the stored values are
     * exactly those passed, null strings included.
     */
    public TicketTradeResponse(int errCode, String errMsg, String cid, String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12588, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, cid, vid);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.cid = "";
        this.vid = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.cid = cid;
        this.vid = vid;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12588, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written at tag 0, and the three strings are added only when non-null.
        // For example, a response with errMsg null and both ids set emits tags 0, 2 and 3.
        jceOutputStream.write(this.errCode, 0);
        if(this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }

        if(this.cid != null) {
            jceOutputStream.write(this.cid, 2);
        }

        if(this.vid != null) {
            jceOutputStream.write(this.vid, 3);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12588, (short) 4);
        if(redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so the stream treats a missing error code as an error. The
        // strings are optional, matching the null checks in writeTo.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.cid = jceInputStream.readString(2, false);
        this.vid = jceInputStream.readString(3, false);
    }
}
