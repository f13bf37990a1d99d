/*
 * Event that carries a live stream id, set in the constructor and exposed as a public field. The
 * value is stored as given, null included.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CloseQuataVanEvent {
    public CloseQuataVanEvent(String liveStreamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7817, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liveStreamId);
            return;
        }
        this.liveStreamId = liveStreamId;
    }

    public String liveStreamId;

}
