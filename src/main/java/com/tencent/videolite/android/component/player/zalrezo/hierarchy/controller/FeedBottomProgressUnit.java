/*
 * Drives a SeekBar that shows play position and buffered amount on a 0 to 1000 scale.
 * GetVideoDurationEvent stores the duration in mTotalTime. Each VideoTickEvent turns the current
 * position into a share of that duration for the primary progress. It also reads the buffer
 * percent on a background thread and posts the secondary progress through HandlerUtils. initView
 * must assign mSeekBar before any event touches it. Completion pins the bar to full, and reset
 * clears it.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller;

import android.widget.SeekBar;

import androidx.annotation.IdRes;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.MediaPlayerImpl;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.threading.ThreadDispatcher;

import org.greenrobot.eventbus.Subscribe;

/**
 * 可播列表播放器进度条Unit
 */

public class FeedBottomProgressUnit extends BaseUnit {

    public SeekBar mSeekBar;
    /**
     * Duration from the last GetVideoDurationEvent, and 0 after reset.
     */
    public long mTotalTime;

    /**
     * Also the SeekBar max, so progress is in thousandths of the video.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;

    public FeedBottomProgressUnit(PlayerContext mPlayerContext, @IdRes int... layerViewId) {
        super(mPlayerContext, layerViewId);
        getEventBus().register(this);
    }

    /**
     * 在 VideoTickEvent 事件中更新进度
     */
    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        // Primary progress moves only when this status check passes; the buffer update below runs
        // on every tick.
        if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
            long currentPosition = mPlayerContext.getMediaPlayerApi().getCurrentPosition();
            // Positions outside 0 to mTotalTime are ignored and the bar keeps its last value.
            if (currentPosition <= mTotalTime && currentPosition >= 0) {
                // 获取进度条百分比
                int percent = (int) ((float) currentPosition / (float) mTotalTime * PROGRESS_MAX_LENGTH);
                // For example, position 45000 of total 90000 gives 0.5 × 1000 = 500.
                mSeekBar.setProgress(percent);
            }
        }

        // The buffer percent is read on a ThreadDispatcher worker, and the view update is posted
        // separately through HandlerUtils.
        ThreadDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The unit may be released between scheduling and running, so it stops there.
                if (hasReleased()) {
                    return;
                }
                MediaPlayerImpl mediaPlayerApi = mPlayerContext.getMediaPlayerApi();
                if (mediaPlayerApi == null) {
                    return;
                }
                // Scales the 0 to 100 percent up to the 0 to 1000 bar; 37 percent gives 370.
                int bufferProgress = mediaPlayerApi.getBufferPercent() * 10;
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mSeekBar.setSecondaryProgress(bufferProgress);
                    }
                });
            }
        });

    }

    @Override
    public void initView(Panel root, int... ids) {
        mSeekBar = (SeekBar) root.getUnitView(ids[0]);
        // The max must equal PROGRESS_MAX_LENGTH, or the per-mille values from the tick handler
        // would map wrongly.
        mSeekBar.setMax(PROGRESS_MAX_LENGTH);
        mSeekBar.setEnabled(mEnable);
    }

    @Subscribe
    public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
        // 获取视频总时长
        mTotalTime = event.getDuration();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            // Fills the bar at completion even if the last tick stopped short of the total time.
            mSeekBar.setProgress(PROGRESS_MAX_LENGTH);
        }
    }

    @Override
    public void reset() {
        mTotalTime = 0;
        mSeekBar.setProgress(0);
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        // mSeekBar is null until initView runs, so an earlier setEnable only records the flag;
        // initView applies it later through mEnable.
        if (mSeekBar != null) {
           mSeekBar.setEnabled(enable);
        }
    }
}
