/*
 * Wraps an SDK ad view, which both fetches and displays its ad, in the AbstractAdController
 * lifecycle. loadAd sets a placeholder image, requests the ad for a post id and attaches a shared
 * listener that forwards load, click and no-fill events to the caller's callback. Resume, pause
 * and destroy are passed through to the view.
 */
package app.ad.banner;

import android.view.KeyEvent;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.AdViewListener;
import com.dalvofen.ads.ad.SuperAdView;
import com.tencent.videolite.android.component.log.LogTools;

import ads.impl.AbstractAdController;

public class SuperAdAdapter extends AbstractAdController {
    public static final String LOG_TAG = "ZSuperAd";
    public SuperAdView superAdView;
    public AdEventListener callback;
    public String adPostId;
    public AdViewListener adViewListener;

    public SuperAdAdapter() {
        // The listener is created once in the constructor and attached again on each loadAd. Its
        // hashCode() calls log the listener's identity, not the adapter's.
        adViewListener = new AdViewListener() {
            @Override
            public void onADLoaded() {
                if (callback != null) {
                    callback.onADLoaded();
                }
                LogTools.logInfo2(LOG_TAG, "onADLoaded: postIds" + adPostId + " hashCode: " + hashCode());
            }

            @Override
            public void onADClicked(CallbackBean callbackBean) {
                if (callback != null) {
                    callback.onADClicked(callbackBean);
                }
                LogTools.logInfo2(LOG_TAG, "onADClicked: postIds" + adPostId + " hashCode: " + hashCode());
            }

            @Override
            public void onNoAD(AdError adError) {
                if (callback != null) {
                    callback.onNoAD();
                }
                LogTools.logInfo2(LOG_TAG, "onNoAD: postIds" + adPostId + " hashCode: " + hashCode());
            }
        };
    }

    public void loadAd(AdEventListener listener, String adPostId, SuperAdView superAdView) {
        // There is no null check here, so a null view throws at setLoadingImage after state,
        // callback and post id have already been replaced.
        state = 1;
        callback = listener;
        this.adPostId = adPostId;
        this.superAdView = superAdView;
        superAdView.setLoadingImage(R.drawable.default_brand_place_holder);
        // The view fetches and displays in one call, unlike the interstitial adapter's
        // fetchAdOnly.
        superAdView.fetchAndShowIn(adPostId);
        superAdView.setListener(adViewListener);
        LogTools.logInfo2(LOG_TAG, "loadAd: " + adPostId + " hashCode: " + hashCode());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    @Override
    public void onVisibilityChanged(boolean visible) {

    }


    @Override
    public void onResume() {
        if(superAdView != null){
            superAdView.onResume();
        }
    }


    @Override
    public void onPause() {
        if(superAdView != null){
            superAdView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The callback is dropped before the view is destroyed, but superAdView itself is kept, so
        // a later onResume or onPause still reaches it.
        if (callback != null) callback = null;
        if(superAdView != null){
            superAdView.onDestroy();
        }
    }

    @Override
    public void onStop() {

    }


}
