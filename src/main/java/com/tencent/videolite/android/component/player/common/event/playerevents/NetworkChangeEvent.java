/*
 * Reports connectivity as an int. The two constants name the values 1 and 2, but the constructor
 * stores any int it is given.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class NetworkChangeEvent {
    public static final int CONNECT_NET = 1;
    public static final int UN_CONNECT_NET = 2;
    /**
     * Compare this with CONNECT_NET or UN_CONNECT_NET; other values pass through unchanged.
     */
    public int connect;

    public NetworkChangeEvent(int connect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6731, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(connect));
            return;
        }
        this.connect = connect;
    }
}
