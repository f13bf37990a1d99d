/*
 * Holds a PlayerState and a VideoInfo in public fields that the constructor never sets.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class PorUpdatePlayerStateEvent {
    public PlayerState mPlayerState;
    public VideoInfo videoInfo;

    /**
     * Both fields start null, so a sender must assign them after construction.
     */
    public PorUpdatePlayerStateEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6744, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
