/*
 * Encodes and decodes a reply with three optional fields in JCE tagged form: a scheme string at
 * tag 0, an int error code at tag 1 and an error message at tag 2. readFrom and writeTo mirror
 * each other tag for tag. Each method and constructor first defers to a redirector from
 * PatchRedirectCenter under id 12028, skipping its own body when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetSchemeResponse extends JceStruct {
    public String scheme;
    public int errCode;
    public String errMsg;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12028, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.scheme = jceInputStream.readString(0, false);
        // The current errCode is passed as the default, so when tag 1 is missing the field keeps
        // its value, which is 0 after the no-arg constructor.
        this.errCode = jceInputStream.read(this.errCode, 1, false);
        this.errMsg = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12028, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String scheme = this.scheme;
        // A null string is skipped rather than written, leaving its tag absent; readFrom accepts
        // that because every tag here is read as optional.
        if (scheme != null) {
            jceOutputStream.write(scheme, 0);
        }
        // errCode is a primitive and is always written, even when it is 0.
        jceOutputStream.write(this.errCode, 1);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 2);
        }
    }

    public GetSchemeResponse() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12028, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        this.scheme = "";
        this.errCode = 0;
        this.errMsg = "";
    }

    public GetSchemeResponse(String scheme, int errCode, String errMsg) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12028, (short) 2);
        if (patchRedirector != null) {
            // errCode is boxed so it travels with the object arguments handed to the redirector.
            patchRedirector.redirect((short) 2, this, scheme, Integer.valueOf(errCode), errMsg);
            return;
        }
        this.scheme = "";
        this.errCode = 0;
        this.errMsg = "";
        // The empty and zero defaults above are immediately overwritten, so null strings passed in
        // are stored and later omitted by writeTo.
        this.scheme = scheme;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
