/*
 * Declares one creation method per ad kind, each returning an AbstractAdController so that callers
 * can drive any ad through the same state queries, key handling and visibility calls. Most methods
 * wrap an ad object the caller already holds; the two banner methods instead take an id string, an
 * Android Context and a FrameLayout.
 */
package app.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.dalvofen.ads.ad.AdView;
import com.dalvofen.ads.ad.SuperAdView;
import com.dalvofen.ads.list.ListItemAd;
import com.dalvofen.ads.nterstitial.InterstitialAD;
import com.dalvofen.ads.video.VerticalVideoAd;
import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.dalvofen.ads.video.pro.ProVideoAd;

import ads.impl.AbstractAdController;

public interface AdControllerFactory {
    /**
     * 默认的ad Controller.
     */
    AbstractAdController createDefaultController();

    AbstractAdController createAdViewController(AdView adView);

    /**
     * Receives both a ProVerticalVideoAd and a ProVideoAd together with skipContainerInsets in a
     * single call, so one controller is built for the pair.
     */
    AbstractAdController createProVideoController(
            ProVerticalVideoAd proVerticalVideoAd,
            ProVideoAd proVideoAd,
            int[] skipContainerInsets);

    AbstractAdController createVideoController(VideoAd videoAd);

    AbstractAdController createInterstitialController(InterstitialAD interstitialAD);

    AbstractAdController createVerticalVideoController(VerticalVideoAd verticalVideoAd);

    AbstractAdController createSuperAdController(SuperAdView superAdView);

    AbstractAdController createListItemController(ListItemAd listItemAd);

    AbstractAdController createOverlayBanner(String postID, Context context, FrameLayout adContainer);

    AbstractAdController createInlineBanner(String postID, Context context, FrameLayout adContainer);
}
