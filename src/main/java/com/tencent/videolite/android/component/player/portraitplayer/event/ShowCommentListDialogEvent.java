/*
 * Carries a VideoData object and a serverFrom string, set only by the constructor, which defers
 * entirely to a redirector when one is found.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

public class ShowCommentListDialogEvent {
    public String serverFrom;
    public VideoData videoData;

    public ShowCommentListDialogEvent(VideoData videoData, String serverFrom) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7920, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoData, serverFrom);
            // The return skips both assignments, leaving videoData and serverFrom null unless the
            // redirector sets them.
            return;
        }
        this.videoData = videoData;
        this.serverFrom = serverFrom;
    }
}
