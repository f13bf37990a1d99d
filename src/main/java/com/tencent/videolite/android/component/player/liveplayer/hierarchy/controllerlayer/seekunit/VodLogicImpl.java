/*
 * Keeps a video-on-demand seek bar and its current and total time labels in step with player
 * events, and turns user drags or gesture quick seeks into player seeks. The seek bar is handled
 * on a 0–1000 scale: positions become fraction of duration times 1000, and progress becomes
 * progress divided by 1000 times total time. onSwitched registers on the global event bus and
 * onClearSwitched or onRelease unregister, so the subscribed handlers run only while this logic is
 * switched in. Quick-seek calls reuse the touch-tracking methods, with the quickSeeking flag
 * changing what those methods do.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer.seekunit;

import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVipSuccessEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.GestureAdjustPanel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.Subscribe;
import app.eventbus.index.log.api.LogHelper;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.threading.ThreadDispatcher;

public class VodLogicImpl extends CommonSeekUnitLogic {

    /**
     * Set by onStartQuickSeek and cleared by endQuickSeek. While it is true, onStartTrackingTouch
     * returns right after stopping the tick, and onStopTrackingTouch seeks but skips the
     * visibility post.
     */
    public boolean quickSeeking = false;

    public VodLogicImpl(PlayerContext playerContext) {
        super(playerContext);
    }

    @Subscribe
    public void onGetVipSuccessEvent(GetVipSuccessEvent event) {
        // Restarts only VOD content, and only when the current screen style is operable; the null
        // checks cover every call chain used below.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getMediaPlayerApi() != null
                && mPlayerContext.getVideoInfo().isVod() && curPlayerScreenStyleOperable()) {
            LogHelper.logInfo("onGetVipSuccessEvent", "VodLogicImpl onGetVipSuccessEvent");
            mPlayerContext.getMediaPlayerApi().restartPlay();
        }
    }

    @Override
    public void onClearSwitched() {
        if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().unregister(this);
        }
    }

    @Override
    public void onSwitched() {
        // Live content hides the view. onVideoTickEvent also returns early for live, so the bar is
        // only driven for VOD.
        mPlayerContext.getGlobalEventBus().register(this);
        if (mPlayerContext.getVideoInfo().isLive()) {
            hideView();
        } else {
            showView();
            setTotalTimeOnPortraitActivity();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Example: progress 250 with a total of 120000 ms gives percent 0.25 and a label of
            // 30000 ms. A drag only updates the label and the quick-seek panel; the real seek
            // waits for onStopTrackingTouch.
            float percent = progress / 1000.0f;
            long time = (long) (mTvTotalTime.getTimeMs() * percent);
            mTvCurrentTime.setTime(time);
            if (mGestureAdjustPanel != null) {
                mGestureAdjustPanel.showQuickSeek(percent, false, mPlayerContext.isTvLive());
            }

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Stopping the tick keeps onVideoTickEvent-driven updates from moving the bar under the
        // user's finger; onStopTrackingTouch starts it again after seeking.
        mPlayerContext.getMediaPlayerApi().stopTick();

        if(quickSeeking){
            return;
        }


        ReportCenter.getReportProvider().setElementId(seekBar, "progress");

        // 偷发主界面显示控制事件
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(
                4));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(mGestureAdjustPanel != null){
            mGestureAdjustPanel.hide();
        }
        ReportCenter.getReportProvider().setElementId(seekBar, "progress");
        float percent = seekBar.getProgress() / 1000.0f;
        // Same conversion as in onProgressChanged, truncated to whole milliseconds.
        int position = (int) (mTvTotalTime.getTimeMs() * percent);
        //如果没播放则重新播放
        if (PlayerState.isCompleteState(mPlayerContext.getPlayerInfo().getState())) {
            VideoInfo info = mPlayerContext.getVideoInfo();
            if (info != null) {
                info.setJumpStart(position);
                mPlayerContext.getMediaPlayerApi().restartPlay();
            }
            return;
        }
        // onVideoTickEvent only moves the bar when isOutOfStatus(1) holds, so this status is set
        // before the seek.
        mPlayerContext.getPlayerInfo().setStatusIn(1);
        mPlayerContext.getMediaPlayerApi().seekTo(position);
        mPlayerContext.getMediaPlayerApi().startTick();
        if (mPlayerContext.getVideoInfo() != null) {
            mPlayerContext.getVideoInfo().setCurrentPosition(position);
        }
        if(quickSeeking){
            return;
        }
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(
                3));
    }

    @Override
    public void onStartQuickSeek() {
        quickSeeking = true;
        onStartTrackingTouch(mSeekBar);
    }

    @Override
    public void onQuickSeek(float percent) {
        // percent is a change, not an absolute position: 0.05 adds 50 to the current progress.
        // Negative values move backward, and the SeekBar clamps the result to its range.
        mSeekBar.setProgress(mSeekBar.getProgress() + (int) (percent*1000));
    }

    @Override
    public void endQuickSeek() {
        if(mSeekBar == null){
            return;
        }
        // The stop handling runs while quickSeeking is still true, so it seeks without posting the
        // visibility event. The flag is cleared only afterwards.
        onStopTrackingTouch(mSeekBar);
        quickSeeking = false;
    }

    private void setTotalTimeOnPortraitActivity() {
        if (!PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
            return;
        }
        long totalTime = mPlayerContext.getMediaPlayerApi().getDuration();
        mTvTotalTime.setTime(totalTime);
        // Sets the bar to the full 1000 when the total time is set here.
        mSeekBar.setProgress(1000);
    }

    @Override
    public void setView(TextView view) {

    }

    /**
     * 视频时间改变
     */
    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null && videoInfo.isLive()) {
            return;
        }

        //正常状态
        if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
            long currentTime = mPlayerContext.getMediaPlayerApi().getCurrentPosition();
            long totalTime = mPlayerContext.getMediaPlayerApi().getDuration();
            mTvTotalTime.setTime(totalTime);
            // Example: 45000 ms of a 180000 ms video gives progress 250. Positions outside 0 to
            // the total are ignored, and a position of 0 is shown but not saved to VideoInfo.
            if (currentTime <= mTvTotalTime.getTimeMs() && currentTime >= 0) {
                mSeekBar.setProgress((int) ((float) currentTime / mTvTotalTime.getTimeMs() * 1000.0f));
                mTvCurrentTime.setTime(currentTime);
                if (mPlayerContext.getVideoInfo() != null && currentTime != 0) {
                    mPlayerContext.getVideoInfo().setCurrentPosition(currentTime);
                }
            }
        }

        // The buffer percent is read on the dispatcher thread and applied through
        // HandlerUtils.post. The hasReleased check stops reads after release. Example: 60 percent
        // buffered gives a secondary progress of 600.
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {
            @Override
            public void run() {
                if (hasReleased) {
                    return;
                }
                final int buffPercent = mPlayerContext.getMediaPlayerApi().getBufferPercent();
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // 缓冲百分比换算为进度条的0~1000范围
                        mSeekBar.setSecondaryProgress(buffPercent * 10);
                    }
                });
            }
        });
    }

    @Subscribe
    public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
        long curPos = 0L;
        if (mPlayerContext.getVideoInfo() != null) {
            // Starts from the larger of the skip-start value and the saved position.
            curPos = Math.max(mPlayerContext.getVideoInfo().getVideoSkipStart(), mPlayerContext.getVideoInfo().getCurrentPosition());
        }

        long duration = event.getDuration();
        // Example: a position of 30000 ms in a 120000 ms video gives progress 250. The total label
        // is updated even when the position is out of range.
        if (curPos <= duration && curPos >= 0) {
            mSeekBar.setProgress((int) (curPos / (float)duration * 1000.0f));
            mTvCurrentTime.setTime(curPos);
        }
        mTvTotalTime.setTime(duration);
    }

    /**
     * 播放器状态更新
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // On completion, the label and bar jump to the end, whatever the last tick reported.
        if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            mTvCurrentTime.setTime(mTvTotalTime.getTimeMs());
            mSeekBar.setProgress(1000);
        }
    }

}
