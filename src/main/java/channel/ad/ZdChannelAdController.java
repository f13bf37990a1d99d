/*
 * Shows a channel's configured ad placement as an interstitial loaded through AdFactory. prepareAd
 * stores the channel when its config carries an adID. showAd builds an AbstractAdController for
 * that placement with a listener that, once the ad loads, shows it on the current activity,
 * reports an impression and calls back with the channel id. Clicks open the ad link and report a
 * click, and a dismissed ad destroys the controller. Every method first hands the call to a
 * PatchRedirectCenter redirector when one exists.
 */
package channel.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.nterstitial.InterstitialAD;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.HashMap;
import java.util.Map;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;
import app.split.SplitScreenHelper;
import app.activity.util.ActivityMonitor;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Desc: 中电广告 弹窗控制
 */
public class ZdChannelAdController implements ChannelAdHandler {

    public static final String LOG_TAG = "ZDChannelAd";
    // 中电广告
    public AbstractAdController adDisplay;
    /**
     * Set by a successful prepareAd and read by showAd and, at load time, by the listener through
     * channelItemOf; unlike the CMS controller, no fragment manager is kept.
     */
    public ChannelItem channelItem;
    // 中电广告内部需要
    public String adId;

    public ZdChannelAdController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    @Override
    public boolean isAdShowingFor(ChannelItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)7);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)7, this, item);
        } else if (this.adDisplay != null && item != null && this.channelItem != null && item.id.equals(this.channelItem.id)) {
            LogTools.logVerbose2("ZDChannelAd", "当前 频道 广告正在展示");
            return this.adDisplay.isBackHandled();
        } else {
            return false;
        }
    }

    @Override
    public boolean prepareAd(ChannelItem item, FragmentManager fragmentManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)2);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)2, this, item, fragmentManager);
        } else {
            // item.channelConfig must be non-null. A present adID only stores the channel and
            // leaves any existing ad open; a missing one dismisses it and keeps the earlier
            // channelItem.
            if (!TextUtils.isEmpty(item.channelConfig.adID)) {
                this.channelItem = item;
                return true;
            } else {
                this.dismiss();
                LogTools.logVerbose2("ZDChannelAd", "中电 没有广告");
                return false;
            }
        }
    }

    @Override
    public void showAd(ChannelEntryAdCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this, callback);
        } else {
            if (this.channelItem != null && this.channelItem.channelConfig != null && !TextUtils.isEmpty(this.channelItem.channelConfig.adID)) {
                // adId is kept in a field so reportEvent can attach it to impression and click
                // reports.
                this.adId = this.channelItem.channelConfig.adID;
                // The same InterstitialAD instance is passed to createInterstitialController and
                // captured by the listener, which calls its showAd once loading finishes.
                final InterstitialAD interstitialAd = new InterstitialAD();
                this.adDisplay = AdFactory.createDefault().setConfig(new AdEventListener() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15609, (short)1);
                        if (redirector1 != null) {
                            redirector1.redirect((short)1, this, ZdChannelAdController.this, interstitialAd, callback);
                        }
                    }

                    @Override
                    public void onADClicked(CallbackBean adBean) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15609, (short)3);
                        if (redirector1 != null) {
                            redirector1.redirect((short)3, this, adBean);
                        } else {
                            super.onADClicked(adBean);
                            // Clicks with no bean are ignored; the link opens and the click is
                            // reported only when the resolved activity's simple class name is
                            // HomeActivity.
                            if (adBean != null) {
                                Activity activity = ZdChannelAdController.activityOf(ZdChannelAdController.this);
                                if (activity == null || !"HomeActivity".equals(activity.getClass().getSimpleName())) {
                                    return;
                                }

                                ActionUtils.openUrl(activity, adBean.linkUrl);
                                ZdChannelAdController.this.reportEvent("clck");
                            }

                        }
                    }

                    @Override
                    public void onADDismissed() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15609, (short)4);
                        if (redirector1 != null) {
                            redirector1.redirect((short)4, this);
                        } else {
                            super.onADDismissed();
                            // Closing the ad destroys adDisplay through onDestroy, but the field
                            // still references it afterwards.
                            ZdChannelAdController.this.onDestroy();
                        }
                    }

                    @Override
                    public void onADLoaded() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15609, (short)2);
                        if (redirector1 != null) {
                            redirector1.redirect((short)2, this);
                        } else {
                            super.onADLoaded();
                            Activity activity = ZdChannelAdController.activityOf(ZdChannelAdController.this);
                            // The ad is shown, the impression reported and the callback fired only
                            // on HomeActivity; on any other activity, or when none is found, the
                            // loaded ad stays unshown.
                            if (activity != null && "HomeActivity".equals(activity.getClass().getSimpleName())) {
                                LogTools.logVerbose2("ZDChannelAd", "展示弹窗广告");
                                interstitialAd.showAd(activity);
                                ZdChannelAdController.this.reportEvent("imp");
                                if (callback != null) {
                                    // The channel is read at load time, so a prepareAd for another
                                    // channel between showAd and loading changes the id passed
                                    // back.
                                    callback.onSuccess(ZdChannelAdController.channelItemOf(ZdChannelAdController.this).id);
                                }

                            }
                        }
                    }

                    @Override
                    public void onNoAD() {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15609, (short)5);
                        if (redirector1 != null) {
                            redirector1.redirect((short)5, this);
                        } else {
                            // With no ad, only the base listener runs and the callback is never
                            // invoked.
                            super.onNoAD();
                        }
                    }
                }).setPlacementId(this.adId).createInterstitialController(interstitialAd);
            } else {
                LogTools.logVerbose2("ZDChannelAd", "不满足广告出现条件");
            }
        }
    }

    /**
     * Static accessors used by the anonymous listener; each checks for a redirector before calling
     * findActivity or reading channelItem.
     */
    public static Activity activityOf(ZdChannelAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)11);
        return redirector != null ? (Activity)redirector.redirect((short)11, controller) : controller.findActivity();
    }

    public static ChannelItem channelItemOf(ZdChannelAdController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)12);
        return redirector != null ? (ChannelItem)redirector.redirect((short)12, controller) : controller.channelItem;
    }

    @Override
    public boolean isAdShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)8);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)8, this);
        } else if (this.adDisplay != null) {
            LogTools.logVerbose2("ZDChannelAd", "广告正在展示");
            return this.adDisplay.isBackHandled();
        } else {
            return false;
        }
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this);
        } else if (this.adDisplay != null) {
            // onPrepare runs before onDestroy on the ad controller; the field itself is kept.
            this.adDisplay.onPrepare();
            this.adDisplay.onDestroy();
        }

    }

    /**
     * Alias for dismiss with its own redirector index.
     */
    public void dismissAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, this);
        } else {
            this.dismiss();
        }
    }

    public void reportEvent(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9, this, key);
        } else {
            // link_url and is_ad carry fixed values, ad_id comes from the last showAd, and only
            // the "clck" key adds state=1. For example, reportEvent("imp") sends three entries and
            // reportEvent("clck") four, both under "toast_ad" with the current page id.
            Map<String, Object> reportMap = new HashMap();
            reportMap.put("link_url", "");
            reportMap.put("is_ad", "");
            reportMap.put("ad_id", this.adId);
            if (key.equals("clck")) {
                reportMap.put("state", 1);
            }

            PageReporter2.reportEvent(key, "toast_ad", ReportCenter.getReportProvider().getCurPageId(), reportMap);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this);
        } else {
            // Unlike dismiss, this skips onPrepare and only destroys the ad controller;
            // onADDismissed also calls it.
            if (this.adDisplay != null) {
                this.adDisplay.onDestroy();
            }
        }
    }

    private Activity findActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15610, (short)10);
        if (redirector != null) {
            return (Activity)redirector.redirect((short)10, this);
        } else {
            // Prefers the split-screen helper's current activity when the top activity is a split
            // activity and that lookup is non-null; otherwise returns the top activity, which may
            // be null.
            Activity topActivity = ActivityMonitor.getTopActivity();
            if (SplitScreenHelper.isSplitActivity(topActivity)) {
                Activity currentActivity = SplitScreenHelper.getCurrentActivity();
                if (currentActivity != null) {
                    return currentActivity;
                }
            }

            return topActivity;
        }
    }
}
