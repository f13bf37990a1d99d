/*
 * Holds a request that names a pid and sid, with start and end values, head and tail strings each
 * with an offset, and a format number, and moves it to and from a JCE stream by numeric tag.
 * readFrom and writeTo use the same tags, 0 to 8, in the same order, and every field is read as
 * required. Each method and constructor first asks PatchRedirectCenter for a redirector under this
 * class's id and a per-method index. When one is returned, the call is handed to it and the normal
 * body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PidEditTaskRequest extends JceStruct {
    public long end;
    public String head;
    public long headOffset;
    public String pid;
    public String sid;
    public long start;
    public String tail;
    public long tailOffset;
    public int format;

    /**
     * Decodes tags 0 to 8, all marked required. Each long or int read gets the field's current
     * value as its default argument, and the returned value replaces the field.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12423, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.pid = jceInputStream.readString(0, true);
        this.sid = jceInputStream.readString(1, true);
        this.start = jceInputStream.read(this.start, 2, true);
        this.end = jceInputStream.read(this.end, 3, true);
        this.head = jceInputStream.readString(4, true);
        this.headOffset = jceInputStream.read(this.headOffset, 5, true);
        this.tail = jceInputStream.readString(6, true);
        this.tailOffset = jceInputStream.read(this.tailOffset, 7, true);
        this.format = jceInputStream.read(this.format, 8, true);
    }

    /**
     * Writes every field under the tag readFrom expects. The strings are written with no null
     * check here, unlike the optional strings in the response classes, so they must be non-null
     * before this runs; the no-argument constructor sets them to empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12423, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.pid, 0);
        jceOutputStream.write(this.sid, 1);
        jceOutputStream.write(this.start, 2);
        jceOutputStream.write(this.end, 3);
        jceOutputStream.write(this.head, 4);
        jceOutputStream.write(this.headOffset, 5);
        jceOutputStream.write(this.tail, 6);
        jceOutputStream.write(this.tailOffset, 7);
        jceOutputStream.write(this.format, 8);
    }

    public PidEditTaskRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12423, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
        this.sid = "";
        this.start = 0;
        this.end = 0;
        this.head = "";
        this.headOffset = 0;
        this.tail = "";
        this.tailOffset = 0;
        this.format = 0;
    }

    /**
     * Resets every field to the no-argument defaults and then overwrites each one with its
     * argument, so a null string argument is stored as null, not as empty. The longs and the int
     * are boxed only for the redirector call.
     */
    public PidEditTaskRequest(String pid, String sid, long start, long end, String head, long headOffset, String tail, long tailOffset, int format) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12423, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, sid, Long.valueOf(start), Long.valueOf(end), head,
                    Long.valueOf(headOffset), tail, Long.valueOf(tailOffset), Integer.valueOf(format));
            return;
        }
        this.pid = "";
        this.sid = "";
        this.start = 0;
        this.end = 0;
        this.head = "";
        this.headOffset = 0;
        this.tail = "";
        this.tailOffset = 0;
        this.format = 0;
        this.pid = pid;
        this.sid = sid;
        this.start = start;
        this.end = end;
        this.head = head;
        this.headOffset = headOffset;
        this.tail = tail;
        this.tailOffset = tailOffset;
        this.format = format;
    }
}
