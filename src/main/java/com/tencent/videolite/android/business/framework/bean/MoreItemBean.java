/*
 * Bundles the data objects and on/off switches that decide which extra options are offered for one
 * item: favorite, report, share and forward payloads, a not-interested bean, the video id, and
 * flags for skip, speed, delete, timer stop, audio, picture-in-picture and showWelsaRen. The
 * constructor and every accessor first ask PatchRedirectCenter for a redirector under 2262 and a
 * per-method short index. When one is returned, the call is handed to it; otherwise the plain
 * field read or write runs. The fields are public, so code that touches them directly skips that
 * lookup. No call order is required, and unset references stay null while unset flags stay false.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.forward.bean.ForwardBean;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

public class MoreItemBean {

    /**
     * Passed through unchanged, with no defaulting, so it is null until setFavoriteItem or a
     * direct assignment.
     */
    public FavoriteItem favoriteItem;
    public ReportItem reportItem;
    /**
     * No empty-string default is applied, so readers must expect null.
     */
    public String vid;
    /**
     * 显示跳过视频
     */
    public boolean showSkipVideo;
    /**
     * 显示倍速播放
     */
    public boolean showSpeedPlay;
    /**
     * 分享相关
     */
    public ShareItem shareItem;
    /**
     * 转发相关
     */
    public ForwardBean forwardBean;
    /**
     * 不感兴趣
     */
    public UnInterestedBean unInterestedBean;
    /**
     * 是否展示 删除
     */
    public boolean delete;

    /**
     * 已有定时停止
     */
    public boolean hasTimerStop;

    /**
     * 显示听音模式
     */
    public boolean showAudio;

    /**
     * 显示画中画
     */
    public boolean showPip;

    /**
     * 显示同步听
     */
    public boolean showWelsaRen;

    /**
     * Kept independently of shareItem; either one may be set while the other stays null.
     */
    public ShareExtraInfo shareExtraInfo;

    public MoreItemBean() {
        // The constructor assigns no field on either path, so every flag starts false and every
        // reference null whether or not a redirector takes index 1.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public FavoriteItem getFavoriteItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 4);
        if (redirector != null) {
            // The redirector's result is cast unchecked, so it must return a FavoriteItem or null;
            // any other type throws ClassCastException here.
            return (FavoriteItem) redirector.redirect((short) 4, this);
        }
        return favoriteItem;
    }

    public void setFavoriteItem(FavoriteItem favoriteItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, favoriteItem);
            // Returning here means the redirector alone decides what is stored, and the field
            // assignment below is skipped.
            return;
        }
        this.favoriteItem = favoriteItem;
    }

    public ReportItem getReportItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 6);
        if (redirector != null) {
            return (ReportItem) redirector.redirect((short) 6, this);
        }
        return reportItem;
    }

    public void setReportItem(ReportItem reportItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, reportItem);
            return;
        }
        this.reportItem = reportItem;
    }

    /**
     * Uses indices 2 and 3 although it comes after the favorite and report accessors, which take 4
     * to 7, so indices follow no file order and must be matched by their literal values.
     */
    public String getVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return vid;
    }

    public void setVid(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, vid);
            return;
        }
        this.vid = vid;
    }

    public boolean isShowSkipVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 8);
        if (redirector != null) {
            // Casting to Boolean and unboxing means a redirector that returns null makes this
            // throw NullPointerException instead of returning false.
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return showSkipVideo;
    }

    /**
     * The parameter is named result but is simply the new flag value, stored as given.
     */
    public void setShowSkipVideo(boolean result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, result);
            return;
        }
        this.showSkipVideo = result;
    }

    public boolean isShowSpeedPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return showSpeedPlay;
    }

    public void setShowSpeedPlay(boolean result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, result);
            return;
        }
        this.showSpeedPlay = result;
    }

    public ShareItem getShareItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 12);
        if (redirector != null) {
            return (ShareItem) redirector.redirect((short) 12, this);
        }
        return shareItem;
    }

    public void setShareItem(ShareItem shareItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, shareItem);
            return;
        }
        this.shareItem = shareItem;
    }

    public ForwardBean getForwardBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 14);
        if (redirector != null) {
            // Same unchecked cast rule as the other getters: only a ForwardBean or null is
            // accepted from the redirector.
            return (ForwardBean) redirector.redirect((short) 14, this);
        }
        return forwardBean;
    }

    public void setForwardBean(ForwardBean forwardBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, forwardBean);
            return;
        }
        this.forwardBean = forwardBean;
    }

    public UnInterestedBean getUnInterestedBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 16);
        if (redirector != null) {
            // Hands back the stored UnInterestedBean reference itself, so callers changing its
            // fields change what this bean holds.
            return (UnInterestedBean) redirector.redirect((short) 16, this);
        }
        return unInterestedBean;
    }

    public void setUnInterestedBean(UnInterestedBean unInterestedBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, unInterestedBean);
            return;
        }
        this.unInterestedBean = unInterestedBean;
    }

    public boolean isDelete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        return delete;
    }

    public void setDelete(boolean delete) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 19);
        if (redirector != null) {
            // The boolean is boxed for the redirector call, and on that path the field keeps its
            // previous value.
            redirector.redirect((short) 19, this, delete);
            return;
        }
        this.delete = delete;
    }

    /**
     * Like the other flags, this reads false until set, since nothing initialises it.
     */
    public boolean isHasTimerStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        return hasTimerStop;
    }

    public void setHasTimerStop(boolean hasTimerStop) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, hasTimerStop);
            return;
        }
        this.hasTimerStop = hasTimerStop;
    }

    public boolean isShowAudio() {
        // Index order flips here: the getter takes 23 and the setter 22, unlike earlier pairs
        // where the getter has the lower index. The same swap repeats for showPip (25/24) and
        // showWelsaRen (27/26).
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this);
        }
        return showAudio;
    }

    public void setShowAudio(boolean showAudio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, showAudio);
            return;
        }
        this.showAudio = showAudio;
    }

    public boolean isShowPip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 25);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 25, this);
        }
        return showPip;
    }

    public void setShowPip(boolean showPip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, showPip);
            return;
        }
        this.showPip = showPip;
    }

    public boolean isShowWelsaRen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 27);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 27, this);
        }
        return showWelsaRen;
    }

    /**
     * Uses index 26, the lower of its pair, while its getter above uses 27.
     */
    public void setShowWelsaRen(boolean showWelsaRen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, showWelsaRen);
            return;
        }
        this.showWelsaRen = showWelsaRen;
    }

    /**
     * Pair order returns to getter-then-setter here, with index 28 for the getter and 29 for the
     * setter.
     */
    public ShareExtraInfo getShareExtraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 28);
        if (redirector != null) {
            return (ShareExtraInfo) redirector.redirect((short) 28, this);
        }
        return shareExtraInfo;
    }

    public void setShareExtraInfo(ShareExtraInfo shareExtraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2262, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, shareExtraInfo);
            return;
        }
        this.shareExtraInfo = shareExtraInfo;
    }
}
