/*
 * Pairs a NewsData object with a curVid string, set only by the constructor, which defers entirely
 * to a redirector when one is present.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.NewsData;

public class ShowPortrait724NewsListDialogEvent {
    public String curVid;
    public NewsData newsData;

    public ShowPortrait724NewsListDialogEvent(NewsData newsData, String curVid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7924, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, newsData, curVid);
            return;
        }
        this.newsData = newsData;
        // Both values are stored by reference without checks, and the fields stay public and
        // mutable afterwards.
        this.curVid = curVid;
    }
}
