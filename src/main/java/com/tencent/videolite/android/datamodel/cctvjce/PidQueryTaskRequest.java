/*
 * Wraps one string, a task id, carried under tag 0 as a required field, with the usual redirector
 * check at the start of each method and constructor.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PidQueryTaskRequest extends JceStruct {
    public String taskId;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12425, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is marked required and is the only tag this class reads or writes.
        this.taskId = jceInputStream.readString(0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12425, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written with no null check, while the constructors leave taskId as the empty string or
        // as the given argument, which may be null.
        jceOutputStream.write(this.taskId, 0);
    }

    public PidQueryTaskRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12425, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.taskId = "";
    }

    public PidQueryTaskRequest(String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12425, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, taskId);
            return;
        }
        // Defaults to empty first, then takes the argument as given.
        this.taskId = "";
        this.taskId = taskId;
    }
}
