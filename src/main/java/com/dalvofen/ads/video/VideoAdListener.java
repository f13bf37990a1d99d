/*
 * Callbacks through which VideoAd reports a video ad's load, click, VIP skip, dismissal and no-ad
 * outcome; onNoAD gets an AdError holding the event code.
 */
package com.dalvofen.ads.video;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface VideoAdListener {

    /**
     * 广告加载成功
     */
    void onADLoaded(String adId);

    /**
     * 广告点击
     */
    void onADClicked(CallbackBean bean);

    /**
     * VIP用户点击跳过广告
     */
    void onVipSkipClick();

    /**
     * 广告消失
     */
    void onADDismissed();

    /**
     * 无广告
     */
    void onNoAD(AdError error);
}
