/*
 * Holds a task id and a completion string as a JCE struct. writeTo encodes taskId under tag 0 and
 * completeInfo under tag 1, and readFrom decodes the same tags back into the fields. Every method
 * and constructor first asks PatchRedirectCenter for a redirector keyed by this class's number and
 * a per-member number. When one is returned, the call is handed to it and the local body is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TaskCompleteRequest extends JceStruct {

    public String completeInfo;
    public long taskId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12574, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // Tag 0 is optional, so when it is absent read returns the value passed in and taskId
            // keeps its current value, for example 0 after the no-argument constructor.
            this.taskId = jceInputStream.read(this.taskId, 0, false);
            // If tag 1 is absent, completeInfo becomes null here rather than keeping the empty
            // string set by the constructor.
            this.completeInfo = jceInputStream.readString(1, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12574, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.taskId, 0);
        // A null completeInfo is left out of the stream, which the optional read of tag 1 accepts
        // on the other side.
        if (this.completeInfo != null) {
            jceOutputStream.write(this.completeInfo, 1);
        }
    }

    public TaskCompleteRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12574, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            this.taskId = 0;
            this.completeInfo = "";
        }
    }

    public TaskCompleteRequest(long taskId, String completeInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12574, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    new Object[]{this, Long.valueOf(taskId), completeInfo});
            return;
        }
        // The defaults are assigned first and then replaced by the arguments, so a null
        // completeInfo argument is stored as null.
        this.taskId = 0;
        this.completeInfo = "";
        this.taskId = taskId;
        this.completeInfo = completeInfo;
    }
}
