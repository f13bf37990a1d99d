/*
 * Carries the VideoInfo involved in a video change. The constructor stores it and getVideoInfo
 * reads it, each first handing off to a redirector when one exists.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class OnVideoChangeEvent {
    public VideoInfo videoInfo;

    public VideoInfo getVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6735, (short) 2);
        if (redirector != null) {
            // The cast requires the redirector to return a VideoInfo or null.
            return (VideoInfo) redirector.redirect((short) 2, this);
        }
        return this.videoInfo;
    }


    public OnVideoChangeEvent(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6735, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
            // The field is left null when construction is redirected.
            return;
        }
        this.videoInfo = videoInfo;
    }
}
