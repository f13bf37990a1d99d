/*
 * Declares the operations a media player offers the rest of the app: loading audio or video,
 * start, pause, stop and release, seeking, looping, speed, mute, definition switching,
 * post-processor hooks and report parameters. It holds no state or code of its own, so call order
 * and units are left to implementations.
 */
package com.tencent.videolite.android.component.player;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public interface MediaPlayerApi {
    void connectPostProcessor(ITVKPostProcessor postProcessor);

    void disconnectPostProcessor(ITVKPostProcessor postProcessor);

    int getBufferPercent();

    long getCurrentPosition();

    long getDuration();

    boolean getOutputMute();

    PlayerContext getPlayerContext();

    TVKProperties getTvkProperties();

    ITVKVideoFxProcessor getVideoFxProcessor();

    boolean isPausing();

    boolean isPlaying();

    /**
     * loadAudio takes a start position along with the URL, whereas neither loadVideo overload
     * takes one.
     */
    void loadAudio(String url, long position);

    void loadVideo(@NonNull VideoInfo videoInfo);

    void loadVideo(String url);

    void onAppBackGroundStateChange(boolean isBackground);

    void onClearSwitched();

    void onSkipInfoChanged(long skipStart, long skipEnd);

    void onSwitched();

    void pauseDownload();

    void resumeDownload();

    void pausePlay(PlayerState playerState);

    void release();

    void restartPlay();

    void seekForLive(long position);

    void seekTo(int position);

    void seekToAccuratePos(int position);

    void setLoopback(boolean loopback);

    /**
     * The three-argument form adds start and end bounds to the loop flag.
     */
    void setLoopback(boolean loopback, long start, long end);

    void setOutputMute(boolean mute);

    void setPipStatusForReport(int status);

    void setPlaySpeedRatio(float ratio);

    void setPlaySpeedRatio(float ratio, PlaySpeedRatioScene playSpeedRatioScene);

    void startPlay();

    void startTick();

    void stopPlay();

    void stopTick();

    void switchDefinition(DefinitionBean definitionBean);

    /**
     * The two-argument forms add a manual flag to the definition switch.
     */
    void switchDefinition(DefinitionBean definitionBean, boolean manual);

    void switchDefinitionNotToast(DefinitionBean definitionBean, boolean manual);

    void updatePlayerVideoView(ITVKVideoViewBase videoView);

    void updateReportParam(String key, String value);

    void verifyLiveInfo(String liveId, String extra);
}
