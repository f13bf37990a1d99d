/*
 * Carries the reply to an edit-task request. It has an int error code under tag 0, which is read
 * as required, and an optional message and task id under tags 1 and 2. Decoding and encoding use
 * the same tags, the constructors start from empty-string defaults, and each method defers to a
 * redirector when PatchRedirectCenter returns one for this class.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PidEditTaskResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public String taskId;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12424, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is marked required; the error code read passes the current field as its
        // default.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.taskId = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12424, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        // Each optional string is copied to a local and written only when non-null, so a null
        // errMsg or taskId leaves its tag out of the output.
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        String taskId = this.taskId;
        if (taskId != null) {
            jceOutputStream.write(taskId, 2);
        }
    }

    public PidEditTaskResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12424, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.taskId = "";
    }

    public PidEditTaskResponse(int errCode, String errMsg, String taskId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12424, (short) 2);
        if (redirector != null) {
            // Passes the same values the other constructors pass, but as an explicit Object array.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, taskId});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.taskId = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.taskId = taskId;
    }
}
