/*
 * Reply to an AI request, holding an integer error code, an error message, a TextInfo reply and a
 * reply ID under Jce tags 0 to 3. The error code is a primitive and is always written, while the
 * three object fields are written only when non-null. If PatchRedirectCenter returns a redirector,
 * it handles each constructor and stream method instead of that method's body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AIReplyResponse extends JceStruct {
    /**
     * Shared TextInfo prototype built once in the static block. readFrom passes it so the reader
     * knows to decode tag 2 as a TextInfo struct.
     */
    public static TextInfo cache_reply;
    public int errCode=0;
    public String errMsg=null;
    public TextInfo reply=null;
    public String relpyID=null;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11781, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_reply = new TextInfo();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11781, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Passing the current errCode makes it the fallback when tag 0 is missing, so a new
        // instance reads 0 in that case.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.reply = (TextInfo) jceInputStream.read(cache_reply, 2, false);
        this.relpyID = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11781, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        TextInfo textInfo = this.reply;
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 2);
        }
        String relpyID = this.relpyID;
        if (relpyID != null) {
            jceOutputStream.write(relpyID, 3);
        }
    }

    public AIReplyResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11781, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // reply starts null while both strings start empty, so a default response writes tags 0, 1
        // and 3 but not tag 2.
        this.reply = null;
        this.relpyID = "";
    }

    public AIReplyResponse(int errCode, String errMsg, TextInfo reply, String relpyID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11781, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, reply, relpyID);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.reply = null;
        this.relpyID = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.reply = reply;
        this.relpyID = relpyID;
    }
}
