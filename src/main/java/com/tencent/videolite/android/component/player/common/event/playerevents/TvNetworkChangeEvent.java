/*
 * Carries a connection state as an int paired with two constants; the constructor stores it unless
 * a redirector handles the call, leaving connect at 0.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvNetworkChangeEvent {
    public static final int CONNECT_NET = 1;
    public static final int UN_CONNECT_NET = 2;
    /**
     * Not validated: any int is kept, not only CONNECT_NET (1) or UN_CONNECT_NET (2), and 0
     * matches neither.
     */
    public int connect;

    public TvNetworkChangeEvent(int connect) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6774, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, connect);
        } else {
            this.connect = connect;
        }
    }
}
