/*
 * An event that carries one cid string, given to the constructor and read through getCid. Both
 * methods first defer to a patch redirector under id 6953 when one is registered.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.more;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitPlayerLastVideoInfoEvent {
    public String cid;

    public String getCid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6953, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.cid;
    }

    public PortraitPlayerLastVideoInfoEvent(String cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6953, (short) 1);
        if (redirector != null) {
            // When a redirector handles construction, cid is not assigned here and stays null
            // unless the redirector sets it.
            redirector.redirect((short) 1, this, cid);
        } else {
            this.cid = cid;
        }
    }
}
