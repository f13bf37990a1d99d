/*
 * Serializes four fields to and from JCE tagged form: an appId string at tag 0, an appIdType int
 * at tag 1, a url string at tag 2 and a ticketType int at tag 3. All four are optional on read, so
 * a stream missing any of them still decodes. writeTo drops null strings but always writes both
 * ints. Each method and constructor defers to a PatchRedirectCenter redirector under id 12033 when
 * one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTicketSignatureRequest extends JceStruct {
    public String appId;
    public int appIdType;
    public String url;
    public int ticketType;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12033, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.appId = jceInputStream.readString(0, false);
        // The current value serves as the default, so an absent tag 1 leaves appIdType as it was,
        // 0 for a fresh instance; the same holds for ticketType at tag 3.
        this.appIdType = jceInputStream.read(this.appIdType, 1, false);
        this.url = jceInputStream.readString(2, false);
        this.ticketType = jceInputStream.read(this.ticketType, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12033, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String appId = this.appId;
        // A null appId or url leaves its tag out of the output; readFrom tolerates that because
        // both are optional.
        if (appId != null) {
            jceOutputStream.write(appId, 0);
        }
        jceOutputStream.write(this.appIdType, 1);
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 2);
        }
        // ticketType always goes out, so 0 is sent explicitly rather than omitted.
        jceOutputStream.write(this.ticketType, 3);
    }

    public GetTicketSignatureRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12033, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.appId = "";
        this.appIdType = 0;
        this.url = "";
        this.ticketType = 0;
    }

    public GetTicketSignatureRequest(String appId, int appIdType, String url, int ticketType) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12033, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, appId, Integer.valueOf(appIdType), url, Integer.valueOf(ticketType));
            return;
        }
        this.appId = "";
        this.appIdType = 0;
        this.url = "";
        this.ticketType = 0;
        // The defaults set first are at once replaced by the arguments. A null string passed here
        // is kept, and writeTo then skips its tag.
        this.appId = appId;
        this.appIdType = appIdType;
        this.url = url;
        this.ticketType = ticketType;
    }
}
