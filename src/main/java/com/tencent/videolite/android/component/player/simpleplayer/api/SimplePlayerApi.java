/*
 * Declares the control surface of the simple player: it is built with a context, given a video or
 * audio source, then driven through playback, seek, mute and scale calls while position, duration
 * and state are read back. Positions go in as int but come back as long.
 */
package com.tencent.videolite.android.component.player.simpleplayer.api;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;

public interface SimplePlayerApi {

    void buildPlayer(Context context, boolean useRecyclerView);

    void openVideo(VideoInfo videoInfo);

    void openVideo(ViewGroup parent, String url);

    void openAudio(String url);

    void openAudio(String url, long position);

    void startPlay();

    void pausePlay();

    void restartPlay();

    void stopPlay();

    void release();

    long getCurrentPosition();

    void seekTo(int pos);

    void seekToAccuratePos(int currentPosition);

    void seekForStepForward(int stepForwardMs);

    void onRealTimeInfoChange(int key, Object extra);

    void setPlayerSilent(boolean enable);

    boolean getOutputMute();

    boolean isPlaying();

    long getDuration();

    void setScaleType(VideoViewScaleType VideoViewScaleType);

    /**
     * Returns a bare int; the only int status set shown in this package is
     * SimplePlayerState.PlayState.
     */
    int getPlayerState();

    Context getContext();
}
