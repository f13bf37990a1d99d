/*
 * Groups byte-sized codes, each named after its own value, with the charset name "utf-8"; the
 * constructor only offers itself to a redirector.
 */
package n.z.h0.a.config;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ProtocolConstants {

    public static final byte CODE_1 = (byte) 1;

    public static final byte CODE_10 = (byte) 10;

    public static final byte CODE_11 = (byte) 11;

    public static final byte CODE_100 = (byte) 100;

    /**
     * A byte holds -128 to 127, so 100 and 101 fit and the cast does not change their value.
     */
    public static final byte CODE_101 = (byte) 101;

    public static final byte CODE_7 = (byte) 7;

    public static final byte CODE_9 = (byte) 9;

    public static final String CHARSET_NAME = "utf-8";

    public ProtocolConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11771, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
