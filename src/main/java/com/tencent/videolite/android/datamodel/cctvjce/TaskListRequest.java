/*
 * Encodes a single integer, needCompletionStatus, under JCE tag 0 as a request body. As in the
 * other structs, each member first asks PatchRedirectCenter for a redirector and defers to it when
 * one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TaskListRequest extends JceStruct {

    public int needCompletionStatus;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12576, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // Tag 0 is optional. When it is missing, read returns the current value, so a fresh
            // object decodes to 0.
            this.needCompletionStatus = jceInputStream.read(this.needCompletionStatus, 0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12576, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
        } else {
            // The field is a primitive, so it is written unconditionally and tag 0 is always
            // present in the output.
            jceOutputStream.write(this.needCompletionStatus, 0);
        }
    }

    public TaskListRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12576, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            this.needCompletionStatus = 0;
        }
    }

    public TaskListRequest(int needCompletionStatus) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12576, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    this, needCompletionStatus);
            return;
        }
        // The zero default is set first and then replaced by the argument. When a redirector
        // handles this constructor, neither assignment runs.
        this.needCompletionStatus = 0;
        this.needCompletionStatus = needCompletionStatus;
    }
}
