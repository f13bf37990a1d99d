/*
 * Contract a video render target meets: listener, rotation, video size and scale mode setters, its
 * view, pause and release.
 */
package ad.video.render;

import android.view.View;

import ad.sdk.core.video.player.VideoPlayerListener;

public interface VideoRenderer {
    void setListener(VideoPlayerListener videoPlayerListener);

    void setVideoRotation(int degree);

    void setVideoSize(int videoWidth, int videoHeight);

    void release();

    View getView();

    void setScaleType(int scaleType);
    void pause();
}
