/*
 * Callbacks a banner ad owner receives: a loaded ad, a click carrying a CallbackBean, or a load
 * failure as an AdError.
 */
package com.dalvofen.ads.banner;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public interface BannerADListener {
    //广告加载成功
    void onADLoaded(BannerAdData banner);

    //广告点击
    void onADClicked(CallbackBean adStatusBean);

    //广告加载异常
    void onNoAD(AdError cmgError);
}
