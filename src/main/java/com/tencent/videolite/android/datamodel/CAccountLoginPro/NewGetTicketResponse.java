/*
 * Holds a JCE-encoded reply with a result code, a message, a ticket string and the ticket's expiry
 * time, and converts it to and from a tagged stream. readFrom and writeTo use tags 0 to 3 in the
 * same order, so both sides of the wire must agree on that numbering. Every constructor and both
 * methods first ask PatchRedirectCenter for a redirector. When one is returned, they hand the call
 * over and skip their own body.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewGetTicketResponse extends JceStruct {

    public int errCode;
    public String strErrMsg;
    public String ticket;
    public long ticketExpireTime;

    public NewGetTicketResponse() {
        // When a redirector exists, the fields below are not set here, and initialization is left
        // to the redirected handler.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11743, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.strErrMsg = "";
        this.ticket = "";
        this.ticketExpireTime = 0L;
    }

    public NewGetTicketResponse(int errCode, String strErrMsg, String ticket, long ticketExpireTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11743, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), strErrMsg, ticket,
                    Long.valueOf(ticketExpireTime));
            return;
        }
        // Defaults are set and then overwritten by the arguments, which are stored as given; a
        // null string passed in is later skipped by writeTo.
        this.errCode = 0;
        this.strErrMsg = "";
        this.ticket = "";
        this.ticketExpireTime = 0L;
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
        this.ticket = ticket;
        this.ticketExpireTime = ticketExpireTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11743, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is read as required; tags 1 to 3 are optional, and for ticketExpireTime the
        // current value is passed in as the fallback.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.strErrMsg = jceInputStream.readString(1, false);
        this.ticket = jceInputStream.readString(2, false);
        this.ticketExpireTime = jceInputStream.read(this.ticketExpireTime, 3, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11743, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode and ticketExpireTime are primitives and are always written; each string is
        // written only when non-null, otherwise its tag is absent from the output.
        jceOutputStream.write(this.errCode, 0);
        String strErrMsg = this.strErrMsg;
        if (strErrMsg != null) {
            jceOutputStream.write(strErrMsg, 1);
        }
        String ticket = this.ticket;
        if (ticket != null) {
            jceOutputStream.write(ticket, 2);
        }
        jceOutputStream.write(this.ticketExpireTime, 3);
    }
}
