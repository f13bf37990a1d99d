/*
 * Seek calls the seek handler makes on the player: live, normal and accurate seeks, plus
 * registering the listener told when a seek completes.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.seek;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;

public interface IVMTSeekOperator {
    void seekForLive(long timeUs);

    void seekTo(int timeMs);

    void seekToAccuratePos(int timeMs);

    void setOnSeekCompleteListener(ITVKMediaPlayer.OnSeekCompleteListener listener);
}
