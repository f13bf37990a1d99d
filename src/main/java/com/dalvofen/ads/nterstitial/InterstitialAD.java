/*
 * Wraps an interstitial view behind an InterstitialADListener. The constructor builds the view and
 * registers itself for the view's events. fetchAdOnly then attaches a loader and report sender for
 * a position id and starts loading. showAd later inflates the loaded ad into an activity. Events
 * come back through onADEvent, which turns numeric event types into listener calls. Every method
 * reaches the view by casting the interstitialI field to InterstitialView, so putting another
 * AdEventSink type in that field makes them throw ClassCastException.
 */
package com.dalvofen.ads.nterstitial;

import ad.report.AdReportSender;

import android.app.Activity;

import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.sdk.sink.AdEventSink;
import app.ads.interstitial.InterstitialView;
import app.ad.loader.AdBean;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public class InterstitialAD implements AdEventListener {

    public InterstitialADListener listener;

    public AdEventSink interstitialI;

    public InterstitialAD() {
        init();
    }

    private void init() {
        InterstitialView view = new InterstitialView();
        interstitialI = view;
        // Without this assignment the view's events would never reach onADEvent.
        view.eventListener = this;
    }

    /**
     * 只加载广告，不展示广告
     */
    public void fetchAdOnly(String posId) {
        InterstitialView view = (InterstitialView) this.interstitialI;
        view.adPresenter = new AdLoader(view);
        // Each call replaces the previous loader and tracker, and showAd reports through the
        // tracker set here.
        view.tracker = new AdReportSender(posId);
        ((AdLoader) view.adPresenter).loadAd(posId);
    }

    /**
     * 设置加载图片
     */
    public void setLoadingImage(int resId) {
        ((InterstitialView) interstitialI).placeholderRes = resId;
    }

    /**
     * 展示广告
     */
    public void showAd(Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            InterstitialView view = (InterstitialView) this.interstitialI;
            // The ad is inflated only once it has loaded and while no root view exists, so calling
            // showAd again while it is shown does nothing.
            if (view.loaded && view.rootView == null) {
                view.inflateView(activity);
                AdBean adBean = view.ad;
                if (adBean != null) {
                    AdReporter reporter = view.tracker;
                    String id = adBean.adPositionId;
                    ((AdReportSender) reporter).reportEventAsync("4", id);
                }
            }
        }
    }

    public boolean isShow() {
        return ((InterstitialView) interstitialI).rootView != null;
    }

    /**
     * 关闭广告
     */
    public void close() {
        ((InterstitialView) interstitialI).dismiss();
    }

    public InterstitialADListener getListener() {
        return listener;
    }

    public void setListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    @Override
    public void onADEvent(AdEvent event) {
        if (listener == null) return;
        AdError error = null;
        switch (event.type) {
            case -1001:
                error = new AdError(-1001, "广告数据加载失败");
                break;
            case -1002:
                error = new AdError(-1002, "广告资源加载失败");
                break;
            case 5:
                error = new AdError(5, "无广告");
                break;
            case 3:
                // A click is forwarded only when it carries exactly one argument and that argument
                // is a CallbackBean; any other shape is dropped.
                if (event.getArgs().length == 1 && event.getArgs()[0] instanceof CallbackBean)
                    listener.onADClicked((CallbackBean) event.getArgs()[0]);
                break;
            case 1:
                listener.onADDismissed();
                break;
            case 2:
                listener.onADLoaded();
                break;
            default:
                break;
        }
        // Only types -1001, -1002 and 5 set an error, so onNoAD fires after the switch for just
        // those three.
        if (error != null)
            listener.onNoAD(error);
    }
}
