/*
 * Request naming a comment to delete by the target it belongs to (tag 0) and its own id (tag 1),
 * both strings. Each method first checks PatchRedirectCenter for a redirector under its own index
 * and returns early if one takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentDeleteRequest extends JceStruct {
    public String targetId;
    public String commentId;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11897, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Both tags are required, so a stream missing either one makes the read fail.
        this.targetId = _is.readString(0, true);
        this.commentId = _is.readString(1, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11897, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Both strings are written without null checks, so neither may be null when this runs. The
        // two-argument constructor stores whatever it is given, nulls included.
        _os.write(this.targetId, 0);
        _os.write(this.commentId, 1);
    }

    public CommentDeleteRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11897, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.targetId = "";
        this.commentId = "";
    }

    public CommentDeleteRequest(String targetId, String commentId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11897, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, targetId, commentId);
            return;
        }
        this.targetId = "";
        this.commentId = "";
        this.targetId = targetId;
        this.commentId = commentId;
    }
}
