/*
 * Relays app-wide background and foreground events to the home screen. Every non-redirected
 * background event dismisses the channel ad, and the home feed's refresh helper is told about the
 * switch only when the event comes from HomeActivity with the home tab selected. Each method first
 * asks PatchRedirectCenter for a redirector under class id 16032 and its own index. When one
 * exists, the call is handed to it and the normal body is skipped.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.util.ChannelAdUtil;

import app.home.feed.HomeRefreshHelper;
import app.activity.util.AppLifecycleNotifier;

public class AppStateObserver extends AppLifecycleNotifier.AppLifecycleObserver {

    /**
     * Owning activity; its tab array, last tab index and screen-state flags are read on each
     * event.
     */
    public final HomeActivity homeActivity;

    public AppStateObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        // The field is assigned before this lookup, so it is set even when a redirector is found.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16032, (short) 1);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, homeActivity);
        }
    }

    @Override
    public void onAppBackground(Activity activity) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16032, (short) 3);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, activity);
            return;}
        super.onAppBackground(activity);
        // mLastTabIndex must be a valid index into mFragmentArray, or this line throws.
        BaseTabFragment currentFragment = homeActivity.mFragmentArray[homeActivity.mLastTabIndex];
        // Both tests must pass. A background event from any other activity, or with a non-home tab
        // selected, never reaches the refresh helper.
        if (activity instanceof HomeActivity && currentFragment instanceof HomeTabFragment) {
            HomeRefreshHelper.getInstance().onAppBackground();
        }
        // The ad is dismissed on every non-redirected background event, whatever tab is selected.
        ChannelAdUtil.getInstance().dismiss();
        LogTools.logDebug2("ChannelAdUtil", "onAppBackground 广告dismiss");
    }

    @Override
    public void onAppForeground(Activity activity) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16032, (short) 2);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, activity);
            return;}
        super.onAppForeground(activity);
        ChannelAdUtil.getInstance().setAppForeground(true);
        // Returns early in landscape or with a full-screen player, so no refresh is offered over
        // the video; the foreground flag above is still set first.
        if (homeActivity.isLandscapeLW() || PlayerScreenStyleObserver.isFullScreen()) {
            return;
        }
        BaseTabFragment currentFragment = homeActivity.mFragmentArray[homeActivity.mLastTabIndex];
        if (activity instanceof HomeActivity && currentFragment instanceof HomeTabFragment) {
            HomeTabFragment currentTabFragment = ((HomeTabFragment) currentFragment);
            // A null channel item yields an empty channel id rather than a null one.
            String channelId = currentTabFragment.mCurrentChannelItem != null ? currentTabFragment.mCurrentChannelItem.id : "";
            // The callback is given this tab fragment, so any refresh it asks for lands on the tab
            // that was current when the app came to the foreground.
            HomeRefreshHelper.getInstance().onAppForeground(new HomeTabRefreshCallback(this, currentTabFragment), channelId);
        }

    }
}
