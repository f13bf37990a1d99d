/*
 * Passed as the callback to scrollToPlayable when ZalreZoApiImpl$6 handles event 105 and the
 * current card is off screen. When run, it tells the attach layer about the current card and sends
 * player command 102.
 */
package com.tencent.videolite.android.feedplayerapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.player.core.PlayerCommand;

public class ZalreZoApiImpl$6$2 implements Runnable {
    public final ZalreZoApiImpl$6 outer;

    public ZalreZoApiImpl$6$2(ZalreZoApiImpl$6 outer) {
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8757, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8757, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // If there is no attach layer, both steps are skipped, including command 102.
        if (ZalreZoApiImpl.getAttachLayer(this.outer.feedApi) != null) {
            ZalreZoApiImpl.getAttachLayer(this.outer.feedApi).onVideoSwitched(ZalreZoApiImpl.getCurrentItem(this.outer.feedApi));
            this.outer.feedApi.sendCommand(PlayerCommand.obtain(102, null));
        }
    }
}
