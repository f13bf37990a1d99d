/*
 * Holds the reply to a play-stop report, an error code under tag 0 and a message under tag 1,
 * decoded and encoded by readFrom and writeTo.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportPlayStopResponse extends JceStruct {
    public int errcode;
    public String errmsg;

    public ReportPlayStopResponse() {
        this.errcode = 0;
        this.errmsg = "";
    }

    public ReportPlayStopResponse(int errcode, String errmsg) {
        this.errcode = 0;
        this.errmsg = "";
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // errcode is required, so input lacking tag 0 makes the read fail. errmsg may be absent.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.errcode, 0);
        // A null message is left out rather than written as tag 1.
        String errmsg = this.errmsg;
        if (errmsg != null) {
            jceOutputStream.write(errmsg, 1);
        }
    }
}
