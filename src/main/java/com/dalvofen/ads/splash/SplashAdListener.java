/*
 * Callbacks a SplashAD delivers, one for each event type it maps. onNoAD also receives code 5
 * besides the two codes listed below, and onADTick gets the Long carried by a tick event.
 */
package com.dalvofen.ads.splash;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface SplashAdListener {
    /**
     * 无广告或加载失败
     * -1001:广告数据加载失败
     * -1002:广告资源加载失败
     */
    public void onNoAD(AdError error);

    /**
     * 广告被关闭
     */
    void onADDismissed();

    /**
     * 广告点击
     */
    void onADClicked(CallbackBean callbackBean);

    /**
     * 加载成功
     */
    void onADLoaded();

    /**
     * 广告计时回调
     */
    void onADTick(long time);

    /**
     * 点击跳过
     */
    void onSkipClicked();

    /**
     * 广告按钮点击
     */
    void onADButtonClicked();
}
