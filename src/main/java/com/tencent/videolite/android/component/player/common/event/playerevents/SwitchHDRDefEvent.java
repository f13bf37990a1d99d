/*
 * Holds a single DefinitionBean with the same redirector-first construction and getter as the
 * other definition events; when the constructor is redirected, definitionBean stays null.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class SwitchHDRDefEvent {
    public DefinitionBean definitionBean;

    public SwitchHDRDefEvent(DefinitionBean definitionBean) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6767, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, definitionBean);
        } else {
            this.definitionBean = definitionBean;
        }
    }

    /**
     * Returns whatever a registered index-2 redirector produces, cast to DefinitionBean, otherwise
     * the value stored at construction.
     */
    public DefinitionBean getDefinitionBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6767, (short) 2);
        if (iPatchRedirector != null) {
            return (DefinitionBean) iPatchRedirector.redirect((short) 2, this);
        }
        return this.definitionBean;
    }
}
