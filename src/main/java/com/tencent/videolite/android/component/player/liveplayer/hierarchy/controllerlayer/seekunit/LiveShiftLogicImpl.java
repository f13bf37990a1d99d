/*
 * Drives the time-shift progress bar for a live stream whose current stream id has a shift-point
 * entry with shiftFlag set. On each switch, onSwitched registers this object on the global event
 * bus, creates a one-second tick, works out position and total as offsets from the shift start
 * time, and shows the view. onClearSwitched undoes all of this. The position and total live on the
 * context's VideoInfo: each tick moves both forward, and bus events and seek-bar drags move
 * playback between the live edge and the seek-back state recorded by the context's
 * live-progress-bar flag. While casting, the position follows the DlnaPlayMgr seek time instead.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveProgressBarStatusChangeEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveReturnToLiveEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播场景下时移逻辑
 */
public class LiveShiftLogicImpl extends LiveSeekUnitLogic {
    public static final String TAG = "LiveShiftLogicImpl";
    // 一秒刷新一次
    public static final int VIDEO_TICK_PERIOD = 1000;
    /**
     * Created lazily in onSwitched and set back to null by clearTick, so every tick helper checks
     * for null first.
     */
    public TickScheduler mVideoTick;
    /** 记录界面状态 */
    public PlayerScreenStyle playerScreenStyle;
    public TickTask mTickCallback;
    /**
     * Start of the current shift window, in the same units as the shift point's start and end
     * times. Stored positions are offsets from it, and start plus offset gives the absolute time.
     */
    public long mPlayBackStartTime;
    /**
     * True only while the current stream allows time-shift; it gates showView when the main
     * controller appears.
     */
    public boolean isCanShowProgress;
    /**
     * Stream id of the last applied shift info, used to tell a start-time change on the same
     * stream apart from a stream switch.
     */
    public String mLiveStreamId;

