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

/**
 * Runs a chain of guards before the lottery tip. Each failing check logs and stops, and
 * HomeActivity$33$1 is posted only when all of them pass.
 */
public class HomeActivity$33 implements Runnable {
    public final HomeActivity homeActivity;

    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16193, (short) 2);
        if (iPatchRedirector == null) {
            if (this.homeActivity.isFinishing()) {
                LogTools.v("FloatingBallsLayout", "showLotteryTip  isFinishing  ");
                return;
            }
            // Uses the child at fixed position 3 of access$2900. If there is no such child,
            // nothing is shown.
            View childAt = HomeActivity.access$2900(this.homeActivity).getChildAt(3);
            if (childAt == null) {
                LogTools.v("FloatingBallsLayout", "showLotteryTip   return two ");
            } else if (((Boolean) KvConfig.lotteryPopupViewDismiss.get()).booleanValue()) {
                // The same log text is written for three different exits, so the log alone does
                // not tell them apart.
                LogTools.v("FloatingBallsLayout", "showLotteryTip   return two ");
            } else if (HomeActivity.access$500(this.homeActivity) || !HomeActivity.access$4700(this.homeActivity)) {
                LogTools.v("FloatingBallsLayout", "showLotteryTip   return two ");
            } else if (HomeActivity.access$400(this.homeActivity)) {
                LogTools.v("FloatingBallsLayout", "isCurActivityFullScreen   return three ");
            } else if (HomeActivity.access$1800(this.homeActivity) == HomeActivityConstants.TAB_PERSONAL_INDEX || HomeActivity.access$1800(this.homeActivity) == HomeActivityConstants.TAB_CIRCLE_INDEX) {
                LogTools.v("FloatingBallsLayout", "TAB_PERSONAL_INDEX   TAB_CIRCLE_INDEX   return four ");
            } else {
                BaseTabFragment fragment;
                // On the home tab the current channel can also block the tip. A null channel or a
                // happening channel stops here. A channel that needs the float ball hidden calls
                // access$800 before stopping.
                if (HomeActivity.access$1800(this.homeActivity) == HomeActivityConstants.TAB_HOME_INDEX) {
                    fragment = HomeActivity.access$1700(this.homeActivity)[HomeActivity.access$1800(this.homeActivity)];
                    if (fragment instanceof HomeTabFragment) {
                        ChannelItem mCurrentChannelItem = ((HomeTabFragment) fragment).mCurrentChannelItem;
                        if (mCurrentChannelItem == null || ChannelItemListWrapper.isHappeningChannel(mCurrentChannelItem.id)) {
                            LogTools.v("FloatingBallsLayout", "isHappeningChannel  return five ");
                            return;
                        } else if (ChannelItemListWrapper.needHideFloatBallChannel(((HomeTabFragment) fragment).mCurrentChannelItem)) {
                            HomeActivity.access$800(this.homeActivity);
                            LogTools.v("FloatingBallsLayout", "mCurrentChannelItem.viewType != 0  return six ");
                            return;
                        }
                    }
                }
                // The holder class for the cast depends on access$4800: ViewHolderTwo when it is
                // 1, ViewHolder otherwise.
                View imageView = HomeActivity.access$4800(this.homeActivity) == 1
                        ? ((HomeTabItem.ViewHolderTwo) HomeActivity.access$2900(this.homeActivity).getChildViewHolder(childAt)).itemView.findViewById(R.id.home_tab_image_view)
                        : ((HomeTabItem.ViewHolder) HomeActivity.access$2900(this.homeActivity).getChildViewHolder(childAt)).itemView.findViewById(R.id.home_tab_image_view);
                // Checked again after the view lookups, this time with destroyed as well as
                // finishing.
                if (this.homeActivity.isFinishing() || this.homeActivity.isDestroyed()) {
                    LogTools.v("FloatingBallsLayout", "HomeActivity.this.isFinishing() ||  return seven ");
                    return;
                }
                // access$800 is also called when access$4900 is missing, has an empty ballUrl, has
                // no configWrapper, or has that config closed.
                if (HomeActivity.access$4900(this.homeActivity) == null || TextUtils.isEmpty(HomeActivity.access$4900(this.homeActivity).ballUrl) || HomeActivity.access$4900(this.homeActivity).configWrapper == null || HomeActivity.access$4900(this.homeActivity).configWrapper.isClose) {
                    HomeActivity.access$800(this.homeActivity);
                    LogTools.v("FloatingBallsLayout", "HmLotteryTipView.mCurrentHoverBallConfigWrapper.isClose  return eight ");
                    return;
                }
                // View.post defers the show to the view's UI queue.
                imageView.post(new HomeActivity$33$1(this));
            }
        } else {
            iPatchRedirector.redirect((short) 2, this);
        }
    }

    public HomeActivity$33(HomeActivity activity) {
        this.homeActivity = activity;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16193, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.homeActivity);
        }
    }
}
