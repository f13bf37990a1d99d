/*
 * Keeps the player's main controller panel and a shared player status flag in step: show, hide,
 * enable changes and reset all feed the panel's showing state into PlayerInfo through
 * setStatusIn(4) or setStatusOut(4). show, hide and setEnable defer to BasePanel first and then
 * call updateShowStatus. That method forces the panel gone while picture-in-picture is active, and
 * otherwise copies the view's real visibility into mIsShowing when the current screen style is
 * operable. Every method first asks PatchRedirectCenter for a redirector under class id 6987 and
 * its own index; when one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

public abstract class BaseMainControllerPanel extends BasePanel {
    /**
     * Click animation duration read from PlayerInfo at construction; it stays 0 when the
     * constructor is redirected, because the read is skipped.
     */
    public int mAnimTime;

    public BaseMainControllerPanel(PlayerContext playerContext, int panelId, Layer parentLayer) {
        super(playerContext, panelId, parentLayer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(panelId), parentLayer});
            return;
        }
        // Seeds the shared status flag from the initial showing state, so PlayerInfo matches the
        // panel before any show or hide call.
        if (isShowing()) {
            playerContext.getPlayerInfo().setStatusIn(4);
        } else {
            playerContext.getPlayerInfo().setStatusOut(4);
        }
        mAnimTime = mPlayerContext.getPlayerInfo().getClickAnimTime();
        LogTools.dispatchAction("SimpleTracer", "BaseMainControllerPanel", "", "constructor");
    }

    /**
     * @return true-主控制器被隐藏 |  false-显示
     */
    private boolean hideMainControllerInPipMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        // In picture-in-picture the panel is forced GONE and marked out regardless of screen
        // style; mIsShowing is left untouched, and the true result makes updateShowStatus stop
        // here.
        if (PipControllerUtils.isInPip(mPlayerContext)) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
            mPlayerContext.getPlayerInfo().setStatusOut(4);
            return true;
        }
        return false;
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // super runs first so that updateShowStatus reads the visibility the base hide leaves on
        // mPanelView.
        super.hide();
        updateShowStatus();
        LogTools.dispatchAction("SimpleTracer", "BaseMainControllerPanel", "", "hide");
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Same order as hide: the base show acts before the status is resynced.
        super.show();
        updateShowStatus();
        LogTools.dispatchAction("SimpleTracer", "BaseMainControllerPanel", "", "show");
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        // The status is resynced after the base enable change, for the same reason as in show and
        // hide.
        super.setEnable(enable);
        updateShowStatus();
        LogTools.dispatchAction("SimpleTracer", "BaseMainControllerPanel", "", "setEnable");
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Small screen, or a PORTRAIT_SW operable style, hides the view before the base reset
        // runs; in every other case the view keeps its visibility.
        if (mPlayerContext.getPlayerInfo().isSmallScreen()) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        } else if (defOperablePlayerScreenStyle() == OperableScreenStatus.PORTRAIT_SW) {
            UIHelper.setViewVisibility(mPanelView, View.GONE);
        }
        super.reset();
        LogTools.dispatchAction("SimpleTracer", "BaseMainControllerPanel", "", "reset");

        // Unlike updateShowStatus, the flag here is synced from isShowing() rather than from the
        // view, and without the PiP or operable-style checks.
        if (isShowing()) {
            mPlayerContext.getPlayerInfo().setStatusIn(4);
        } else {
            mPlayerContext.getPlayerInfo().setStatusOut(4);
        }
    }

    /**
     * 更新显示状态
     */
    public void updateShowStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (hideMainControllerInPipMode()) {
            return;
        }
        // Only operable screen styles resync; otherwise mIsShowing and the status flag keep their
        // previous values even if the view changed.
        if (curPlayerScreenStyleOperable()) {
            // The view's actual visibility is the source of truth, e.g. a panel left GONE by the
            // base hide gives mIsShowing false and then setStatusOut(4).
            mIsShowing = mPanelView.getVisibility() == View.VISIBLE;
            if (isShowing()) {
                mPlayerContext.getPlayerInfo().setStatusIn(4);
            } else {
                mPlayerContext.getPlayerInfo().setStatusOut(4);
            }
        }
    }

    public void updateShowStatusByAudio() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Guards the player info lookups below against a missing context.
        if (mPlayerContext == null) {
            return;
        }
        // Acts only while audio is playing on an operable screen style; it only makes the view
        // visible and does not touch mIsShowing or the status flag.
        if (mPlayerContext.getPlayerInfo().isAudioPlaying() && curPlayerScreenStyleOperable()){
            if (mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO
                    && mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
                //若当前是文章详情中，且是在音乐后台播放模式下，这里强制显示一遍播放器
                AppUIUtils.setVisibility(mPanelView, true);
            }
            // A separate if rather than else-if, but the two styles differ, so at most one branch
            // applies per call.
            if (mPlayerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO) {
                //若当前是播放长视频下，且是在音乐后台播放模式下，这里强制显示一遍播放器
                AppUIUtils.setVisibility(mPanelView, true);
            }
        }
    }

    public boolean isDetail() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6987, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // A missing context or style counts as not detail.
        if (mPlayerContext == null || mPlayerContext.getPlayerStyle() == null) {
            return false;
        }
        // FEED_VIDEO counts only on the Detail page env type, e.g. a feed video in any other env
        // type gives false; LONG_VIDEO is always detail, and every other style gives false.
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO) {
            return mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail;
        }
        return mPlayerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO;
    }
}
