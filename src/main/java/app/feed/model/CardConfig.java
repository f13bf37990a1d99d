/*
 * Defines integer view-type codes: three fixed codes from 2048 upward, plus a helper that moves
 * caller types into a range starting at 2058.
 */
package app.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CardConfig {
    public static final int ADD_BASE = 1024;

    /**
     * 以下类型统一以2048为起始
     */
    public static final int TYPE_HEADER = ADD_BASE * 2;
    public static final int TYPE_ITEM = ADD_BASE * 2 + 1;
    public static final int TYPE_FOOTER = ADD_BASE * 2 + 2;

    public CardConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10949, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static int addBaseOffset(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10949, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{Integer.valueOf(type)});
        }
        // Returns 2048 + 10 + type, so type 0 gives 2058 and type 5 gives 2063; any type of 0 or
        // more stays above TYPE_FOOTER (2050), and very large types wrap around under int
        // overflow.
        return ADD_BASE * 2 + 10 + type;
    }
}
