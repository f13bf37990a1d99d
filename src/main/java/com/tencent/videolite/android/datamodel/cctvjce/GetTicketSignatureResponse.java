/*
 * Carries a reply holding a required int errCode at tag 0, followed by the optional strings
 * errMsg, ramdon_str, signature and timestamp at tags 1 to 4, all in JCE tagged form. writeTo
 * emits the tags in the same order readFrom consumes them and skips any null string. timestamp is
 * kept as a string, so any numeric parsing is left to callers. Each method and constructor checks
 * PatchRedirectCenter under id 12034 first and lets a returned redirector replace its body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTicketSignatureResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public String ramdon_str;
    public String signature;
    public String timestamp;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12034, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Required tag: input without tag 0 fails to decode, so errCode is always set after a
        // successful read.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // Only tag 2, not the Java field name ramdon_str, appears in the encoding.
        this.ramdon_str = jceInputStream.readString(2, false);
        this.signature = jceInputStream.readString(3, false);
        // timestamp is read as text, so its format is whatever the writer put at tag 4.
        this.timestamp = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12034, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written, including 0, matching its required read.
        jceOutputStream.write(this.errCode, 0);
        // Each string is copied to a local and written only when non-null, so a null field leaves
        // its tag absent from the output.
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        String ramdonStr = this.ramdon_str;
        if (ramdonStr != null) {
            jceOutputStream.write(ramdonStr, 2);
        }
        String signature = this.signature;
        if (signature != null) {
            jceOutputStream.write(signature, 3);
        }
        String timestamp = this.timestamp;
        if (timestamp != null) {
            jceOutputStream.write(timestamp, 4);
        }
    }

    public GetTicketSignatureResponse() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12034, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.ramdon_str = "";
        this.signature = "";
        this.timestamp = "";
    }

    public GetTicketSignatureResponse(int errCode, String errMsg, String ramdon_str, String signature, String timestamp) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12034, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, ramdon_str, signature, timestamp);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.ramdon_str = "";
        this.signature = "";
        this.timestamp = "";
        // The empty defaults above are replaced by the arguments; null arguments are stored as is
        // and later omitted by writeTo.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.ramdon_str = ramdon_str;
        this.signature = signature;
        this.timestamp = timestamp;
    }
}
