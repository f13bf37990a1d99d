/*
 * Holds a four-field request (vid, start, end, format) that converts to and from the JCE tagged
 * binary format under tags 0 to 3. Each method first checks PatchRedirectCenter for a redirector;
 * when one exists, the method forwards its arguments and skips the rest of its body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VidEditTaskRequest extends JceStruct {

    public String vid;
    public long start;
    public long end;
    public int format;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12627, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only format, at tag 3, is optional. If it is missing, the call returns the value passed
        // in, so format keeps what the constructor set, which is 0 for the no-argument
        // constructor.
        this.vid = jceInputStream.readString(0, true);
        this.start = jceInputStream.read(this.start, 1, true);
        this.end = jceInputStream.read(this.end, 2, true);
        this.format = jceInputStream.read(this.format, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12627, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // All four fields are written with no null check, so vid must be set before writeTo runs.
        // format is written every time, even though readFrom treats it as optional.
        jceOutputStream.write(this.vid, 0);
        jceOutputStream.write(this.start, 1);
        jceOutputStream.write(this.end, 2);
        jceOutputStream.write(this.format, 3);
    }

    public VidEditTaskRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12627, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.vid = "";
        this.start = 0L;
        this.end = 0L;
        this.format = 0;
    }

    public VidEditTaskRequest(String vid, long start, long end, int format) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12627, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, vid, Long.valueOf(start), Long.valueOf(end), Integer.valueOf(format));
            return;
        }
        // Defaults are assigned first and then overwritten by the arguments, so the arguments
        // always win, including a null vid.
        this.vid = "";
        this.start = 0L;
        this.end = 0L;
        this.format = 0;
        this.vid = vid;
        this.start = start;
        this.end = end;
        this.format = format;
    }
}
