/*
 * Holds a request for a comment list as a JCE struct of seven strings: target and object ids, an
 * object type, page and refresh contexts, a comment id and a list type. Every tag from 0 to 6 is
 * optional. readFrom accepts input missing any of them, and writeTo emits only the non-null
 * fields, in tag order. As in the other structs, each method yields to a PatchRedirectCenter
 * redirector when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 快友评论列表请求
 */
public final class MomentCommentListRequest extends JceStruct {
    public String targetId;
    public String objectId;
    public String objectType;
    /**
     * pageContext and refreshContext are opaque strings here. Nothing in this struct builds or
     * parses them; they are only carried under tags 3 and 4.
     */
    public String pageContext;
    public String refreshContext;
    public String commentId;
    public String listType;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12150, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each readString call marks its tag optional, so absent tags don't fail the decode. The
        // tag numbers here must stay in step with those in writeTo.
        this.targetId = jceInputStream.readString(0, false);
        this.objectId = jceInputStream.readString(1, false);
        this.objectType = jceInputStream.readString(2, false);
        this.pageContext = jceInputStream.readString(3, false);
        this.refreshContext = jceInputStream.readString(4, false);
        this.commentId = jceInputStream.readString(5, false);
        this.listType = jceInputStream.readString(6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12150, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is copied to a local, checked for null and written only when set; e.g. with
        // only targetId and listType non-null, the output holds tags 0 and 6 alone.
        String targetId = this.targetId;
        if (targetId != null) {
            jceOutputStream.write(targetId, 0);
        }
        String objectId = this.objectId;
        if (objectId != null) {
            jceOutputStream.write(objectId, 1);
        }
        String objectType = this.objectType;
        if (objectType != null) {
            jceOutputStream.write(objectType, 2);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 3);
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 4);
        }
        String commentId = this.commentId;
        if (commentId != null) {
            jceOutputStream.write(commentId, 5);
        }
        String listType = this.listType;
        if (listType != null) {
            jceOutputStream.write(listType, 6);
        }
    }

    public MomentCommentListRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12150, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Defaults are empty strings, not null, so a fresh instance writes all seven tags.
        this.targetId = "";
        this.objectId = "";
        this.objectType = "";
        this.pageContext = "";
        this.refreshContext = "";
        this.commentId = "";
        this.listType = "";
    }

    public MomentCommentListRequest(String targetId, String objectId, String objectType, String pageContext, String refreshContext, String commentId, String listType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12150, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, targetId, objectId, objectType, pageContext, refreshContext, commentId, listType);
            return;
        }
        // Fields are reset and then overwritten by the arguments, so a null argument stays null
        // and writeTo drops that tag.
        this.targetId = "";
        this.objectId = "";
        this.objectType = "";
        this.pageContext = "";
        this.refreshContext = "";
        this.commentId = "";
        this.listType = "";
        this.targetId = targetId;
        this.objectId = objectId;
        this.objectType = objectType;
        this.pageContext = pageContext;
        this.refreshContext = refreshContext;
        this.commentId = commentId;
        this.listType = listType;
    }
}
