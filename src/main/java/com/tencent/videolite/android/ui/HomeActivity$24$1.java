/*
 * Runnable posted by HomeActivity$24 after a successful bottom-tab bubble request. It passes the
 * stored response to the activity's getCircleRefresh.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;

public class HomeActivity$24$1 implements Runnable {
    public final HomeActivity$24 parent;
    /**
     * Never null, because HomeActivity$24 returns before building this Runnable when the result is
     * null.
     */
    public final AppBottomTabBubbleResponse appBottomTabBubbleResponse;

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16036, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The response captured when this Runnable was created is used, not a fresh lookup, so a
        // later request cannot change it.
        this.parent.homeActivity.getCircleRefresh(this.appBottomTabBubbleResponse);
    }

    public HomeActivity$24$1(HomeActivity$24 outer, AppBottomTabBubbleResponse response) {
        this.parent = outer;
        this.appBottomTabBubbleResponse = response;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16036, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent, this.appBottomTabBubbleResponse);
        }
    }
}
