/*
 * Event carrying the keyword passed to its constructor in currentKeyWord; when PatchRedirectCenter
 * returns a redirector, the constructor hands off the call and returns, so the field remains null.
 */
package com.tencent.videolite.android.datamodel.event.search;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SearchShowSmartBoxEvent {
    public String currentKeyWord;

    public SearchShowSmartBoxEvent(String currentKeyWord) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11372, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, currentKeyWord);
            return;
        }
        this.currentKeyWord = currentKeyWord;
    }
}
