/*
 * Defines the player operations DefaultVideoPlayer implements and the callbacks a caller gets for
 * a play request.
 */
package app.videoplayer;

import android.view.ViewGroup;

public interface VideoPlayer {

    /**
     * Passed with each play call; it is told of the start, the end and integer state changes for
     * that video.
     */
    interface PlaybackListener {

        void onStart(VideoInfoBean videoInfoBean);

        void onEnd(VideoInfoBean videoInfoBean);

        void onUpdateState(int state);
    }

    void setEnable(boolean enable);

    boolean isEnabled();

    void play(ViewGroup videoContainer, VideoInfoBean info, boolean forcePlay, PlaybackListener playbackListener);

    void prepare();

    void setMuted(boolean mute);

    boolean isPlaying();

    void pausePlay();

    void release();

    void stopPlay();
}
