/*
 * Carries a corner radius for the player view and an isTop flag, both stored as given with no
 * range check on the radius.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SetPlayerRoundRadiusEvent {

    public float radius;
    /**
     * This is set to false before the constructor body runs, so a redirected construction leaves
     * it false and leaves radius at 0.0f.
     */
    public boolean isTop = false;


    public SetPlayerRoundRadiusEvent(float radius, boolean isTop) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6752, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Float.valueOf(radius), Boolean.valueOf(isTop)});
            return;
        }
        this.radius = radius;
        this.isTop = isTop;
    }

    public float getRadius() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6752, (short) 2);
        if (redirector != null) {
            // The boxed Float from the redirector is unboxed to the float return value.
            return (Float) redirector.redirect((short) 2, this);
        }
        return radius;
    }

    public boolean isTop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6752, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return isTop;
    }
}
