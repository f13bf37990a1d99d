/*
 * Carries a list of VideoInfo items together with a DlnaPlayMgr.ContinueCastType for continuing
 * the cast.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.ArrayList;

public class SetCastVideoListEvent {
    /**
     * The caller's list is stored by reference and not copied, so later changes made to it by the
     * sender are visible to receivers, and the reverse.
     */
    public ArrayList<VideoInfo> videoList;
    public DlnaPlayMgr.ContinueCastType continueCastType;

    public SetCastVideoListEvent(ArrayList<VideoInfo> videoList, DlnaPlayMgr.ContinueCastType continueCastType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6750, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoList, continueCastType);
            return;
        }
        this.videoList = videoList;
        this.continueCastType = continueCastType;
    }

    public DlnaPlayMgr.ContinueCastType getContinueCastType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6750, (short) 3);
        if (redirector != null) {
            return (DlnaPlayMgr.ContinueCastType) redirector.redirect((short) 3, this);
        }
        return continueCastType;
    }

    /**
     * The redirector returns Object, and a cast to the generic ArrayList<VideoInfo> cannot be
     * checked at run time, hence the suppression; a wrong element type would only fail where an
     * element is read.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<VideoInfo> getVideoList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6750, (short) 2);
        if (redirector != null) {
            return (ArrayList<VideoInfo>) redirector.redirect((short) 2, this);
        }
        return videoList;
    }
}
