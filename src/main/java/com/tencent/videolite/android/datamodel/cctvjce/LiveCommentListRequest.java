/*
 * Holds the parameters of a live comment list query and converts them to and from the tagged JCE
 * binary form. Each method first asks PatchRedirectCenter for a redirector under the class key and
 * its own method index. When one is returned, the call is handed to it and the body below is
 * skipped. readFrom and writeTo use the same tag for each field, 0 to 5, so a request written by
 * one can be decoded by the other.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveCommentListRequest extends JceStruct {

    public String targetId;
    public boolean initRequest;
    public String lastCommentId;
    public String pid;
    public int liveStatus;
    public String lastRemindMsgId;

    /**
     * Strings start empty rather than null, so the required targetId at tag 0 holds a string.
     * initRequest defaults to true and liveStatus to 0.
     */
    public LiveCommentListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12086, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.targetId = "";
        this.initRequest = true;
        this.lastCommentId = "";
        this.pid = "";
        this.liveStatus = 0;
        this.lastRemindMsgId = "";
    }

    /**
     * Defaults are assigned first and then overwritten by the arguments, so a null argument is
     * stored as null. writeTo then leaves out that field if it is one of the optional strings.
     */
    public LiveCommentListRequest(String targetId, boolean initRequest, String lastCommentId, String pid, int liveStatus, String lastRemindMsgId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12086, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, targetId, Boolean.valueOf(initRequest), lastCommentId, pid,
                    Integer.valueOf(liveStatus), lastRemindMsgId);
            return;
        }
        this.targetId = "";
        this.initRequest = true;
        this.lastCommentId = "";
        this.pid = "";
        this.liveStatus = 0;
        this.lastRemindMsgId = "";
        this.targetId = targetId;
        this.initRequest = initRequest;
        this.lastCommentId = lastCommentId;
        this.pid = pid;
        this.liveStatus = liveStatus;
        this.lastRemindMsgId = lastRemindMsgId;
    }

    /**
     * Tags 0 and 1 are required and tags 2 to 5 are optional. For the primitives, the current
     * field value is passed as the default, so an absent optional liveStatus keeps the value it
     * had before the read.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12086, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.targetId = jceInputStream.readString(0, true);
        this.initRequest = jceInputStream.read(this.initRequest, 1, true);
        this.lastCommentId = jceInputStream.readString(2, false);
        this.pid = jceInputStream.readString(3, false);
        this.liveStatus = jceInputStream.read(this.liveStatus, 4, false);
        this.lastRemindMsgId = jceInputStream.readString(5, false);
    }

    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12086, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return "LiveCommentListRequest{targetId='" + this.targetId + '\'' + ", initRequest=" + this.initRequest + ", lastCommentId='" + this.lastCommentId + '\'' + ", pid='" + this.pid + '\'' + ", liveStatus=" + this.liveStatus + ", lastRemindMsgId='" + this.lastRemindMsgId + '\'' + '}';
    }

    /**
     * Fields are written in tag order. targetId, initRequest and liveStatus are always written.
     * The optional strings at tags 2, 3 and 5 are written only when non-null, so a null
     * lastCommentId simply leaves tag 2 out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12086, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.targetId, 0);
        jceOutputStream.write(this.initRequest, 1);
        String lastCommentId = this.lastCommentId;
        if (lastCommentId != null) {
            jceOutputStream.write(lastCommentId, 2);
        }
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.write(pid, 3);
        }
        jceOutputStream.write(this.liveStatus, 4);
        String lastRemindMsgId = this.lastRemindMsgId;
        if (lastRemindMsgId != null) {
            jceOutputStream.write(lastRemindMsgId, 5);
        }
    }
}
