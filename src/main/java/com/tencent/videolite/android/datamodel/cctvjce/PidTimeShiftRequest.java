/*
 * Encodes a time-shift request. It has pid and sid strings and long starttime and endtime values
 * under required tags 0 to 3, plus an optional stream string under tag 4. writeTo mirrors readFrom
 * tag for tag, and each method or constructor defers to a PatchRedirectCenter redirector when one
 * is registered for this class.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PidTimeShiftRequest extends JceStruct {
    public long endtime;
    public String pid;
    public String sid;
    public long starttime;
    public String stream;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12427, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.pid = jceInputStream.readString(0, true);
        this.sid = jceInputStream.readString(1, true);
        this.starttime = jceInputStream.read(this.starttime, 2, true);
        this.endtime = jceInputStream.read(this.endtime, 3, true);
        // Tag 4 is read as optional, unlike tags 0 to 3.
        this.stream = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12427, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // pid and sid are written with no null check, while stream below is guarded, so only
        // stream may be null when encoding.
        jceOutputStream.write(this.pid, 0);
        jceOutputStream.write(this.sid, 1);
        jceOutputStream.write(this.starttime, 2);
        jceOutputStream.write(this.endtime, 3);
        String stream = this.stream;
        if (stream != null) {
            jceOutputStream.write(stream, 4);
        }
    }

    public PidTimeShiftRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
        this.sid = "";
        this.starttime = 0;
        this.endtime = 0;
        this.stream = "";
    }

    /**
     * Sets the empty and zero defaults, then stores each argument as given. starttime and endtime
     * are boxed with Long.valueOf only for the redirector call.
     */
    public PidTimeShiftRequest(String pid, String sid, long starttime, long endtime, String stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12427, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, sid, Long.valueOf(starttime), Long.valueOf(endtime), stream);
            return;
        }
        this.pid = "";
        this.sid = "";
        this.starttime = 0;
        this.endtime = 0;
        this.stream = "";
        this.pid = pid;
        this.sid = sid;
        this.starttime = starttime;
        this.endtime = endtime;
        this.stream = stream;
    }
}
