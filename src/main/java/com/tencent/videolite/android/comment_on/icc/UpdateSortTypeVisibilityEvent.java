/*
 * Event for the app.icc registry that carries a single boolean, isVisible, fixed at construction
 * unless a redirector handles the constructor.
 */
package com.tencent.videolite.android.comment_on.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;


public final class UpdateSortTypeVisibilityEvent implements Event {
    /**
     * Public and non-final, so it can be read or changed directly as well as through isVisible().
     */
    public boolean isVisible;

    public UpdateSortTypeVisibilityEvent(boolean isVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6389, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isVisible);
            return;
        }
        this.isVisible = isVisible;
    }

    public final boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6389, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        // Without a redirector, this simply returns the flag given to the constructor.
        return this.isVisible;
    }
}
