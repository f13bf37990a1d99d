/*
 * Holds a response with an error code, an error message, a ticket string and a long expiry value
 * as JCE tags 0 to 3, with no nested structs. errCode and ticketExpireTime are always written; the
 * two strings are written only when non-null. On read only errCode is required, and
 * ticketExpireTime keeps its current value when tag 3 is missing. Each method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12173, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both strings default to empty rather than null, so a default instance writes all four
        // tags.
        errCode = 0;
        strErrMsg = "";
        ticket = "";
        ticketExpireTime = 0L;
    }

    public NewGetTicketResponse(int errCode, String strErrMsg, String ticket, long ticketExpireTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12173, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), strErrMsg, ticket,
                    Long.valueOf(ticketExpireTime));
            return;
        }
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
        this.ticket = ticket;
        this.ticketExpireTime = ticketExpireTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12173, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(errCode, 0);
        if (strErrMsg != null) {
            _os.write(strErrMsg, 1);
        }
        if (ticket != null) {
            _os.write(ticket, 2);
        }
        _os.write(ticketExpireTime, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12173, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Example: data with only tag 0 = 1 decodes to errCode 1, with neither string read from
        // the stream and ticketExpireTime left at 0 on a new instance.
        errCode = _is.read(errCode, 0, true);
        strErrMsg = _is.readString(1, false);
        ticket = _is.readString(2, false);
        ticketExpireTime = _is.read(ticketExpireTime, 3, false);
    }
}
