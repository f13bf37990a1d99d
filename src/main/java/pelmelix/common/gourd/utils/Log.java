/*
 * Holds a global enabled flag and level-named static entry points (v, d, i, w, e, asset) that take
 * a tag with a message, an object or a throwable. Every method first looks up a redirector under
 * id 14376 by its own index, passes its arguments to it and returns when one is present. Without a
 * redirector, the methods consult enabled, which setEnable writes and the static initializer sets
 * to false.
 */
package pelmelix.common.gourd.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class Log {
    public static final String TAG = "roach_tag";
    /**
     * Static and shared by all callers. Only setEnable and the static initializer assign it in
     * this class.
     */
    public static boolean enabled;

    static {
        // When a redirector exists, class setup is handed to index 14 and enabled is not assigned
        // here. In that case it keeps the Java default of false, the same value the else branch
        // sets.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14);
        } else {
            enabled = false;
        }
    }

    public Log() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Changes the flag for all later calls from any caller. When a redirector at index 2 exists,
     * it takes the call and the field is left as it was.
     */
    public static void setEnable(boolean enable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{Boolean.valueOf(enable)});
            return;
        }
        enabled = enable;
    }

    /**
     * Redirect indices are fixed per overload and do not follow declaration order: v uses 5, d
     * uses 6, i with a String uses 3, i with an Object uses 4, the w overloads use 7 to 9, the e
     * overloads use 10 to 12, and asset uses 13.
     */
    public static void v(String tag, String msg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, tag, msg);
            return;
        }
        boolean enabled = Log.enabled;
    }

    public static void d(String tag, String msg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, tag, msg);
            return;
        }
        boolean enabled = Log.enabled;
    }

    public static void i(String tag, String msg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, tag, msg);
            return;
        }
        boolean enabled = Log.enabled;
    }

    public static void i(String tag, Object obj) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, tag, obj);
            return;
        }
        // When the flag is off, obj is never touched, so a null obj passes silently. When the flag
        // is on, obj.toString() on a null throws NullPointerException.
        if (!enabled) {
            return;
        }
        obj.toString();
    }

    public static void w(String tag, String msg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, tag, msg);
            return;
        }
        boolean enabled = Log.enabled;
    }

    public static void w(String tag, Throwable throwable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, tag, throwable);
        } else if (enabled) {
            throwable.getMessage();
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, tag, msg, throwable);
        } else if (enabled) {
            throwable.getMessage();
        }
    }

    public static void e(String tag, String msg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, tag, msg);
            return;
        }
        boolean enabled = Log.enabled;
    }

    public static void e(String tag, Throwable throwable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, tag, throwable);
            return;
        }
        if (!enabled) {
            return;
        }
        throwable.getMessage();
    }

    public static void e(String tag, String msg, Throwable throwable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, tag, msg, throwable);
            return;
        }
        if (!enabled) {
            return;
        }
        // Joins msg and the throwable's message with ", ". For example "load" and "timeout" give
        // "load, timeout", and a null msg becomes "null" through string concatenation.
        String message = msg + ", " + throwable.getMessage();
    }

    /**
     * Takes only a throwable and no tag, and follows the same flag check as the other throwable
     * overloads.
     */
    public static void asset(Throwable throwable) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14376, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, throwable);
        } else {
            if (!enabled) {
                return;
            }
            throwable.getMessage();
        }
    }
}
