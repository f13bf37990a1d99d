/*
 * Carries a VideoInfo plus three flags and a CPCidData as an event payload. Only videoInfo is set
 * by the constructor. updateFeed, hidePoster and isFromFeed start false and cpCidData starts null
 * until assigned through their public fields.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;

public class UpdatePortraitUIEvent {
    public VideoInfo videoInfo;
    public boolean updateFeed;
    public boolean hidePoster;
    public boolean isFromFeed;
    public CPCidData cpCidData;

    public UpdatePortraitUIEvent(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7933, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoInfo);
            return;
        }
        this.videoInfo = videoInfo;
    }
}
