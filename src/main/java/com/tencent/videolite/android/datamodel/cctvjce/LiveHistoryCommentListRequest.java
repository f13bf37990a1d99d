/*
 * Carries three strings, targetId, pid and lastCommentId, sent as JCE string tags 0, 1 and 2.
 * targetId is the only required tag: writeTo emits it unconditionally and readFrom reads it with
 * the required flag. pid and lastCommentId are optional in both directions. All members consult
 * PatchRedirectCenter under class id 12094 before running their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveHistoryCommentListRequest extends JceStruct {

    public String    targetId;
    public String    pid;
    public String    lastCommentId;


    public LiveHistoryCommentListRequest () {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12094, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three fields default to empty strings, so a default instance writes all three tags.
        targetId = "";
        pid = "";
        lastCommentId = "";
    }
    
    public LiveHistoryCommentListRequest (String targetId,String pid,String lastCommentId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12094, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, targetId, pid, lastCommentId);
            return;
        }
        this.targetId = "";
        this.pid = "";
        this.lastCommentId = "";
        this.targetId = targetId;
        this.pid = pid;
        this.lastCommentId = lastCommentId;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12094, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Only targetId is written without a null check; pid and lastCommentId drop out when null.
        jceoutputstream.write(targetId, 0);
        if (pid != null) {
            jceoutputstream.write(pid, 1);
        }
        if (lastCommentId != null) {
            jceoutputstream.write(lastCommentId, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12094, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        // targetId must be present in the stream, while pid and lastCommentId may be missing.
        targetId = jceinputstream.readString(0, true);
        pid = jceinputstream.readString(1, false);
        lastCommentId = jceinputstream.readString(2, false);
    }
}
