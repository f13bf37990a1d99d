/*
 * Holds three string keys as static fields, set in the static initializer unless a
 * PatchRedirectCenter redirector takes over, in which case this code leaves them null.
 */
package app.live.comment.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CommentKeys {
    public static String KEY_NAME;
    public static String KEY_CONTENT;
    public static String KEY_PREFIX;

    /**
     * Only reports construction to a redirector; the class has no instance state.
     */
    public CommentKeys() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5893, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5893, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            KEY_NAME = "name";
            KEY_CONTENT = "content";
            KEY_PREFIX = "ai_";
        }
    }
}
