/*
 * Wraps a VideoInfo in a public field set by the constructor. When a redirector is present the
 * constructor returns early and the field stays null.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class LazyNoticeDetailMatchEvent {
    public VideoInfo videoInfo;

    public LazyNoticeDetailMatchEvent(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6723, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
            return;
        }
        // Only the reference is stored, so later changes to that VideoInfo show through the event.
        this.videoInfo = videoInfo;
    }
}
