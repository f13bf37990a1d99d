/*
 * Marker Event with no fields, whose constructor only consults PatchRedirectCenter, so an instance
 * carries nothing beyond its type.
 */
package com.tencent.videolite.android.ui.topic.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

public final class OnClearPageEvent implements Event {
    public OnClearPageEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16825, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
