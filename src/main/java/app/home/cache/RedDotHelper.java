/*
 * Handles tab red dots. showRedDot looks up a tab's red-dot record and passes it to
 * RedDotManager's click handler, and getTabKey maps a home tab index to RedDotManager's tab key.
 * The static block sets initialized to false unless redirected, and no method here reads it.
 */
package app.home.cache;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;

import app.ai.digest.markdown.RedDotManager;
import app.config.flags.AppContextHolder;

public class RedDotHelper {


    public static boolean initialized;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16213, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            initialized = false;
        }
    }

    /**
     * Does nothing unless the manager reports a dot for this tab and returns its info. The record
     * is then passed to onDotClicked with a new, unattached View created from the application
     * context.
     */
    public static void showRedDot(int tabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16213, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{Integer.valueOf(tabIndex)});
            return;
        }
        if(!RedDotManager.getInstance().hasDotForTab(tabIndex)) {
            return;
        }
        RedDotInfo dotInfo = RedDotManager.getInstance().getDotInfoByTab(tabIndex);
        // hasDotForTab and getDotInfoByTab are separate lookups, so the info is still null-checked
        // before use.
        if(dotInfo == null) {
            return;
        }
        RedDotManager.getInstance().onDotClicked(dotInfo, new View(AppContextHolder.getContext()));
    }

    /**
     * Maps each of the five tab index constants to a key; for example, TAB_HOME_INDEX gives
     * TAB_SECOND and TAB_PERSONAL_INDEX gives TAB_MY. Any other index returns -1, which callers
     * must treat as no key.
     */
    public static int getTabKey(int tabIndex){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16213, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{Integer.valueOf(tabIndex)});
        }
        if(tabIndex == HomeActivityConstants.TAB_HOME_INDEX) {
            return RedDotManager.TAB_SECOND;
        } else if(tabIndex == HomeActivityConstants.TAB_TV_INDEX) {
            return RedDotManager.TAB_THIRD;
        } else if(tabIndex == HomeActivityConstants.TAB_LIVE_INDEX) {
            return RedDotManager.TAB_FOURTH;
        } else if(tabIndex == HomeActivityConstants.TAB_CIRCLE_INDEX) {
            return RedDotManager.TAB_FIFTH;
        } else if(tabIndex == HomeActivityConstants.TAB_PERSONAL_INDEX) {
            return RedDotManager.TAB_MY;
        }
        return -1;
    }

    public RedDotHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16213, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
