/*
 * Contract for a loaded banner ad as delivered to BannerADListener.onADLoaded: the host asks it
 * for the ad view, forwards activity lifecycle and key events to it, and may call showProAd with a
 * BannerAd.CallBack.
 */
package com.dalvofen.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

public interface BannerAdData {
    String getPosID();

    String getHex();

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * 设置logo
     *
     * @param posType 位置
     * @param resID   图标资源
     */
    void setLogo(int posType, int resID);

    /**
     * 填充广告
     */
    View getAdView(Context context);

    void setLoadingImage(int loading_img);


    boolean showProAd(final Activity activity, final int key, final BannerAd.CallBack listener);

    void closeProAd(final Activity activity);

    void onKeyDown(int keyCode, KeyEvent event);

}
