/*
 * Carries three string ids and two integer codes, written and read as JCE tags 0 to 4. Each member
 * checks PatchRedirectCenter for a redirector first and delegates to it when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TicketTradeRequest extends JceStruct {
    public String lid;
    public String cid;
    public String vid;
    public int type;
    public int userType;

    public TicketTradeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12587, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        lid = "";
        cid = "";
        vid = "";
        type = 0;
        userType = 0;
    }

    /**
     * Fields are reset to their defaults and then set from the arguments, so a null id is stored
     * as null rather than an empty string.
     */
    public TicketTradeRequest(String lid, String cid, String vid, int type, int userType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12587, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this, lid, cid, vid, Integer.valueOf(type), Integer.valueOf(userType));
            return;
        }
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.type = 0;
        this.userType = 0;
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.type = type;
        this.userType = userType;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12587, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each id string is written only when non-null, and both integers are always written. For
        // example, a request built with vid null serializes tags 0, 1, 3 and 4.
        if(this.lid != null) {
            jceOutputStream.write(this.lid, 0);
        }
        if(this.cid != null) {
            jceOutputStream.write(this.cid, 1);
        }
        if(this.vid != null) {
            jceOutputStream.write(this.vid, 2);
        }
        jceOutputStream.write(this.type, 3);
        jceOutputStream.write(this.userType, 4);
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12587, (short) 4);
        if(redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional here, so a stream holding only some of them still decodes. The
        // integer reads fall back to the current value, which is 0 after the default constructor.
        this.lid = jceInputStream.readString(0, false);
        this.cid = jceInputStream.readString(1, false);
        this.vid = jceInputStream.readString(2, false);
        this.type = jceInputStream.read(this.type, 3, false);
        this.userType = jceInputStream.read(this.userType, 4, false);
    }
}
