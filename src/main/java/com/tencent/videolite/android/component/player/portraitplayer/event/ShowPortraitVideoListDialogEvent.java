/*
 * Bundles one request's data: a CPCidData object, two id strings and a flag for whether to
 * animate, all filled by one constructor call into public fields. If the redirector lookup returns
 * non-null, the four assignments are skipped and the redirector gets the arguments instead, with
 * the boolean boxed.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;

public class ShowPortraitVideoListDialogEvent {
    public CPCidData cidData;
    public String cid;
    public String vid;
    public boolean isShowAnimation;

    public ShowPortraitVideoListDialogEvent(CPCidData cidData, String cid, String vid, boolean isShowAnimation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7927, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, cidData, cid, vid, Boolean.valueOf(isShowAnimation));
            return;
        }
        this.cidData = cidData;
        this.cid = cid;
        this.vid = vid;
        this.isShowAnimation = isShowAnimation;
    }
}
