/*
 * Carries the parameters of a comment-list request and converts them to and from the JCE tagged
 * binary format. readFrom and writeTo map each field to a fixed numeric tag from 0 to 7, so the
 * tag numbers define the wire layout and must stay the same on both sides. Each constructor and
 * both serialization methods first ask PatchRedirectCenter for a redirector. If one is returned,
 * they hand the whole call to it and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 获取评论列表请求
 */
public final class VideoCommentListRequest extends JceStruct {

    /**
     * Tag 0 is the only field read as required, and it is also written without a null check.
     */
    public String targetId;
    public String pageContext;
    public String vid;
    public String refreshContext;
    public String objectId;
    /**
     * Tag 5. As a primitive it is always written, even when it is left at 0.
     */
    public int objectType;
    public String commentId;
    public String listType;

    /**
     * A missing tag 0 makes the required read fail, while the other tags may be absent. objectType
     * passes its current value as the default, so when tag 5 is missing it keeps what the
     * constructor set.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12632, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.targetId = jceInputStream.readString(0, true);
        this.pageContext = jceInputStream.readString(1, false);
        this.vid = jceInputStream.readString(2, false);
        this.refreshContext = jceInputStream.readString(3, false);
        this.objectId = jceInputStream.readString(4, false);
        this.objectType = jceInputStream.read(this.objectType, 5, false);
        this.commentId = jceInputStream.readString(6, false);
        this.listType = jceInputStream.readString(7, false);
    }

    /**
     * Optional strings are skipped when null, which leaves their tag out. A default-constructed
     * request holds empty strings instead of nulls, so it writes all eight tags.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12632, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        jceOutputStream.write(this.targetId, 0);
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 1);
        }
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.write(vid, 2);
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 3);
        }
        String objectId = this.objectId;
        if (objectId != null) {
            jceOutputStream.write(objectId, 4);
        }
        jceOutputStream.write(this.objectType, 5);
        String commentId = this.commentId;
        if (commentId != null) {
            jceOutputStream.write(commentId, 6);
        }
        String listType = this.listType;
        if (listType != null) {
            jceOutputStream.write(listType, 7);
        }
    }

    public VideoCommentListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12632, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.targetId = "";
        this.pageContext = "";
        this.vid = "";
        this.refreshContext = "";
        this.objectId = "";
        this.objectType = 0;
        this.commentId = "";
        this.listType = "";
    }

    /**
     * The empty-string defaults are overwritten at once by the arguments. A null argument
     * therefore stays null, and for any string except targetId it drops that tag from the writeTo
     * output; for example, a null pageContext means tag 1 is never written.
     */
    public VideoCommentListRequest(String targetId, String pageContext, String vid, String refreshContext, String objectId, int objectType, String commentId, String listType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12632, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, new Object[] {targetId, pageContext, vid, refreshContext, objectId, Integer.valueOf(objectType), commentId, listType});
            return;
        }
        this.targetId = "";
        this.pageContext = "";
        this.vid = "";
        this.refreshContext = "";
        this.objectId = "";
        this.objectType = 0;
        this.commentId = "";
        this.listType = "";
        this.targetId = targetId;
        this.pageContext = pageContext;
        this.vid = vid;
        this.refreshContext = refreshContext;
        this.objectId = objectId;
        this.objectType = objectType;
        this.commentId = commentId;
        this.listType = listType;
    }
}
