/*
 * Controls a single next-episode view in the player's controller layer. Clicking it posts a
 * PlayNextVideoEvent on the player's global event bus, and its visibility follows
 * VideoInfo.hasNextVideo(). The unit subscribes to its own event bus in the constructor and
 * unsubscribes in release, so the handlers for video loads, screen-style changes, quick video info
 * updates and network changes run only between those two calls. initView binds mNextView and the
 * click listener, so the view can only be shown or hidden after it has run. The network handler
 * can only hide the button; showing it again depends on a later updateBtnState.
 */
package com.tencent.videolite.android.component.player.longvideo_player.hierarchy.controller_layer;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayNextVideoEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import app.config.flags.KvConfig;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PlayNextUnit extends BaseUnit {

    /**
     * Bound in initView from the first view id; null before that.
     */
    public View                        mNextView;
    public View.OnClickListener mOnClickListener;

    public PlayNextUnit(@NonNull PlayerContext playerContext, int... viewIDs) {
        super(playerContext, viewIDs);
        // When a redirector is returned for this method, the call is handed to it and neither the
        // listener nor the bus registration below is set up.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewIDs);
            return;
        }
        // Built in the constructor so it exists before the view is bound; initView only attaches
        // it.
        mOnClickListener = new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7752, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PlayNextUnit.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7752, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, view);
                    return;
                }
                // 发送换集请求
                mPlayerContext.getGlobalEventBus().post(new PlayNextVideoEvent());
                // Reports the click to EventCollector after the event has been posted.
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        // Paired with the unregister call in release; until release runs, the unit stays
        // subscribed.
        getEventBus().register(this);

    }

    @Override
    public void initView(Panel rootPanel, int... unitViewID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rootPanel, unitViewID);
            return;
        }
        // Only unitViewID[0] is used; an empty array throws ArrayIndexOutOfBoundsException.
        mNextView = rootPanel.getUnitView(unitViewID[0]);
        mNextView.setOnClickListener(mOnClickListener);//关于播放下一集的button 的点击事件
        // Sets the initial visibility from the current VideoInfo as soon as the view is bound.
        updateBtnState();
    }

    private void updateBtnState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // With no VideoInfo the button is hidden, so a missing video never shows a next-episode
        // entry.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(mNextView, false);
        } else {
            AppUIUtils.setVisibility(mNextView, videoInfo.hasNextVideo());//控制下一集的按钮是否要显示
        }
    }

    /**
     * Runs on the main thread. It refreshes only for a PORTRAIT_VIDEO player currently in
     * LANDSCAPE_LW screen style; any other combination keeps the current visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEvent(LoadVideoEvent loadVideoEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, loadVideoEvent);
            return;
        }
        if ((mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) &&
                (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW)) {
            updateBtnState();
        }
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }

        // Nothing happens unless KvConfig.scratchFlag is set and event.connect equals 2.
        if (KvConfig.scratchFlag) {
            if (event.connect == 2) {
                if ((mPlayerContext != null) && (mPlayerContext.getVideoInfo() != null)) {
                    // With a cid, the offline download group decides. A group that is null or has
                    // at most one record hides the button, while a group with three records leaves
                    // the visibility as it was. The return then skips the unconditional hide
                    // below.
                    if (!TextUtils.isEmpty(mPlayerContext.getVideoInfo().getCid())) {
                        DownloadGroup downlloadGroup = OfflineCacheManager.getInstance().getOrCreateGroup(mPlayerContext.getVideoInfo().getCid());
                        if (downlloadGroup == null || downlloadGroup.getRecordCount() <=1) { // 资源没下载好或者只有一集，就隐藏下一集按钮
                            AppUIUtils.setVisibility(mNextView, false);
                        }
                        return;
                    }
                }
                // Reached when there is no player context, no VideoInfo or an empty cid.
                AppUIUtils.setVisibility(mNextView, false);
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, playerScreenStyleChangedEvent);
            return;
        }
        // Only a switch to LANDSCAPE_LW recomputes visibility; other screen styles leave it
        // unchanged.
        if (playerScreenStyleChangedEvent.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            updateBtnState();
        }

    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent updateQuickVideoInfoEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, updateQuickVideoInfoEvent);
            return;
        }
        // Re-reads VideoInfo from the player context whenever quick video info changes.
        updateBtnState();

    }


    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.release();
        // Ends the event subscriptions taken in the constructor, after the base class has released
        // its own state.
        getEventBus().unregister(this);
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7753, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Reset only recomputes visibility; the bound view and listener stay in place.
        updateBtnState();

    }
}
