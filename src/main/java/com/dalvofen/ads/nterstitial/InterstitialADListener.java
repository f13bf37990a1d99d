/*
 * Callbacks an InterstitialAD delivers from its view's events; onNoAD also receives code 5 besides
 * the two codes listed below.
 */
package com.dalvofen.ads.nterstitial;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface InterstitialADListener {
    /**
     * 无广告或加载失败
     * -1001:广告数据加载失败
     * -1002:广告资源加载失败
     */
    public void onNoAD(AdError error);

    /**
     * 加载成功
     */
    void onADLoaded();

    /**
     * 广告消失/关闭
     */
    void onADDismissed();

    /**
     * 广告点击
     */
    void onADClicked(CallbackBean callbackBean);
}
