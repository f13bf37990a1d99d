/*
 * Mutable holder for one long, readable through its public field or getValue.
 */
package player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LongValue {
    /**
     * Public and non-final; any long is accepted.
     */
    public long value;

    public LongValue(long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4697, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, value);
            return;
        }
        this.value = value;
    }

    public long getValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4697, (short) 2);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 2, this);
        }
        return value;
    }
}
