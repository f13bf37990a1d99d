/*
 * Drives the time-shift progress bar of a live stream and keeps its position in step with
 * playback. A tick callback adds elapsed real time to the relative position held in VideoInfo and
 * mirrors it into the bar's data model. It loops back to the start, or reports completion, when
 * the playback window's end is reached. Bus events switch the unit on for time-shift loads, start
 * and pause the tick on player state changes, react to screen style, casting and controller
 * visibility, and turn bar drags and dot taps into seeks and reports. initView must run before any
 * event touches the views, and onSwitched must create the tick before startTick can do anything.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVipSuccessEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.common.report.LivePlayerReporter;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.GetLiveHighLightHeightEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveCallBackToPositionEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveProgressBarStatusChangeEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MobileLiveRestartEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveDataEvent;
import com.tencent.videolite.android.component.player.liveplayer.ui.LiveProgressBarView;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.eventbus.index.log.api.LogHelper;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

import org.greenrobot.eventbus.Subscribe;

public class LiveShiftProgressBarUnit extends BaseUnit implements ControllerGesturePanel.ISeekUnit {

    /**
     * Subtracted from the playback end and maximum playback times; at 0 the window is used as
     * given, so completion fires exactly when start plus position reaches the end.
     */
    public static final int END_EARLY_TIME = 0; // 结束前返回到开始的时间,单位毫秒
    /**
     * Tick period in milliseconds; also the flat step added on the first playing tick after the
     * baseline timestamp was reset to 0.
     */
    public static final int VIDEO_TICK_PERIOD = 1000; // 获取视频时间的周期
    public static final boolean TICK_REVISE_ENABLE = true;

    public TimeTextView liveCurrentTime;
    public TimeTextView liveTotalTime;
    public LiveProgressBarView liveProgressBarView;
    /**
     * Holds the bar's absolute start/end bounds, the seek-back progress in absolute time and the
     * dot list; filled by updateLiveBarData and handed to the view in refreshProgressBarUI.
     */
    public LiveProgressBarDataModel dataModel = new LiveProgressBarDataModel(); //数据模型

    /**
     * Created in onSwitched and set to null by clearTick; startTick and stopTick do nothing while
     * it is null.
     */
    public TickScheduler mVideoTick;
    /**
     * elapsedRealtime of the last tick that advanced the position; 0 means no baseline. It is
     * reset whenever playback pauses, errors, stops or the style is not operable, so time spent
     * not playing is never added.
     */
    public long mLastTickTimeStamp;
    /**
     * True between quickSeek and endQuickSeek; while set, onMainControllerVisibilityEvent returns
     * at once.
     */
    public boolean quickSeeking = false;

    /**
     * Absolute times of the playback window; the position in VideoInfo is an offset from
     * mPlayBackStartTime.
     */
    public long mPlayBackStartTime = 0L; // 回看开始时间
    public long mPlayBackEndTime = 0L; // 回看结束时间
    public long mMaxPlayBackTime = 0L; // 允许的最大回看时间

    /**
     * Sent as playing_status in the fullscreen progress impression report.
     */
    public int playingStatus = 1; // 播放状态 1 为直播回看 2为普通直播

    public int height;

    /**
     * Last style from PlayerScreenStyleChangedEvent; reports fire only when it is LANDSCAPE_LW.
     */
    public PlayerScreenStyle playerScreenStyle;

    public LiveShiftProgressBarUnit(@NonNull PlayerContext playerContext, int... keys) {
        super(playerContext, keys);
        playingStatus = 1;
        // Only the unit bus is joined here; the global bus is joined in onSwitched.
        getEventBus().register(this); // 注册广播监听者

    }




    /**
     * Listens on the unit's bus again, e.g. after a non-time-shift load unregistered it.
     */
    public void setEventBus() {
        // The check matters because EventBus throws when the same subscriber registers twice.
        if (!getEventBus().isRegistered(this)) {
            getEventBus().register(this);
        }
    }

    /**
     * Runs every VIDEO_TICK_PERIOD while playing; advances the position by measured real time,
     * then either loops to the start or records the new baseline.
     */
    public TickTask mTickCallback = new TickTask() {

        @Override
        public void onTick() {
            if (!curPlayerScreenStyleOperable()) {
                mLastTickTimeStamp = 0L;
                return;
            }
            if (mPlayerContext.getVideoInfo() == null) {
                mLastTickTimeStamp = 0L;
                return;
            }
            // elapsedRealtime is monotonic, so changing the wall clock cannot make the step
            // negative or huge.
            long currentTimeStamp = SystemClock.elapsedRealtime();
            if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                // Example: baseline 10000, now 11020, position 5000 gives 6020; with no baseline
                // it gives 6000.
                if (mLastTickTimeStamp == 0) {
                    updateVideoPos(getCurVideoPos() + VIDEO_TICK_PERIOD);
                } else {
                    updateVideoPos(getCurVideoPos() + (currentTimeStamp - mLastTickTimeStamp));
                }
            }
            // Uses the position just advanced, so the end is caught on the same tick that crosses
            // it.
            if (isPlayComplete()) {
                // 当Tick时，首先判断Live播放器是否拦截重新开始播放的自动操作，如果是，则终止
                if (interceptRestartPlay()) {
                    return;
                }
                returnToPlayStart();
            } else {
                // The baseline is set only when playback goes on; returnToPlayStart already zeroed
                // it otherwise.
                mLastTickTimeStamp = currentTimeStamp;
            }

            // Status 1 is set in when a drag seek is issued and set out when PLAYING arrives, so
            // labels are not refreshed from a stale position while a seek is pending.
            if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
                refreshData(false);
            }
        }
    };

    @Override
    public void initView(Panel panel, int... keys) {
        // Key order is bar, current time label, total time label, matching the panel's unit views.
        liveProgressBarView = (LiveProgressBarView) panel.getUnitView(keys[0]);
        liveCurrentTime = (TimeTextView) panel.getUnitView(keys[1]);
        liveTotalTime = (TimeTextView) panel.getUnitView(keys[2]);
    }

    @Override
    public boolean curPlayerScreenStyleOperable() {
        // Moment-live style counts as operable in every screen style, so ticks and state changes
        // are always handled for it.
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            return true;
        }
        return super.curPlayerScreenStyleOperable();
    }

    @Override
    public void startQuickSeek() {
        // Posts visibility type 4, the same type every bar touch or drag-start posts.
        getEventBus().post(new MainControllerVisibilityEvent(4));

    }

    @Override
    public void quickSeek(float offsetPercent) {
        // Marks a quick seek in progress so controller visibility events are skipped until
        // endQuickSeek.
        quickSeeking = true;
        getEventBus().post(new MainControllerVisibilityEvent(4));

    }

    @Override
    public void endQuickSeek() {
        quickSeeking = false;
    }




    @Subscribe
    public void onUpdateLiveDataEvent(UpdateLiveDataEvent event) {
        if (event != null) {
            updateLiveBarData();
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // clearTick runs before onSwitched because onSwitched adds the callback to whatever tick
        // exists; clearing first makes it build a fresh tick with one listener.
        if (event.getVideoInfo().getPlayType() == PlayType.ONLINE_TIMESHIFT) {
            playingStatus = 1;
            clearTick(); // 清楚时钟
            onSwitched();
        } else {
            // Other play types leave the unit bus (setEventBus rejoins), drop the tick, then hide
            // and disable the bar.
            playingStatus = 2;
            getEventBus().unregister(this);
            clearTick();
            hide();
            liveProgressBarView.setEnable(false);
        }
    }


    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (!curPlayerScreenStyleOperable()) {
            return;
        }
        PlayerState state = event.getPlayerState();
        // PLAYING ends the pending-seek window, which lets ticks refresh again, and starts the
        // tick if it exists and is not running.
        if (state == PlayerState.PLAYING) {
            if (mPlayerContext.getPlayerInfo().isInStatus(1)) {
                mPlayerContext.getPlayerInfo().setStatusOut(1);
            }
            startTick();
        } else if (PlayerState.isPausingState(state) || PlayerState.isErrorState(state)) {
            // Any state other than PLAYING pauses the tick and drops the baseline, so resuming
            // starts from a flat step.
            stopTick();
            mLastTickTimeStamp = 0L;
        } else {
            stopTick();
            mLastTickTimeStamp = 0L;
        }
    }

    /**
     * Wires labels and listeners, joins the global bus, creates the tick and reads the playback
     * window from VideoInfo. It posts the maximum playback time as the duration and shows the bar;
     * the tick itself starts only on PLAYING.
     */
    public void onSwitched() {
        liveProgressBarView.setTimeView(liveCurrentTime, liveTotalTime);
        liveProgressBarView.setOnDotClickListener(new LiveProgressBarView.OnDotClickListener() {
            @Override
            public void onDotClick(int dotCount, List<LiveProgressBarDataModel.LiveProgramWrapper> wrapperList) {
                // At most three dot rows count toward the height.
                if (dotCount > 3) {
                    dotCount = 3;
                }
                // 用户点击打点时，发送高亮区域高度事件
                height = UIHelper.getContextScreenHeight(getActivity()) - AppUtils.dip2px(88.0F) - AppUtils.dip2px(77.0F) - AppUtils.dip2px(18.0F) * dotCount;
                getEventBus().post(new GetLiveHighLightHeightEvent(height, AppUtils.dip2px(76.0F), AppUtils.dip2px(77.0F) + AppUtils.dip2px(18.0F) * dotCount, wrapperList));
                Map<String, Object> map = new HashMap<>();
                map.put("pid", mPlayerContext.getVideoInfo().getPid());
                map.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
                String shiftpointList = "";
                String typeIdList = "";
                // Joins ids with "|" and no trailing separator, e.g. ids a, b, c give "a|b|c"; an
                // empty list gives empty strings.
                for (int i = 0; i < wrapperList.size(); i++) {
                    if (i == wrapperList.size() - 1) {
                        shiftpointList = shiftpointList + wrapperList.get(i).pointId;
                        typeIdList = typeIdList + wrapperList.get(i).typeId;
                    } else {
                        shiftpointList = shiftpointList + wrapperList.get(i).pointId + "|";
                        typeIdList = typeIdList + wrapperList.get(i).typeId + "|";
                    }
                }
                map.put("point_list", shiftpointList);
                map.put("type_id_list", typeIdList);
                LivePlayerReporter.reportLivePlay("match_label", map, "clck");
            }
        });
        liveProgressBarView.setOnInteractListener(mSeekBackInteractListener);
        if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().register(this); // 注册广播监听者
        }


        // An existing tick is reused; only clearTick makes the next call build a new one.
        if (mVideoTick == null) {
            mVideoTick = TickFactory.newFallbackTick();
        }
        mVideoTick.addListener(mTickCallback);

        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // Without video info the previous window is kept and the bar is not shown.
        if (videoInfo == null) {
            return;
        }
        mPlayBackStartTime = videoInfo.getMobLivePlayBackStartTime();
        mPlayBackEndTime = videoInfo.getMobLivePlayBackEndTime() - END_EARLY_TIME;
        mMaxPlayBackTime = videoInfo.getMobLiveMaxPlayBackTime() - END_EARLY_TIME;
        mPlayerContext.getGlobalEventBus().post(new GetVideoDurationEvent(mMaxPlayBackTime));
        show();
    }

    private boolean isPlayComplete() {
        // Example: start 1,000,000, end 1,600,000, position 600,000 gives 1,600,000, which is at
        // the end, so complete.
        return mPlayBackStartTime + getCurVideoPos() >= mPlayBackEndTime;
    }

    /**
     * Returns true only for moment-live time-shift playback that has reached the end, after
     * posting PLAY_COMPLETION on the global bus; callers then skip their restart or seek.
     */
    private boolean interceptRestartPlay() {
        if (mPlayerContext == null) {
            return false;
        }
        boolean isNeedInterceptAuto = mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getPlayType() == PlayType.ONLINE_TIMESHIFT
                && isPlayComplete();
        if (isNeedInterceptAuto) {
            mPlayerContext.getGlobalEventBus().post(
                    new UpdatePlayerStateEvent(PlayerState.PLAY_COMPLETION));
        }
        return isNeedInterceptAuto;
    }

    private long getCurVideoPos() {
        // Relative position in ms since the window start, read from VideoInfo and written by
        // updateVideoPos.
        long curVideoPos = mPlayerContext.getVideoInfo().getCurrentPosition();
        String msg = "LiveShiftProgressBarUnit getCurVideoPos: " + curVideoPos;
        return curVideoPos;
    }

    /**
     * Re-reads the window, sets the total label, then refreshes the bar and current label only
     * when the position fits inside it.
     */
    private void refreshData(boolean isRefresh) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        long nowPosition = getCurVideoPos();

        if (videoInfo != null) {
            mPlayBackStartTime = videoInfo.getMobLivePlayBackStartTime();
            mPlayBackEndTime = videoInfo.getMobLivePlayBackEndTime() - END_EARLY_TIME;
            mMaxPlayBackTime = videoInfo.getMobLiveMaxPlayBackTime() - END_EARLY_TIME;
        }
        long curTotalTime = mPlayBackEndTime - mPlayBackStartTime;
        liveTotalTime.setTime(curTotalTime);
        // Example: total 600,000 and position 650,000 leaves the bar and current label unchanged;
        // a negative position is skipped too.
        if (nowPosition <= liveTotalTime.getTimeMs() && nowPosition >= 0) {
            refreshProgressBarUI(isRefresh);

            liveCurrentTime.setTime(nowPosition);
        }

        String msg = "refreshData: " + nowPosition + "," + liveCurrentTime.getText();
    }


    private void refreshProgressBarUI(boolean isRefresh) {
        // Zero bounds mean updateLiveBarData has not filled the model yet, so the bar stays
        // hidden.
        if (dataModel == null || dataModel.getPlayBackStart() == 0 || dataModel.getPlayBackEnd() == 0) {
            hide();
            return;
        }

        if (mPlayerContext.isCasting()) {
            hide();
            return;
        }
        show();

        if (liveProgressBarView != null) {

            String pid = "";
            String streamId = "";
            if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                pid = mPlayerContext.getVideoInfo().getPid();
                streamId = mPlayerContext.getVideoInfo().getStreamId();
            }
            // The end time can move on refresh, so it is synced into the model before the view
            // reads it.
            updateVideoTimeInfo(); // 刷新endTime
            liveProgressBarView.refreshData(dataModel, isRefresh, pid, streamId);
        }

    }

    private void updateVideoTimeInfo() {
        if (mPlayBackEndTime != dataModel.getPlayBackEnd()) {
            dataModel.setPlayBackEnd(mPlayBackEndTime);
        }
    }

    /**
     * Zeroes the baseline and position before pausing the tick, so the next PLAYING tick counts
     * from the start of the window.
     */
    private void returnToPlayStart() {
        mLastTickTimeStamp = 0;
        updateVideoPos(0);
        stopTick();
        mPlayerContext.getMediaPlayerApi().restartPlay();
    }

    /**
     * Writes the position three ways: model progress from the model's start bound, the relative
     * position, and the absolute seek-back from mPlayBackStartTime. Example: start 1,000,000 and
     * pos 30,000 give 1,030,000 for both absolute values.
     */
    private void updateVideoPos(long pos) {
        String msg = "LiveShiftProgressBarUnit updateVideoPos: " + pos;
        dataModel.setSeekBackProgress(dataModel.getPlayBackStart() + pos);
        mPlayerContext.getVideoInfo().setCurrentPosition(pos);
        mPlayerContext.getVideoInfo().setSeekBackPos(mPlayBackStartTime + pos);
    }

    private long getTotalTime() {
        return mPlayBackEndTime - mPlayBackStartTime;
    }

    /**
     * Stops the tick and drops it, so the next onSwitched builds a new one.
     */
    public void clearTick() {
        if (null != mVideoTick) {
            mVideoTick.removeListener(mTickCallback);
            mVideoTick.stop();
            mVideoTick = null;
        }
    }

    /**
     * Scheduled with no initial delay; the running check keeps repeated PLAYING events from
     * rescheduling it.
     */
    private void startTick() {
        if (mVideoTick != null) {
            if (!mVideoTick.isRunning()) {
                mVideoTick.schedule(0L, VIDEO_TICK_PERIOD, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Pausing keeps the tick and its listener, so startTick can schedule it again.
     */
    private void stopTick() {
        if (mVideoTick != null) {
            mVideoTick.pause();
        }
    }

    /**
     * false moves the model's progress to live. The status flag and the change event are updated
     * only when the value really changes.
     */
    private void updateSeekBackStatus(boolean isLiveStatus) {
        if (!isLiveStatus) {
            dataModel.seekProgressToLive();
        }
        if (mPlayerContext.isLiveProgressBarStatus() != isLiveStatus) {
            mPlayerContext.setLiveProgressBarStatus(isLiveStatus);
            getEventBus().post(new LiveProgressBarStatusChangeEvent(isLiveStatus));
        }
    }


    @Subscribe
    public void onRequestPlayerScreenStyleEvent(PlayerScreenStyleChangedEvent event) {
        // Stored before the moment-live return so reporting still sees the current style.
        playerScreenStyle = event.newPlayerScreenStyle;
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
            return;
        }
        // Landscape time-shift starts the tick, syncs the progress and redraws the bar after 500
        // ms; any other style pauses the tick.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getPlayType() == PlayType.ONLINE_TIMESHIFT) {
            startTick();
            dataModel.setSeekBackProgress(getCurVideoPos() + dataModel.getPlayBackStart());
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshProgressBarUI(false);
                }
            }, 500);
        } else {
            mLastTickTimeStamp = 0;
            stopTick();
        }
    }

    @Override
    public void release() {
        // Leaves the unit bus, drops the tick, then hides and disables the bar before the base
        // release.
        getEventBus().unregister(this); // 取消注册广播监听者
        clearTick();
        hide();
        liveProgressBarView.setEnable(false);
        super.release();
    }

    @Override
    public void reset() {
        // Hides and disables the bar, keeping the tick and bus registrations.
        hide();
        liveProgressBarView.setEnable(false);
    }

    @Override
    public void hide() {
        super.hide();

        UIHelper.setViewVisibility(liveProgressBarView, View.GONE);
        UIHelper.setViewVisibility(liveCurrentTime, View.GONE);
        UIHelper.setViewVisibility(liveTotalTime, View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // While casting, the base show still runs but the bar and labels stay hidden.
        if (mPlayerContext.isCasting()) {
            return;
        }
        UIHelper.setViewVisibility(liveProgressBarView, View.VISIBLE);
        UIHelper.setViewVisibility(liveCurrentTime, View.VISIBLE);
        UIHelper.setViewVisibility(liveTotalTime, View.VISIBLE);
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        PlayerState state = mPlayerContext.getPlayerInfo().getState();
        // Skipped while prepared or during a quick seek, so the progress is not overwritten
        // mid-gesture.
        if (state == PlayerState.VIDEO_PREPARED || quickSeeking) {
            return;
        }
        if (curPlayerScreenStyleOperable() && event.getType() == 1) {
            // 播放完成状态下
            if (!mPlayerContext.isLiveProgressBarStatus() && getCurVideoPos() > getTotalTime()) {
                this.dataModel.setSeekBackProgress(this.dataModel.getPlayBackEnd());
            } else if (PlayerState.isPlayingState(state)) {
                this.dataModel.setSeekBackProgress(getCurVideoPos() + this.dataModel.getPlayBackStart());
            } else if (PlayerState.isPausingState(state)) {
                // Paused with progress before the window start switches the status flag off,
                // moving the progress to live.
                if (this.dataModel.getSeekBackProgress() < this.dataModel.getPlayBackStart()) {
                    updateSeekBackStatus(false);
                }
            }
            if (!mPlayerContext.isCasting()) {
                show(); //显示
            }
            // Every handled type-1 event is followed by a type-3 event.
            getEventBus().post(new MainControllerVisibilityEvent(3));
        } else if (event.getType() == 2) {
            // Type 2 clears the bar's list.
            liveProgressBarView.clearList();
        }
        // Landscape type-1 events send the progress impression, plus a backlive impression when
        // the live status flag is on.
        if ((event.getType() == 1) && playerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            Map<String, Object> map = new HashMap();
            map.put("pid", mPlayerContext.getVideoInfo().getPid());
            map.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
            map.put("playing_status", playingStatus);
            LivePlayerReporter.reportLivePlay("liveplay_fullscr_progress", map, "imp");
            if (mPlayerContext.isLiveProgressBarStatus()) {
                Map<String, Object> fullScrMap = new HashMap<>();
                fullScrMap.put("pid", mPlayerContext.getVideoInfo().getPid());
                fullScrMap.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
                if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
                    PlayerReportHelper.reportImp("backlive", mPlayerContext, fullScrMap);
                } else {
                    LivePlayerReporter.reportLivePlay("backlive", fullScrMap, "imp");
                }
            }

        }
    }

    @Subscribe
    public void onGetVipSuccessEvent(GetVipSuccessEvent event) {
        // 如果在时移返回直播回到开始的地方
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isTimeShift()) {
            if (curPlayerScreenStyleOperable()) {
                LogHelper.logInfo("onGetVipSuccessEvent", "timeShiftLogicImpl onGetVipSuccessEvent");
                returnToPlayStart();
            }
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // State 1 hides the bar; onQuitCastVideoEvent refills it.
        if (event.getState() == 1) {
            hide();
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // The refill runs 100 ms later on the handler instead of inside the event.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLiveBarData();
            }
        }, 100);

    }

    /**
     * Only for time-shift playback: looks up dot info by stream id and shows dots only if its
     * shiftFlag is set. It copies the unit's window into the model and enables the bar, so
     * onSwitched must set the window first or the model gets 0 bounds and the bar hides.
     */
    private void updateLiveBarData() {
        boolean showShiftPoint = false;
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPlayType() == PlayType.ONLINE_TIMESHIFT) {
            if (mPlayerContext.getVideoInfo().getShiftPointInfo() != null && mPlayerContext.getVideoInfo().getShiftPointInfo().size() > 0) {
                LiveShiftPointInfo liveShiftPointInfo = mPlayerContext.getVideoInfo().getShiftPointInfo().get(mPlayerContext.getVideoInfo().getStreamId());
                if (liveShiftPointInfo != null) {
                    showShiftPoint = liveShiftPointInfo.shiftFlag;
                    dataModel.setLiveDotList(liveShiftPointInfo);
                }
            }
            dataModel.setPlayBackStart(mPlayBackStartTime);
            dataModel.setPlayBackEnd(mPlayBackEndTime);
            liveProgressBarView.setEnable(true);
            liveProgressBarView.setShowShiftPoint(showShiftPoint);
        }
    }

    public LiveProgressBarView.OnInteractListener mSeekBackInteractListener = new LiveProgressBarView.OnInteractListener() {


        /**
         * 当面板被触摸时
         */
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

        /**
         * 当前进度发生变化
         *
         * @param progress 实时进度
         */
        @Override
        public void onProgressChanged(long progress) {
            // Bar progress is absolute, so the label shows it minus the window start.
            liveCurrentTime.setTime(progress - dataModel.getPlayBackStart());
            getEventBus().post(new MainControllerVisibilityEvent(4));
        }

        /**
         * 开始拖动进度时调用
         *
         * @param progress 当前进度
         */
        @Override
        public void onProgressStartTrackingTouch(long progress) {
            // Both the player's tick and this one pause during a drag, so the position is not
            // advanced under the finger.
            mPlayerContext.getMediaPlayerApi().stopTick();
            stopTick();
            getEventBus().post(new MainControllerVisibilityEvent(4));
        }

        /**
         * 滑动停止后调用
         *
         * @param progress 最终进度
         */
        @Override
        public void onProgressStopTrackingTouch(long progress, boolean fromTap) {
            // After completion the drop point becomes the jump start and playback restarts.
            // Otherwise the position is stored, pending-seek status 1 is set and the player seeks
            // to the absolute progress.
            dataModel.setSeekBackProgress(progress);
            liveCurrentTime.setTime(progress - dataModel.getPlayBackStart());

            if (PlayerState.isCompleteState(mPlayerContext.getPlayerInfo().getState())) {
                VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                if (videoInfo != null) {
                    videoInfo.setJumpStart(progress);
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                }
            } else {
                updateVideoPos(progress - dataModel.getPlayBackStart());
                // At the window end in moment-live this returns early, skipping the seek and the
                // report.
                if (interceptRestartPlay()) {
                    return;
                }
                mPlayerContext.getPlayerInfo().setStatusIn(1);
                mPlayerContext.getMediaPlayerApi().seekForLive(progress);
                mPlayerContext.getMediaPlayerApi().startTick();
                startTick();
                mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
            }

            // The backlive report goes out on both paths unless the intercept returned early.
            Map<String, Object> map = new HashMap<>();
            map.put("pid", mPlayerContext.getVideoInfo().getPid());
            map.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());

            if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
                PlayerReportHelper.reportImp("backlive", mPlayerContext, map);
            } else {
                LivePlayerReporter.reportLivePlay("backlive", map, "imp");
            }
            getEventBus().post(new MainControllerVisibilityEvent(3));
        }

        @Override
        public void onDragBeyondLeftBoundary() {
        }

        @Override
        public void onDragBeyondRightBoundary() {
        }
    };

    @Subscribe
    public void toLivePosition(LiveCallBackToPositionEvent event) {
        // A time before the window end sets the live status flag and reports. A later time moves
        // the progress to live with the flag off and seek-back 0. Both paths then store the
        // position, refresh and seek.
        if (event != null) {
            if (event.getTime() < dataModel.getPlayBackEnd()) {
                mPlayerContext.setLiveProgressBarStatus(true);
                Map<String, Object> map = new HashMap();
                map.put("pid", mPlayerContext.getVideoInfo().getPid());
                map.put("stream_id", mPlayerContext.getVideoInfo().getStreamId());
                if (mPlayerContext.getPlayerStyle() == PlayerStyle.MOMENT_LIVE) {
                    PlayerReportHelper.reportImp("backlive", mPlayerContext, map);
                } else {
                    LivePlayerReporter.reportLivePlay("backlive", map, "imp");
                }
            } else {
                dataModel.seekProgressToLive();
                mPlayerContext.setLiveProgressBarStatus(false);
                mPlayerContext.getVideoInfo().setSeekBackPos(0);
                // 超过上限，则跳转回直播位置
            }
            updateVideoPos(event.getTime() - dataModel.getPlayBackStart());
            refreshData(true);
            mPlayerContext.getMediaPlayerApi().seekForLive(event.getTime());
            getEventBus().post(new MainControllerVisibilityEvent(3));

        }
    }

    @Subscribe
    public void onGetLivePosSecRequestEvent(GetLivePosSecRequestEvent event) {

        // Answers a request for the position while the live status flag is on. It recomputes the
        // progress first and switches the flag off if it reached the end.
        PlayerState state = mPlayerContext.getPlayerInfo().getState();

        if (mPlayerContext.isLiveProgressBarStatus()) {
            if (PlayerState.isPlayingState(state)) {
                dataModel.setSeekBackProgress(getCurVideoPos() + dataModel.getPlayBackStart());
                if (dataModel.getSeekBackProgress() >= dataModel.getPlayBackEnd()) {
                    updateSeekBackStatus(false);
                }
                getEventBus().post(new GetLivePosSecResponseEvent(event.env, dataModel.getSeekBackProgress(), event.isShowToast, event.definitionBean));
            } else if (PlayerState.isPausingState(state) || state == PlayerState.VIDEO_PREPARED) {
                dataModel.setSeekBackProgress(getCurVideoPos() + dataModel.getPlayBackStart());
                if (dataModel.getSeekBackProgress() >= dataModel.getPlayBackEnd()) {
                    updateSeekBackStatus(false);
                }
                // When paused by the host, the inner check reads the flag again because
                // updateSeekBackStatus may just have cleared it. If still set the player seeks to
                // the progress, otherwise it restarts from live; no response is posted.
                if (state == PlayerState.PAUSING_BY_HOST) {
                    // 暂停状态下切换，跳到实际需要直播位置播放
                    if (mPlayerContext.isLiveProgressBarStatus()) {
                        mPlayerContext.getMediaPlayerApi().seekForLive(dataModel.getSeekBackProgress());
                    } else {
                        mPlayerContext.getVideoInfo().setSeekBackPos(0);
                        mPlayerContext.getMediaPlayerApi().restartPlay();
                    }
                } else {
                    getEventBus().post(new GetLivePosSecResponseEvent(event.env, dataModel.getSeekBackProgress(), event.isShowToast, event.definitionBean));
                }
            } else if (PlayerState.isStopState(state)) {// 停止状态下，按当前进度重新播放
                dataModel.setSeekBackProgress(getCurVideoPos() + dataModel.getPlayBackStart());
                if (dataModel.getSeekBackProgress() >= dataModel.getPlayBackEnd()) {
                    updateSeekBackStatus(false);
                }
                if (mPlayerContext.isLiveProgressBarStatus()) {
                    mPlayerContext.getMediaPlayerApi().seekForLive(dataModel.getSeekBackProgress());
                } else {
                    mPlayerContext.getVideoInfo().setSeekBackPos(0);
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                }
            }
        } else {
            // With the live status flag off, playback restarts from live with seek-back 0.
            updateSeekBackStatus(false);
            if (mPlayerContext.getVideoInfo() != null) {
                mPlayerContext.getVideoInfo().setSeekBackPos(0);
            }
            mPlayerContext.getMediaPlayerApi().restartPlay();
        }

    }

    @Subscribe
    public void onMobileLiveRestart(MobileLiveRestartEvent event) {
        if (!curPlayerScreenStyleOperable()) {
            return;
        }
        stopTick();

        // A no-network error restarts at the kept position; any other state first resets the
        // position to 0.
        if (PlayerState.isNoNetError(mPlayerContext.getPlayerInfo().getState())) {
            mPlayerContext.getMediaPlayerApi().restartPlay();
        } else {
            updateVideoPos(0);
            mPlayerContext.getMediaPlayerApi().restartPlay();
        }
    }


}
