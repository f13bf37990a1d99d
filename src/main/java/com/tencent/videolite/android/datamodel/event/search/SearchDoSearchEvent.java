/*
 * Event carrying a search keyword and an int action, both public fields filled from the
 * constructor arguments.
 */
package com.tencent.videolite.android.datamodel.event.search;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SearchDoSearchEvent {
    public int action;
    public String searchKeyWord;

    public SearchDoSearchEvent(String searchKeyWord, int action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11369, (short) 1);
        // With a redirector present the arguments go to it and the constructor returns early, so
        // searchKeyWord and action stay null and 0.
        if (redirector != null) {
            redirector.redirect((short) 1, this, searchKeyWord, action);
            return;
        }
        this.searchKeyWord = searchKeyWord;
        this.action = action;
    }
}
