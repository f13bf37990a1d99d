/*
 * Carries an int type chosen from PAUSE, RESUME or PAUSE_AUDIO. The three static factories each
 * build an instance with a fixed type, and each factory and the constructor first consult their
 * own redirector index, so a factory result can come entirely from a redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TimerPlayEvent {
    /**
     * The factories pass the literals 1, 2 and 3 rather than these constants, so a constant and
     * its factory must be changed together.
     */
    public static final int PAUSE = 1;
    public static final int PAUSE_AUDIO = 3;
    public static final int RESUME = 2;
    public int type;

    public TimerPlayEvent(int type) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6770, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, type);
        } else {
            this.type = type;
        }
    }

    /**
     * Example: with no redirector for index 4 this returns new TimerPlayEvent(3), whose type
     * equals PAUSE_AUDIO unless the constructor itself is redirected, leaving type at 0.
     */
    public static TimerPlayEvent PAUSE_AUDIO_EVENT() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6770, (short) 4);
        if (iPatchRedirector != null) {
            return (TimerPlayEvent) iPatchRedirector.redirect((short) 4);
        }
        return new TimerPlayEvent(3);
    }

    /**
     * Static, so redirect receives only the index and no instance; unredirected it yields type 1,
     * matching PAUSE.
     */
    public static TimerPlayEvent PAUSE_EVENT() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6770, (short) 2);
        if (iPatchRedirector != null) {
            return (TimerPlayEvent) iPatchRedirector.redirect((short) 2);
        }
        return new TimerPlayEvent(1);
    }

    public static TimerPlayEvent RESUME_EVENT() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6770, (short) 3);
        if (iPatchRedirector != null) {
            return (TimerPlayEvent) iPatchRedirector.redirect((short) 3);
        }
        return new TimerPlayEvent(2);
    }
}
