/*
 * Holds six shared integer codes that the static initializer sets to 0 through 5. When a patch
 * redirector is registered for the static block, these assignments are skipped, so the fields keep
 * the default 0 unless the redirector sets them.
 */
package app.download.constants;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DownloadCodes {
    public static int codeZero;
    public static int codeOne;
    public static int codeTwo;
    public static int codeThree;
    public static int codeFour;
    public static int codeFive;

    static
    {
            // Hot-patch hook: a registered redirector replaces the original body.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10452, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
            } else {
                codeZero=0;
                codeOne=1;
                codeTwo=2;
                codeThree=3;
                codeFour=4;
                codeFive=5;
            }

    }

    /**
     * Instances carry no state of their own; the constructor only offers slot 1 to a redirector.
     */
    public DownloadCodes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10452, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
