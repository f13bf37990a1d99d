/*
 * Bundles a PlayerState with a VideoInfo. Both fields are set together only when no constructor
 * redirector exists, so after a redirected construction both stay null. Each getter checks its own
 * redirector index, 2 for state and 3 for info, before returning its field.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class VideoTickSecondEvent {
    public PlayerState mPlayerState;
    public VideoInfo mVideoInfo;

    public VideoTickSecondEvent(PlayerState playerState, VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6782, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerState, videoInfo);
        } else {
            this.mPlayerState = playerState;
            this.mVideoInfo = videoInfo;
        }
    }

    /**
     * Reads only mPlayerState; the two getters are independent, so one can be redirected while the
     * other returns the stored field.
     */
    public PlayerState getPlayerState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6782, (short) 2);
        if (iPatchRedirector != null) {
            return (PlayerState) iPatchRedirector.redirect((short) 2, this);
        }
        return this.mPlayerState;
    }

    /**
     * Returns the VideoInfo passed at construction, or a redirector's value cast to VideoInfo when
     * index 3 is registered.
     */
    public VideoInfo getVideoInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6782, (short) 3);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 3, this);
        }
        return this.mVideoInfo;
    }
}
