/*
 * Carries a VideoInfo as the payload of a full-screen update event: the constructor stores it and
 * getVideoInfo returns it, unless PatchRedirectCenter supplies a redirector that takes over the
 * call instead.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class UpdateFullScreenEvent {
    public VideoInfo videoInfo;

    public UpdateFullScreenEvent(VideoInfo videoInfo) {
        // When a redirector is returned, it receives the argument and the field is not assigned
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6815, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
            return;
        }
        this.videoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6815, (short) 2);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 2, this);
        }
        return this.videoInfo;
    }
}
