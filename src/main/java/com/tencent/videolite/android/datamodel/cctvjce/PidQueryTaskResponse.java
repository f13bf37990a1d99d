/*
 * Decodes and encodes the reply to a task query: an error code, a message, a status, a file
 * address and an interval in milliseconds, under tags 0 to 4. Only the error code is required on
 * read; the other four are optional. On write, only the two strings are skipped when null, while
 * the ints are always written. Each method first defers to a redirector from PatchRedirectCenter
 * if one exists for this class.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PidQueryTaskResponse extends JceStruct {
    public String errMsg;
    public String fileAddr;
    public int errCode;
    public int status;
    public int intervalMs;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12426, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        // For the optional int tags, the current field value is passed as the default. A message
        // carrying only tags 0 and 3 therefore leaves status and intervalMs at whatever they held
        // before, which is 0 after the no-argument constructor.
        this.status = jceInputStream.read(this.status, 2, false);
        this.fileAddr = jceInputStream.readString(3, false);
        this.intervalMs = jceInputStream.read(this.intervalMs, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12426, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        // The primitives are written unconditionally, 0 included, unlike the two strings around
        // them.
        jceOutputStream.write(this.status, 2);
        String fileAddr = this.fileAddr;
        if (fileAddr != null) {
            jceOutputStream.write(fileAddr, 3);
        }
        jceOutputStream.write(this.intervalMs, 4);
    }

    public PidQueryTaskResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.status = 0;
        this.fileAddr = "";
        this.intervalMs = 0;
    }

    public PidQueryTaskResponse(int errCode, String errMsg, int status, String fileAddr, int intervalMs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12426, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Integer.valueOf(status), fileAddr,
                    Integer.valueOf(intervalMs));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.status = 0;
        this.fileAddr = "";
        this.intervalMs = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.status = status;
        this.fileAddr = fileAddr;
        this.intervalMs = intervalMs;
    }
}
