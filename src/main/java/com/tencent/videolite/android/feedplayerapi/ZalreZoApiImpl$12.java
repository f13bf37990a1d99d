/*
 * Holds the feed API and the next playable card. When run, it posts a ZalreZoApiImpl$12$1 through
 * HandlerUtils.postDelayed, using the delay read from the feed API, so the event for that card
 * fires later rather than now. Each run posts its own separate delayed task.
 */
package com.tencent.videolite.android.feedplayerapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.player.playable.PlayableCard;

public class ZalreZoApiImpl$12 implements Runnable {
    public final ZalreZoApiImpl this$0;
    /**
     * Set once at construction and read by ZalreZoApiImpl$12$1 when its delay ends, so every task
     * posted from this runnable targets this same card.
     */
    public final PlayableCard nextPlayableItem;

    public ZalreZoApiImpl$12(ZalreZoApiImpl impl, PlayableCard nextPlayableItem) {
        this.this$0 = impl;
        this.nextPlayableItem = nextPlayableItem;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8747, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, this.nextPlayableItem);
        }
    }

    @Override
    public void run() {
        // A non-null redirector takes over the whole run, so no delayed task is posted in that
        // case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8747, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Notify the next card after the configured delay
        HandlerUtils.postDelayed(new ZalreZoApiImpl$12$1(this), ZalreZoApiImpl.getNextItemEventDelay(this.this$0));
    }
}
