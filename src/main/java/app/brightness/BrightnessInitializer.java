/*
 * Hands the application context to a holder before brightness features run; the constructor only
 * consults the redirector, and the static method either delegates or calls AppContextHolder.init.
 */
package app.brightness;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.player.host.AppContextHolder;

public class BrightnessInitializer {
    public BrightnessInitializer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16576, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Only forwards the context to AppContextHolder.init. Nothing brightness-specific happens here
     * unless a redirector takes over.
     */
    public static void initBrightness(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16576, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, context);
        } else {
            // This AppContextHolder is imported from app.player.host, not the app.config.flags
            // holder that BrightnessObserverRegistry reads its context from.
            AppContextHolder.init(context);
        }
    }
}
