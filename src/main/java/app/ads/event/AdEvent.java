/*
 * An event that carries an int type and an optional argument array, delivered through
 * AdEventListener. getArgs returns an empty array in place of null, so callers can iterate without
 * a null check.
 */
package app.ads.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AdEvent {
    public int type;
    /**
     * Stays null when the single-argument constructor is used.
     */
    public Object[] args;

    public AdEvent(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13150, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, type);
            return;
        }
        this.type = type;
    }

    public AdEvent(int type, Object[] args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13150, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, args);
            return;
        }
        this.type = type;
        this.args = args;
    }

    public Object[] getArgs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13150, (short) 3);
        if (redirector != null) {
            return (Object[]) redirector.redirect((short) 3, this);
        }
        // When args is set, the stored array itself is returned, so changes a caller makes to it
        // alter the event.
        return args == null ? new Object[0] : args;
    }
}
