/*
 * Mutable holder for one boolean, readable through its public field or getFlag.
 */
package player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public  class BooleanValue {
    /**
     * Public and non-final, so holders can change the value after construction.
     */
    public boolean flag;

    public BooleanValue(boolean flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4698, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, flag);
            return;
        }
        this.flag = flag;
    }

    public boolean getFlag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4698, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return flag;
    }


}
