/*
 * Supplies the number of cast screens from remote configuration, unless a redirector answers
 * instead.
 */
package app.cast.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.RemoteConfig;

public class CastScreenConfig {
    public CastScreenConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(768, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public static int getCastScreenNumber() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(768, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2)).intValue();
        }
        // Reads the "number" field of the "cast_screen_number" entry, with 3 as the last argument;
        // a redirector must return a non-null Integer or unboxing throws.
        return RemoteConfig.getInt("cast_screen_number", "number", 3);
    }
}
