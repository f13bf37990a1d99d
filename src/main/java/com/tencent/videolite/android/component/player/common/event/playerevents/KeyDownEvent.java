/*
 * Pairs an Android key code with the optional KeyEvent that produced it, both stored by the
 * constructor. Each getter asks PatchRedirectCenter for a redirector first and, when one exists,
 * returns its answer instead of the field.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import android.view.KeyEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


import org.jetbrains.annotations.Nullable;

public final class KeyDownEvent {
    public int keyCode;
    /**
     * May be null, so keyCode can be the only key data a listener receives.
     */
    @Nullable
    public KeyEvent event;

    @Nullable
    public final KeyEvent getEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6722, (short) 3);
        if (redirector != null) {
            return (KeyEvent) redirector.redirect((short) 3, this);
        }
        return this.event;
    }

    public final int getKeyCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6722, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return this.keyCode;
    }

    /**
     * Both values are stored as given, with no check that keyCode matches the code inside event.
     */
    public KeyDownEvent(int keyCode, @Nullable KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6722, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(keyCode), event);
            // Returning here leaves keyCode at zero and event null.
            return;
        }
        this.keyCode = keyCode;
        this.event = event;
    }
}
