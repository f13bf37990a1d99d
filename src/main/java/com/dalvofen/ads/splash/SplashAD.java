/*
 * Wraps a SplashAdView behind a SplashAdListener. Either constructor builds the view from a
 * position id, context, container and optional skip TextView, and registers itself as the view's
 * listener. Most public methods pass straight through to the view, covering loading, showing,
 * images, logos and the onPause, onResume and onDestroy lifecycle calls. Events from the view come
 * back through onADEvent, which maps numeric types to listener callbacks.
 */
package com.dalvofen.ads.splash;

import ad.splash.SplashAdView;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.view.AdContainer;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public class SplashAD implements AdEventListener {
    public SplashAdListener listener;
    public AdContainer splashI;

    /**
     * 展示广告
     */
    public void showAd(FrameLayout adContainer) {
        splashI.showAd(adContainer);
    }

    public SplashAD(String posId, Context context, FrameLayout adContainer) {
        init( posId, context, adContainer,null);
    }
    public SplashAD(String posId, Context context, FrameLayout adContainer, TextView skipContainer) {
        init(posId, context, adContainer, skipContainer);
    }

    private void init(String posId, Context context, FrameLayout adContainer, TextView skipContainer) {
        splashI = new SplashAdView(posId, context, adContainer, skipContainer);
        splashI.setAdListener(this);
    }

    /**
     * 设置广告展示时间
     */
    private void setShowTime(long showTime) {
        splashI.setShowTime(showTime);
    }

    /**
     * 设置静音
     */
    private void setMute(boolean mute) {
        splashI.setMute(mute);
    }

    /**
     * 设置静音图标的可见性
     *
     * @param visibility View.VISIBLE, View.INVISIBLE, and View.GONE.
     */
    private void setMuteVisibility(int visibility) {
        splashI.setMuteVisibility(visibility);
    }

    /**
     * 设置默认图片
     */
    public void setLoadingImage(int ID) {
        splashI.setLoadingImage(ID);
    }

    /**
     * 设置logo标志
     */
    public void setLogo(int adLogo, int adBGLogo) {
        splashI.setLogo(adLogo, adBGLogo);
    }

    /**
     * 只加载广告，不展示广告
     */
    public void fetchAdOnly() {
        // Starts loading without displaying; showAd takes the container to display into as a
        // separate call.
        splashI.loadAd();
    }

    public SplashAdListener getListener() {
        return listener;
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onADEvent(AdEvent event) {
        // Events that arrive before a listener is set are dropped, not queued.
        if (listener == null) return;
        AdError error = null;
        // Unlike InterstitialAD, each error case calls onNoAD inside its own branch, so the error
        // variable only holds the value for that call.
        switch (event.type) {
            case -1001:
                error = new AdError(-1001, "广告数据加载失败");
                listener.onNoAD(error);
                break;
            case -1002:
                error = new AdError(-1002, "广告资源加载失败");
                listener.onNoAD(error);
                break;
            case 5:
                error = new AdError(5, "无广告");
                listener.onNoAD(error);
                break;
            case 3:
                // A click event must carry exactly one CallbackBean argument; otherwise it is
                // ignored.
                if (event.getArgs().length == 1 && event.getArgs()[0] instanceof CallbackBean)
                    listener.onADClicked((CallbackBean) event.getArgs()[0]);
                break;
            case 1:
                listener.onADDismissed();
                break;
            case 2:
                listener.onADLoaded();
                break;
            case 6:
                // A tick event needs a single Long argument, which is unboxed into onADTick's long
                // parameter; other shapes are ignored.
                if (event.getArgs().length == 1 && event.getArgs()[0] instanceof Long)
                    listener.onADTick((Long) event.getArgs()[0]);
                break;
            case 7:
                listener.onSkipClicked();
                break;
            case 8:
                listener.onADButtonClicked();
                break;
            default:
                break;
        }

    }


    public boolean isAdLoaded() {
        return splashI.isLoaded();
    }


    public void onPause() {
        splashI.onPause();
    }

    public void onResume() {
        splashI.onResume();
    }

    public void onDestroy() {
        splashI.onDestroy();
    }

    /**
     * 按下音量键时取消静音
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        // Either volume key unmutes through the private setMute. Other keys are ignored, the
        // KeyEvent itself is never read, and nothing tells the caller whether the key was handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                setMute(false);
                break;
        }
    }
}
