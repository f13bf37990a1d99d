/*
 * Keeps HomeActivity's screen state in step with the player's screen style, through
 * enterLandscapeLW, enterPortraitLW and enterPortraitSW. Each handler writes the isFullScreen and
 * isPortraitFullScreen flags and calls updateInterceptTouchEvent after they are written. Each also
 * hides or restores tips and the channel ad and notifies HomeRefreshHelper. Both LW handlers call
 * recordSwitchStart, and enterPortraitSW calls onEnterSwitch with a SplashRefreshCallback that can
 * refresh the home tab. Every method first checks for a redirector under class id 15399.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.util.ChannelAdUtil;

import core.widget.popup.bubble.view.control.PopupController;
import com.tencent.qqlive.utils.WindowUtils;
import app.activity.util.ActivityMonitor;
import app.home.feed.HomeRefreshHelper;
import core.app.main.base.tips.TipsManager;

public class PlayerStateObserver extends PlayerScreenStyleObserver.PlayerScreenStyleListener {

    /**
     * Activity whose flags, tips and fragment reference these handlers update.
     */
    public final HomeActivity homeActivity;

    public PlayerStateObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15399, (short) 1);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, homeActivity);
        }
    }

    @Override
    public void enterLandscapeLW(Context context) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15399, (short) 4);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, context);
            return;}
        // In multi-window mode only events whose context is the home activity itself are handled,
        // so a player in another window leaves home state alone.
        if (WindowUtils.isInMultiWindowMode(homeActivity)) {
            if (context != homeActivity) {
                return;
            }
        }

        // isCurActivityFullScreen changes only when home is the top activity, while isFullScreen
        // below is written in every non-returning case.
        if (ActivityMonitor.getTopActivity() == homeActivity) {
            homeActivity.isCurActivityFullScreen = true;
        }
        // isFullScreen is true for both full-screen orientations, and isPortraitFullScreen
        // tells them apart.
        homeActivity.isFullScreen = true;
        homeActivity.isPortraitFullScreen = false;

        Activity topActivity = ActivityMonitor.getTopActivity();
        // Lottery tips are hidden only when home is on top or the context is in landscape.
        if (topActivity == homeActivity || WindowUtils.isLandscape(context)) {
            homeActivity.dismissLotteryTips();
            LogTools.logDebug2("FloatingBallsLayout", "enterLandscapeLW   不显示积分气泡");
        }
        homeActivity.updateInterceptTouchEvent();

        // Any channel ad is cancelled on entering landscape full screen.
        ChannelAdUtil.getInstance().cancelAd();
        LogTools.logDebug2("ChannelAdUtil", "进入横屏全屏 removeRunnableAndDismiss");
        // Marks the start of a switch; enterPortraitSW later calls onEnterSwitch on return to the
        // small style.
        HomeRefreshHelper.getInstance()
                .recordSwitchStart();
    }

    @Override
    public void enterPortraitLW(Context context) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15399, (short) 3);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, context);
            return;}
        if (WindowUtils.isInMultiWindowMode(homeActivity)) {
            if (context != homeActivity) {
                return;
            }
        }

        if (ActivityMonitor.getTopActivity() == homeActivity) {
            homeActivity.isCurActivityFullScreen = true;
        }

        // Unlike the landscape path, tips are hidden here without any condition.
        homeActivity.dismissLotteryTips();
        LogTools.logDebug2("FloatingBallsLayout", "enterPortraitLW   不显示积分气泡");

        // Portrait full screen is the only state with both flags true.
        homeActivity.isFullScreen = true;
        homeActivity.isPortraitFullScreen = true;
        homeActivity.updateInterceptTouchEvent();
        // Tips show only outside landscape full screen, with home on top and notInAESplit agreeing.
        if (!homeActivity.isLandscapeLW()) {
            Activity topActivity = ActivityMonitor.getTopActivity();
            if (topActivity == homeActivity
                    && homeActivity.notInAESplit(context, homeActivity)) {
                TipsManager.getInstance()
                        .show(homeActivity);
            }
        }

        ChannelAdUtil.getInstance().cancelAd();
        // This path also dismisses the popup controller, which the landscape path does not.
        PopupController.getInstance().dismiss();
        LogTools.logDebug2("ChannelAdUtil", "进入竖屏全屏 removeRunnableAndDismiss");
        HomeRefreshHelper.getInstance()
                .recordSwitchStart();
    }

    @Override
    public void enterPortraitSW(Context context) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15399, (short) 2);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, context);
            return;}
        if (WindowUtils.isInMultiWindowMode(homeActivity)) {
            if (context != homeActivity) {
                return;
            }
        }

        if (ActivityMonitor.getTopActivity() == homeActivity) {
            homeActivity.isCurActivityFullScreen = false;
        }
        // Both flags reset, for example from true and true after portrait full screen to false and
        // false.
        homeActivity.isFullScreen = false;
        homeActivity.isPortraitFullScreen = false;

        // Restores the lottery tip that the full-screen handlers hide.
        homeActivity.showLotteryTip();

        homeActivity.updateInterceptTouchEvent();
        homeActivity.postEnterFullScreen(context);

        // The ad shows only when the last fragment is still present, is a HomeTabFragment, and the
        // splash view has shown; SplashRefreshCallback guards its refresh with the same checks.
        if (homeActivity.mLastFragmentRef != null && homeActivity.mLastFragmentRef.get() != null
                && homeActivity.mLastFragmentRef.get() instanceof HomeTabFragment
                && homeActivity.hadSplashViewShown()) {
            ChannelAdUtil.getInstance()
                    .show(homeActivity, ((HomeTabFragment) homeActivity.mLastFragmentRef
                            .get()).mCurrentChannelItem, homeActivity.mLastFragmentRef
                            .get()
                            .getFragmentManager());
        }
        // Pairs with recordSwitchStart from either full-screen handler; the callback may refresh
        // the home tab.
        HomeRefreshHelper.getInstance()
                .onEnterSwitch(new SplashRefreshCallback(this));
    }
}
