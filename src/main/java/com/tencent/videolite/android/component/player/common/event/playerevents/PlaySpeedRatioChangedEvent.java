/*
 * Carries a playback speed as a float. The constructor stores it, or gives it to a redirector, and
 * getSpeed returns the field or the redirector's answer.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlaySpeedRatioChangedEvent {
    public float mSpeed;

    public float getSpeed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 2);
        if (redirector != null) {
            // A speed such as 1.5f comes back boxed as a Float and is unboxed here, so a null
            // result would throw.
            return ((Float) redirector.redirect((short) 2, this)).floatValue();
        }
        return this.mSpeed;
    }

    public PlaySpeedRatioChangedEvent(float mSpeed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6740, (short) 1);
        if (redirector != null) {
            // The speed is boxed with Float.valueOf, so 1.5f reaches the redirector as a Float
            // object.
            redirector.redirect((short) 1, new Object[]{this, Float.valueOf(mSpeed)});
            return;
        }
        this.mSpeed = mSpeed;
    }
}
