package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerState;

/**
 * Runnable that posts PRE_AD_PREPARING unless the current state rules it out.
 */
public class MediaPlayerWrapper$20$1 implements Runnable {
    public final MediaPlayerWrapper$20 owner;

    public MediaPlayerWrapper$20$1(MediaPlayerWrapper$20 parent) {
        this.owner = parent;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8179, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.owner);
        }
    }

    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8179, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // While a pause ad is showing, the pre-ad state is not posted.
            if (this.owner.this$0.mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_AD) {
                return;
            }
            // States after TRY_PLAY_TIMEOUT are kept, so a later state is never overwritten by the
            // pre-ad state. The skip is logged.
            if (this.owner.this$0.mPlayerContext.getPlayerInfo().getState().isAfterState(PlayerState.TRY_PLAY_TIMEOUT)) {
                LogTools.dispatchVerboseEvent(
                        "PlayerTracer",
                        "PlayerTrace_Main_MediaPlayer",
                        MediaPlayerWrapper.access$100(this.owner.this$0),
                        "ignore onPreAdPreparing, currentState = " + this.owner.this$0.mPlayerContext.getPlayerInfo().getState());
                return;
            }
            this.owner.this$0.mPlayerContext.postPlayerState(PlayerState.PRE_AD_PREPARING);
        }
    }
}
