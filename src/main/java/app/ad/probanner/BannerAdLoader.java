/*
 * Receives ad load results and turns them into events for the listener set through setAdListener.
 * A failed ad load reports "2" and forwards its own error code. A successful load reports "1" with
 * the position id and builds a VideoBannerAd, which fetches its material and emits its own events.
 */
package app.ad.probanner;

import ad.report.AdReportSender;

import app.ads.sdk.api.BannerAdSource;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdReporter;

public class BannerAdLoader implements BannerAdSource, AdLoadListener {

    public AdEventListener adListener;
    public AdLoadable adLoader;
    public AdReporter reporter;

    public BannerAdLoader() {
    }

    /**
     * This must be set before any load callback runs, since every event path calls adListener
     * directly.
     */
    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }


    @Override
    public void onAdLoadFail(int errorCode, String msg) {
        ((AdReportSender) reporter).reportEventAsync("2","");
        adListener.onADEvent(new AdEvent(errorCode));
    }

    @Override
    public void onAdLoaded(AdBean adData) {
        // The new banner hands itself to the same listener as event 2 once its material is ready.
        new VideoBannerAd(adData,adListener);
        ((AdReportSender) reporter).reportEventAsync("1",adData.adPositionId);

    }

    @Override
    public void onAdResLoadFail(int errorCode, String msg) {
        ((AdReportSender) reporter).reportEventAsync("2","");
        // Resource failures emit the fixed code -1002, whatever errorCode was passed in.
        adListener.onADEvent(new AdEvent(-1002));

    }

    @Override
    public void onAdResLoaded() {

    }
}
