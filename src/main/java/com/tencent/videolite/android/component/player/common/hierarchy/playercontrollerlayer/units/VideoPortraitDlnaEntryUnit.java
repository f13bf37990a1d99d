/*
 * Shows or hides a cast-to-TV entry icon on the portrait player and reports its impressions and
 * clicks. The constructor registers the unit on the player's global event bus. show(),
 * media-player switch events and PLAYING state events all go through refreshEntry, which asks
 * canShowEntry and sets the icon to VISIBLE or GONE. The isHasReported flag lets the impression
 * report fire once, until hide, reset, release or a host pause clears it. A click either posts
 * ResumeCastVideoModeEvent when the same vid is already casting, or starts a new portrait cast.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.VideoPortraitDlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import java.util.HashMap;

import app.net.util.NetworkUtil;
import app.ui.util.DebounceClickListener;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

import app.config.flags.KvConfig;

import org.greenrobot.eventbus.Subscribe;

public class VideoPortraitDlnaEntryUnit extends BaseUnit {

    public View iconDlnaEntry;
    public static final String EID = "playontv";
    public DlnaController mIDlna;
    /**
     * Set the first time refreshEntry reports an impression, and cleared on hide, reset, release
     * and PAUSING_BY_HOST, so the next showing is reported again.
     */
    public boolean isHasReported;


    public VideoPortraitDlnaEntryUnit(@NonNull PlayerContext context, int... actionIds) {
        super(context, actionIds);
        isHasReported = false;
        mIDlna = ServiceRegistry.getInstance(DlnaController.class);
        // Registering here lets the @Subscribe methods receive events; release() unregisters, and
        // until then the bus keeps a reference to this unit.
        mPlayerContext.getGlobalEventBus().register(this);
    }


    @Override
    public void initView(Panel panel, int... actionIds) {
        // Only the first action id is used to find the view, so an empty actionIds array would
        // throw ArrayIndexOutOfBoundsException here.
        iconDlnaEntry = panel.getUnitView(actionIds[0]);
        iconDlnaEntry.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the branch, so both the resume and the new-cast
                // paths count it.
                reportCastClick();
                // The resume path needs every link in the chain to be non-null and a non-empty
                // casting vid equal to this player's vid. For example, if vid "a" is casting while
                // this player shows "a", the cast view is resumed instead of a new cast being
                // started.
                if (DlnaPlayMgr.getInstance() != null && DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) && mPlayerContext.getVid().equals(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())) {
                    mPlayerContext.getGlobalEventBus().post(new ResumeCastVideoModeEvent(true));
                } else {
                    VideoPortraitDlnaPlayMgr.getInstance().portraitDlna(mPlayerContext);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }, 2000));
    }

    @Override
    public void show() {
        super.show();
        refreshEntry();
    }

    @Subscribe
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event != null) {
            // Only PLAYING re-evaluates the entry. PAUSING_BY_HOST just clears the flag, so the
            // next PLAYING refresh reports again; other states change nothing.
            if (event.getPlayerState() == PlayerState.PLAYING) {
                refreshEntry();
            } else if (event.getPlayerState() == PlayerState.PAUSING_BY_HOST) {
                isHasReported = false;
            }
        }
    }

    @Override
    public void hide() {
        super.hide();
        isHasReported = false;
    }

    @Override
    public void reset() {
        isHasReported = false;
    }

    @Override
    public void release() {
        // The unit is unregistered first, so no event can call refreshEntry while the base release
        // runs.
        mPlayerContext.getGlobalEventBus().unregister(this);
        isHasReported = false;
        super.release();
    }

    private void refreshEntry() {
        if (canShowEntry()) {
            // An impression is reported only when the entry is showable and not yet reported, so
            // repeated PLAYING events while visible do not report again.
            if (!isHasReported) {
                isHasReported = true;
                reportCastImp();
            }
            UIHelper.setViewVisibility(iconDlnaEntry, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(iconDlnaEntry, View.GONE);
        }
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // This hides the icon directly, without asking canShowEntry; the next refreshEntry call
        // decides visibility again from canShowEntry.
        if (KvConfig.scratchFlag && event.connect == 2) {
            LogTools.logVerbose2("OFFLINE_PLAY", "NetworkChangeEvent: 投屏Unit隐藏");
            AppUIUtils.setVisibility(iconDlnaEntry, false);
        }
    }

    /**
     * Checks run in order and return false at the first one that fails. Only the PORTRAIT_LW
     * screen style yields true once every other check passes.
     */
    private boolean canShowEntry() {
        if (hasOnlyVoiceCopyRight()) {
            return false;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        if(isOffline()) {
            return false;
        }
        // 投屏中不再显示
        if (mPlayerContext.isCasting()) {
            return false;
        }
        // 会员视频、非会员用户不显示投屏功能
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isVipVideo() && !mPlayerContext.getVideoInfo().isVip()) {
            return false;
        }
        // VR 视频不投屏
        if (videoInfo.isVRVideo()) {
            return false;
        }
        // 根据播放器大小
        return mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;
    }

    /**
     * 判断视频是否只能播放声音
     */
    private boolean hasOnlyVoiceCopyRight() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        if (videoInfo.getCopyRight() == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_ONLY_VOICE.ordinal()) {
            return true;
        }
        return false;
    }

    /**
     * 是否离线下载播放场景
     */
    private boolean isOffline() {
        if (KvConfig.scratchFlag) {
            // With the flag set, the player counts as offline whenever isMobileDataConnected
            // returns false; with the flag unset, this method always returns false.
            return !NetworkUtil.isMobileDataConnected();
        }
        return false;
    }

    private void reportCastClick() {
        HashMap<String, Object> params = new HashMap<>();
        PlayerReportHelper.reportClick(EID, mPlayerContext, params);
    }

    private void reportCastImp() {
        // The impression is posted with a 300 delay, and mPlayerContext is checked when the
        // runnable runs, not when it is posted.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPlayerContext != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    PlayerReportHelper.reportImp(EID, mPlayerContext, params);
                }
            }
        }, 300);

    }

}
