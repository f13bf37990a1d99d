/*
 * Models a comment record (ids, times, content bytes, image and user info, parent object, status,
 * title and action) and converts it to and from sixteen JCE tags, 0 to 15, in field order. writeTo
 * and readFrom agree on which tags are mandatory. Tags 0 to 3 and 5 to 9 are read with the
 * required flag and written with no null check. Tags 4 and 10 to 15 are optional on read, and
 * among them 4, 10, 13 and 14 are skipped on write when null. Each method first checks
 * PatchRedirectCenter and hands the call to any returned redirector, skipping its own body, while
 * the static cache_ objects give readFrom the types to decode into.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MyCommentItem extends JceStruct {
    /**
     * One-element array holding a zero byte, passed as the prototype for the tag-3 byte array
     * read.
     */
    public static byte[] cache_content;
    public static ImageComment cache_imageComment;
    public static CommentUserInfo cache_userinfo;
    public static TextInfo cache_title;
    public static Action cache_action;

    /**
     * 评论 ID
     */
    public String commentId;
    /**
     * Tag 1; readFrom requires it and writeTo writes it with no null check, so it needs a value
     * before writeTo runs.
     */
    public String targetId;
    /**
     * 评论时间
     */
    public long time;
    /**
     * 评论内容
     */
    public byte[] content;
    /**
     * 图片评论的信息
     */
    public ImageComment imageComment;
    /**
     * 评论类型
     */
    public int type;
    /**
     * Tag 6 int, required on read and written unconditionally.
     */
    public int richtype;
    /**
     * 评论用户的信息
     */
    public CommentUserInfo userinfo;
    /**
     * 父 ID
     */
    public String objectId;
    /**
     * 父类型
     */
    public String objectType;
    /**
     * Tag 10, optional: skipped on write when null, though both constructors start it at "".
     */
    public String image;
    /**
     * 审核状态
     */
    public int checkStatus;
    /**
     * 后台时间
     */
    public long serverTime;
    /**
     * 评论所在的主题
     */
    public TextInfo title;
    /**
     * 评论点击事件
     */
    public Action action;
    /**
     * 评论状态
     */
    public int state;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12161, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags 0 to 3 and 5 to 9 have no null check here, so commentId, targetId, content,
        // userinfo, objectId and objectType need non-null values before writeTo, matching their
        // required status in readFrom.
        stream.write(this.commentId, 0);
        stream.write(this.targetId, 1);
        stream.write(this.time, 2);
        stream.write(this.content, 3);
        // imageComment is the only struct among tags 4 to 7 that may be left out.
        if (null != this.imageComment) {
            stream.write(this.imageComment, 4);
        }
        stream.write(this.type, 5);
        stream.write(this.richtype, 6);
        stream.write(this.userinfo, 7);
        stream.write(this.objectId, 8);
        stream.write(this.objectType, 9);
        if (null != this.image) {
            stream.write(this.image, 10);
        }
        stream.write(this.checkStatus, 11);
        stream.write(this.serverTime, 12);
        if (null != this.title) {
            stream.write(this.title, 13);
        }
        if (null != this.action) {
            stream.write(this.action, 14);
        }
        // state is written even when 0, although readFrom treats tag 15 as optional.
        stream.write(this.state, 15);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12161, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Required reads: if any of tags 0 to 3 or 5 to 9 is missing, the decode fails rather than
        // leaving a default.
        this.commentId = stream.readString(0, true);
        this.targetId = stream.readString(1, true);
        this.time = stream.read(this.time, 2, true);
        // The array returned by the stream is stored in content; cache_content serves as the type
        // argument for this read.
        this.content = stream.read(cache_content, 3, true);
        this.imageComment = (ImageComment) stream.read(cache_imageComment, 4, false);
        this.type = stream.read(this.type, 5, true);
        this.richtype = stream.read(this.richtype, 6, true);
        this.userinfo = (CommentUserInfo) stream.read(cache_userinfo, 7, true);
        this.objectId = stream.readString(8, true);
        this.objectType = stream.readString(9, true);
        this.image = stream.readString(10, false);
        // For the optional primitives on tags 11, 12 and 15, the current value is the fallback, so
        // a missing tag keeps what the field held, for example 0 after the no-arg constructor.
        this.checkStatus = stream.read(this.checkStatus, 11, false);
        this.serverTime = stream.read(this.serverTime, 12, false);
        // Optional structs are decoded through the cache_ prototypes; an absent tag 13 or 14 does
        // not fail the decode.
        this.title = (TextInfo) stream.read(cache_title, 13, false);
        this.action = (Action) stream.read(cache_action, 14, false);
        this.state = stream.read(this.state, 15, false);
    }

    public MyCommentItem(final String commentId, final String targetId, final long time,
                         final byte[] content, final ImageComment imageComment, final int type, final int richtype,
                         final CommentUserInfo userinfo, final String objectId, final String objectType,
                         final String image, final int checkStatus, final long serverTime, final TextInfo title,
                         final Action action, final int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12161, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, commentId, targetId, Long.valueOf(time), content, imageComment,
                    Integer.valueOf(type), Integer.valueOf(richtype), userinfo, objectId, objectType, image,
                    Integer.valueOf(checkStatus), Long.valueOf(serverTime), title, action, Integer.valueOf(state));
            return;
        }
        // Every default here is replaced by the matching argument below, so a null string argument
        // stays null, and for the required tags writeTo then needs a value to be set first.
        this.commentId = "";
        this.targetId = "";
        this.time = 0L;
        this.content = null;
        this.imageComment = null;
        this.type = 0;
        this.richtype = 0;
        this.userinfo = null;
        this.objectId = "";
        this.objectType = "";
        this.image = "";
        this.checkStatus = 0;
        this.serverTime = 0L;
        this.title = null;
        this.action = null;
        this.state = 0;
        this.commentId = commentId;
        this.targetId = targetId;
        this.time = time;
        this.content = content;
        this.imageComment = imageComment;
        this.type = type;
        this.richtype = richtype;
        this.userinfo = userinfo;
        this.objectId = objectId;
        this.objectType = objectType;
        this.image = image;
        this.checkStatus = checkStatus;
        this.serverTime = serverTime;
        this.title = title;
        this.action = action;
        this.state = state;
    }

    public MyCommentItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12161, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.commentId = "";
        this.targetId = "";
        this.time = 0L;
        this.content = null;
        this.imageComment = null;
        this.type = 0;
        this.richtype = 0;
        this.userinfo = null;
        this.objectId = "";
        this.objectType = "";
        this.image = "";
        this.checkStatus = 0;
        this.serverTime = 0L;
        this.title = null;
        this.action = null;
        this.state = 0;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12161, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            (cache_content = new byte[1])[0] = 0;
            cache_imageComment = new ImageComment();
            cache_userinfo = new CommentUserInfo();
            cache_title = new TextInfo();
            cache_action = new Action();
        }
    }
}
