/*
 * Holds process-wide keyboard measurements in static fields behind a singleton created by the
 * static initializer. KeyboardHeightPopup writes storedOffset on every layout pass and
 * storedHeight whenever the measured height is positive, and the getters read them back. Both
 * values start at -1 until the first measurement.
 */
package keyboard.popup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

/**
 * 软件盘状态。
 */
public final class KeyboardState {
    /**
     * CLOSED and OPEN are the two values storedOffset takes once a height has been measured.
     */
    public static final int CLOSED = 0;

    public static final int OPEN = 1;

    /**
     * INVALID and UNSET both equal -1, the initial value of storedHeight and storedOffset.
     */
    public static final int INVALID = -1;

    public static final int UNSET = -1;

    /**
     * Last positive keyboard height; left unchanged when the keyboard closes.
     */
    public static int storedHeight;

    /**
     * 1 after a positive measurement, 0 after a non-positive one.
     */
    public static int storedOffset;

    /**
     * Assigned only in the static initializer, and stays null if that initializer is redirected.
     */
    @NotNull
    public static KeyboardState INSTANCE;

    /**
     * Instance methods over static fields, so every instance reads and writes the same values.
     */
    public final int getStoredHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4711, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return storedHeight;
    }

    public final int getStoredOffset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4711, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return storedOffset;
    }

    public final void setStoredHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4711, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, height);
            return;
        }
        storedHeight = height;
    }

    public final void setStoredOffset(int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4711, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, offset);
            return;
        }
        storedOffset = offset;
    }

    public KeyboardState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4711, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // Creates the singleton and sets both values to -1; when a redirector exists, none of
        // these assignments run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4711, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            KeyboardState instance = new KeyboardState();
            INSTANCE = instance;
            storedHeight = -1;
            storedOffset = -1;
        }
    }
}
