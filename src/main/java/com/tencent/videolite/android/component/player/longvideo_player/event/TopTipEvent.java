/*
 * Holds a top-tip message, a show time and a show flag, exposed both as public fields and through
 * getter/setter pairs over those same fields. A static helper decides from a VideoInfo whether a
 * try-playing tip applies. Every method first checks PatchRedirectCenter under class id 7742 and
 * delegates when a redirector is returned.
 */
package com.tencent.videolite.android.component.player.longvideo_player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.longvideo_player.meta.VideoPayType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.account.AccountManager;

public class TopTipEvent {
    public String mTip;
    /**
     * Stored and returned by getShowTime unchanged; no unit or range is enforced here.
     */
    public int mShowTime;
    public boolean mNeedShow;

    public TopTipEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns false for a null videoInfo and true for any uncharged video. A charged video
     * qualifies only for pay type UserTicket_And_SinglePay or SinglePayOnly, or for VipFree while
     * AccountManager.isReportEnabled() is false. For example, a charged VipFree video with
     * reporting enabled returns false, and any other pay type also returns false.
     */
    public static boolean shouldShowTryPlayingTip(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, videoInfo);
        }
        if (null == videoInfo) {
            return false;
        }

        if (!videoInfo.isCharged()) {
            return true;
        }

        return videoInfo.getPayType() == VideoPayType.UserTicket_And_SinglePay
                || videoInfo.getPayType() == VideoPayType.SinglePayOnly
                || (VideoPayType.VipFree == videoInfo.getPayType() && !AccountManager.getInstance().isReportEnabled());
    }

    public String getTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Does not return mTip directly: it goes through Utils.emptyAs with "" as the fallback,
        // whereas reading the public field skips that step.
        return Utils.emptyAs(mTip, "");
    }

    public void setTip(String tip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, tip);
            return;
        }
        this.mTip = tip;
    }

    public int getShowTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return mShowTime;
    }

    public void setShowTime(int showTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, showTime);
            return;
        }
        this.mShowTime = showTime;
    }

    public boolean isNeedShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return this.mNeedShow;
    }

    public void setNeedShow(boolean needShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7742, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, needShow);
            return;
        }
        this.mNeedShow = needShow;
    }
}
