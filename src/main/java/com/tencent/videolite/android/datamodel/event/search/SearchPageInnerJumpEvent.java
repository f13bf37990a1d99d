/*
 * Event carrying a tab id string copied from the constructor argument; a null argument is stored
 * as is, and the field stays null if a redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.event.search;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SearchPageInnerJumpEvent {
    public String tabId;

    public SearchPageInnerJumpEvent(String tabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11371, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tabId);
            return;
        }
        this.tabId = tabId;
    }
}
