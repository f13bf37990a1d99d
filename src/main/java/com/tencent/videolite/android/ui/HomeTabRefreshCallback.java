/*
 * Adapts the home feed's refresh callback to a HomeTabFragment: when HomeRefreshHelper reports
 * that a refresh is needed, the fragment's onActiveRefresh runs.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;

import app.home.feed.HomeRefreshHelper;

public class HomeTabRefreshCallback implements HomeRefreshHelper.RefreshCallback {
    public final AppStateObserver this$1;
    public final HomeTabFragment fragment;

    /**
     * Each refresh request is forwarded straight to the fragment, with no state or throttling of
     * its own.
     */
    public void onNeedRefresh() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15676, (short) 2);
        if (iPatchRedirector == null) {
            this.fragment.onActiveRefresh();
        } else {
            iPatchRedirector.redirect((short) 2, this);
        }
    }

    /**
     * Holds the AppStateObserver and the fragment, and both are passed to redirect when a
     * redirector exists.
     */
    public HomeTabRefreshCallback(AppStateObserver refresher, HomeTabFragment fragment) {
        this.this$1 = refresher;
        this.fragment = fragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15676, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, refresher, fragment);
        }
    }
}
