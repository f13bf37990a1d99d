/*
 * Marker event with no fields; constructing it does nothing besides asking PatchRedirectCenter for
 * a redirector and forwarding to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.event.search;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SearchCleanEvent {
    public SearchCleanEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11368, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
