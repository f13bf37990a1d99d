/*
 * Event carrying one boolean, read through isSticky(), a method that shares its name with the
 * public field.
 */
package com.tencent.videolite.android.ui.topic.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

public final class OnTopicStickyChangedEvent implements Event {
    public boolean isSticky;

    public final boolean isSticky() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16829, (short) 2);
        if (redirector != null) {
            // The redirector's result is unboxed through booleanValue, so it must return a
            // non-null Boolean.
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        return this.isSticky;
    }

    public OnTopicStickyChangedEvent(boolean isSticky) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16829, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isSticky);
        } else {
            // Assigned only when no redirector is found, and otherwise the field keeps its default
            // of false.
            this.isSticky = isSticky;
        }
    }
}
