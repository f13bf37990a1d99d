/*
 * Connects a LiveProgressBarView, a return-to-live button and two time labels to the player. A
 * LoadVideoEvent for an online live with a non-empty look-back window fills the data model and
 * shows the bar at the live edge. Any other load unregisters the unit and hides the bar. A drag
 * ending before the window end seeks back and shows the button, while a drag to the end or a tap
 * on the button restarts at the live edge. Touches and quick-seek gestures post controller
 * visibility events.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveProgressBarView;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播实时回看进度条: for a live stream (not time shift) the bar spans the look-back window; a drag
 * seeks back in the live and shows the return-to-live button, which plays the live edge again.
 */
public class LiveProgressBarUnit extends BaseUnit implements ControllerGesturePanel.ISeekUnit {

    public LiveProgressBarView liveProgressBarView;
    public View returnLiveBtn;
    public TimeTextView liveCurrentTime;
    public TimeTextView liveTotalTime;
    public LiveProgressBarDataModel dataModel = new LiveProgressBarDataModel();

    public LiveProgressBarUnit(@NonNull PlayerContext playerContext, int... keys) {
        super(playerContext, keys);
        // Registers at once so the first LoadVideoEvent is seen; it is unregistered again on a
        // non-live load and on release.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... keys) {
        // Keys must hold at least four ids in this order: bar, return button, current-time label,
        // total-time label; the casts fail if those views have other types.
        liveProgressBarView = (LiveProgressBarView) panel.getUnitView(keys[0]);
        returnLiveBtn = panel.getUnitView(keys[1]);
        liveCurrentTime = (TimeTextView) panel.getUnitView(keys[2]);
        liveTotalTime = (TimeTextView) panel.getUnitView(keys[3]);
        liveProgressBarView.setTimeView(liveCurrentTime, liveTotalTime);
        liveProgressBarView.setOnInteractListener(interactListener);
        returnLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToLive();
            }
        });
        UIHelper.setViewVisibility(returnLiveBtn, View.GONE);
    }

    /**
     * Listens on the unit's bus again, e.g. after a non-live load unregistered it.
     */
    public void setEventBus() {
        if (!getEventBus().isRegistered(this)) {
            getEventBus().register(this);
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        VideoInfo videoInfo = event.getVideoInfo();
        // End must be strictly after start; equal times take the else branch, as if the video were
        // not live.
        if (videoInfo != null && videoInfo.getPlayType() == PlayType.ONLINE_LIVE
                && videoInfo.getMobLivePlayBackEndTime() > videoInfo.getMobLivePlayBackStartTime()) {
            dataModel.setPlayBackStart(videoInfo.getMobLivePlayBackStartTime());
            dataModel.setPlayBackEnd(videoInfo.getMobLivePlayBackEndTime());
            // Starting the position at the window end puts the thumb at the live edge. Example:
            // start 1,000,000 and end 4,600,000 give a bar of 3600 steps with progress 3600.
            dataModel.setSeekBackProgress(videoInfo.getMobLivePlayBackEndTime());
            liveProgressBarView.setEnable(true);
            liveProgressBarView.refreshData(dataModel, true, videoInfo.getPid(), videoInfo.getStreamId());
            UIHelper.setViewVisibility(returnLiveBtn, View.GONE);
        } else {
            getEventBus().unregister(this);
            hide();
            liveProgressBarView.setEnable(false);
            UIHelper.setViewVisibility(returnLiveBtn, View.GONE);
        }
    }

    private void returnToLive() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // Clearing the stored look-back position comes before the restart; refresh false keeps the
        // dots already laid out.
        videoInfo.setSeekBackPos(0);
        dataModel.setSeekBackProgress(dataModel.getPlayBackEnd());
        liveProgressBarView.refreshData(dataModel, false, videoInfo.getPid(), videoInfo.getStreamId());
        UIHelper.setViewVisibility(returnLiveBtn, View.GONE);
        mPlayerContext.getMediaPlayerApi().restartPlay();
    }

    public final LiveProgressBarView.OnInteractListener interactListener = new LiveProgressBarView.OnInteractListener() {
        @Override
        public void onPanelTouch() {
            getEventBus().post(new MainControllerVisibilityEvent(4));
        }

        @Override
        public void onPanelStartTouch() {
            getEventBus().post(new MainControllerVisibilityEvent(4));
        }

        @Override
        public void onPanelStopTouch() {
            getEventBus().post(new MainControllerVisibilityEvent(3));
        }

        @Override
        public void onProgressChanged(long progress) {
            // The label shows time since the window start; e.g. a progress of start + 90,000 shows
            // 90,000.
            liveCurrentTime.setTime(progress - dataModel.getPlayBackStart());
        }

        @Override
        public void onProgressStartTrackingTouch(long progress) {
            getEventBus().post(new MainControllerVisibilityEvent(4));
        }

        @Override
        public void onProgressStopTrackingTouch(long progress, boolean fromTap) {
            // Reaching the end counts as a return to live rather than a seek. With a 3,600,000 ms
            // window, the thumb on the last step gives start + 3,600,000, which equals the end.
            if (progress >= dataModel.getPlayBackEnd()) {
                returnToLive();
                return;
            }
            dataModel.setSeekBackProgress(progress);
            // The chosen time is written to both the model and the video info before seeking, so
            // both hold the same look-back position.
            mPlayerContext.getVideoInfo().setSeekBackPos(progress);
            mPlayerContext.getMediaPlayerApi().seekForLive(progress);
            UIHelper.setViewVisibility(returnLiveBtn, View.VISIBLE);
        }

        @Override
        public void onDragBeyondLeftBoundary() {
        }

        @Override
        public void onDragBeyondRightBoundary() {
        }
    };

    @Override
    public void startQuickSeek() {
        getEventBus().post(new MainControllerVisibilityEvent(4));
    }

    @Override
    public void quickSeek(float offsetPercent) {
        getEventBus().post(new MainControllerVisibilityEvent(4));
    }

    @Override
    public void endQuickSeek() {
    }

    @Override
    public void reset() {
        // Hides the bar and the button but keeps the event-bus registration.
        liveProgressBarView.setEnable(false);
        UIHelper.setViewVisibility(returnLiveBtn, View.GONE);
    }

    @Override
    public void release() {
        // Unregisters before the base release so no event reaches a released unit.
        getEventBus().unregister(this);
        super.release();
    }
}
