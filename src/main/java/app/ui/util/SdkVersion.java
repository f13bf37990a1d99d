/*
 * Wraps comparisons of Build.VERSION.SDK_INT against fixed API levels: 23 (Marshmallow), 24
 * (Nougat), 26 (Oreo), 28 (Pie), 29 (Android 10) and 30 (Android 11). Each method first asks
 * PatchRedirectCenter for a redirector under this class's number and its own method number, and
 * returns the redirector's answer when one exists. The checks are independent of each other and
 * read the running device's level on every call.
 */
package app.ui.util;

import android.os.Build;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SdkVersion {
    /**
     * Unlike the ProcessUtils constructor, this one completes normally when no redirector is
     * registered.
     */
    public SdkVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean isBeforeMarshmallow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2)).booleanValue();
        }
        // Strictly below 23, so a device on API 23 gets false.
        return Build.VERSION.SDK_INT < 23;
    }

    public static boolean isOreoOrLater() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3)).booleanValue();
        }
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isNougatOrLater() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4)).booleanValue();
        }
        // Inclusive: API 24 and every later level give true.
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isNougat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5)).booleanValue();
        }
        // Exact match only: 24 gives true, while 25, also a Nougat release, gives false.
        return Build.VERSION.SDK_INT == 24;
    }

    public static boolean isPieOrLater() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6)).booleanValue();
        }
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isAndroid10OrLater() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7)).booleanValue();
        }
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAndroid11OrLater() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11684, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8)).booleanValue();
        }
        return Build.VERSION.SDK_INT >= 30;
    }
}
