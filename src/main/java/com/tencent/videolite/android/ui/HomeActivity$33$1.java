/*
 * Runs as the last step of showing the lottery tip: once HomeActivity is confirmed alive, on top
 * and showing one of the allowed pages, mLotteryTipView is shown and refreshed.
 */
package com.tencent.videolite.android.ui;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.ui.dialog.ChannelAdDialog;
import com.tencent.videolite.android.ui.fragment.CircleTabFragment;
import com.tencent.videolite.android.ui.fragment.LiveFeedFragment;
import com.tencent.videolite.android.ui.fragment.LiveMoreTabFragment;
import com.tencent.videolite.android.ui.fragment.PersonalCenterFragment;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;

import app.activity.util.ActivityMonitor;

/**
 * Posted by HomeActivity$33 onto the tab image view. Because it runs later, it checks again that
 * the activity is not finishing and that mLotteryTipView is present.
 */
public class HomeActivity$33$1 implements Runnable {
    /**
     * Refers back to the outer runnable. Every check reads the activity through its homeActivity
     * field.
     */
    public final HomeActivity$33 this$1;

    public HomeActivity$33$1(HomeActivity$33 this$1) {
        this.this$1 = this$1;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15714, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.this$1);
        }
    }

    /**
     * Runs when the image view processes the posted task, by which time the activity's state may
     * have changed.
     */
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15714, (short) 2);
        if (iPatchRedirector == null) {
            if (!this.this$1.homeActivity.isFinishing()) {
                if (this.this$1.homeActivity.mLotteryTipView != null) {
                    // The tip is shown only while HomeActivity is the top activity reported by
                    // ActivityMonitor; otherwise the run logs and stops.
                    if (ActivityMonitor.getTopActivity() != this.this$1.homeActivity) {
                        LogTools.logVerbose2("FloatingBallsLayout", "getTopStackActivityExcludePip() != HomeActivity.this return ten ");
                        return;
                    }
                    Fragment currentFragment = this.this$1.homeActivity.findCanSee();
                    // Seven page types allow the tip: the home, TV, live feed, live-more, circle
                    // and personal center fragments, plus ChannelAdDialog. A null or any other
                    // fragment ends the run without a log line.
                    if ((currentFragment instanceof HomeTabFragment) || (currentFragment instanceof TVTabFragment) || (currentFragment instanceof LiveFeedFragment) || (currentFragment instanceof LiveMoreTabFragment) || (currentFragment instanceof CircleTabFragment) || (currentFragment instanceof PersonalCenterFragment) || (currentFragment instanceof ChannelAdDialog)) {
                        // show is always called before refresh.
                        this.this$1.homeActivity.mLotteryTipView.show();
                        this.this$1.homeActivity.mLotteryTipView.refresh();
                    }
                    return;
                }
            }
            // Reached only when the activity is finishing or mLotteryTipView is null.
            LogTools.logVerbose2("FloatingBallsLayout", "isFinishing  mLotteryTipView == null return nine ");
        } else {
            iPatchRedirector.redirect((short) 2, this);
        }
    }
}
