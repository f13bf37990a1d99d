/*
 * Carries a result code, an error message and a list of Task structs under JCE tags 0, 1 and 2, in
 * the same wire layout as TaskListResponse. A static one-element Task list tells the decoder what
 * element type to build for tag 2. Each member first checks PatchRedirectCenter for a redirector
 * and skips its own body when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TaskListWithAuthResponse extends JceStruct {

    /**
     * This list is a decoding template shared across all instances, not per-response data. It is
     * filled once in the static block.
     */
    public static ArrayList<Task> cache_taskList;
    public String errMsg;
    public int retCode;
    public ArrayList<Task> taskList;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12579, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            // A single default Task is added so the list is non-empty, which lets the JCE list
            // reader take its element type from the first entry.
            cache_taskList = new ArrayList<>();
            cache_taskList.add(new Task());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12579, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // retCode is mandatory on the wire, so a missing tag 0 aborts decoding. errMsg and
            // taskList fall back to null when absent.
            this.retCode = jceInputStream.read(this.retCode, 0, true);
            this.errMsg = jceInputStream.readString(1, false);
            // The result is a freshly decoded list, or null when tag 2 is not present.
            this.taskList = (ArrayList) jceInputStream.read(cache_taskList, 2, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12579, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.retCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // A null taskList produces no tag 2. An empty list is still encoded.
        if (this.taskList != null) {
            jceOutputStream.write(this.taskList, 2);
        }
    }

    public TaskListWithAuthResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12579, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            this.retCode = 0;
            this.errMsg = "";
            // taskList starts as null rather than empty, so readers must handle null after both
            // construction and decoding.
            this.taskList = null;
        }
    }

    public TaskListWithAuthResponse(int retCode, String errMsg, ArrayList<Task> taskList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12579, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    new Object[]{this, Integer.valueOf(retCode), errMsg, taskList});
            return;
        }
        this.retCode = 0;
        this.errMsg = "";
        this.taskList = null;
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.taskList = taskList;
    }
}
