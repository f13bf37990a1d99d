/*
 * Serializable set of playback launch parameters, almost all strings, that counts as valid when
 * any of vid, cid or lid is non-empty. The constructor gives the first nineteen strings empty text
 * and needSynchronousSeek 0. toString prints only eighteen of those strings.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class PortraitBundleBean implements Serializable {
    public String expansion;
    public String isAutoPlay;
    public String isFullScreen;
    public String source_id;
    public String vid;
    public String serverFrom;
    public String mExpansion;
    public String cid;
    public String lid;
    public String originalUrl;
    public String from;
    public String playKey;
    public String commentClick;
    public String jumpComment;
    public String parent;
    public String commentId;
    public String actionType;
    public String newUrl;
    public String pageContext;
    public int needSynchronousSeek;

    /**
     * The constructor does not set these, so they start null, unlike commentId and parent, which
     * start empty.
     */
    public String comment_id;
    public String parent_id;
    public String target_id;

    /**
     * Boxed, so it stays null until set; unboxing it while unset throws NullPointerException.
     */
    public Long seek;
    public boolean needEnterPip;
    // 是否显示相关推荐列表
    public String showMoreVideoList;

    public String seriesid;

    public String playPosition;

    public String unique_id;

    public String object_id;
    public String object_type;

    /**
     * When a redirector for class id 11429, index 1, is returned, the defaults below are skipped
     * and every field keeps its Java default (null, 0 or false). Otherwise only the listed fields
     * get empty strings. seek, the snake-case id fields, showMoreVideoList, seriesid,
     * playPosition, unique_id, object_id and object_type stay null, and needEnterPip stays false.
     */
    public PortraitBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11429, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        expansion = "";
        isAutoPlay = "";
        isFullScreen = "";
        source_id = "";
        vid = "";
        serverFrom = "";
        mExpansion = "";
        cid = "";
        lid = "";
        originalUrl = "";
        from = "";
        playKey = "";
        commentClick = "";
        jumpComment = "";
        parent = "";
        commentId = "";
        actionType = "";
        newUrl = "";
        pageContext = "";
        needSynchronousSeek = 0;
    }

    public boolean isValid(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11429, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // Any one non-empty id is enough: vid "", cid "", lid "abc" gives true, while all three
        // empty or null gives false. Since the constructor sets them to "", a freshly built bean
        // is invalid.
        return !TextUtils.isEmpty(vid) || !TextUtils.isEmpty(cid) || !TextUtils.isEmpty(lid);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11429, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Lists the fields from expansion through newUrl. pageContext, needSynchronousSeek and
        // every field declared after them are left out.
        return "PortraitBundleBean{" +
                "expansion='" + expansion + '\'' +
                ", isAutoPlay='" + isAutoPlay + '\'' +
                ", isFullScreen='" + isFullScreen + '\'' +
                ", source_id='" + source_id + '\'' +
                ", vid='" + vid + '\'' +
                ", serverFrom='" + serverFrom + '\'' +
                ", mExpansion='" + mExpansion + '\'' +
                ", cid='" + cid + '\'' +
                ", lid='" + lid + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", from='" + from + '\'' +
                ", playKey='" + playKey + '\'' +
                ", commentClick='" + commentClick + '\'' +
                ", jumpComment='" + jumpComment + '\'' +
                ", parent='" + parent + '\'' +
                ", commentId='" + commentId + '\'' +
                ", actionType='" + actionType + '\'' +
                ", newUrl='" + newUrl + '\'' +
                '}';
    }
}
