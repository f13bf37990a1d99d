/*
 * Encodes a single integer, needCompletionStatus, under JCE tag 0. It has the same layout and
 * redirector-first structure as TaskListRequest but is keyed to its own redirector number. Each
 * member defers to PatchRedirectCenter when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TaskListWithAuthRequest extends JceStruct {

    public int needCompletionStatus;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12578, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // Tag 0 is optional. If it is absent, the field keeps whatever value it held before
            // the call, which is 0 for a fresh object.
            this.needCompletionStatus = jceInputStream.read(this.needCompletionStatus, 0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12578, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
        } else {
            // The integer is always written, so a decoder that requires tag 0 would still succeed
            // on this output.
            jceOutputStream.write(this.needCompletionStatus, 0);
        }
    }

    public TaskListWithAuthRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12578, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            this.needCompletionStatus = 0;
        }
    }

    public TaskListWithAuthRequest(int needCompletionStatus) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12578, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    this, needCompletionStatus);
            return;
        }
        // The default of 0 is replaced immediately by the argument. This path is skipped entirely
        // when a redirector handles construction.
        this.needCompletionStatus = 0;
        this.needCompletionStatus = needCompletionStatus;
    }
}
