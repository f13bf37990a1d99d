/*
 * Carries a VideoInfo as an event payload: the constructor stores it and getVideoInfo() returns
 * it. Each first looks up a redirector by this class's id and its own index (1 for the
 * constructor, 2 for the getter), deferring to it and skipping its body when one is found.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class UpdatePortraitDataEvent {

    public VideoInfo videoInfo;

    public VideoInfo getVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7931, (short) 2);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 2, this);
        }
        return videoInfo;
    }

    public UpdatePortraitDataEvent(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7931, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
            return;
        }
        this.videoInfo = videoInfo;
    }
}
