/*
 * Adapts a DLNA casting session to MediaPlayerApi so the player framework can drive a remote
 * device. Commands such as load, play, pause, seek and definition switches go to the DlnaPlayMgr
 * singleton. Device state codes come back through onPlayListener, which records dlnaPlayState,
 * posts matching PlayerState values and bus events, and starts or stops a one-second tick that
 * broadcasts VideoTickEvent. The listener must be registered on the manager for any of this to
 * happen; several methods register it, and onClearSwitched and release clear it. Many TVK-specific
 * methods are empty or return null or false.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.PlaySpeedRatioScene;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.InterceptLoadDlnaVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainLayerEnableEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.concurrent.TimeUnit;

import app.dlna.DlnaController;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class DlnaPlayerWrapper implements MediaPlayerApi {

    public static final String TAG = "DlnaPlayerWrapper";
    /**
     * Period passed to the tick scheduler together with TimeUnit.SECONDS.
     */
    public static final int VIDEO_TICK_PERIOD = 1; // 视频tick间隔，单位：秒

    public PlayerContext mPlayerContext;
    /**
     * When true, loadVideo only posts InterceptLoadDlnaVideoEvent and skips casting; resume sets
     * it, while cancelInterceptLoadVideo and restartPlay clear it.
     */
    public boolean mInterceptLoadVideo = false;
    public TickScheduler mVideoTick;
    /**
     * Last code reported by onStateChange; isPausing and isPlaying compare against it,
     * interception events carry it, and release resets it to 0.
     */
    public int dlnaPlayState;
    /**
     * Bound to the main looper, so the delayed work after a seek runs on the main thread.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Every code is first stored and forwarded as CastVideoStateChangeEvent, then the if-chain
     * maps selected codes to tick control and player-state posts; codes not listed only get the
     * forwarded event.
     */
    public DlnaPlayMgr.OnPlayListener onPlayListener = new DlnaPlayMgr.OnPlayListener() {
        @Override
        public void onStateChange(int state) {
            LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "onStateChange", "state:" + state);
            dlnaPlayState = state;
            AbsDlnaDevice device = mPlayerContext.getCastDevice();
            // Stays false when no cast device is set, so the event still posts without a null
            // device.
            boolean isCloudDevice = false;
            if (device != null) {
                isCloudDevice = device.isCloudDevice();
            }
            mPlayerContext.getGlobalEventBus().post(new CastVideoStateChangeEvent(state, isCloudDevice));
            // Codes 6, 7, 8, 9 and 10 stop the tick, while 3 and 5 start it, so VideoTickEvent
            // only flows between those reports.
            if (state == 6) {
                stopTick();
                mPlayerContext.postPlayerState(PlayerState.PAUSING_BY_USER);
            } else if (state == 5) {
                startTick();
                mPlayerContext.postPlayerState(PlayerState.PLAYING);
                mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            } else if (state == 3) {
                startTick();
                mPlayerContext.postPlayerState(PlayerState.VIDEO_PREPARED);
            } else if (state == 7) {
                stopTick();
                mPlayerContext.postPlayerState(PlayerState.STOP_PLAY);
            } else if (state == 9 || state == 10) {
                stopTick();
                if (state == 10) {
                    //意外退出
                    mPlayerContext.postPlayerState(PlayerState.ERROR_PLAYER_INNER);
                    mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
                }
            } else if (state == 8) {
                stopTick();
                mPlayerContext.postPlayerState(PlayerState.PLAY_COMPLETION);
            } else if (state == 2) {
                mPlayerContext.getGlobalEventBus().post(new GetVideoInfoEvent(mPlayerContext.getVideoInfo()));
            } else if (state == 1) {
                mPlayerContext.getGlobalEventBus().post(new MainLayerEnableEvent(LayerType.CONTROLLER, true));
            } else if (state == 14) {
                DlnaPlayMgr.getInstance().quit();
            }
        }
    };

    /**
     * Each tick posts the player's current state; the null check skips posting when there is no
     * context.
     */
    public TickTask mTickCallback = new TickTask() {
        @Override
        public void onTick() {
            if (mPlayerContext != null) {
                mPlayerContext.getGlobalEventBus().post(new VideoTickEvent(mPlayerContext.getPlayerInfo().getState()));
            }
        }
    };

    /**
     * The tick listener is attached once here; release detaches it.
     */
    public DlnaPlayerWrapper(@NonNull PlayerContext context) {
        mPlayerContext = context;
        mVideoTick = TickFactory.newFallbackTick();
        mVideoTick.addListener(mTickCallback);
    }

    @Override
    public void startTick() {
        mVideoTick.schedule(0, VIDEO_TICK_PERIOD, TimeUnit.SECONDS);
    }

    @Override
    public void stopTick() {
        mVideoTick.pause();
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase tvkCommonVideoView) {

    }

    @Override
    public void switchDefinition(DefinitionBean definitionBean) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        boolean isSuccess = DlnaPlayMgr.getInstance().switchDefinition(mPlayerContext, definitionBean);
        if (isSuccess) {
            mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            if (videoInfo != null) {
                videoInfo.setCurrentDlnaDefinition(definitionBean);
                mPlayerContext.getPlayerInfo().setAudioPlaying(false);
            }
        }
    }

    @Override
    public void switchDefinitionNotToast(DefinitionBean definitionBean, boolean tryNotToast) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        boolean isSuccess = DlnaPlayMgr.getInstance().switchDefinition(mPlayerContext, definitionBean);
        if(isSuccess) {
            mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            if (videoInfo != null) {
                videoInfo.setCurrentDlnaDefinition(definitionBean);
                mPlayerContext.getPlayerInfo().setAudioPlaying(false);
            }
        }
    }

    @Override
    public void switchDefinition(DefinitionBean definitionBean, boolean tryNotToast) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        boolean isSuccess = DlnaPlayMgr.getInstance().switchDefinition(mPlayerContext, definitionBean);
        if(isSuccess) {
            mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            if (videoInfo != null) {
                videoInfo.setCurrentDlnaDefinition(definitionBean);
                mPlayerContext.getPlayerInfo().setAudioPlaying(false);
            }
        }
    }


    @Override
    public boolean getOutputMute() {
        return false;
    }

    @Override
    public void setOutputMute(boolean mute) {

    }

    @Override
    public int getBufferPercent() {
        int duration = DlnaPlayMgr.getInstance().getDuration();
        if (duration > 0) {
            return DlnaPlayMgr.getInstance().getPosition() * 100 / duration;
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return DlnaPlayMgr.getInstance().getPosition() * 1000;
    }

    @Override
    public long getDuration() {
        return DlnaPlayMgr.getInstance().getDuration() * 1000;
    }

    @Override
    public boolean isPausing() {
        return dlnaPlayState == 6;
    }

    @Override
    public boolean isPlaying() {
        return dlnaPlayState == 5;
    }

    /**
     * Stores the intercept flag first, so any later loadVideo call honours it. The listener is
     * registered before the manager resumes so that state reports are received.
     */
    public void resume(VideoInfo videoInfo, boolean interceptLoadVideo) {
        mInterceptLoadVideo = interceptLoadVideo;
        mPlayerContext.setVideoInfo(videoInfo);
        mPlayerContext.getGlobalEventBus().post(new LoadVideoEvent(videoInfo));
        mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);
        DlnaPlayMgr.getInstance().setOnPlayListener(onPlayListener);
        DlnaPlayMgr.getInstance().resume();
        mPlayerContext.getGlobalEventBus().post(new GetVideoInfoEvent(mPlayerContext.getVideoInfo()));
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        // 播放的时候需要判断是否intercept
        loadVideo(videoInfo, true);
    }

    /**
     * When intercepting, it returns before touching the video info or the manager. Otherwise it
     * applies the manager's default definition before storing the video info, so LoadVideoEvent
     * receivers see the chosen definition. It then posts loading state, optionally
     * StartCastVideoEvent, asks the manager to load, and registers the listener.
     */
    private void loadVideo(VideoInfo videoInfo, boolean jumpPlaying) {
        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "loadVideo", "videoInfo:" + videoInfo + " mInterceptLoadVideo:" + mInterceptLoadVideo);
        if (mInterceptLoadVideo) {
            mPlayerContext.getGlobalEventBus().post(new InterceptLoadDlnaVideoEvent(dlnaPlayState));
            return;
        }
        videoInfo.setCurrentDlnaDefinition(DlnaPlayMgr.getInstance().getDefaultDefinition(videoInfo));
        mPlayerContext.setVideoInfo(videoInfo);
        mPlayerContext.getPlayerInfo().setAudioPlaying(false);
        mPlayerContext.getGlobalEventBus().post(new LoadVideoEvent(videoInfo));
        mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);

        if (jumpPlaying) {
            mPlayerContext.getGlobalEventBus()
                    .post(new StartCastVideoEvent(4));
        }

        DlnaPlayMgr.getInstance().loadVideo(mPlayerContext.getContext(), videoInfo, 1);
        DlnaPlayMgr.getInstance().setOnPlayListener(onPlayListener);
    }

    @Override
    public void loadVideo(String url) {

    }

    @Override
    public void loadAudio(String s, long l) {

    }

    @Override
    public void verifyLiveInfo(String s, String s1) {

    }

    @Override
    public void setPipStatusForReport(int i) {

    }

    @Override
    public TVKProperties getTvkProperties() {
        return null;
    }

    @Override
    public void setPlaySpeedRatio(float v) {

    }

    @Override
    public void setPlaySpeedRatio(float v, PlaySpeedRatioScene playSpeedRatioScene) {

    }

    @Override
    public void setLoopback(boolean b) {

    }

    @Override
    public void setLoopback(boolean b, long l, long l1) {

    }

    /**
     * Lets the next loadVideo reach the device again.
     */
    public void cancelInterceptLoadVideo() {
        mInterceptLoadVideo = false;
    }

    @Override
    public void restartPlay() {
        mInterceptLoadVideo = false;
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            videoInfo.setJumpStart(0);
            loadVideo(videoInfo, false);
        }
    }

    @Override
    public void pauseDownload() {

    }

    @Override
    public void resumeDownload() {

    }

    @Override
    public void release() {
        dlnaPlayState = 0;
        DlnaPlayMgr.getInstance().setOnPlayListener(null);
        mVideoTick.removeListener(mTickCallback);
        mVideoTick.stop();
        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "release", "release");
    }

    @Override
    public void startPlay() {
        if (onPlayListener != null) {
            DlnaPlayMgr.getInstance().setOnPlayListener(onPlayListener);
        }
        DlnaPlayMgr.getInstance().play();
    }

    @Override
    public void pausePlay(PlayerState pauseState) {
        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "pausePlay", "pauseState:" + pauseState);
        if (pauseState == PlayerState.PAUSING_BY_USER) {
            DlnaPlayMgr.getInstance().pause();
        }
    }

    @Override
    public void stopPlay() {
        stopTick();
    }

    @Override
    public void onAppBackGroundStateChange(boolean b) {

    }

    @Override
    public void updateReportParam(String s, String s1) {

    }

    @Override
    public PlayerContext getPlayerContext() {
        return mPlayerContext;
    }

    @Override
    public void onSkipInfoChanged(long start, long end) {

    }

    @Override
    public void connectPostProcessor(ITVKPostProcessor iPostProcessor) {

    }

    @Override
    public void disconnectPostProcessor(ITVKPostProcessor iPostProcessor) {

    }

    @Override
    public void seekTo(int pos) {
        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "seekTo", "seekTo:" + pos);
        DlnaPlayMgr.getInstance().setPosition(pos / 1000, new DlnaController.FinishListener() {
            @Override
            public void onFinish(int section) {
                LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "seekTo", "seekTo onFinish" + section);
                mUiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPlayerContext.getPlayerInfo().setStatusOut(1);
                    }
                }, 3 * 1000);
            }
        });
    }

    @Override
    public void seekToAccuratePos(int pos) {

    }

    @Override
    public void seekForLive(long pos) {

    }

    @Override
    public void onClearSwitched() {
        stopTick();
        DlnaPlayMgr.getInstance().setOnPlayListener(null);
    }

    @Override
    public void onSwitched() {
        if (mPlayerContext != null) {
            mPlayerContext.getGlobalEventBus().post(new MediaPlayerSwitchEvent(MediaPlayerSwitchEvent.MediaPlayerType.DLNA_PLAYER));
        }
        DlnaPlayMgr.getInstance().setOnPlayListener(onPlayListener);
    }

    @Override
    public ITVKVideoFxProcessor getVideoFxProcessor() {
        return null;
    }
}
