/*
 * Loads a splash ad for a placement id into a FrameLayout and turns the ad SDK's events into
 * AdListener callbacks plus launch-time and impression reports. The constructor registers a
 * PublishGuard condition that is active while adShown is true. loadAndShow creates the controller
 * with adListener and a remotely configured timeout, showInLayout displays it, and dismissal
 * clears adShown. destroy releases the controller, drops the callback and unregisters the
 * condition.
 */
package app.splash.ad;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;
import app.activity.PublishGuard;
import app.config.flags.RemoteConfig;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.home.cache.AdReport;
import app.home.cache.LaunchTimeReporter;

import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZSplashProAD;
import com.dalvofen.ads.CallbackBean;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.component.log.LogTools;

public class SplashAdManager2 {
    public static final String TAG = "ZDSplashAdProManager";
    public boolean adShown;
    public AbstractAdController ad;
    /**
     * Wait time in seconds, multiplied by 1000 for the factory.
     */
    public int adTimeout;
    public AdListener callback;
    public PublishGuard.Condition observer;
    public Long startTime;
    public String posId;

    public SplashAdManager2(AdListener callback) {
        observer = new PublishGuard.Condition() {
            @Override
            public boolean isActive() {
                return adShown;
            }
        };
        this.callback = callback;
        PublishGuard.getInstance().registerObserver(observer);
    }

    private void initAdOverTime() {
        try {
            // Defaults to 2 seconds, and a configured value of 0 or below is also replaced by 2.
            // If reading throws, adTimeout keeps its previous value.
            adTimeout = RemoteConfig.getInt4("ad_wait_time", "android_splash", 2);
            if (adTimeout <= 0) {
                adTimeout = 2;
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "initAdOverTime error:" + e.getMessage());
        }
    }

    private void notifyAdClosed() {
        if (callback != null) {
            callback.onSplashEnd();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when no ad exists, so the host handles the key itself.
        return ad != null && ad.onKeyDown(keyCode, event);
    }

    public void destroy() {
        if (ad != null) {
            ad.onDestroy();
        }
        if (callback != null) {
            // Clearing the callback keeps listener events that arrive after destroy from reaching
            // the host.
            callback = null;
        }
        PublishGuard.getInstance().unregisterObserver(observer);
    }

    public void onPause3() {
        if (ad != null) {
            ad.onPause();
        }
    }

    public void onResume() {
        if (ad != null) {
            ad.onResume();
        }
    }

    /**
     * Only ZSplashProAD controllers are shown; for any other type adShown stays false.
     */
    public void showInLayout(FrameLayout layout) {
        if (ad instanceof ZSplashProAD) {
            ((ZSplashProAD) ad).showSplashAd(layout);
            adShown = true;
        }
    }

    public void loadAndShow(String posId, FrameLayout layout) {
        // A null layout or empty id leaves ad null, so the forwarding methods do nothing.
        if (layout == null || TextUtils.isEmpty(posId)) {
            return;
        }
        initAdOverTime();
        this.posId = posId;
        // Base time for the ad_load_time values reported on load or no-fill.
        startTime = System.currentTimeMillis();
        ad = AdFactory.createDefault()
                .setConfig(adListener)
                .setTimeoutMs(adTimeout * 1000L)
                .createInlineBanner(posId, layout.getContext(), layout);
        if (ad instanceof ZSplashProAD) {
            ((ZSplashProAD) ad).loadAd();
        }
        LaunchTimeReporter.getInstance().putUdfValue("ad_type", 2);
    }

    /**
     * As a field initializer it exists before the constructor body runs, so it is ready when
     * loadAndShow hands it to the factory.
     */
    public AdEventListener adListener = new AdEventListener() {
        @Override
        public void onADDismissed() {
            super.onADDismissed();
            // Clearing adShown deactivates the PublishGuard condition before the host is told the
            // splash ended.
            adShown = false;
            notifyAdClosed();
            final View pageView = ServiceRegistry.getInstance(VideoPageHelper.class).getPageView();
            if (pageView instanceof LoopBoardView) {
                ((LoopBoardView) pageView).setInitPage();
            }
        }

        @Override
        public void onNoAD() {
            super.onNoAD();
            notifyAdClosed();
            // Elapsed milliseconds since loadAndShow. The last reportAdResult argument is 0 here
            // and 1 in onADLoaded.
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", System.currentTimeMillis() - startTime);
            AdReport.reportAdResult("splash_screen", "imp", posId, 0);
        }

        @Override
        public void onADLoaded() {
            super.onADLoaded();
            if (callback != null) {
                callback.onADLoaded();
            }
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", System.currentTimeMillis() - startTime);
            AdReport.reportAdResult("splash_screen", "imp", posId, 1);
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            super.onADTick(millisUntilFinished);
        }

        @Override
        public void onADClicked(CallbackBean bean) {
            super.onADClicked(bean);
            // The ad is paused before the click is forwarded to the host.
            if (ad != null) {
                ad.onPause();
            }
            if (callback != null) {
                callback.onADClicked(bean);
            }
        }

        @Override
        public void onProAdShow() {
            super.onProAdShow();
        }

        @Override
        public void onSplashAnimStart() {
            super.onSplashAnimStart();
            if (callback != null) {
                callback.onAdShown();
            }
        }

        @Override
        public void onADTimeOut() {
            super.onADTimeOut();
            notifyAdClosed();
            AdReport.reportAdResult("splash_screen", "imp", posId, 0);
            // On timeout the configured wait in seconds is stored as ad_load_time, and
            // ad_load_timeout is set to true.
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", adTimeout);
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_timeout", true);
        }

        @Override
        public void onSkipClicked() {
            super.onSkipClicked();
            // Skipping ends the splash like dismissal, but adShown is not cleared here.
            notifyAdClosed();
        }
    };
}
