/*
 * An empty holder type whose constructor only offers itself to the patch redirector under id
 * 15050; with no redirector, construction does nothing more.
 */
package com.bun.miitmdid.a.c;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class NetworkSwitchManager {
    @Keep
    public NetworkSwitchManager() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15050, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
