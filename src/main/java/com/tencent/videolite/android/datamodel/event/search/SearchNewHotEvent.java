/*
 * Event carrying one boolean, isShow, copied from the constructor argument unless a redirector
 * takes the call, in which case the field stays false.
 */
package com.tencent.videolite.android.datamodel.event.search;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SearchNewHotEvent {
    public boolean isShow;

    public SearchNewHotEvent(boolean isShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11370, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isShow);
            return;
        }
        this.isShow = isShow;
    }
}
