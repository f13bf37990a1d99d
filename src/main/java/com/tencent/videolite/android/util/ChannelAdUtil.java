/*
 * Decides whether a channel pop-up ad may appear when the home page switches channel, and
 * schedules it. showAdDialog checks the new channel against other open dialogs, the current ad
 * handler, a show cap and the channels that already had an ad. It then has a handler from
 * ChannelAdFactory prepare the ad and posts showAdRunnable after a configured delay. The runnable
 * checks the top activity again before showing, and the show callback records the channel id and
 * raises showCount. getInstance returns one shared instance, and cancelAd and destroy remove any
 * pending show.
 */
package com.tencent.videolite.android.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.regions.Regions;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.location.Locations;

import java.util.ArrayList;
import java.util.List;

import ads.impl.BannerAdHelper;
import app.split.SplitScreenHelper;
import app.activity.util.ActivityMonitor;
import channel.ad.ChannelAdFactory;
import channel.ad.ChannelAdHandler;
import channel.ad.CmsChannelAdController;
import channel.ad.ZdChannelAdController;
import app.config.flags.RemoteConfig;

/**
 * <pre>
 * - 处理频道页切频道时弹广告的优先级规则，防止广告弹窗和其他弹窗并存（如地区开关/位置权限弹窗）
 *
 * - 规则逻辑：
 * 1、如果切频道时有以下任一弹窗已经在展示，则本频道不弹广告：
 * - 广告弹窗
 * - 地区开关弹窗
 * - 请求位置权限弹窗
 *
 * 2、否则切到本频道时进行广告弹窗逻辑处理
 * - 如频道已经展示过广告，则不再展示
 * - 全局弹窗广告总数不超过 RemoteConfig 配置的上限
 *
 * </pre>
 *
 */
public class ChannelAdUtil {

    public static final String TAG = "ChannelAdUtil";

    /**
     * Delay in seconds from remote config, default 1.2; showAdDialog multiplies it by 1000 and
     * truncates, so 1.2 becomes a 1200 ms post.
     */
    public static float tabAdShowTime = RemoteConfig.getFloat("page_channel_home_switch", "pop_up_ad_delay_seconds", 1.2f);
    /**
     * Show cap from remote config, default 3; once showCount reaches it, showAdDialog dismisses
     * and returns before preparing anything.
     */
    public static int tabAdShowTimeLimit = RemoteConfig.getInt("page_channel_home_switch", "pop_up_ad_show_num_sdk", 3);
    /**
     * Ids of channels that already showed an ad; it is static, so the record is shared by every
     * instance.
     */
    public static List<String> tabAdShowed = new ArrayList<>();
    public boolean suspended;
    public boolean released;
    /**
     * Handler for the most recent channel, replaced on each showAdDialog call that gets past the
     * early checks.
     */
    public ChannelAdHandler channelAD;
    /**
     * Raised only in the show callback and never reset in this class.
     */
    public int showCount = 0;

