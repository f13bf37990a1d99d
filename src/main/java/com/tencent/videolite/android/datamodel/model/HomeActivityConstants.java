/*
 * Holds shared keys and tab positions for the home screen. The tab indexes are mutable statics
 * assigned in the static initializer. homeActivityTaskId is a plain static that stays 0 until some
 * code assigns it.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HomeActivityConstants {
    public static final String KEY_IS_TAB_SELECT = "key_is_tab_select";
    public static final String KEY_IS_FRAGMENT_FIRST_REPLACE = "key_is_fragment_first_replace";

    // 在push home activitu之前将home activity的task id传入，便于home判断是否需要关闭两个小程序的额外task
    public static int homeActivityTaskId;

    /**
     * These are not final, so any code can reassign them at run time.
     */
    public static int TAB_INIT_INDEX;
    public static int TAB_HOME_INDEX;
    public static int TAB_TV_INDEX;
    public static int TAB_LIVE_INDEX;
    public static int TAB_CIRCLE_INDEX;
    public static int TAB_PERSONAL_INDEX;

    static {
        // When a redirector is returned, the defaults below are not assigned here, and any index
        // the redirector leaves alone stays 0.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11403, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            // -1 lies outside the 0 to 4 range of the real tab indexes, so it cannot be mistaken
            // for a tab.
            TAB_INIT_INDEX = -1;
            TAB_HOME_INDEX = 0;
            TAB_TV_INDEX = 1;
            TAB_LIVE_INDEX = 2;
            TAB_CIRCLE_INDEX = 3;
            TAB_PERSONAL_INDEX = 4;
        }
    }

    public HomeActivityConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
