/*
 * Declares the control surface for one player: opening media, start, pause and stop, release,
 * keeping and resuming the surface texture, looping, and registering ITVKMediaPlayer listeners.
 * The interface fixes no call order; implementations define it.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

public interface IVMTPlayerOperator {
    boolean isPlaying();

    void onClickPause(ViewGroup viewGroup);

    /**
     * The signature lets implementations reject an info key or value with
     * IllegalArgumentException.
     */
    void onRealTimeInfoChange(int infoKey, Object infoValue) throws IllegalArgumentException;

    /**
     * The open paths share startPosition and skipEndPosition and differ by source: user and video
     * info, a ParcelFileDescriptor, or a URL with a definition.
     */
    void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition, long startPosition, long skipEndPosition);

    void openMediaPlayerByPfd(Context context, ParcelFileDescriptor parcelFileDescriptor, long startPosition, long skipEndPosition);

    void openMediaPlayerByUrl(Context context, String url, String definition, long startPosition, long skipEndPosition);

    /**
     * URL overload that also passes user and video info.
     */
    void openMediaPlayerByUrl(Context context, String url, String definition, long startPosition, long skipEndPosition, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo);

    void pause();

    void refreshPlayer();

    void refreshPlayerWithReopen();

    void release();

    void releaseSurfaceTexture();

    boolean resumeSurfaceTexture();

    void setLoopback(boolean loopback);

    /**
     * Overload that limits looping to a start and an end position; the one-argument form takes no
     * range.
     */
    void setLoopback(boolean loopback, long loopStartPosition, long loopEndPosition);

    void setOnCompletionListener(ITVKMediaPlayer.OnCompletionListener onCompletionListener);

    void setOnGetUserInfoListener(ITVKMediaPlayer.OnGetUserInfoListener onGetUserInfoListener);

    void setOnInfoListener(ITVKMediaPlayer.OnInfoListener onInfoListener);

    void setOnNetVideoInfoListener(ITVKMediaPlayer.OnNetVideoInfoListener onNetVideoInfoListener);

    void setOnPermissionTimeoutListener(ITVKMediaPlayer.OnPermissionTimeoutListener onPermissionTimeoutListener);

    void setOnVideoPreparedListener(ITVKMediaPlayer.OnVideoPreparedListener onVideoPreparedListener);

    void setOnVideoPreparingListener(ITVKMediaPlayer.OnVideoPreparingListener onVideoPreparingListener);

    void start();

    void stop();

    /**
     * Pairs with resumeSurfaceTexture and releaseSurfaceTexture; both boolean methods report to
     * the caller whether the step took effect.
     */
    boolean storeSurfaceTexture();
}
