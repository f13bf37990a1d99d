/*
 * Pairs a DefinitionBean with a success flag. The constructor assigns both only when no redirector
 * is returned; getDefinition goes through the same redirector lookup before falling back to the
 * field.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class SwitchDefFinishEvent {
    public DefinitionBean mDefinition;
    public boolean mSuccess;

    public SwitchDefFinishEvent(DefinitionBean definitionBean, boolean success) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6765, (short) 1);
        if (iPatchRedirector != null) {
            // On this branch neither field is written, so a reader of the public fields sees
            // mDefinition as null and mSuccess as false.
            iPatchRedirector.redirect((short) 1, new Object[]{this, definitionBean, Boolean.valueOf(success)});
        } else {
            this.mDefinition = definitionBean;
            this.mSuccess = success;
        }
    }

    /**
     * Index 2 is looked up here while the constructor used 1, so a redirector for one need not
     * affect the other.
     */
    public DefinitionBean getDefinition() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6765, (short) 2);
        if (iPatchRedirector != null) {
            return (DefinitionBean) iPatchRedirector.redirect((short) 2, this);
        }
        return this.mDefinition;
    }
}
