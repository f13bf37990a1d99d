/*
 * Response holding a required error code at tag 0 and an optional message at tag 1.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportPlayStartResponse extends JceStruct {
    public int errcode = 0;
    public String errmsg = "";

    public ReportPlayStartResponse() {
    }

    public ReportPlayStartResponse(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A reply without tag 0 fails to decode; a missing tag 1 does not.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.errcode, 0);
        // The message is written only when non-null, so tag 1 may be absent from the output.
        String errmsg = this.errmsg;
        if (errmsg != null) {
            jceOutputStream.write(errmsg, 1);
        }
    }
}
