/*
 * Holds four string key constants and a singleton INSTANCE created in the static initializer. The
 * constructor is public, so further instances can still be made.
 */
package share.ai;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AiWritingConstants {
    public static final AiWritingConstants INSTANCE;
    public static final String AI_WRITING_CHANGE_KEY = "ai_coywriting_change";
    public static final String AI_WRITING_KEY = "ai_coywriting";
    public static final String COPY_KEY = "copy";
    public static final String PID_KEY = "pid";

    static {
        // Index 2 is checked once, at class loading; when INSTANCE is built, the constructor then
        // does its own index-1 lookup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9599, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new AiWritingConstants();
        }
    }

    public AiWritingConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9599, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
