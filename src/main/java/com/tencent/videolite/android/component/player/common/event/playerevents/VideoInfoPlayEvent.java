/*
 * Pairs a VideoInfo with a PlayerStyle. The constructor writes both fields only without a
 * redirector, and each getter looks up its own index first: 2 for the video info, 3 for the style.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class VideoInfoPlayEvent {
    public PlayerStyle playerStyle;
    public VideoInfo videoInfo;

    public VideoInfoPlayEvent(VideoInfo videoInfo, PlayerStyle playerStyle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6779, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoInfo, playerStyle);
        } else {
            this.videoInfo = videoInfo;
            this.playerStyle = playerStyle;
        }
    }

    /**
     * Despite its name, returns the playerStyle field, or a redirector's result cast to
     * PlayerStyle when index 3 is registered.
     */
    public PlayerStyle getType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6779, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerStyle) iPatchRedirector.redirect((short) 3, this);
        }
        return this.playerStyle;
    }

    /**
     * Falls back to the videoInfo given at construction; if only the constructor was redirected,
     * this returns null.
     */
    public VideoInfo getVideoInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6779, (short) 2);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 2, this);
        }
        return this.videoInfo;
    }
}
