/*
 * Carries the VideoInfo of a video to load. The constructor stores it and getVideoInfo reads it
 * back, each step first deferring to a redirector when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class LoadVideoEvent {
    public VideoInfo videoInfo;

    public VideoInfo getVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6725, (short) 2);
        if (redirector != null) {
            // The redirector's result is cast to VideoInfo, so it must return that type or null.
            return (VideoInfo) redirector.redirect((short) 2, this);
        }
        return this.videoInfo;
    }


    public LoadVideoEvent(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6725, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
            // The early return skips the assignment, leaving videoInfo null.
            return;
        }
        this.videoInfo = videoInfo;
    }
}
