/*
 * Declares what an ad playback layer exposes: resume, pause, position, loop and release state,
 * mute and audio gain, video size, the video view and window mode, key and touch dispatch, user
 * info, and typed options read as long or set as Object. Because it extends EventListener2, every
 * implementation also takes on that listener contract.
 */
package com.tencent.qqlive.tvkplayer.ad.api;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.event.EventListener2;

public interface AdPlaybackControl extends EventListener2 {
    AdEvents.AdStartResult getController();

    void setVideoView(ITVKVideoViewBase view);

    void resumePlayback();

    void pausePlayback();

    void setOutputMute(boolean mute);

    boolean dispatchKeyEvent(KeyEvent keyEvent);

    boolean dispatchTouchEvent(View targetView, MotionEvent event);

    int getVideoWidth();

    int getVideoHeight();

    void setAudioGain(float gain);

    boolean isMuted();

    void setUserInfo(TVKUserInfo info);

    boolean isPlaying();

    void setWindowMode(int mode);

    long getLongOption(int type);

    void setOption(int type, Object value);

    long getPositionMs();

    boolean isLoopPlay();

    boolean isReleased();
}
