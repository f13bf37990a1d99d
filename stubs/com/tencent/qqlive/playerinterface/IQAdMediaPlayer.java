// Stand-in for IQAdMediaPlayer of the player interface SDK, which is not served: the ad media player's calls.
package com.tencent.qqlive.playerinterface;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface IQAdMediaPlayer {
    interface IQAdMediaPlayerCallBack {
        void onEvent(int event, long arg1, long arg2, Object extra);
    }

    long getCurrentPositionMs();

    long getPlayDuration();

    void openPlayer(List<QAdVideoItem> videoInfoList, long startPositionMs)
            throws IllegalArgumentException, IllegalStateException, IOException;

    void pause() throws IllegalStateException;

    void release();

    void seekTo(long timeMs) throws IllegalStateException;

    void seekToAccuratePos(long timeMs) throws IllegalStateException;

    void seekToNextVideo() throws IllegalStateException;

    void setAudioGainRatio(float ratio);

    boolean setLoopPlay(boolean isLoop);

    boolean setOutputMute(boolean muted);

    void setPlayerOptionalParams(Map<Integer, Object> paramsMap);

    void setQAdMediaPlayerCallback(IQAdMediaPlayerCallBack callback);

    void setSpeedRatio(float speedRatio);

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void updateRenderSurface(IQAdPlayerView view);
}
