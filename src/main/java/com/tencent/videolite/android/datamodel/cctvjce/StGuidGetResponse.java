/*
 * Holds a reply made of strGuid, an error code and message, and a long nUnixtime, under JCE tags 0
 * to 3. Unlike the sibling response structs in this package, every field is written without a null
 * check and every field is required on read. All four tags must therefore be present in a stream
 * for readFrom to succeed. Each method first gives PatchRedirectCenter the chance to take over the
 * call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class StGuidGetResponse extends JceStruct {
    public int errCode;
    public String strErrMsg;
    public String strGuid;
    public long nUnixtime;

    public StGuidGetResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12527, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        // Both strings start empty, so a default-constructed instance has a value for every tag
        // that writeTo emits.
        this.strErrMsg = "";
        this.strGuid = "";
        this.nUnixtime = 0;
    }

    public StGuidGetResponse(int errCode, String strErrMsg, String strGuid, long nUnixtime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12527, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), strErrMsg, strGuid, Long.valueOf(nUnixtime));
            return;
        }
        this.errCode = 0;
        this.strErrMsg = "";
        this.strGuid = "";
        this.nUnixtime = 0;
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
        this.strGuid = strGuid;
        this.nUnixtime = nUnixtime;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12527, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The writes follow the tag numbers 0 to 3. readFrom must read the same tags for the same
        // fields.
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.strErrMsg, 1);
        jceOutputStream.write(this.strGuid, 2);
        jceOutputStream.write(this.nUnixtime, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12527, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each read is required, so any missing tag makes the reader throw rather than leave a
        // default in place.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.strErrMsg = jceInputStream.readString(1, true);
        this.strGuid = jceInputStream.readString(2, true);
        this.nUnixtime = jceInputStream.read(this.nUnixtime, 3, true);
    }
}
