package com.tencent.videolite.android.ui.fragment.homeTab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.util.ChannelAdUtil;
import com.tencent.videolite.android.util.FullScreens;

import ads.impl.BannerAdHelper;
import app.player.model.FlagHolder;
import app.home.cache.FullScreenHelper;
import n.z.h0.a.lottery.view.LotteryPresenter;
import app.home.feed.HomeRefreshHelper;

public class HomeTabFragment$7 implements LotteryPresenter {
    public final HomeTabFragment this$0;

    public HomeTabFragment$7(HomeTabFragment this$0) {
        this.this$0 = this$0;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15940, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this$0);
        }
    }

    /**
     * Switches to a black status bar only while needFullScreen is false and FullScreens is
     * disabled; otherwise the status bar is left as it is.
     */
    @Override
    public void onShow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15940, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        if (!this.this$0.needFullScreen && !FullScreens.isEnabled()) {
            FullScreenHelper.getInstance().setBlackStatusBar(this.this$0.getActivity());
        }
    }

    @Override
    public void onHide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15940, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
            return;
        }
        // Both flag writes happen before updateInterceptTouchEvent runs. onDestroy writes
        // inSmoothPage back to false and calls it again.
        this.this$0.inSmoothPage = true;
        this.this$0.needFullScreen = false;
        this.this$0.updateInterceptTouchEvent();
        this.this$0.updateActivitySmoothPage();
        if (this.this$0.mLotteryTipViewListener != null) {
            // mCurrentChannelItem must be non-null whenever mLotteryTipViewListener is set, since
            // its id is read without a check.
            this.this$0.mLotteryTipViewListener.showLotteryTipView(false, this.this$0.mCurrentChannelItem.id);
        }
        if (this.this$0.searchHotWords != null) {
            this.this$0.searchHotWords.pauseFlipping();
        }
        // Posts FlagHolder(true) here; onRefresh posts FlagHolder(false).
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
        ChannelAdUtil.getInstance().cancelAd();
        BannerAdHelper.getInstance().hideBanner();
        LogTools.logVerbose2("ChannelAdUtil", "onDetailExpandStart \u65e0\u7f1d\u5207\u6362 removeRunnableAndDismiss");
        HomeRefreshHelper.getInstance().onDetailCollapseStart();
    }

    @Override
    public void onRefresh() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15940, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        this.this$0.needFullScreen = true;
        if (this.this$0.mLotteryTipViewListener != null) {
            this.this$0.mLotteryTipViewListener.showLotteryTipView(true, this.this$0.mCurrentChannelItem.id);
        }
        if (this.this$0.searchHotWords != null) {
            this.this$0.searchHotWords.resumeFlipping();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(false));
        // Mode 2 only when currentProgress is exactly 1.0f on a channel that is neither follow nor
        // snap; everything else gets mode 1. For example, 0.5f on any channel gives 1, and 1.0f on
        // a follow channel also gives 1.
        FullScreenHelper.getInstance().setTransparentStatusBar(this.this$0.getActivity(), (this.this$0.currentProgress != 1.0f || this.this$0.isFollowChannelOrSnapChannel()) ? 1 : 2);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15940, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        this.this$0.inSmoothPage = false;
        this.this$0.updateInterceptTouchEvent();
        // Here updateActivitySmoothPage runs 100 ms later through HomeTabFragment$7$1, whereas onHide calls it
        // at once.
        HandlerUtils.postDelayed(new HomeTabFragment$7$1(this), 100L);
        ChannelAdUtil.getInstance().showAdDialog(this.this$0.getActivity(), this.this$0.mCurrentChannelItem, this.this$0.getFragmentManager());
        LogTools.logVerbose2("ChannelAdUtil", "onDetailCollapseEnd \u5e7f\u544ashowAdDialog");
        // Whether to refresh is left to HomeRefreshHelper. Its answer reaches the fragment through
        // HomeTabFragment$7$ActiveRefresh.
        HomeRefreshHelper.getInstance().onDetailCollapseEnd(new HomeTabFragment$7$ActiveRefresh(this));
    }
}
