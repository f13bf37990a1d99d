/*
 * Holds a three-field reply (errCode, errMsg, taskId) that converts to and from the JCE tagged
 * binary format using tags 0, 1 and 2. readFrom and writeTo must keep the same tag for each field.
 * Every method first defers to a redirector from PatchRedirectCenter when one is returned, and
 * then skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VidEditTaskResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public String taskId;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12628, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        // Only errCode is required. An absent errMsg or taskId is read back as null, replacing the
        // "" default, and writeTo then leaves those tags out.
        this.errMsg = jceInputStream.readString(1, false);
        this.taskId = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12628, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.taskId != null) {
            jceOutputStream.write(this.taskId, 2);
        }
    }

    public VidEditTaskResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12628, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.taskId = "";
    }

    /**
     * The arguments replace the defaults set just above, so passing null stores null, which
     * writeTo treats as an omitted field.
     */
    public VidEditTaskResponse(int errCode, String errMsg, String taskId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12628, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[] { this, Integer.valueOf(errCode), errMsg, taskId });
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