    public LiveShiftLogicImpl(PlayerContext playerContext) {
        super(playerContext);
        mPlayBackStartTime = 0;
        isCanShowProgress = false;
        mTickCallback = new TickTask() {
            @Override
            public void onTick() {
                if (!curPlayerScreenStyleOperable()) {
                    return;
                }
                // Acts only while the current stream still has shift-point info.
                if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getShiftPointInfo() != null && mPlayerContext.getVideoInfo().getShiftPointInfo().get(mPlayerContext.getVideoInfo().getStreamId()) != null) {
                    // While casting, the position follows the receiver's seek time and the total
                    // is not advanced, because of the early return.
                    if (mPlayerContext.isCasting()) {
                        updateDlnaSeekTime();
                        return;
                    }
                    // In seek-back the position advances only while playing, after clamping an
                    // overshoot. Example: total 60000 and position 61000 are clamped to 60000,
                    // then become 61000, which matches the total after its own step.
                    if (mPlayerContext.isLiveProgressBarStatus()) {
                        if (mPlayerContext.getMediaPlayerApi().isPlaying()) {
                            if (getCurVideoPos() > getTotalTime()) {
                                updateVideoPos(getTotalTime());
                            }
                            updateVideoPos(getCurVideoPos() + VIDEO_TICK_PERIOD);
                        }
                    } else {

                        // At the live edge the position is pinned to the new total, one period
                        // ahead of the old one.
                        updateVideoPos(getTotalTime() + VIDEO_TICK_PERIOD);
                    }
                    updateTotalTime(getTotalTime() + VIDEO_TICK_PERIOD);
                    // Skipped while status 1 is set. That status is set on drag release and
                    // cleared once PLAYING arrives, so the UI is not refreshed before playback
                    // resumes.
                    if (mPlayerContext.getPlayerInfo().isOutOfStatus(1) && mPlayerContext.getMediaPlayerApi().isPlaying()) {
                        refreshShowTime();
                    }
                }

            }
        };


    }

    @Subscribe
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event) {
        playerScreenStyle = event.mPlayerScreenStyle;
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Clears the status 1 set after a drag and restarts the tick that was paused when the drag
        // began.
        if (event.getPlayerState() == PlayerState.PLAYING) {
            if (mPlayerContext.getPlayerInfo().isInStatus(1)) {
                mPlayerContext.getPlayerInfo().setStatusOut(1);
            }
            startTick();
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        if (!curPlayerScreenStyleOperable()) {
            return;
        }

        // Refreshes the times, posts type 3, and shows the bar only if shifting is allowed and
        // nothing is being cast.
        if (event.getType() == 1 || event.getType() == 4) {
            refreshShowTime();
            mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));

            if (isCanShowProgress && !mPlayerContext.isCasting()) {
                showView();
            }
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        if (event.getState() == 1) {
            hideView();
        }
    }

    /**
     * Priority 1 makes EventBus deliver this before default-priority subscribers, so the
     * receiver's seek time is saved as the seek-back position first. A zero seek time is ignored.
     */
    @Subscribe(priority = 1)
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // 退出投屏时记录投屏端的时移位置
        if (mPlayerContext.getVideoInfo() != null && DlnaPlayMgr.getInstance().getCurrentSeekTime() != 0) {
            mPlayerContext.getVideoInfo().setSeekBackPos(DlnaPlayMgr.getInstance().getCurrentSeekTime());
        }
    }


    @Subscribe
    public void onLiveProgressBarStatusChangeEvent(LiveProgressBarStatusChangeEvent event) {
        if (event.isInSeekBackStatus) {
            UIHelper.setViewVisibility(tvReturnToLive, View.VISIBLE);
            mPlayerContext.setLiveProgressBarStatus(true);
        } else {
            UIHelper.setViewVisibility(tvReturnToLive, View.GONE);
            mPlayerContext.setLiveProgressBarStatus(false);
            // Leaving seek-back resets the stored seek-back position and snaps the position to the
            // live edge.
            mPlayerContext.getVideoInfo().setSeekBackPos(0);
            if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getShiftPointInfo() != null && mPlayerContext.getVideoInfo().getShiftPointInfo().get(mPlayerContext.getVideoInfo().getStreamId()) != null) {
                updateVideoPos(getTotalTime());
                refreshShowTime();
            }
        }
    }

    @Subscribe
    public void onLiveBackReturnToLiveEvent(LiveReturnToLiveEvent event) {
        // Forces the live edge locally. Playback restarts and the state change is broadcast only
        // when the screen style is operable.
        mPlayerContext.setLiveProgressBarStatus(false);
        updateVideoPos(getTotalTime());
        mPlayerContext.getVideoInfo().setSeekBackPos(0);
        UIHelper.setViewVisibility(tvReturnToLive, View.GONE);
        refreshShowTime();
        if (curPlayerScreenStyleOperable()) {
            mPlayerContext.getMediaPlayerApi().restartPlay();
            mPlayerContext.getGlobalEventBus().post(new LiveProgressBarStatusChangeEvent(false));
        }

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress runs from 0 to 1000, matching refreshShowTime. Example: progress 250 with a
            // total of 60000 gives 15000, which is before the end, so the return button shows.
            long seekTime = (long) ((progress / 1000f) * mTvTotalTime.getTimeMs());
            mTvCurrentTime.setTime(seekTime);
            if (seekTime < mTvTotalTime.getTimeMs()) {
                updateLiveBtnState(true);
            } else {
                updateLiveBtnState(false);
            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Both ticks are paused so that tick updates do not overwrite the dragged position.
        mPlayerContext.getMediaPlayerApi().stopTick();
        stopTick();
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(4));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long seekTime = (long) ((seekBar.getProgress() / 1000f) * mTvTotalTime.getTimeMs());
        updateVideoPos(seekTime);
        // A seek within the last second counts as live. Example: with a total of 60000, a seek to
        // 59500 returns to live, while a seek to 30000 calls seekForLive with the start time plus
        // 30000.
        if (seekTime < mTvTotalTime.getTimeMs() - 1000) {
            mPlayerContext.setLiveProgressBarStatus(true);
            updateLiveBtnState(true);
            // 本地需要加起始时间
            mPlayerContext.getMediaPlayerApi().seekForLive(mPlayBackStartTime + seekTime);
        } else {
            mPlayerContext.setLiveProgressBarStatus(false);
            mPlayerContext.getGlobalEventBus().post(new LiveReturnToLiveEvent());
        }
        // Blocks tick refreshes of the UI until onUpdatePlayerStateEvent sees PLAYING.
        mPlayerContext.getPlayerInfo().setStatusIn(1);
        mPlayerContext.getMediaPlayerApi().startTick();
        startTick();
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));

    }


    @Override
    public void onSwitched() {
        //开始记录播放进度
        VideoInfo vi = mPlayerContext.getVideoInfo();
        boolean hasModifyStartTime = false;
        if (vi != null) {
            Map<String, LiveShiftPointInfo> maps = vi.getShiftPointInfo();
            String currentStreamId = vi.getStreamId();
            // Without an enabled shift point for the current stream, every branch falls through to
            // onClearSwitched.
            if (maps != null && maps.size() > 0) {
                LiveShiftPointInfo currentInfo = maps.get(currentStreamId);
                if (currentInfo != null && currentInfo.shiftFlag) {
                    isCanShowProgress = true;
                    // Guarded because EventBus rejects registering the same subscriber twice, and
                    // onSwitched runs on every switch.
                    if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
                        mPlayerContext.getGlobalEventBus().register(this);
                    }
                    if (mVideoTick == null) {
                        mVideoTick = TickFactory.newFallbackTick();
                        mVideoTick.addListener(mTickCallback);
                    }

                    long finalSeekTime = 0;

                    // 如果发现起始时间有更新，而且不属于投屏场景，需要主动更新下
                    if (mPlayBackStartTime > 0 && currentInfo.startTime > 0 && mPlayBackStartTime != currentInfo.startTime && TextUtils.equals(currentStreamId, mLiveStreamId)) {
                        hasModifyStartTime = true;
                    }
                    if (hasModifyStartTime && !mPlayerContext.isCasting()) {
                        // Keeps the same absolute time in the new window. Example: offset 30000,
                        // old start 1000000 and new start 1010000 give 20000. A negative result
                        // means the point has left the window, so playback returns to live.
                        finalSeekTime = getCurVideoPos() + mPlayBackStartTime - currentInfo.startTime;
                        if (finalSeekTime < 0) {
                            mPlayerContext.getGlobalEventBus().post(new LiveReturnToLiveEvent());
                        }
                        LogTools.logInfo2(TAG, "onSwitched: hasModifyStartTime newCurPos = " + finalSeekTime);
                    }


                    mPlayBackStartTime = currentInfo.startTime;
                    mLiveStreamId = currentStreamId;
                    // While casting, the position comes from the receiver, and seek-back state is
                    // taken over when the receiver is seeking back on this stream.
                    if (mPlayerContext.isCasting()) {
                        updateDlnaSeekTime();
                        if (isDlnaSeekStatus()) {
                            mPlayerContext.setLiveProgressBarStatus(true);
                        }
                    } else {
                        if (!mPlayerContext.isLiveProgressBarStatus()) {
                            // At the live edge, the position is the window length.
                            updateVideoPos(currentInfo.endTime - mPlayBackStartTime);
                        } else {
                            // A pending relSeekBackPos is combined with the current offset minus
                            // the start, clamped at zero, and then cleared so it applies only
                            // once.
                            if (vi.getRelSeekBackPos() != 0) {
                                updateVideoPos(Math.max(0, vi.getRelSeekBackPos() + getCurVideoPos() - mPlayBackStartTime));
                                vi.setRelSeekBackPos(0);
                            }
                            // A window-start change overrides the earlier adjustment.
                            if (hasModifyStartTime) {
                                updateVideoPos(finalSeekTime);
                            }
                        }
                    }
                    // The total is always the window length, end minus start.
                    updateTotalTime(currentInfo.endTime - mPlayBackStartTime);
                    refreshShowTime();
                    startTick();
                    if (!mPlayerContext.isCasting()) {
                        showView();
                    }
                } else {
                    isCanShowProgress = false;
                    onClearSwitched();
                }
            } else {
                isCanShowProgress = false;
                onClearSwitched();
            }
        } else {
            isCanShowProgress = false;
            onClearSwitched();
        }
    }

    @Override
    public void onClearSwitched() {
        if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
        clearTick();
        hideView();
    }

    private void refreshShowTime() {
        long curTime = getCurVideoPos();
        long totalTime = getTotalTime();
        mTvTotalTime.setTime(totalTime);
        mTvCurrentTime.setTime(curTime);
        // The bar is set only for a position inside 0..total, scaled to the same 0..1000 range
        // used by the seek bar.
        if (curTime >= 0 && curTime <= totalTime) {
            mSeekBar.setProgress((int) (((float) curTime / totalTime) * 1000));
        }
        if (mPlayerContext.isLiveProgressBarStatus()) {
            updateLiveBtnState(true);
        } else {
            updateLiveBtnState(false);
        }
    }

    private void updateLiveBtnState(boolean showStatus) {

        // The return-to-live button is always hidden while casting.
        if (showStatus && !mPlayerContext.isCasting()) {
            UIHelper.setViewVisibility(tvReturnToLive, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(tvReturnToLive, View.GONE);
        }
    }

    /**
     * True only when casting the same stream id and the receiver-side video info is in seek-back
     * state.
     */
    private boolean isDlnaSeekStatus() {
        return mPlayerContext != null && mPlayerContext.isCasting()
                && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && mPlayerContext.getVideoInfo() != null
                && DlnaPlayMgr.getInstance().getCurVideoInfo().isLiveProgressBarStatus()
                && TextUtils.equals(mPlayerContext.getVideoInfo().getStreamId(), DlnaPlayMgr.getInstance().getCurVideoInfo().getStreamId());
    }

    /**
     * Stores both the offset and the absolute time, start plus offset.
     */
    private void updateVideoPos(long pos) {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            mPlayerContext.getVideoInfo().setCurrentPosition(pos);
            mPlayerContext.getVideoInfo().setCurrentTotalPosition(mPlayBackStartTime + pos);
        }
    }

    private void updateTotalTime(long endPos) {
        mPlayerContext.getVideoInfo().setTotalTime(endPos);
    }

    private long getCurVideoPos() {
        return mPlayerContext.getVideoInfo().getCurrentPosition();
    }

    private long getTotalTime() {
        return mPlayerContext.getVideoInfo().getTotalTime();
    }

    private void updateDlnaSeekTime() {
        if (!isDlnaSeekStatus()) {
            return;
        }
        // A zero seek time means there is nothing to apply. Otherwise the absolute receiver time
        // becomes an offset, clamped at zero.
        long startTime = DlnaPlayMgr.getInstance().getCurrentSeekTime();
        if (startTime == 0) {
            return;
        }
        updateVideoPos(Math.max(0, startTime - mPlayBackStartTime));
    }

    /**
     * Schedules with no initial delay, and only if the tick is not already running.
     */
    private void startTick() {
        if (mVideoTick != null && !mVideoTick.isRunning()) {
            mVideoTick.schedule(0, VIDEO_TICK_PERIOD, TimeUnit.MILLISECONDS);
        }
    }

    private void stopTick() {
        if (mVideoTick != null) {
            mVideoTick.pause();
        }
    }

    /**
     * Detaches the callback and drops the tick, so the next enabled onSwitched builds a fresh one.
     */
    private void clearTick() {
        if (mVideoTick != null) {
            mVideoTick.removeListener(mTickCallback);
            mVideoTick.stop();
            mVideoTick = null;
        }
    }

    @Override
    public void onRelease() {
        // Unregisters and tears down the tick and view before the parent releases.
        onClearSwitched();
        super.onRelease();
    }
}
