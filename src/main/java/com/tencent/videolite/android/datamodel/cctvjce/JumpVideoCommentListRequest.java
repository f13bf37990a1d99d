/*
 * Carries the fields of a comment-list request and converts them to and from a tagged JCE stream.
 * targetId sits on tag 0 and the other six fields on tags 1 to 6. readFrom and writeTo use the
 * same tag for each field, so a struct written by one instance can be read back by another. Every
 * method and constructor first asks PatchRedirectCenter for a redirector under id 12066 with a
 * per-method short code; when one is returned, the call is handed to it and the body below is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class JumpVideoCommentListRequest extends JceStruct {
    public int actionType;
    public String commentId;
    public String listType;
    public String parent;
    public int objectType;
    public String targetId;
    public String vid;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12066, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is read with the required flag set; every other tag is optional.
        this.targetId = jceInputStream.readString(0, true);
        this.parent = jceInputStream.readString(1, false);
        this.commentId = jceInputStream.readString(2, false);
        // For int tags the current value is passed in as the fallback, so an absent tag 3 leaves
        // actionType as it was, which is 0 after the no-arg constructor.
        this.actionType = jceInputStream.read(this.actionType, 3, false);
        this.objectType = jceInputStream.read(this.objectType, 4, false);
        this.vid = jceInputStream.readString(5, false);
        this.listType = jceInputStream.readString(6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12066, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // targetId is written without a null check, while each later string is written only when
        // non-null and its tag is otherwise left out of the stream.
        jceOutputStream.write(this.targetId, 0);
        String parent = this.parent;
        if (parent != null) {
            jceOutputStream.write(parent, 1);
        }
        String commentId = this.commentId;
        if (commentId != null) {
            jceOutputStream.write(commentId, 2);
        }
        jceOutputStream.write(this.actionType, 3);
        jceOutputStream.write(this.objectType, 4);
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.write(vid, 5);
        }
        String listType = this.listType;
        if (listType != null) {
            jceOutputStream.write(listType, 6);
        }
    }

    public JumpVideoCommentListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12066, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.targetId = "";
        this.parent = "";
        this.commentId = "";
        this.actionType = 0;
        this.objectType = 0;
        this.vid = "";
        this.listType = "";
    }

    /**
     * Defaults are assigned first and then replaced by the arguments, so a null argument ends up
     * as null in its field rather than "".
     */
    public JumpVideoCommentListRequest(String targetId, String parent, String commentId, int actionType, int objectType, String vid, String listType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12066, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, targetId, parent, commentId, Integer.valueOf(actionType), Integer.valueOf(objectType), vid, listType);
            return;
        }
        this.targetId = "";
        this.parent = "";
        this.commentId = "";
        this.actionType = 0;
        this.objectType = 0;
        this.vid = "";
        this.listType = "";
        this.targetId = targetId;
        this.parent = parent;
        this.commentId = commentId;
        this.actionType = actionType;
        this.objectType = objectType;
        this.vid = vid;
        this.listType = listType;
    }
}
