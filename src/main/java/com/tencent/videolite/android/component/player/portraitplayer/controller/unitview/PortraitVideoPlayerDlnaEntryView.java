/*
 * Controls the portrait player's button for casting the video to a TV. Each subscribed player
 * event (state update, media player switch, screen style change) goes through refreshEntry, which
 * uses canShowEntry to show or hide the view. The first time the view is shown in each cycle it
 * sends one impression report, and isHasReported is the flag that tracks this. A host pause or
 * release resets the flag. A debounced click sends a click report and then does one of two things:
 * it resumes the current cast session if that session is already playing this player's vid, or it
 * starts a new portrait cast.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.VideoPortraitDlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.ui.util.DebounceClickListener;
import app.config.flags.KvConfig;

public class PortraitVideoPlayerDlnaEntryView extends PortraitVideoPlayerBaseUnitView {

    /**
     * Passed to DebounceClickListener as its interval, so quick repeated taps on the icon do not
     * each start a cast.
     */
    public static final int CLICK_TIME = 2000;
    /**
     * The same element id is used for both the impression report and the click report.
     */
    public static final String EID = "playontv";

    public View iconDlnaEntry;
    /**
     * Set when the first impression is sent, so that later refreshes do not report again. It is
     * cleared on PAUSING_BY_HOST and on release.
     */
    public boolean isHasReported = false;


    public PortraitVideoPlayerDlnaEntryView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerDlnaEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerDlnaEntryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean needRegister() {
        return true;
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.video_portrait_dlna_entry_view;
    }

    @Override
    public void findView() {
        iconDlnaEntry = findViewById(R.id.iv_portrait_dlna_entry);
    }

    @Override
    public void initClick() {
        iconDlnaEntry.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCastClick();
                // Resumes only if the manager is casting and its current video has a non-empty vid
                // equal to this player's vid. For example, if the cast is playing "a" and this
                // player shows "a", the session resumes. If this player shows "b", or nothing is
                // casting, a new cast starts.
                if (DlnaPlayMgr.getInstance()!=null && DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                        && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) && getPlayerContext().getVid().equals(DlnaPlayMgr
                        .getInstance().getCurVideoInfo().getVid())) {
                    getPlayerContext().getGlobalEventBus().post(new ResumeCastVideoModeEvent(true));
                } else {
                    VideoPortraitDlnaPlayMgr.getInstance().portraitDlna(getPlayerContext());
                }
                // The collector is notified after either branch has run.
                EventCollector.getInstance().onViewClicked(v);
            }
        }, CLICK_TIME));
    }

    /**
     * All checks must pass. Any one failing hides the entry, and even after all pass the screen
     * style must be PORTRAIT_LW. A missing context or missing video info hides the entry before
     * any other check runs.
     */
    private boolean canShowEntry() {
        if (getPlayerContext() == null) {
            return false;
        }

        final VideoInfo videoInfo = getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        if (isOffline()) {
            return false;
        }
        if (getPlayerContext().isCasting()) {
            return false;
        }

        // The entry stays hidden while the player is in the try-play timeout state.
        if (PlayerState.isTryPlayTimeoutState(getPlayerContext().getPlayerInfo().getState())) {
            return false;
        }
        // A VIP video is hidden from users who are not VIP.
        if (getVideoInfo() != null && getVideoInfo().isVipVideo() && !getVideoInfo().isVip()) {
            return false;
        }
        if (videoInfo.isVRVideo()) {
            return false;
        }
        return getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;
    }

    private boolean isOffline() {
        // The connectivity check applies only when this config flag is on. When it is off, the
        // device is always treated as online.
        if (KvConfig.scratchFlag) {
            return !NetworkUtils.isNetworkConnected();
        }
        return false;
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event == null) {
            return;
        }
        // The refresh runs before the reset. A host pause therefore hides nothing by itself, but
        // the next refresh that shows the entry sends a new impression.
        refreshEntry();
        if (event.getPlayerState() == PlayerState.PAUSING_BY_HOST) {
            isHasReported = false;
        }
    }

    @Subscribe
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        refreshEntry();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        refreshEntry();
    }

    /**
     * This is the single path shared by all three event handlers. The impression is sent only on
     * the visible branch and only while the flag is clear.
     */
    public void refreshEntry() {
        if (canShowEntry()) {
            if (!isHasReported) {
                isHasReported = true;
                reportCastImp();
            }
            UIHelper.setViewVisibility(this, VISIBLE);

        } else {
            UIHelper.setViewVisibility(this, GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        // Clears the flag so that a reused view reports its impression again.
        isHasReported = false;
    }

    private void reportCastImp() {
        if (getPlayerContext() == null) {
            return;
        }
        PlayerReportHelper.reportImp(EID, getPlayerContext(), new HashMap<>());
    }

    private void reportCastClick() {
        if (getPlayerContext() == null) {
            return;
        }
        PlayerReportHelper.reportClick(EID, getPlayerContext(), new HashMap<>());
    }
}
