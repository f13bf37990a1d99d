/*
 * Holds one mutable flag for whether the player's controller layer is showing; it is read and
 * changed through the getter and setter.
 */
package com.tencent.videolite.android.component.player.meta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ControllerLayerInfo {
    public boolean isControllerShowing;

    public ControllerLayerInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7765, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A new instance reports the controller as showing until setControllerShowing(false) is
        // called.
        isControllerShowing = true;
    }

    public boolean isControllerShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7765, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return isControllerShowing;
    }

    public void setControllerShowing(boolean controllerShowing) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7765, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, controllerShowing);
            return;
        }
        isControllerShowing = controllerShowing;
    }
}
