/*
 * Builds ad controllers for each ad format from the listener, placement id and timeout held in
 * AdFactory. Most methods create a new controller, pass it the timeout where its type supports
 * one, and start loading with the config, the placement id and the given view. The two splash
 * methods instead fetch shared instances from AdRegistry and initialize them with the caller's ad
 * id, so repeated calls reconfigure one object.
 */
package ads.impl;

import android.content.Context;
import android.widget.FrameLayout;

import app.ad.banner.BannerAdController;
import app.ad.banner.FeedBannerAdController;
import app.ad.banner.InterstitialAdAdapter;
import app.ad.banner.SuperAdAdapter;

import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZFeedAD;
import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZProVideoAD;
import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZSplashAD;
import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZSplashProAD;
import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZVerticalVideAD;
import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZVideoAD;
import com.dalvofen.ads.ad.AdView;
import com.dalvofen.ads.ad.SuperAdView;
import com.dalvofen.ads.list.ListItemAd;
import com.dalvofen.ads.nterstitial.InterstitialAD;
import com.dalvofen.ads.video.VerticalVideoAd;
import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.dalvofen.ads.video.pro.ProVideoAd;

/** 默认工厂实现 */
public class DefaultAdFactory extends AdFactory {

    /**
     * Starts a banner request at once with the current config and placement id; no timeout is
     * applied.
     */
    @Override
    public AbstractAdController createDefaultController() {
        BannerAdController adController = new BannerAdController();
        adController.requestAd(config, placementId);
        return adController;
    }

    /**
     * Returns the shared registry instance, so each call re-initializes the same controller with
     * the new context and container. The cast relies on the registry mapping this type to a
     * ZSplashAD.
     */
    @Override
    public AbstractAdController createOverlayBanner(
            String adId, Context context, FrameLayout contentContainer) {
        ZSplashAD adController = (ZSplashAD) AdRegistry.getAd(AdRegistry.SPLASH_AD_TYPE);
        adController.setTimeout(this.timeoutMs);
        adController.init(config, adId, context, contentContainer);
        return adController;
    }

    /**
     * Same shared-instance pattern as createOverlayBanner, using the pro splash entry,
     * setTimeoutDelay and initAd.
     */
    @Override
    public AbstractAdController createInlineBanner(
            String adId, Context context, FrameLayout contentContainer) {
        ZSplashProAD adController = (ZSplashProAD)AdRegistry.getAd(AdRegistry.SPLASH_AD_PRO_TYPE);
        adController.setTimeoutDelay(timeoutMs);
        adController.initAd(config, adId, context, contentContainer);
        return adController;
    }

    /**
     * A new controller is created per call; the timeout is set before loadAd so it applies to that
     * load.
     */
    @Override
    public AbstractAdController createVideoController(VideoAd contentView) {
        ZVideoAD adController = new ZVideoAD();
        adController.setTimeout(timeoutMs);
        adController.loadAd(config, placementId, contentView);
        return adController;
    }

    /**
     * Same pattern as createVideoController, for the vertical video view.
     */
    @Override
    public AbstractAdController createVerticalVideoController(
            VerticalVideoAd contentView) {
        ZVerticalVideAD adController = new ZVerticalVideAD();
        adController.setTimeout(timeoutMs);
        adController.loadAd(config, placementId, contentView);
        return adController;
    }

    /**
     * Loads with both the vertical and the regular pro video views and passes the pp array through
     * unchanged.
     */
    @Override
    public AbstractAdController createProVideoController(
            ProVerticalVideoAd verticalVideoAd, ProVideoAd proVideoAd, int[] pp) {
        ZProVideoAD adController = new ZProVideoAD();
        adController.setTimeOut(timeoutMs);
        adController.loadAd(this.config, placementId, verticalVideoAd, proVideoAd, pp);
        return adController;
    }

    /**
     * The interstitial adapter receives no timeout.
     */
    @Override
    public AbstractAdController createInterstitialController(
            InterstitialAD interstitialAD) {
        InterstitialAdAdapter adController = new InterstitialAdAdapter();
        adController.loadAd(config, placementId, interstitialAD);
        return adController;
    }

    /**
     * Feed list items get a new controller with the timeout applied before loading.
     */
    @Override
    public AbstractAdController createListItemController(ListItemAd contentView) {
        ZFeedAD adController = new ZFeedAD();
        adController.setTimeOut(timeoutMs);
        adController.loadAd(config, placementId, contentView);
        return adController;
    }

    /**
     * Loads through loadFeedAd, and no timeout is set.
     */
    @Override
    public AbstractAdController createAdViewController(AdView adView) {
        FeedBannerAdController adController = new FeedBannerAdController();
        adController.loadFeedAd(config, placementId, adView);
        return adController;
    }

    /**
     * The super ad adapter loads without a timeout.
     */
    @Override
    public AbstractAdController createSuperAdController(SuperAdView superAdView) {
        SuperAdAdapter adController = new SuperAdAdapter();
        adController.loadAd(config, placementId, superAdView);
        return adController;
    }
}
