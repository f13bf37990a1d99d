/*
 * Mutable holder for one long named duration, readable through its public field or getDuration.
 */
package player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LongBox {
    /**
     * Public and non-final; no unit or range is enforced.
     */
    public long duration;

    public LongBox(long duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4699, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, duration);
            return;
        }
        this.duration = duration;
    }

    public long getDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4699, (short) 2);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 2, this);
        }
        return duration;
    }
}
