/*
 * Bean with no fields or methods; its constructor only checks redirector 2840 and forwards the new
 * instance to it when one is registered.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BadgeVPBean {
    public BadgeVPBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
