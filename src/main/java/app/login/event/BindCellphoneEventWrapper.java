/*
 * Wraps one BindCellphoneEventType in an object whose public eventType field holds it.
 */
package app.login.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.loginimpl.event.BindCellphoneEventType;

public class BindCellphoneEventWrapper {
    public BindCellphoneEventType eventType;

    public BindCellphoneEventWrapper(BindCellphoneEventType bindCellphoneEventType) {
        // A non-null redirector for index 1 takes the argument instead, and eventType is then left
        // for it to set.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9184, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, bindCellphoneEventType);
        } else {
            this.eventType = bindCellphoneEventType;
        }
    }
}
