/*
 * Same fields and constructor as ShowCommentListDialogEvent, but a distinct type, so code can tell
 * the two apart by class alone.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

public class ShowCommentListDialogFromFeedEvent {
    public String serverFrom;
    public VideoData videoData;

    public ShowCommentListDialogFromFeedEvent(VideoData videoData, String serverFrom) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7921, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoData, serverFrom);
            return;
        }
        // Stored by reference with no null check; either value may be null.
        this.videoData = videoData;
        this.serverFrom = serverFrom;
    }
}
