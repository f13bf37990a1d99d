/*
 * Pairs a MotionEvent with integer x and y values supplied at construction and exposes them
 * through getters. The fields are public and not final, so callers can also change them directly.
 */
package app.touch;

import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TouchPoint {

    @NotNull
    public MotionEvent event;

    /**
     * Stored as given; nothing here reads the coordinates from the event itself.
     */
    public int x;

    public int y;

    public final int getX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11610, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.x;
    }

    public final int getY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11610, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return this.y;
    }

    @NotNull
    public final MotionEvent getEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11610, (short) 2);
        if (redirector != null) {
            return (MotionEvent) redirector.redirect((short) 2, this);
        }
        return this.event;
    }

    public TouchPoint(@NotNull MotionEvent ev, int x, int y) {
        // A null event throws here, before the redirector is even checked; x and y are accepted
        // with no range check.
        Intrinsics.checkNotNullParameter(ev, "ev");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11610, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ev, x, y);
            return;
        }
        this.event = ev;
        this.x = x;
        this.y = y;
    }
}
