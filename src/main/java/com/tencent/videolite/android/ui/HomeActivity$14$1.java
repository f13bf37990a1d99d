/*
 * Runnable posted by HomeActivity$14 after the lottery tip fetch completes, and it chooses the
 * bottom tab HomeActivity switches to. An initialised scheme tab index wins. Otherwise
 * KvConfig.initialTabIndex is used unless it still equals TAB_INIT_INDEX, in which case the home
 * tab is used.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;

import app.config.flags.KvConfig;

public class HomeActivity$14$1 implements Runnable {
    /**
     * Outer callback, used only to reach its homeActivity.
     */
    public final HomeActivity$14 parent;

    @Override
    public void run() {
        // If a redirector is registered for this slot, run is handed to it and none of the tab
        // logic below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15346, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Logged before the initialised check, so the raw index appears even when it has not been
        // set.
        LogTools.logVerbose2("FloatingBallsLayout", "悬浮球数据回来mSchemeSwitchTabIndex--------->" + this.parent.homeActivity.mSchemeSwitchTabIndex);
        // Every path below ends in exactly one switchTabWithChangeIcon call.
        if (!this.parent.homeActivity.hasInitSchemeSwitchTabIndex()) {
            LogTools.logVerbose2("FloatingBallsLayout", "悬浮球数据回来还没有初始化tab的index");
            // No tab chosen yet: fall back to the A/B test index, or the home tab if none was set
            if (KvConfig.initialTabIndex == HomeActivityConstants.TAB_INIT_INDEX) {
                LogTools.logVerbose2("FloatingBallsLayout", "悬浮球数据回来判断abtest有没有初始化，-1没有初始化，默认推荐");
                this.parent.homeActivity.switchTabWithChangeIcon(HomeActivityConstants.TAB_HOME_INDEX);
            } else {
                LogTools.logVerbose2("FloatingBallsLayout", "悬浮球数据回来判断abtest有没有初始化，abtest选中过，用abtest的");
                this.parent.homeActivity.switchTabWithChangeIcon(KvConfig.initialTabIndex);
            }
        } else {
            LogTools.logVerbose2("FloatingBallsLayout", "悬浮球数据回来已经初始化了tab,就直接用tab");
            HomeActivity activity = this.parent.homeActivity;
            // The scheme index is read only on this branch, where hasInitSchemeSwitchTabIndex has
            // reported it as set.
            activity.switchTabWithChangeIcon(activity.mSchemeSwitchTabIndex);
        }
    }

    /**
     * The parent is assigned before the redirector is consulted, so a redirected constructor
     * receives it already stored.
     */
    public HomeActivity$14$1(HomeActivity$14 outer) {
        this.parent = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15346, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }
}
