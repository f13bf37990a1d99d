/*
 * Holds a mutable heartbeat interval that defaults to 15. Each member defers to a redirector
 * whenever PatchRedirectCenter supplies one.
 */
package com.pelvania.rmp.ws;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WebSocketConfig {
    public int heartbeatInterval;

    public WebSocketConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // Returning skips the default, so a redirected constructor leaves heartbeatInterval at
            // zero unless the redirector sets it.
            return;
        }
        heartbeatInterval = 15;
    }

    public final int getHeartbeatInterval() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 2);
        if (redirector != null) {
            // The result is unboxed, so the redirector must return a non-null Integer.
            return (Integer) redirector.redirect((short) 2, this);
        }
        return heartbeatInterval;
    }

    public final void setHeartbeatInterval(int heartbeatInterval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12166, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, heartbeatInterval);
            return;
        }
        // There is no range check, so zero or negative values are stored as given.
        this.heartbeatInterval = heartbeatInterval;
    }
}
