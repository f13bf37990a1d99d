/*
 * Drives a seek bar for time-shifted live playback in the portrait small window, where the
 * position is advanced by a once-per-second tick and kept in VideoInfo rather than read from the
 * player. Each tick adds the real time since the last tick. When the window start plus the
 * position reaches the window end, the position goes back to zero and play restarts. Event bus
 * handlers start and pause the tick as screen style and player state change. onSwitched registers
 * on the bus and creates the tick before anything can schedule it, and onClearSwitched undoes
 * both. A drag on the bar turns progress, in thousandths of the window length, into an offset and
 * seeks live to start plus that offset.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVipSuccessEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.liveplayer.event.MobileLiveRestartEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.concurrent.TimeUnit;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.eventbus.index.log.api.LogHelper;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

public class TimeShiftLogicImpl extends CommonSeekUnitLogic {
    public static final String TAG = "TimeShiftLogicImpl";

    /**
     * 定时器频率
     */
    public static final int VIDEO_TICK_PERIOD = 1000;

    /**
     * Absolute bounds of the playback window, copied from VideoInfo; the position is an offset
     * from the start, so the absolute time is start plus position and the bar length is end minus
     * start.
     */
    public long mPlayBackStartTime;
    public long mPlayBackEndTime;
    /**
     * Posted as the video duration in onSwitched.
     */
    public long mMaxPlayBackTime;

    /**
     * Subtracted from the end and max bounds; at zero they stay as VideoInfo gives them.
     */
    public static final int END_EARLY_TIME = 0;
    /**
     * When true, a tick with no baseline timestamp advances by exactly one period instead of by
     * time measured from zero.
     */
    public static final boolean TICK_REVISE_ENABLE = true;

    /**
     * Created in onSwitched; startTick and stopTick check for null because events may arrive
     * before then.
     */
    public TickScheduler mVideoTick;
    /**
     * elapsedRealtime of the last counted tick; zero means no baseline, and it is reset whenever
     * ticking stops so paused time is not counted as playback.
     */
    public long mLastTickTimeStamp;
    /**
     * Read from the seek bar tag in initView; when true, ticks leave the position alone.
     */
    public boolean isPortraitDlnaSeek = false;

    /**
     * View tag key under which the seek bar carries a boolean.
     */
    public static final int KEY_TAG_IS_PORTRAIT_DLNA = -1;

    public TimeShiftLogicImpl(PlayerContext playerContext) {
        super(playerContext);
        mPlayBackStartTime = 0;
        mPlayBackEndTime = 0;
        mMaxPlayBackTime = 0;
        isPortraitDlnaSeek = false;
    }

    public TickTask mTickCallback = new TickTask() {
        @Override
        public void onTick() {
            // Outside the portrait small window, or before video info exists, the baseline is
            // dropped so the next valid tick starts over with a fixed period.
            if (!curPlayerScreenStyleOperable() || mPlayerContext.getVideoInfo() == null) {
                //竖屏小窗且视频信息准备好了才进行操作
                mLastTickTimeStamp = 0;
                return;
            }
            long tickTime = SystemClock.elapsedRealtime();
            // Example: last tick at 3980 ms, this tick at 5000 ms, position 10000 gives 11020; a
            // first tick from 10000 gives 11000.
            if (TICK_REVISE_ENABLE && mLastTickTimeStamp == 0) {
                //第一次
                updateVideoPosWhenTick(getCurVideoPos() + VIDEO_TICK_PERIOD);
            } else {
                updateVideoPosWhenTick(getCurVideoPos() + (tickTime - mLastTickTimeStamp));
            }
            // The completion check comes before saving the timestamp, because returnToPlayStart
            // zeros it and saving afterwards would bring back the old baseline.
            if (isPlayComplete()) {
                LogTools.logInfo2(TAG, "mPlayBackStartTime = " + mPlayBackStartTime + ",getCurVideoPos() = " + getCurVideoPos() + ",mPlayBackEndTime = " + mPlayBackEndTime);
                //播完了，回到起点重新播放
                returnToPlayStart();
            } else {
                mLastTickTimeStamp = tickTime;
            }
            // onStopTrackingTouch puts status 1 in and a PLAYING event sets it out; while player
            // info reports it out, each tick re-reads the window bounds.
            if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
                //上一轮拖动时间轴
                refreshData();
            }
        }
    };

    /**
     * Example: start 1000000, position 3600000, end 4600000 gives 4600000 >= 4600000, so play is
     * complete.
     */
    private boolean isPlayComplete() {
        return mPlayBackStartTime + getCurVideoPos() >= mPlayBackEndTime;
    }

    /**
     * Both values must be positive, so a start not yet loaded (zero) never triggers a remap.
     */
    private boolean hasModifyStartTime(long newPlayBackTime) {
        return mPlayBackStartTime > 0 && newPlayBackTime > 0 && mPlayBackStartTime != newPlayBackTime;
    }

    /**
     * Re-reads the window from VideoInfo and remaps the offset so the absolute time stays the
     * same. Example: old start 1000000, position 60000, new start 1030000 gives 30000; a new start
     * of 1070000 gives -10000, the content is gone, and play restarts from the window start. Then
     * it redraws the total label and the bar.
     */
    private void refreshData() {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        final long curTimePos = getCurVideoPos();
        boolean outOfPlayBackData = false;
        long refreshStartTimePos = 0;
        if (videoInfo != null) {
            boolean modifyStartTime = hasModifyStartTime(videoInfo.getMobLivePlayBackStartTime());
            if (modifyStartTime) {
                //只要变了都要刷新点播时间轴
                refreshStartTimePos = mPlayBackStartTime + curTimePos - videoInfo.getMobLivePlayBackStartTime();
                if (refreshStartTimePos < 0) {
                    //查到点播时间在新的点播时间轴里没有内容了，那就要回到起点
                    LogTools.logInfo2(TAG, "refreshData hasModifyStartTime mPlayBackStartTime = " + mPlayBackStartTime + ",newPlayBackTime = " + videoInfo.getMobLivePlayBackStartTime() + ",curTimePos = " + curTimePos);
                    outOfPlayBackData = true;
                }
            }
            // New bounds are stored before updateVideoPos so that seekBackPos is built from the
            // new start.
            mPlayBackStartTime = videoInfo.getMobLivePlayBackStartTime();
            mPlayBackEndTime = videoInfo.getMobLivePlayBackEndTime() - END_EARLY_TIME;
            mMaxPlayBackTime = videoInfo.getMobLiveMaxPlayBackTime() - END_EARLY_TIME;

            if (modifyStartTime && refreshStartTimePos > 0) {
                updateVideoPos(refreshStartTimePos);
            }

            LogTools.logInfo2(TAG, "refreshData mPlayBackStartTime = " + mPlayBackStartTime
                    + ",mPlayBackEndTime = " + mPlayBackEndTime + ",mMaxPlayBackTime = " + mMaxPlayBackTime + ",curTimePos = " + curTimePos);

            if (outOfPlayBackData) {
                returnToPlayStart();
            }
        }
        long totalTimeLength = mPlayBackEndTime - mPlayBackStartTime;
        mTvTotalTime.setTime(totalTimeLength);
        // Keeps progress within 0..1000. Example: position 30000 of a 120000 total gives 250.
        if (curTimePos <= mTvTotalTime.getTimeMs() && curTimePos >= 0) {
            mSeekBar.setProgress((int) ((float) curTimePos / mTvTotalTime.getTimeMs() * 1000));
            mTvCurrentTime.setTime(curTimePos);
        }
    }

    /**
     * Zeros the baseline and the offset (so seekBackPos equals the start), pauses the tick and
     * restarts the player; ticking resumes when PLAYING is posted.
     */
    private void returnToPlayStart() {
        mLastTickTimeStamp = 0;
        updateVideoPos(0);
        stopTick();
        mPlayerContext.getMediaPlayerApi().restartPlay();
    }
    /**
     * Assumes VideoInfo is non-null; the tick callback checks for it first.
     */
    private long getCurVideoPos() {
        return mPlayerContext.getVideoInfo().getCurrentPosition();
    }

    /**
     * Zero delay makes the first tick fire at once; the isRunning check avoids scheduling twice.
     */
    private void startTick() {
        if (mVideoTick != null && !mVideoTick.isRunning()) {
            mVideoTick.schedule(0, VIDEO_TICK_PERIOD, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Pauses rather than stops, so startTick can schedule it again; it is stopped only in
     * onClearSwitched.
     */
    private void stopTick() {
        if (mVideoTick != null) {
            mVideoTick.pause();
        }
    }

    /**
     * Stores the relative offset and, as seek-back position, the absolute time.
     */
    private void updateVideoPos(long curTimePos) {
        mPlayerContext.getVideoInfo().setCurrentPosition(curTimePos);
        mPlayerContext.getVideoInfo().setSeekBackPos(mPlayBackStartTime + curTimePos);
    }

    private void updateVideoPosWhenTick(long curTimePos) {
        if (!isPortraitDlnaSeek) {
            updateVideoPos(curTimePos);
        }
    }

    @Subscribe
    public void onRequestPlayerScreenStyleEvent(PlayerScreenStyleChangedEvent event) {
        // Casting or leaving the portrait small window hides the bar.
        if (!curPlayerScreenStyleOperable() || mPlayerContext.isCasting()) {
            hideView();
            return;
        }
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW && mPlayerContext.getVideoInfo() != null &&
                mPlayerContext.getVideoInfo().getPlayType() == PlayType.ONLINE_TIMESHIFT) {
            showView();

            if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null &&
                    PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                startTick();
            }
        } else {
            // Any other style or play type pauses the tick and drops the baseline.
            mLastTickTimeStamp = 0;
            stopTick();
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Only state 1 hides the bar; other states leave it as is.
        if (event.getState() == 1) {
            hideView();
        }
    }

    @Override
    public void onClearSwitched() {
        LogTools.logInfo2(TAG, "onClearSwitched");
        // Unregisters first so no event can restart the tick after its listener is removed.
        if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
        mVideoTick.removeListener(mTickCallback);
        mVideoTick.stop();
        hideView();

    }

    @Override
    public void onSwitched() {
        if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().register(this);
        }
        // The tick is reused across switches; only the listener is added again, balanced by the
        // removal in onClearSwitched.
        if (mVideoTick == null) {
            mVideoTick = TickFactory.newFallbackTick();
        }
        mVideoTick.addListener(mTickCallback);
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        // Without video info the bounds keep their previous values and nothing is shown.
        if (videoInfo ==null){
            return;
        }
        mPlayBackStartTime = videoInfo.getMobLivePlayBackStartTime();
        mPlayBackEndTime = videoInfo.getMobLivePlayBackEndTime() - END_EARLY_TIME;
        mMaxPlayBackTime = videoInfo.getMobLiveMaxPlayBackTime() - END_EARLY_TIME;

        mPlayerContext.getGlobalEventBus().post(new GetVideoDurationEvent(mMaxPlayBackTime));

        if (curPlayerScreenStyleOperable()) {
            showView();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Shares the switch-out teardown after the base class releases.
        onClearSwitched();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState playerState = event.getPlayerState();
        if (playerState == PlayerState.PLAYING) {
            //开始播放
            if (mPlayerContext.getPlayerInfo().isInStatus(1)) {
                mPlayerContext.getPlayerInfo().setStatusOut(1);
            }

            // Ticks only in the portrait small window; playing elsewhere leaves the position
            // still.
            if (curPlayerScreenStyleOperable()) {
                startTick();
            }
        } else if (PlayerState.isPausingState(playerState)) {
            // Every state other than PLAYING pauses the tick and drops the baseline.
            stopTick();
            mLastTickTimeStamp = 0;
        } else if (PlayerState.isErrorState(playerState)) {
            //暂停或错误，停止计时器
            stopTick();
            mLastTickTimeStamp = 0;
        } else {
            stopTick();
            mLastTickTimeStamp = 0;
        }
    }

    @Subscribe
    public void onMobileLiveRestart(MobileLiveRestartEvent event) {
        if (!curPlayerScreenStyleOperable()) {
            return;
        }
        stopTick();
        // With no network the position is kept so play resumes there; otherwise it rewinds to the
        // window start first.
        if (PlayerState.isNoNetError(mPlayerContext.getPlayerInfo().getState())) {
            mPlayerContext.getMediaPlayerApi().restartPlay();
        } else {
            updateVideoPos(0);
            mPlayerContext.getMediaPlayerApi().restartPlay();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 暂停 timeTick tick
        mPlayerContext.getMediaPlayerApi().stopTick();
        // Both tickers pause so that neither overwrites the dragged position.
        stopTick();
        ReportCenter.getReportProvider().setElementId(seekBar, "progress");
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(4));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ReportCenter.getReportProvider().setElementId(seekBar, "progress");
        // Example: total 120000 and progress 250 give 30000 ms into the window.
        long jumpLength = (long) (mTvTotalTime.getTimeMs() * (seekBar.getProgress() / 1000f));
        // After completion a seek is not used; the jump offset is set and play is restarted.
        if (PlayerState.isCompleteState(mPlayerContext.getPlayerInfo().getState())) {
            //如果已播放完毕，则修改jump_start字段，再send一次play请求
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo != null) {
                videoInfo.setJumpStart(jumpLength);
                mPlayerContext.getMediaPlayerApi().restartPlay();
            }
        } else {
            // 回退到指定位置
            updateVideoPos(jumpLength);
            // Marks a seek in progress until the player reports PLAYING.
            mPlayerContext.getPlayerInfo().setStatusIn(1);
            // seekForLive takes an absolute time, so the window start is added back.
            mPlayerContext.getMediaPlayerApi().seekForLive(mPlayBackStartTime + jumpLength);
            mPlayerContext.getMediaPlayerApi().startTick();
            startTick();
            mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label; setProgress calls from refreshData skip this.
        if (fromUser) {
            long temp = (long) (progress / 1000f * mTvTotalTime.getTimeMs());
            mTvCurrentTime.setTime(temp);
        }
    }

    @Override
    public void setView(TextView textView) {

    }

    @Override
    public void initView(BasePanel basePanel, TimeTextView tvCurrentTime, TimeTextView tvTotalTime, SeekBar seekBar) {
        super.initView(basePanel, tvCurrentTime, tvTotalTime, seekBar);

        // A missing tag counts as false.
        Object tag = seekBar.getTag(KEY_TAG_IS_PORTRAIT_DLNA);
        isPortraitDlnaSeek = tag != null && (boolean) tag;
    }

    @Override
    public boolean curPlayerScreenStyleOperable() {
        // Every handler here acts only when the screen style is PORTRAIT_SW.
        return mPlayerContext != null && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW;
    }

    @Subscribe
    public void onGetVipSuccessEvent(GetVipSuccessEvent event) {
        // A VIP grant during time-shift in the portrait small window restarts from the window
        // start.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isTimeShift() && curPlayerScreenStyleOperable()) {
            //从头播放
            LogHelper.logInfo("onGetVipSuccessEvent", "timeShiftLogicImpl onGetVipSuccessEvent");
            returnToPlayStart();
        }
    }
}
