/*
 * Lottery presenter callbacks that keep the enclosing TVTabFragment's page chrome in step with the
 * lottery view. onHide marks the fragment as being in a smooth page, hides the lottery tip for the
 * current channel, pauses the hot-word flipper and posts FlagHolder(true). onRefresh reverses each
 * of those steps and, when HomeActivity is on top, makes the status bar transparent. onShow
 * switches the status bar to black, and onDestroy clears inSmoothPage and defers the smooth-page
 * update by 100 ms through TVTabFragment$14$1. If a patch redirector for id 15813 is registered,
 * each callback hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import n.z.h0.a.lottery.view.LotteryPresenter;
import app.activity.util.ActivityMonitor;
import app.player.model.FlagHolder;
import app.home.cache.FullScreenHelper;

public class TVTabFragment$14
implements LotteryPresenter {
    public final TVTabFragment this$0;

    public TVTabFragment$14(TVTabFragment tVTabFragment) {
        this.this$0 = tVTabFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15813, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)tVTabFragment);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15813, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, (Object)this);
            return;
        }
        // Cleared before posting, so the delayed updateActivitySmoothPage reads the page as no
        // longer smooth.
        this.this$0.inSmoothPage = false;
        HandlerUtils.postDelayed(new TVTabFragment$14$1(this), 100L);
    }

    @Override
    public void onHide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15813, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // Set before updateActivitySmoothPage so the update reads the new value at once, unlike
        // onDestroy, which defers it.
        this.this$0.inSmoothPage = true;
        this.this$0.updateActivitySmoothPage();
        if (this.this$0.mLotteryTipViewListener != null) {
            // Assumes mCurrentIndicatorModel is set and that its mOriginData is a ChannelItem.
            // Only the listener is checked for null.
            this.this$0.mLotteryTipViewListener.showLotteryTipView(false, ((ChannelItem)this.this$0.mCurrentIndicatorModel.mOriginData).id);
        }
        if (this.this$0.searchHotWords != null) {
            this.this$0.searchHotWords.pauseFlipping();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
    }

    @Override
    public void onRefresh() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15813, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, (Object)this);
            return;
        }
        if (this.this$0.mLotteryTipViewListener != null) {
            this.this$0.mLotteryTipViewListener.showLotteryTipView(true, ((ChannelItem)this.this$0.mCurrentIndicatorModel.mOriginData).id);
        }
        if (this.this$0.searchHotWords != null) {
            this.this$0.searchHotWords.resumeFlipping();
        }
        // Posts false to pair with the true posted in onHide.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(false));
        // The top activity is matched by its simple class name. An activity is picked up only if
        // its class is named exactly HomeActivity and getTopActivity returns non-null.
        if (ActivityMonitor.getTopActivity() != null && "HomeActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName())) {
            FullScreenHelper.getInstance().setTransparentStatusBar(this.this$0.getActivity(), 2);
        }
    }

    @Override
    public void onShow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15813, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5, (Object)this);
            return;
        }
        FullScreenHelper.getInstance().setBlackStatusBar(this.this$0.getActivity());
    }
}
