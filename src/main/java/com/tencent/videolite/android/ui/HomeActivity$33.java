/*
 * Decides whether the floating lottery tip may be shown over the home tab bar, and if every check
 * passes it posts the final show step onto a tab's image view. The checks run in a fixed order,
 * and each one that fails logs under FloatingBallsLayout and returns. They cover: activity
 * finishing, no tab child, the dismissed flag, full screen or tip not allowed, current activity
 * full screen, the personal or circle tab, and the current home channel. Only the
 * hidden-float-ball channel case and the tip-config check call dismissLotteryTips.
 * HomeActivity$33$1 repeats some of the checks when it runs.
 */
package com.tencent.videolite.android.ui;

import android.text.TextUtils;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.data.model.item.HomeTabItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;

import app.config.flags.KvConfig;

public class HomeActivity$33 implements Runnable {
    /**
     * The activity whose views, flags and mLotteryTipView every check reads. HomeActivity$33$1
     * reaches it through this field.
     */
    public final HomeActivity homeActivity;

    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16193, (short) 2);
        if (iPatchRedirector == null) {
            if (this.homeActivity.isFinishing()) {
                LogTools.logVerbose2("FloatingBallsLayout", "showLotteryTip  isFinishing  ");
                return;
            }
            // Uses the child at fixed position 3 of homeTabRecyclerView. If there is no such child,
            // nothing is shown.
            View childAt = this.homeActivity.homeTabRecyclerView.getChildAt(3);
            if (childAt == null) {
                LogTools.logVerbose2("FloatingBallsLayout", "showLotteryTip   return two ");
            } else if (((Boolean) KvConfig.lotteryPopupViewDismiss.get()).booleanValue()) {
                LogTools.logVerbose2("FloatingBallsLayout", "showLotteryTip   return two ");
            } else if (this.homeActivity.isFullScreen || !this.homeActivity.isCanShowLotteryTipView) {
                LogTools.logVerbose2("FloatingBallsLayout", "showLotteryTip   return two ");
            } else if (this.homeActivity.isCurActivityFullScreen) {
                LogTools.logVerbose2("FloatingBallsLayout", "isCurActivityFullScreen   return three ");
            } else if (this.homeActivity.mLastTabIndex == HomeActivityConstants.TAB_PERSONAL_INDEX || this.homeActivity.mLastTabIndex == HomeActivityConstants.TAB_CIRCLE_INDEX) {
                LogTools.logVerbose2("FloatingBallsLayout", "TAB_PERSONAL_INDEX   TAB_CIRCLE_INDEX   return four ");
            } else {
                BaseTabFragment fragment;
                // On the home tab the current channel can also block the tip. A null channel or a
                // happening channel stops here. A channel that needs the float ball hidden calls
                // dismissLotteryTips before stopping.
                if (this.homeActivity.mLastTabIndex == HomeActivityConstants.TAB_HOME_INDEX) {
                    // mFragmentArray is indexed by tab index, so this is the current home tab's
                    // fragment. A fragment of any other type skips the channel checks.
                    fragment = this.homeActivity.mFragmentArray[this.homeActivity.mLastTabIndex];
                    if (fragment instanceof HomeTabFragment) {
                        ChannelItem mCurrentChannelItem = ((HomeTabFragment) fragment).mCurrentChannelItem;
                        if (mCurrentChannelItem == null || ChannelItemListWrapper.isHappeningChannel(mCurrentChannelItem.id)) {
                            LogTools.logVerbose2("FloatingBallsLayout", "isHappeningChannel  return five ");
                            return;
                        } else if (ChannelItemListWrapper.needHideFloatBallChannel(((HomeTabFragment) fragment).mCurrentChannelItem)) {
                            this.homeActivity.dismissLotteryTips();
                            LogTools.logVerbose2("FloatingBallsLayout", "mCurrentChannelItem.viewType != 0  return six ");
                            return;
                        }
                    }
                }
                // The holder class for the cast depends on type: ViewHolderTwo when it is
                // 1, ViewHolder otherwise.
                View imageView = this.homeActivity.type == 1
                        ? ((HomeTabItem.ViewHolderTwo) this.homeActivity.homeTabRecyclerView.getChildViewHolder(childAt)).itemView.findViewById(R.id.home_tab_image_view)
                        : ((HomeTabItem.ViewHolder) this.homeActivity.homeTabRecyclerView.getChildViewHolder(childAt)).itemView.findViewById(R.id.home_tab_image_view);
                // Liveness is checked again, now including isDestroyed, before the tip config is
                // read and the task is posted.
                if (this.homeActivity.isFinishing() || this.homeActivity.isDestroyed()) {
                    LogTools.logVerbose2("FloatingBallsLayout", "HomeActivity.this.isFinishing() ||  return seven ");
                    return;
                }
                // dismissLotteryTips is also called when mLotteryTipView is missing, has no currentConfig, has
                // an empty image URL, or has that config closed.
                if (this.homeActivity.mLotteryTipView == null || this.homeActivity.mLotteryTipView.currentConfig == null || TextUtils.isEmpty(this.homeActivity.mLotteryTipView.currentConfig.config.imageUrl) || this.homeActivity.mLotteryTipView.currentConfig.visible) {
                    this.homeActivity.dismissLotteryTips();
                    LogTools.logVerbose2("FloatingBallsLayout", "HmLotteryTipView.mCurrentHoverBallConfigWrapper.isClose  return eight ");
                    return;
                }
                // Posting to the image view defers the final step until that view runs its queued
                // work. HomeActivity$33$1 then re-checks finishing, mLotteryTipView and the top
                // activity.
                imageView.post(new HomeActivity$33$1(this));
            }
        } else {
            iPatchRedirector.redirect((short) 2, this);
        }
    }

    /**
     * Keeps the activity, which redirect receives as its argument when a redirector exists.
     */
    public HomeActivity$33(HomeActivity activity) {
        this.homeActivity = activity;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16193, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.homeActivity);
        }
    }
}
