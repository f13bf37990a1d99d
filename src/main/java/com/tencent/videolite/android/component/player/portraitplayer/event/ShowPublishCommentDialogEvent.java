/*
 * Pairs a VideoData with a serverFrom string as an event payload. The constructor copies both into
 * public fields unless the redirector lookup returns a handler, which then receives the arguments
 * instead.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

public class ShowPublishCommentDialogEvent {
    public VideoData videoData;
    public String serverFrom;

    public ShowPublishCommentDialogEvent(VideoData videoData, String serverFrom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7928, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoData, serverFrom);
            return;
        }
        this.videoData = videoData;
        this.serverFrom = serverFrom;
    }
}
