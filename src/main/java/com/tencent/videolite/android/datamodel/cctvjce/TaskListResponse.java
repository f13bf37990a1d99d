/*
 * Decodes and encodes a result code, an error message and a list of Task structs under JCE tags 0,
 * 1 and 2. A static list holding one Task is built once and passed to the decoder as the shape of
 * the list to read. As in the sibling structs, each member first defers to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TaskListResponse extends JceStruct {

    /**
     * This list serves only as a type template for decoding tag 2. It is shared by every instance
     * and is not the decoded data.
     */
    public static ArrayList<Task> cache_taskList;
    public String errMsg;
    public int retCode;
    public ArrayList<Task> taskList;

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12577, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5);
        } else {
            // The single Task element lets the JCE decoder learn the element type of the list. If
            // a redirector is returned, these lines do not run and the cache stays null.
            cache_taskList = new ArrayList<>();
            cache_taskList.add(new Task());
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12577, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // retCode is required, so decoding fails if tag 0 is missing. The other two tags are
            // optional.
            this.retCode = jceInputStream.read(this.retCode, 0, true);
            this.errMsg = jceInputStream.readString(1, false);
            // The decoder returns a newly read list, or null when tag 2 is absent. It never
            // returns cache_taskList itself as the result for this instance.
            this.taskList = (ArrayList) jceInputStream.read(cache_taskList, 2, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12577, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.retCode, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // A null list is omitted from the output. An empty but non-null list is still written
        // under tag 2.
        if (this.taskList != null) {
            jceOutputStream.write(this.taskList, 2);
        }
    }

    public TaskListResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12577, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            this.retCode = 0;
            this.errMsg = "";
            // The no-argument constructor leaves taskList null, so callers must check for null
            // before iterating even after a successful decode without tag 2.
            this.taskList = null;
        }
    }

    public TaskListResponse(int retCode, String errMsg, ArrayList<Task> taskList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12577, (short) 2);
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
