/*
 * Holds a label string and two integer mode codes, plus tests that compare a mode against each
 * code. Any value other than 1 or 2 makes both tests return false. Each test first offers the call
 * to a patch redirector, passing the mode boxed in an Object array, and returns its result if one
 * is registered.
 */
package app.player.mode;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerMode {
    public static final String LABEL = "简介";

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public PlayerMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5702, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean isModeOne(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5702, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, new Object[]{Integer.valueOf(mode)});
        }
        // Exact comparison, so for example mode 2 or 0 returns false here.
        return mode == MODE_ONE;
    }

    public static boolean isModeTwo(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5702, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, new Object[]{Integer.valueOf(mode)});
        }
        // Mode 1 or any value other than 2 returns false here.
        return mode == MODE_TWO;
    }

}
