/*
 * Bundles four values set together by the constructor and read back through getters: a float speed
 * ratio, a boolean, a PortraitLongPressStatus and a PortraitLongPressPosition. The constructor and
 * every getter first ask for a redirector under its own index; a non-null one takes over the call
 * and the local field access is skipped. No argument is validated, so the status and position may
 * be null.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressPosition;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;

public class LongPressModeChangeEvent {
    public float prePlayerSpeedRatio;
    public boolean isPreLongPressBackWord;
    public PortraitLongPressStatus portraitLongPressStatus;
    public PortraitLongPressPosition portraitLongPressPosition;

    public PortraitLongPressPosition getPortraitLongPressPosition() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7912, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitLongPressPosition) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return this.portraitLongPressPosition;
    }

    public PortraitLongPressStatus getPortraitLongPressStatus() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7912, (short) 2);
        if (iPatchRedirector != null) {
            return (PortraitLongPressStatus) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.portraitLongPressStatus;
    }

    public float getPrePlayerSpeedRatio() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7912, (short) 3);
        if (iPatchRedirector != null) {
            // The redirector must return a non-null Float; a null result would throw
            // NullPointerException on unboxing.
            return ((Float) iPatchRedirector.redirect((short) 3, (Object) this)).floatValue();
        }
        return this.prePlayerSpeedRatio;
    }

    public boolean isPreLongPressBackWord() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7912, (short) 5);
        if (iPatchRedirector != null) {
            // Same unboxing rule as the speed ratio, but the redirector's result must be a
            // non-null Boolean.
            return ((Boolean) iPatchRedirector.redirect((short) 5, (Object) this)).booleanValue();
        }
        return this.isPreLongPressBackWord;
    }

    public LongPressModeChangeEvent(float prePlayerSpeedRatio, boolean isPreLongPressBackWord, PortraitLongPressStatus portraitLongPressStatus, PortraitLongPressPosition portraitLongPressPosition) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7912, (short) 1);
        if (iPatchRedirector != null) {
            // The primitives are boxed with Float.valueOf and Boolean.valueOf because redirect
            // takes Object arguments; the early return then leaves all four fields at their
            // defaults (0.0f, false, null, null).
            iPatchRedirector.redirect((short) 1, (Object) this, Float.valueOf(prePlayerSpeedRatio), Boolean.valueOf(isPreLongPressBackWord), portraitLongPressStatus, portraitLongPressPosition);
            return;
        }
        // Fields are assigned straight from the arguments with no range check, so a ratio such as
        // 1.0f or 2.0f is kept exactly as given.
        this.prePlayerSpeedRatio = prePlayerSpeedRatio;
        this.isPreLongPressBackWord = isPreLongPressBackWord;
        this.portraitLongPressStatus = portraitLongPressStatus;
        this.portraitLongPressPosition = portraitLongPressPosition;
    }
}
