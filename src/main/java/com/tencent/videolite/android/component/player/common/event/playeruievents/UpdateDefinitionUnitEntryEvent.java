/*
 * Carries one entry string as an event through a public field with no getter. The constructor
 * stores the string as given, including null, unless a redirector under key 6814 handles the call.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * \u66f4\u65b0\u4e2d\u95f4\u6309\u94ae\u4e0b\u65b9\u7684
 */
public class UpdateDefinitionUnitEntryEvent {

    public String entry;

    public UpdateDefinitionUnitEntryEvent(String entry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6814, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, entry);
            return;
        }
        this.entry = entry;
    }
}
