/*
 * Carries the arguments for opening a detail page as a Serializable bean of public fields, with
 * two string constants for bundle names. The constructor fills most String fields with empty
 * strings. isValid() requires at least one of vid, cid or lid to be non-empty, and toString()
 * prints a subset of the fields. Each of these first defers to a PatchRedirectCenter redirector
 * when one is registered.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * 用于开启详情页的数据
 */
public class VideoDetailBundleBean implements Serializable {
    public static final String BUNDLE     = "VideoDetailBundle";
    public static final String BUNDLE_KEY = "VideoDetailBundleBean";

    public String vid;
    public String cid;
    public String lid;
    public String playKey;
    /**
     * Boxed Long that the constructor never sets, so it is null until assigned.
     */
    public Long   seek;
    public String mExpansion;
    public boolean isAutoPlay;
    public String unique_id;
    public int    isFullScreen;
    public String originalUrl;
    public String from;
    public String commentClick;

    public String jumpComment;
    public String parent;

    public String commentId;

    public String actionType;

    public String sourceId;

    public String newUrl;

    public int isOffline;

    /**
     * Not set by the constructor, so it is null on a fresh bean, unlike the ids.
     */
    public String quickVid;

    public boolean fromCache;

    public String serverFrom;

    public int uiType;

    public boolean needEnterPip;


    /**
     * vid、cid、lid 中至少有一个不为空时有效
     */
    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11441, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // isEmpty treats null and "" alike, so a fresh bean with its empty defaults is invalid;
        // setting only cid="c1" makes it valid.
        return !TextUtils.isEmpty(this.vid) || !TextUtils.isEmpty(this.cid) || !TextUtils.isEmpty(this.lid);
    }


    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11441, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Leaves out playKey, seek, the comment fields and several others.
        return "[VideoDetailBundleBean : vid=" + this.vid + ", cid=" + this.cid + ", lid=" + this.lid + ", mExpansion=" + this.mExpansion + ", isAutoPlay=" + this.isAutoPlay + ", isFullScreen=" + this.isFullScreen + ", originalUrl=" + this.originalUrl + ", from=" + this.from + ", commentClick=" + this.commentClick + "]";
    }

    public VideoDetailBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11441, (short) 1);
        if (redirector != null) {
            // If redirected, the empty-string defaults below are skipped and every String field
            // stays null.
            redirector.redirect((short) 1, this);
            return;
        }
        this.mExpansion = "";
        this.vid = "";
        this.cid = "";
        this.lid = "";
        this.originalUrl = "";
        this.from = "";
        this.playKey = "";
        this.commentClick = "";
        this.jumpComment = "";
        this.parent = "";
        this.commentId = "";
        this.actionType = "";
        this.sourceId = "";
        this.newUrl = "";
    }
}
