/*
 * Mutable event holder whose three public fields are set by callers after construction, since the
 * no-argument constructor only consults PatchRedirectCenter and leaves them at null and 0.
 */
package com.tencent.videolite.android.datamodel.event.search;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SearchBookStateChangedEvent {
    public String dataKey;
    public String extraDataKey;
    public int isBookedOrCanceled;

    public SearchBookStateChangedEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11366, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
