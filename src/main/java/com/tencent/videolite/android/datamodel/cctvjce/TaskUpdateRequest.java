/*
 * Wraps a batch of TaskUpdateMsg records with a uuid, a timestamp and a login marker, and converts
 * the whole request to and from JCE's tagged binary format at tags 0 to 3. readFrom decodes the
 * list using the static one-element template, and writeTo leaves out null string and list fields.
 * Each method first offers the call to a PatchRedirectCenter redirector and skips its own body if
 * one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TaskUpdateRequest extends JceStruct {
    /**
     * Template built once at class load; its one default TaskUpdateMsg tells the reader which
     * element type tag 2 holds.
     */
    public static ArrayList<TaskUpdateMsg> cache_msgs;
    public String uuid;
    public long timestamp;
    public ArrayList<TaskUpdateMsg> msgs;
    public int loginMark;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14004, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.uuid = _is.readString(0, false);
        // Primitive reads fall back to the field's current value, so an absent tag 1 or 3 leaves
        // timestamp or loginMark as it was.
        this.timestamp = _is.read(this.timestamp, 1, false);
        this.msgs = (ArrayList) _is.read(cache_msgs, 2, false);
        this.loginMark = _is.read(this.loginMark, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14004, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        String uuid = this.uuid;
        if (uuid != null) {
            _os.write(uuid, 0);
        }
        _os.write(this.timestamp, 1);
        // A null msgs is not written, so a reader sees tag 2 as absent; an empty list is still
        // written.
        if (this.msgs != null) {
            _os.write(this.msgs, 2);
        }
        _os.write(this.loginMark, 3);
    }

    public TaskUpdateRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14004, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.uuid = "";
        this.timestamp = 0L;
        this.msgs = null;
        this.loginMark = 0;
    }

    public TaskUpdateRequest(String uuid, long timestamp, ArrayList<TaskUpdateMsg> msgs, int loginMark) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14004, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, uuid, Long.valueOf(timestamp), msgs, Integer.valueOf(loginMark));
            return;
        }
        this.uuid = "";
        this.timestamp = 0L;
        this.msgs = null;
        this.loginMark = 0;
        // The arguments overwrite the defaults. The msgs list is stored by reference, so later
        // changes to the caller's list show up in the next writeTo.
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.msgs = msgs;
        this.loginMark = loginMark;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14004, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_msgs = new ArrayList<>();
            cache_msgs.add(new TaskUpdateMsg());
        }
    }
}
