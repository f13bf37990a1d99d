/*
 * Wraps a batch of TaskUpdateMsg records with a uuid, a timestamp, a login marker and a task id,
 * and converts it to and from JCE's tagged binary format using tags 0 to 4. Tags 0 to 3 have the
 * same layout as in TaskUpdateRequest, and tag 4 adds the task id. Each method first offers the
 * call to a PatchRedirectCenter redirector and skips its own body when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TaskUpdateNoAuthRequest extends JceStruct {
    /**
     * A one-element list used as the element-type template when readFrom decodes tag 2.
     */
    public static ArrayList<TaskUpdateMsg> cache_msgs;
    public String uuid;
    public long timestamp;
    public ArrayList<TaskUpdateMsg> msgs;
    public int loginMark;
    public String taskid;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14002, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.uuid = _is.readString(0, false);
        this.timestamp = _is.read(this.timestamp, 1, false);
        // Passing cache_msgs as the template is what lets the reader decode each list element as a
        // TaskUpdateMsg.
        this.msgs = (ArrayList) _is.read(cache_msgs, 2, false);
        this.loginMark = _is.read(this.loginMark, 3, false);
        this.taskid = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14002, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Copying the field into a local first means the same reference is both null-checked and
        // written.
        String uuid = this.uuid;
        if (uuid != null) {
            _os.write(uuid, 0);
        }
        _os.write(this.timestamp, 1);
        // A null msgs is left out entirely, whereas an empty list is still written, as a
        // zero-length list.
        if (this.msgs != null) {
            _os.write(this.msgs, 2);
        }
        _os.write(this.loginMark, 3);
        String taskid = this.taskid;
        if (taskid != null) {
            _os.write(taskid, 4);
        }
    }

    public TaskUpdateNoAuthRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14002, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.uuid = "";
        this.timestamp = 0L;
        // msgs starts null, so a default request omits tag 2 from its output until a list is
        // assigned.
        this.msgs = null;
        this.loginMark = 0;
        this.taskid = "";
    }

    public TaskUpdateNoAuthRequest(String uuid, long timestamp, ArrayList<TaskUpdateMsg> msgs, int loginMark, String taskid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14002, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, uuid, Long.valueOf(timestamp), msgs, Integer.valueOf(loginMark), taskid);
            return;
        }
        this.uuid = "";
        this.timestamp = 0L;
        this.msgs = null;
        this.loginMark = 0;
        this.taskid = "";
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.msgs = msgs;
        this.loginMark = loginMark;
        this.taskid = taskid;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14002, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Built once at class load; its single default TaskUpdateMsg only supplies the element
            // type.
            cache_msgs = new ArrayList<>();
            cache_msgs.add(new TaskUpdateMsg());
        }
    }
}
