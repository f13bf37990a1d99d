/*
 * Holds the server's answer to a watch-record delete as a JCE struct: an error code at tag 0, a
 * data version at tag 1 and an optional message at tag 2. Like the request, each method hands the
 * call to a PatchRedirectCenter redirector when one is returned and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WatchRecordDelV1Response extends JceStruct {
    public int errCode;
    public long dataVersion;
    public String errMsg;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12679, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are required, so a reply missing the error code or the version fails to
        // decode.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.dataVersion = jceInputStream.read(this.dataVersion, 1, true);
        this.errMsg = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12679, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.dataVersion, 1);
        // errMsg is optional on the wire, so a null message is left out of the stream entirely
        // rather than written as empty.
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 2);
        }
    }

    public WatchRecordDelV1Response() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12679, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.dataVersion = 0L;
        // Starts as an empty string, which is not null, so a freshly built response still writes
        // tag 2 with an empty message.
        this.errMsg = "";
    }

    public WatchRecordDelV1Response(int errCode, long dataVersion, String errMsg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12679, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    new Object[]{this, Integer.valueOf(errCode), Long.valueOf(dataVersion), errMsg});
            return;
        }
        this.errCode = 0;
        this.dataVersion = 0L;
        this.errMsg = "";
        this.errCode = errCode;
        this.dataVersion = dataVersion;
        this.errMsg = errMsg;
    }
}
