/*
 * Carries a DefinitionBean chosen for loading. The constructor stores it and getDefinitionBean
 * returns it; both methods hand the call to a redirector instead when PatchRedirectCenter returns
 * one.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class LoadVideoHDRDefEvent {
    public DefinitionBean definitionBean;

    public DefinitionBean getDefinitionBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6726, (short) 2);
        if (redirector != null) {
            // Whatever the redirector returns is cast to DefinitionBean, so it must be that type
            // or null.
            return (DefinitionBean) redirector.redirect((short) 2, this);
        }
        return this.definitionBean;
    }


    public LoadVideoHDRDefEvent(DefinitionBean definitionBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6726, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, definitionBean);
            // On the redirected path definitionBean is never set and remains null.
            return;
        }
        this.definitionBean = definitionBean;
    }
}
