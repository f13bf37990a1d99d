/*
 * Carries the result of a live comment list query: an error code and message, the decoded
 * comments, paging ids, a poll timeout and a hasPrev flag. readFrom and writeTo map these to JCE
 * tags 0 to 7 in the same order. Decoding the comment list at tag 2 relies on the static
 * cache_comments prototype built in the static block. Each method, and the static block, first
 * defers to a PatchRedirectCenter redirector when one is supplied.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveCommentListResponse extends JceStruct {

    /**
     * Prototype list holding one empty LiveComment. readFrom passes it to the stream so that the
     * list at tag 2 is decoded with LiveComment elements. It is shared by all instances, and the
     * code here only reads it.
     */
    public static ArrayList<LiveComment> cache_comments;

    public int errCode;
    public String errMsg;
    public ArrayList<LiveComment> comments;
    public String lastCommentId;
    public String targetId;
    public String lastRemindMsgId;
    public int pollTimeOut;
    public boolean hasPrev;

    /**
     * comments starts as null, unlike the string fields, which start empty.
     */
    public LiveCommentListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12087, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.lastCommentId = "";
        this.targetId = "";
        this.lastRemindMsgId = "";
        this.pollTimeOut = 0;
        this.hasPrev = false;
    }

    public LiveCommentListResponse(int errCode, String errMsg, ArrayList<LiveComment> comments, String lastCommentId, String targetId, String lastRemindMsgId, int pollTimeOut, boolean hasPrev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12087, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, comments, lastCommentId, targetId,
                    lastRemindMsgId, Integer.valueOf(pollTimeOut), Boolean.valueOf(hasPrev));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.lastCommentId = "";
        this.targetId = "";
        this.lastRemindMsgId = "";
        this.pollTimeOut = 0;
        this.hasPrev = false;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.comments = comments;
        this.lastCommentId = lastCommentId;
        this.targetId = targetId;
        this.lastRemindMsgId = lastRemindMsgId;
        this.pollTimeOut = pollTimeOut;
        this.hasPrev = hasPrev;
    }

    /**
     * errCode, errMsg and comments at tags 0 to 2 are required; tags 3 to 7 are optional. For
     * pollTimeOut and hasPrev, the current value is passed as the default, so an absent tag keeps
     * 0 or false from construction.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12087, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, true);
        // The cast is unchecked. The element type comes from the LiveComment held in
        // cache_comments, not from the declared field type.
        this.comments = (ArrayList) jceInputStream.read(cache_comments, 2, true);
        this.lastCommentId = jceInputStream.readString(3, false);
        this.targetId = jceInputStream.readString(4, false);
        this.lastRemindMsgId = jceInputStream.readString(5, false);
        this.pollTimeOut = jceInputStream.read(this.pollTimeOut, 6, false);
        this.hasPrev = jceInputStream.read(this.hasPrev, 7, false);
    }

    /**
     * errCode, errMsg and comments are written unconditionally at tags 0 to 2. The strings at tags
     * 3 to 5 are written only when non-null. The primitives pollTimeOut and hasPrev are always
     * written at tags 6 and 7.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12087, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        jceOutputStream.write(this.errMsg, 1);
        jceOutputStream.write(this.comments, 2);
        String lastCommentId = this.lastCommentId;
        if (lastCommentId != null) {
            jceOutputStream.write(lastCommentId, 3);
        }
        String targetId = this.targetId;
        if (targetId != null) {
            jceOutputStream.write(targetId, 4);
        }
        String lastRemindMsgId = this.lastRemindMsgId;
        if (lastRemindMsgId != null) {
            jceOutputStream.write(lastRemindMsgId, 5);
        }
        jceOutputStream.write(this.pollTimeOut, 6);
        jceOutputStream.write(this.hasPrev, 7);
    }

    static {
        // Runs once when the class loads. If a redirector is registered, it takes over this step.
        // Otherwise the prototype list is built here with a single LiveComment.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12087, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_comments = new ArrayList<>();
            cache_comments.add(new LiveComment());
        }
    }
}
