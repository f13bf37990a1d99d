/*
 * Carries no data: an instance signals an occurrence by its class alone, and its constructor only
 * offers itself to a redirector if one is registered.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShortCutStartOneClickCastEvent {

    public ShortCutStartOneClickCastEvent() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3681, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this);
        }
    }

}
