/*
 * Callback that HomeTabFragment$7.onDestroy hands to HomeRefreshHelper.onDetailCollapseEnd. When
 * the helper calls onNeedRefresh, it runs onActiveRefresh on the outer HomeTabFragment.
 */
package com.tencent.videolite.android.ui.fragment.homeTab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.home.feed.HomeRefreshHelper;

public class HomeTabFragment$7$ActiveRefresh implements HomeRefreshHelper.RefreshCallback {
    /**
     * The enclosing HomeTabFragment$7; its this$0 field holds the fragment that receives
     * onActiveRefresh.
     */
    public final HomeTabFragment$7 this$1;

    @Override
    public void onNeedRefresh() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15933, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
        } else {
            // Without a redirector, the refresh reaches the fragment through two outer links,
            // first this$1 and then this$0.
            this.this$1.this$0.onActiveRefresh();
        }
    }

    public HomeTabFragment$7$ActiveRefresh(HomeTabFragment$7 this$1) {
        this.this$1 = this$1;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15933, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this$1);
        }
    }
}