    /**
     * Runs after the delay, so every condition is checked again against whichever activity is on
     * top by then.
     */
    public Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Activity activity = ActivityMonitor.getTopActivity();
                if (activity == null) {
                    LogTools.logDebug2(TAG, "无栈顶页面");
                    return;
                }
                // 分屏时改用当前页面
                if (SplitScreenHelper.isSplitActivity(activity) && SplitScreenHelper.getCurrentActivity() != null) {
                    activity = SplitScreenHelper.getCurrentActivity();
                }
                // Passing a null channel only skips the channel id in the banner log line; the
                // checks are the same.
                if (shouldSkipAd(activity, null)) {
                    return;
                }
                if (PlayerScreenObserver.isPortraitLW(activity)) {
                    return;
                }
                // Compares the simple class name, so only a class named exactly HomeActivity
                // passes.
                if (!"HomeActivity".equals(activity.getClass().getSimpleName())) {
                    LogTools.logDebug2(TAG, "当前页面不是首页");
                    return;
                }
                if (activity.isDestroyed() || activity.isFinishing()) {
                    LogTools.logDebug2(TAG, "当前页面已经finish");
                    return;
                }
                if (getAdDialog(ChannelAdUtil.this) != null) {
                    LogTools.logDebug2(TAG, "channelAD.showAd");
                    // The channel is recorded only when the handler reports a show, so a prepared
                    // ad that never appears neither counts toward the cap nor blocks its channel.
                    getAdDialog(ChannelAdUtil.this).showAd(channelId -> {
                        tabAdShowed.add(channelId);
                        showCount++;
                    });
                }
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, "showAdDialog error" + e.getMessage());
            }
        }
    };

    /**
     * 是否应该跳过广告逻辑
     */
    public static boolean shouldSkipAd(Activity activity, ChannelItem channelItem) {
        // Gives the same result as isOtherDialogShowing.
        return isOtherDialogShowing(activity, channelItem);
    }

    public static class SingletonHolder {

        /**
         * Holder idiom: INSTANCE is built when getInstance first touches SingletonHolder.
         */
        public static final ChannelAdUtil INSTANCE = new ChannelAdUtil();
    }

    public static ChannelAdUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 是否有其他弹窗正在展示
     */
    public static boolean isOtherDialogShowing(Activity activity, @Nullable ChannelItem channelItem) {
        // Checks run in order: pending banner ad, location-permission dialog, region-switch
        // dialog; the first match returns true.
        if (BannerAdHelper.getInstance().isShowPending()) {
            if (channelItem != null) {
                LogTools.logDebug2(TAG, "该频道: " + channelItem.id + " BannerPro广告正在展示");
            }
            return true;
        }
        if (Locations.isRequestLocationPermissionDialogShowing(activity)) {
            LogTools.logDebug2(TAG, "请求定位弹窗正在展示");
            return true;
        }
        if (Regions.isRegionSwitchDialogShowing) {
            LogTools.logDebug2(TAG, "切换地区弹窗正在展示");
            return true;
        }
        return false;
    }

    public void showAdDialog(Activity act, ChannelItem tabUIInfo,
                             FragmentManager fm) {
        try {
            // A missing channel, fragment manager or channel config means no ad for this switch.
            if (tabUIInfo == null || fm == null || tabUIInfo.channelConfig == null) {
                LogTools.logDebug2(TAG, "没有广告");
                return;
            }

            if (isOtherDialogShowing(act, tabUIInfo)) {
                return;
            }
            // If the current handler already shows this channel, it is left alone; otherwise the
            // old ad is dismissed before the handler is replaced.
            if (channelAD != null) {
                if (channelAD.isAdShowingFor(tabUIInfo)) {
                    LogTools.logDebug2(TAG, "该频道: " + tabUIInfo.id + " 广告正在展示");
                    return;
                }
                LogTools.logDebug2(TAG, "channelAD not isShowIng");
                channelAD.dismiss();
            }
            int channelAdType = 2;
            // TextUtils.isEmpty also treats null as empty, so a null or "" adID gives type 1 and
            // any other adID gives type 2.
            channelAdType = TextUtils.isEmpty(tabUIInfo.channelConfig.adID) ? 1 : channelAdType;
            // The new handler is created before the cap and repeat checks, so the dismissAd calls
            // below act on it and not on the handler already dismissed above.
            channelAD = ChannelAdFactory.create(channelAdType);
            // Example: with limit 3 and showCount 3, the ad is skipped.
            if (showCount >= tabAdShowTimeLimit) {
                LogTools.logDebug2(TAG, "不满足广告出现条件 TAB_AD_SHOW_TIME： " + showCount);
                dismissAd();
                return;
            }
            if (tabAdShowed.contains(tabUIInfo.id)) {
                LogTools.logDebug2(TAG, "不满足广告出现条件 该频道: " + tabUIInfo.id + "已经出现过广告");
                dismissAd();
                return;
            }
            if (channelAD.prepareAd(tabUIInfo, fm)) {
                // Removing first keeps at most one show pending, so quick channel switches
                // reschedule the show instead of stacking several.
                HandlerUtils.removeCallbacks(showAdRunnable);
                LogTools.logDebug2(TAG, "广告延时 " + tabAdShowTime + " s展示");
                HandlerUtils.postDelayed(showAdRunnable, (long) (tabAdShowTime * 1000));
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "showAdDialog error" + e.getMessage());
        }
    }

    public void dismissAd() {
        if (channelAD != null) {
            channelAD.dismiss();
        }
    }

    /**
     * Calls onDestroy on the handler and drops the pending show, but the channelAD reference is
     * kept.
     */
    public void destroy() {
        if (channelAD != null) {
            channelAD.onDestroy();
        }
        HandlerUtils.removeCallbacks(showAdRunnable);
    }

    public void cancelAd() {
        // The pending runnable is cancelled first so a delayed show cannot reopen the ad after the
        // dismiss.
        HandlerUtils.removeCallbacks(showAdRunnable);
        dismissAd();
    }

    public boolean isAdShowing() {
        // Only a CmsChannelAdController reports its state; any other handler type, or none, gives
        // false.
        if (channelAD instanceof CmsChannelAdController) {
            return channelAD.isAdShowing();
        }
        return false;
    }

    /**
     * Set when the app returns to the foreground or the user returns from channel editing; the
     * home tab shows no channel ad for that return and clears both.
     */
    public boolean backFromForeground;
    public boolean backFromChannelEdit;

    public boolean isBackFromForeground() {
        return backFromForeground;
    }

    public void setBackFromForeground(boolean backFromForeground) {
        this.backFromForeground = backFromForeground;
    }

    public void setAppForeground(boolean appForeground) {
        // Alias that writes the same backFromForeground flag.
        setBackFromForeground(appForeground);
    }

    public boolean isBackFromChannelEdit() {
        return backFromChannelEdit;
    }

    public void setBackFromChannelEdit(boolean backFromChannelEdit) {
        this.backFromChannelEdit = backFromChannelEdit;
    }

    // Forms the callers use for showAdDialog, dismissAd and cancelAd.
    public void show(Activity act, ChannelItem tabUIInfo, FragmentManager fm) { showAdDialog(act, tabUIInfo, fm); }
    public void dismiss() { dismissAd(); }
    public void removeRunnableAndDismiss() { cancelAd(); }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public boolean isReleased() {
        return released;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    //---------------------------兼容zd广告 start--------------------------------

    public boolean closeAdIfShowing() {
        // Only acts on a ZdChannelAdController; it returns whether the ad was showing before it
        // was closed.
        if (channelAD instanceof ZdChannelAdController) {
            boolean adShowing = channelAD.isAdShowing();
            if (adShowing) {
                ((ZdChannelAdController) channelAD).dismissAd();
            }
            return adShowing;
        }
        return false;
    }

    public boolean isAdReady() {
        if (channelAD instanceof ZdChannelAdController) {
            // Uses the handler's showing state as the readiness answer, and only for Zd handlers.
            return channelAD.isAdShowing();
        }
        return false;
    }

    /**
     * 获取ChannelADHandle
     */
    public static ChannelAdHandler getAdDialog(ChannelAdUtil util) {
        // Returns the handler held by the given instance, which is null until showAdDialog first
        // creates one.
        return util.channelAD;
    }
    //---------------------------兼容zd广告 end--------------------------------
}
