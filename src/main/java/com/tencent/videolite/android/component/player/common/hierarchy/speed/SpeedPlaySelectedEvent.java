/*
 * Carries a chosen playback speed and the video's cid, which is null when unknown, from the speed
 * panel to global event-bus subscribers. As elsewhere, a redirector for class 7203 can replace the
 * constructor or either getter.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.speed;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SpeedPlaySelectedEvent {
    public String cid;
    public float speed;

    /**
     * Fields stay at their defaults (0 and null) when a redirector handles construction.
     */
    public SpeedPlaySelectedEvent(float speed, String cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7203, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Float.valueOf(speed), cid});
            return;
        }
        this.speed = speed;
        this.cid = cid;
    }

    /**
     * Reads the public field, so a direct write to speed is visible here.
     */
    public float getSpeed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7203, (short) 2);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 2, (Object) this)).floatValue();
        }
        return this.speed;
    }

    public String getCid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7203, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, (Object) this);
        }
        return this.cid;
    }
}
