/*
 * Automatically starts WelsaRen sync listening for the current video when the cast player reports
 * state 4. The constructor registers a play-state listener on the DlnaController taken from
 * ServiceRegistry. On state 4, a new audio-position listener is added. On each position update it
 * either starts WelsaRen and removes itself, or counts a miss and removes itself once the misses
 * exceed MAX_RETRY_COUNT. Release removes the state listener.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.headset.HeadsetManager;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.welsaren.WelsaRenHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 同步听的事件管理器，投屏播放状态变化时按条件自动开启同步听
 */

public class WelsaRenMgr extends BaseEventMgr {
    public static final String TAG = "WelsaRenMgr";
    public static final int MAX_RETRY_COUNT = 5;
    public DlnaController iDlna;
    public DlnaController.PlayStateListener playListener;
    /**
     * Shared by every audio-position listener added here. It is reset to 0 when a listener is
     * added, on success and on giving up.
     */
    public int retryCount;

    public WelsaRenMgr(PlayerContext playerContext) {
        super(playerContext);
        retryCount = 0;
        playListener = (info, state, e) -> {
            LogTools.logInfo2(TAG, "mOnPlayListener state: " + state);
            // Each report of state 4 adds another audio-position listener, so several can be
            // registered at once, all sharing retryCount.
            if (state == 4) {
                autoStartWelsaRenIfNeed();
            }
        };
        iDlna = ServiceRegistry.getInstance(DlnaController.class);
        iDlna.addStateListener(playListener);
    }

    private void autoStartWelsaRenIfNeed() {
        retryCount = 0;
        iDlna.addAudioPositionListener(new DlnaController.AudioPositionListener() {
            @Override
            public void onListenAudioResultChanged(int result, boolean fromStart) {

            }

            @Override
            public void onAudioPositionInfoChanged(DlnaController.AudioPositionInfo info) {
                // All three checks must pass on the same update. Because hasPositionInfo comes
                // first, a null video fails before the headset state is read.
                if (hasPositionInfo() && HeadsetManager.getInstance().isHeadsetOn() && WelsaRenHelper.shouldAutoStartWelsaRen(mPlayerContext)) {
                    WelsaRenPlayerMgr.getInstance().startWelsaRen(mPlayerContext.getVideoInfo());
                    retryCount = 0;
                    iDlna.removeAudioPositionListener(this);
                } else {
                    retryCount++;
                    LogTools.logInfo2(TAG, "onAudioPositionInfoChanged: " + HeadsetManager.getInstance().isHeadsetOn() + "," + hasPositionInfo() + "," + WelsaRenHelper.shouldAutoStartWelsaRen(mPlayerContext) + "," + retryCount);
                    // With MAX_RETRY_COUNT at 5, the listener is removed on the sixth failed
                    // update, when retryCount reaches 6.
                    if (retryCount > MAX_RETRY_COUNT) {
                        retryCount = 0;
                        iDlna.removeAudioPositionListener(this);
                    }
                }
            }
        });
    }

    /**
     * Returns true if the current video is already syncing. Otherwise it returns true only when
     * casting, in a start-play state and with the last audio position matching the video. A null
     * video gives false.
     */
    private boolean hasPositionInfo() {
        VideoInfo currentVideo = mPlayerContext.getVideoInfo();
        if (currentVideo == null) {
            return false;
        }
        //当前视频正在同步听
        if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(currentVideo)) {
            return true;
        }
        //投屏模式
        if (!DlnaPlayMgr.getInstance().isCasting()) {
            return false;
        }
        if (!DlnaPlayMgr.getInstance().isStartPlayState()) {
            return false;
        }
        if (!WelsaRenHelper.isLastAudioPositionMatching(currentVideo)) {
            return false;
        }
        return true;
    }

    @Override
    public void release() {
        super.release();
        // After this, later play-state reports no longer add audio-position listeners.
        iDlna.removeStateListener(playListener);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {

    }
}
