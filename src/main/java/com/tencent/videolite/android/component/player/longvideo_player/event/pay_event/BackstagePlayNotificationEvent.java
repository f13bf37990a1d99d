/*
 * Carries the data for one background-playback notification: the player context, whether to signal
 * play or pause, whether to show or close the notification, a source flag, a style and an
 * ArticleReadBean. Both constructors fill the public fields directly and set the style to
 * DEFAULT_STYLE. The style can be changed afterwards through setStyle and read back through
 * getStyle.
 */
package com.tencent.videolite.android.component.player.longvideo_player.event.pay_event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 在后台播放的通知
 */

public class BackstagePlayNotificationEvent {

    /**
     * Never null after the four-argument constructor, which creates an empty bean. The
     * five-argument constructor keeps whatever the caller passes, null included.
     */
    public ArticleReadBean articleReadBean;
    public PlayerContext   mPlayerContext;//播放器上下文
    public boolean         mIsPlay;//通知播放还是通知暂停
    public boolean         mIsShowNotify;//展示还是关闭通知
    public int             mFromFlag;//来源
    //默认风格
    public static final int DEFAULT_STYLE        = 1;
    //长视频风格
    public static final int LONG_VIDEO_STYLE     = 2;
    /**
     * Starts as DEFAULT_STYLE in both constructors. setStyle stores any int without checking, so
     * values other than the two constants are possible.
     */
    public              int style;


    /**
     * @param mIsPlay       通知播放还是通知暂停
     * @param mIsShowNotify 展示还是关闭通知
     */
    public BackstagePlayNotificationEvent(PlayerContext mPlayerContext, boolean mIsPlay, boolean mIsShowNotify, int fromFlag) {
        // When PatchRedirectCenter supplies a redirector for this method, the arguments are handed
        // to it, the method returns, and none of the fields below are assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7745, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mPlayerContext, Boolean.valueOf(mIsPlay),
                    Boolean.valueOf(mIsShowNotify), Integer.valueOf(fromFlag));
            return;
        }
        this.articleReadBean = new ArticleReadBean();
        this.style = DEFAULT_STYLE;
        this.mPlayerContext = mPlayerContext;
        this.mIsPlay = mIsPlay;
        this.mIsShowNotify = mIsShowNotify;
        this.mFromFlag = fromFlag;

    }


    public BackstagePlayNotificationEvent(PlayerContext mPlayerContext, boolean mIsPlay, boolean mIsShowNotify, int fromFlag, ArticleReadBean articleReadBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7745, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, mPlayerContext, Boolean.valueOf(mIsPlay),
                    Boolean.valueOf(mIsShowNotify), Integer.valueOf(fromFlag), articleReadBean);
            return;
        }
        this.articleReadBean = new ArticleReadBean();
        this.style = DEFAULT_STYLE;
        this.mPlayerContext = mPlayerContext;
        this.mIsPlay = mIsPlay;
        this.mIsShowNotify = mIsShowNotify;
        this.mFromFlag = fromFlag;
        // The caller's bean is the one kept, even when it is null.
        this.articleReadBean = articleReadBean;
    }

    public int getStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7745, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return style;
    }

    /**
     * Accepts any int unchecked; getStyle returns exactly what was last stored here.
     */
    public void setStyle(int style) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7745, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, style);
            return;
        }
        this.style = style;
    }
}
