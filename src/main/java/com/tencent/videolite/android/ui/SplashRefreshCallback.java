/*
 * Refreshes the home tab when HomeRefreshHelper asks for it after the player returns to the small
 * screen style. onNeedRefresh reaches HomeActivity through the observer and calls onActiveRefresh
 * on the last fragment only if that fragment is present, is a HomeTabFragment and the splash view
 * has shown. Otherwise the request is dropped, and a redirector under class id 15575 takes
 * precedence as in the other methods.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;

import app.home.feed.HomeRefreshHelper;

public class SplashRefreshCallback implements HomeRefreshHelper.RefreshCallback {
    /**
     * Held so homeActivity is reached at callback time, so the fragment checked is the one current
     * when the helper calls back.
     */
    public final PlayerStateObserver playerStateObserver;

    public SplashRefreshCallback(PlayerStateObserver playerStateObserver) {
        this.playerStateObserver = playerStateObserver;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15575, (short) 1);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, playerStateObserver);
        }
    }

    @Override
    public void onNeedRefresh() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15575, (short) 2);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this);
            return;}
        if (playerStateObserver.homeActivity.mLastFragmentRef != null
                && playerStateObserver.homeActivity.mLastFragmentRef.get() != null
                && playerStateObserver.homeActivity.mLastFragmentRef.get() instanceof HomeTabFragment
                && playerStateObserver.homeActivity.hadSplashViewShown()) {
            // get() is called again here; the checks above were made on earlier calls.
            playerStateObserver.homeActivity.mLastFragmentRef
                    .get()
                    .onActiveRefresh();
        }
    }
}
