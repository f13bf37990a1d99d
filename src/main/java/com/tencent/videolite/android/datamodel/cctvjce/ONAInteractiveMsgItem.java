/*
 * Holds one interactive message entry and converts it to and from the JCE tagged binary format.
 * readFrom and writeTo walk the same tags 0 through 12 in the same order, so each field keeps one
 * tag in both directions. Tags 0 to 4 are required on read and are written without a null check,
 * while tags 5 to 12 are optional. The static cache_ fields are shared prototypes that tell
 * JceInputStream which struct type to decode for each nested field. Each constructor and method
 * first asks PatchRedirectCenter for a redirector under class id 12272 and a per-method index;
 * when one is returned, the call goes to it and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAInteractiveMsgItem extends JceStruct {

    /**
     * Prototype instances built once in the static initializer and passed to JceInputStream.read
     * so it knows the concrete struct type behind each tag; they are shared by every instance of
     * this class.
     */
    public static FollowActorItem cache_followItem;
    public static TextInfo cache_tagInfo;
    public static RichTextInfo cache_content;
    public static TextInfo cache_time;
    public static TextInfo cache_originalContent;
    public static Action cache_action;
    public static Impression cache_impression;

    /**
     * 关注方信息
     */
    public FollowActorItem followItem;
    /**
     * 文案分类
     */
    public TextInfo tagInfo;
    /**
     * 内容，如“邀请你进入圈子”
     */
    public RichTextInfo content;
    /**
     * 关注时间，如“2小时前”
     */
    public TextInfo time;
    /**
     * 圈子图片
     */
    public String imageUrl;
    /**
     * 原文信息
     */
    public TextInfo originalContent;
    /**
     * 是否未读
     */
    public boolean unread;
    /**
     * 关注对象是否注销
     */
    public boolean isAccountCanceled;
    /**
     * 消息是否被删除
     */
    public boolean isMsgDeleted;
    /**
     * 消息被删除时弹Toast文案
     */
    public String deleteToastMsg;
    /**
     * 消息点击事件
     */
    public Action action;
    /**
     * 上报信息
     */
    public Impression impression;
    /**
     * 是否是视频
     */
    public boolean isVideo;

    public ONAInteractiveMsgItem() {
        // Index 1 identifies this constructor to the redirector; if a redirector answers, none of
        // the defaults below are set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12272, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults are null for nested structs, empty for strings and false for flags. The false
        // flags also act as fallback values when readFrom finds optional boolean tags absent.
        this.followItem = null;
        this.tagInfo = null;
        this.content = null;
        this.time = null;
        this.imageUrl = "";
        this.originalContent = null;
        this.unread = false;
        this.isAccountCanceled = false;
        this.isMsgDeleted = false;
        this.deleteToastMsg = "";
        this.action = null;
        this.impression = null;
        this.isVideo = false;
    }

    public ONAInteractiveMsgItem(FollowActorItem followItem, TextInfo tagInfo, RichTextInfo content, TextInfo time, String imageUrl, TextInfo originalContent, boolean unread, boolean isAccountCanceled, boolean isMsgDeleted, String deleteToastMsg, Action action, Impression impression, boolean isVideo) {
        // Index 2; the boolean arguments are boxed with Boolean.valueOf so they can travel with
        // the other object arguments to the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12272, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, followItem, tagInfo, content, time, imageUrl, originalContent,
                    Boolean.valueOf(unread), Boolean.valueOf(isAccountCanceled), Boolean.valueOf(isMsgDeleted),
                    deleteToastMsg, action, impression, Boolean.valueOf(isVideo));
            return;
        }
        // Stores the references as given, without copying, so the nested structs and strings are
        // shared with the caller.
        this.followItem = followItem;
        this.tagInfo = tagInfo;
        this.content = content;
        this.time = time;
        this.imageUrl = imageUrl;
        this.originalContent = originalContent;
        this.unread = unread;
        this.isAccountCanceled = isAccountCanceled;
        this.isMsgDeleted = isMsgDeleted;
        this.deleteToastMsg = deleteToastMsg;
        this.action = action;
        this.impression = impression;
        this.isVideo = isVideo;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12272, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // Tags 0 to 4 are read with required set to true, so a stream lacking any of them makes
        // JceInputStream fail instead of leaving a default.
        this.followItem = (FollowActorItem) _os.read(cache_followItem, 0, true);
        this.tagInfo = (TextInfo) _os.read(cache_tagInfo, 1, true);
        this.content = (RichTextInfo) _os.read(cache_content, 2, true);
        this.time = (TextInfo) _os.read(cache_time, 3, true);
        this.imageUrl = _os.readString(4, true);
        this.originalContent = (TextInfo) _os.read(cache_originalContent, 5, false);
        // The current field value is passed as the default, so an absent tag 6 leaves unread as it
        // was before the call. On a freshly constructed item, for example, it stays false.
        this.unread = _os.read(this.unread, 6, false);
        this.isAccountCanceled = _os.read(this.isAccountCanceled, 7, false);
        this.isMsgDeleted = _os.read(this.isMsgDeleted, 8, false);
        this.deleteToastMsg = _os.readString(9, false);
        this.action = (Action) _os.read(cache_action, 10, false);
        this.impression = (Impression) _os.read(cache_impression, 11, false);
        this.isVideo = _os.read(this.isVideo, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12272, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Tags 0 to 4 are written without a null check, matching their required flag in readFrom.
        _os.write((JceStruct) this.followItem, 0);
        _os.write((JceStruct) this.tagInfo, 1);
        _os.write((JceStruct) this.content, 2);
        _os.write((JceStruct) this.time, 3);
        _os.write(this.imageUrl, 4);
        // Optional fields are skipped when null, so their tag is simply absent from the stream and
        // readFrom treats it as missing.
        if (this.originalContent != null) {
            _os.write((JceStruct) this.originalContent, 5);
        }
        // Primitive flags are written every time, false included.
        _os.write(this.unread, 6);
        _os.write(this.isAccountCanceled, 7);
        _os.write(this.isMsgDeleted, 8);
        if (this.deleteToastMsg != null) {
            _os.write(this.deleteToastMsg, 9);
        }
        if (this.action != null) {
            _os.write((JceStruct) this.action, 10);
        }
        if (this.impression != null) {
            _os.write((JceStruct) this.impression, 11);
        }
        _os.write(this.isVideo, 12);
    }

    static {
        // Index 5 covers the static initializer; when a redirector handles it, the cache
        // prototypes are not created here and stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12272, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_followItem = new FollowActorItem();
            cache_tagInfo = new TextInfo();
            cache_content = new RichTextInfo();
            cache_time = new TextInfo();
            cache_originalContent = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
