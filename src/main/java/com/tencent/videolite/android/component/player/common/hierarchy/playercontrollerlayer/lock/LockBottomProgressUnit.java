/*
 * Mirrors playback and buffering progress on a SeekBar in the lock panel, scaled to 1000 steps.
 * The constructor registers on the player event bus and release unregisters it. Duration events
 * set the total, tick events move the primary and secondary progress, completion fills the bar,
 * and load or show re-checks live status to hide the bar for live video. Event handlers use
 * mSeekBar without a null check, so initView has to run before events arrive.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.lock;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.IdRes;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.threading.ThreadDispatcher;

import org.greenrobot.eventbus.Subscribe;

public class LockBottomProgressUnit extends BaseUnit {

    /**
     * Fixed SeekBar scale: progress is position/total times this value.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;

    /**
     * Set only by duration events and compared directly with the player's current position.
     */
    public long mTotalTime;
    public SeekBar mSeekBar;

    public LockBottomProgressUnit(PlayerContext playerContext, @IdRes int... unitsIds) {
        super(playerContext, unitsIds);
        getEventBus().register(this);
    }

    private void updateVisible() {
        VideoInfo currentVideoInfo = mPlayerContext.getVideoInfo();
        if (currentVideoInfo != null && currentVideoInfo.isLive()) {
            mSeekBar.setVisibility(View.GONE);
        } else {
            mSeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        updateVisible();
        super.show();
    }

    @Override
    public void hide() {
        AppUIUtils.setVisibility(mSeekBar, false);
        super.hide();
    }

    @Override
    public void initView(Panel panel, int... unitsIds) {
        // Only the first id is used; the SeekBar's max and enabled state are applied here, so a
        // setEnable call made earlier still takes effect.
        mSeekBar = (SeekBar) panel.getUnitView(unitsIds[0]);
        mSeekBar.setMax(PROGRESS_MAX_LENGTH);
        mSeekBar.setEnabled(mEnable);
    }

    @Subscribe
    public void onGetVideoDurationEvent(final GetVideoDurationEvent event) {
        mTotalTime = event.getDuration();
    }

    @Subscribe
    public void onLoadVideoEvent(final LoadVideoEvent event) {
        updateVisible();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(final UpdatePlayerStateEvent event) {
        if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            // Fills the bar on completion, whatever the last tick set.
            mSeekBar.setProgress(PROGRESS_MAX_LENGTH);
        }

    }

    @Subscribe
    public void onVideoTickEvent(final VideoTickEvent event) {
        if (mPlayerContext.getPlayerInfo().isOutOfStatus(1)) {
            long currentPosition = mPlayerContext.getMediaPlayerApi().getCurrentPosition();
            // Positions outside 0..mTotalTime are ignored. Example: 30000 of 120000 gives 0.25 ×
            // 1000 = 250.
            if (currentPosition <= mTotalTime && currentPosition >= 0) {
                mSeekBar.setProgress((int) (((float) currentPosition / (float) mTotalTime) * PROGRESS_MAX_LENGTH));
            }
        }
        // The buffer read runs on the ThreadDispatcher handler and the result is posted through
        // HandlerUtils for the SeekBar update. hasReleased stops work after release.
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {
            @Override
            public void run() {
                if (hasReleased()) {
                    return;
                }
                final MediaPlayerApi mediaPlayerApi = mPlayerContext.getMediaPlayerApi();
                if (null == mediaPlayerApi) {
                    return;
                }
                // 缓冲百分比换算到进度条刻度
                final int secondaryProgress = 10 * mediaPlayerApi.getBufferPercent();
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mSeekBar.setSecondaryProgress(secondaryProgress);
                    }
                });
            }
        });

    }

    @Override
    public void reset() {
        // After reset, only position 0 passes the tick range check until a new duration arrives.
        mTotalTime = 0;
        mSeekBar.setProgress(0);
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        // This can run before initView, so mSeekBar may still be null.
        if (null != mSeekBar) {
            mSeekBar.setEnabled(enable);
        }
    }

    @Override
    public void release() {
        getEventBus().unregister(this);
        super.release();
    }

}
