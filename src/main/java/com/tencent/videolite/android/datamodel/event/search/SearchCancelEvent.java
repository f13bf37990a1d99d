/*
 * Event type with no fields, so its instances carry no data; the constructor only offers the call
 * to a redirector from PatchRedirectCenter.
 */
package com.tencent.videolite.android.datamodel.event.search;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SearchCancelEvent {
    public SearchCancelEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11367, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
