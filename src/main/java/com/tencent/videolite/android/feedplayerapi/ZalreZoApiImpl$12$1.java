/*
 * Runs once after a delay and sends player event 8 to the card captured by ZalreZoApiImpl$12, but
 * only if that card still has a play view inside the feed view. A redirector registered for this
 * class can take over construction or the run instead.
 */
package com.tencent.videolite.android.feedplayerapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.player.playable.PlayableCard;
import app.player.core.PlayerEvent;

/**
 * Runs after the delay posted by ZalreZoApiImpl$12 and sends event 8 to the card captured
 * there.
 */
public class ZalreZoApiImpl$12$1 implements Runnable {
    public final ZalreZoApiImpl$12 outer;

    public ZalreZoApiImpl$12$1(ZalreZoApiImpl$12 outer) {
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8746, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8746, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        PlayableCard nextItem = this.outer.nextPlayableItem;
        // Both checks run when the delay ends, not when the task was posted. If the captured card
        // is null, or getPlayView returns null for the current feed view, no event is sent.
        if (nextItem != null && nextItem.getPlayView(ZalreZoApiImpl.getFeedView(this.outer.this$0)) != null) {
            this.outer.nextPlayableItem.onPlayEvent(PlayerEvent.obtain(8, null));
        }
    }
}
