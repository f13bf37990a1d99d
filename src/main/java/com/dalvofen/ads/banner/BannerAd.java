/*
 * Wraps a BannerAdLoader and turns its numeric ad events into calls on a BannerADListener. The
 * constructor creates the loader and registers this object as its event listener. loadAd then
 * gives the loader a fresh AdLoader and an AdReportSender for the position id before starting the
 * load. onADEvent maps type 2 to onADLoaded, type 3 to onADClicked, and types -1001, -1002 and 5
 * to onNoAD with a matching AdError; other types are ignored. Events that arrive before
 * setListener is called are dropped.
 */
package com.dalvofen.ads.banner;

import ad.report.AdReportSender;

import app.ads.sdk.api.BannerAdSource;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.probanner.BannerAdLoader;
import app.ad.loader.AdLoader;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;

public class BannerAd implements AdEventListener {
    public BannerAdSource listI;
    public BannerADListener listener;

    public interface CallBack {
        /**
         * 本地广告被关闭
         */
        void onProAdDismiss();
    }

    public BannerAd() {
        BannerAdLoader loader = new BannerAdLoader();
        listI = loader;
        loader.setAdListener(this);
    }

    public void loadAd(String posId) {
        // listI is public, so this cast holds only while it is still the loader set in the
        // constructor.
        BannerAdLoader loader = (BannerAdLoader) listI;
        loader.adLoader = new AdLoader(loader);
        loader.reporter = new AdReportSender(posId);
        ((AdLoader) loader.adLoader).loadAd(posId);
    }

    @Override
    public void onADEvent(AdEvent event) {
        if (listener == null) return;
        switch (event.type) {
            case 2: //广告加载成功
                // Load and click events must carry exactly one argument of the expected type;
                // otherwise nothing reaches the listener.
                if (event.getArgs().length != 1) return;
                if (event.getArgs()[0] instanceof BannerAdData) {
                    listener.onADLoaded((BannerAdData) event.getArgs()[0]);
                }
                break;

            case 3: //广告点击
                if (event.getArgs().length != 1) return;
                if (event.getArgs()[0] instanceof CallbackBean) {
                    listener.onADClicked((CallbackBean) event.getArgs()[0]);
                }
                break;
            case -1001: //广告数据加载失败
                listener.onNoAD(new AdError(-1001, "广告数据加载失败"));
                break;
            case -1002: //广告资源加载失败
                listener.onNoAD(new AdError(-1002, "广告资源加载失败"));
                break;
            case 5: //无广告
                listener.onNoAD(new AdError(5, "无广告"));
                break;
            default:
                break;
        }
    }

    /**
     * 回调接口
     *
     * @param listener 监听器
     */
    public void setListener(BannerADListener listener) {
        this.listener = listener;
    }

}
