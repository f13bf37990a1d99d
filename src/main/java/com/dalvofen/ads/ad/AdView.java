/*
 * An ad container that gives loading, display and lifecycle work to an AdController from the
 * overridable createAdI, and turns the controller's events into AdViewListener calls. The one- and
 * two-argument constructors both end in the three-argument one with defStyleAttr -1. Detaching
 * from the window calls onDestroy. Types 5, -1002 and -1001 become onNoAD with an AdError of the
 * same code. Type 2 becomes onADLoaded and type 3 becomes onADClicked.
 */
package com.dalvofen.ads.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

import ad.sdk.core.api.AdController;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import ad.banner.AdViewController;

/**
 * 广告View，事件回调给AdViewListener
 */
public class AdView extends FrameLayout implements AdEventListener {

    public AdController adI;
    public AdViewListener listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilterTouchesWhenObscured(false);
        // createAdI runs inside the superclass constructor, so a subclass override runs before
        // that subclass's own field initializers.
        adI =createAdI(this);
        adI.setAdListener(this);
    }

    /**
     * 创建AdController，子类可覆盖
     */
    public AdController createAdI(FrameLayout adContainer) {
        return new AdViewController(adContainer);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * 只拉取广告数据
     */
    public void fetchAdOnly(String token) {
        adI.fetchAdOnly(token);
    }

    /**
     * 获取广告数据并显示
     */
    public void fetchAndShowIn(String token) {
        adI.fetchAndShowIn(token);
    }

    public boolean isLoaded() {
        return adI.isLoaded();
    }


    public void onDestroy() {
        adI.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // adI is assigned only in init, so if the view is attached again it keeps the controller
        // that onDestroy was called on here.
        onDestroy();
        super.onDetachedFromWindow();
    }

    public void onPause() {
        adI.onPause();
    }

    public void onResume() {
        adI.onResume();
    }

    /**
     * 设置关闭按钮的点击监听
     */
    public void setCloseListener(OnClickListener listener) {
        if (adI != null) {
            adI.setCloseListener(listener);
        }
    }

    public void setCloseRes(int resId) {
        if (adI != null) {
            adI.setCloseRes(resId);
        }
    }

    /**
     * 设置是否显示广告关闭按钮
     */
    public void setShowClose(boolean show) {
        adI.setShowClose(show);
    }

    /**
     * 设置是否停用视频广告的关闭按钮
     */
    public void setStopVideoClose(boolean stop) {
        if (adI != null) {
            adI.setStopVideoClose(stop);
        }
    }

    /**
     * 设置广告Logo
     */
    public void setLogo(int logoRes, int gravity) {
        adI.setLogo(logoRes, gravity);
    }

    public void setLoadingImage(int loadingRes) {
        // This sets the container's own background; nothing is passed to the controller.
        this.setBackgroundResource(loadingRes);
    }

    /**
     * 显示广告
     */
    public void showAd() {
        setVisibility(VISIBLE);
        // The view is made VISIBLE before the controller is asked to show, even if the controller
        // then decides not to.
        adI.showAd();
    }

    @Override
    public void onADEvent(AdEvent event) {
        if (listener == null) {
            return;
        }
        switch (event.type) {
            case 5:
                // Each failure code is passed on unchanged as the AdError code, together with a
                // fixed message string.
                listener.onNoAD(new AdError(5, "\u65e0\u5e7f\u544a"));
                break;
            case -1002:
                listener.onNoAD(new AdError(-1002, "\u5e7f\u544a\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25"));
                break;
            case -1001:
                listener.onNoAD(new AdError(-1001, "\u5e7f\u544a\u6570\u636e\u52a0\u8f7d\u5931\u8d25"));
                break;
            case 2:
                listener.onADLoaded();
                break;
            case 3:
                // A click is forwarded only when the event carries exactly one argument and it is
                // a CallbackBean; otherwise it is silently dropped.
                if (event.getArgs().length == 1 && event.getArgs()[0] instanceof CallbackBean) {
                    listener.onADClicked(((CallbackBean) event.getArgs()[0]));
                }
                break;
        }
    }
}
