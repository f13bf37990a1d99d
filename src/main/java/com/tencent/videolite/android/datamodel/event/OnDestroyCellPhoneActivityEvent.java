/*
 * Carries no fields. Its constructor only hands the new object to a redirector when
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OnDestroyCellPhoneActivityEvent {
    public OnDestroyCellPhoneActivityEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11365, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
