/*
 * Operations the function handler needs from the underlying player: playback speed, user info,
 * logo alignment, the video-size listener, and pausing or resuming a download.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.extra;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

public interface VMTPlayerFunctionOperator {

    void setPlaySpeedRatio(float speed);

    void updateUserInfo(TVKUserInfo userInfo);

    void setAlignment(int alignment);

    void setOnVideoSizeChangedListener(ITVKMediaPlayer.OnVideoSizeChangedListener listener);

    void pauseDownload();

    void resumeDownload();
}
