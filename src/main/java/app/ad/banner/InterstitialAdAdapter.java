/*
 * Wraps an ads SDK interstitial in the AbstractAdController lifecycle. loadAd stores the caller's
 * listener and post id, starts a fetch and attaches one shared SDK listener, which forwards load,
 * no-fill and click events to the caller and logs them. The lifecycle hooks close the ad on
 * prepare and destroy, and a back press counts as handled while the ad is showing.
 */
package app.ad.banner;

import android.view.KeyEvent;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.nterstitial.InterstitialAD;
import com.dalvofen.ads.nterstitial.InterstitialADListener;
import com.tencent.videolite.android.component.log.LogTools;

import ads.impl.AbstractAdController;

public class InterstitialAdAdapter extends AbstractAdController {
    public static final String LOG_TAG = "ZInterstitialAD";
    public InterstitialAD interstitialAd;
    public AdEventListener callback;
    public InterstitialADListener adListener;
    public String adPostId;

    public InterstitialAdAdapter() {
        // The listener is built once per adapter and reused on every load. Inside it, hashCode()
        // returns the listener's own hash, not the adapter's.
        adListener = new InterstitialADListener() {

            @Override
            public void onADLoaded() {
                if (callback != null) {
                    callback.onADLoaded();
                }
                LogTools.logInfo2(LOG_TAG, "onADLoaded: postIds" + adPostId + " hashCode: " + hashCode() + " listener " + callback);
            }

            // The AdError is dropped, so callers only learn that no ad was returned.
            @Override
            public void onNoAD(AdError adError) {
                if (callback != null) {
                    callback.onNoAD();
                }
                LogTools.logInfo2(LOG_TAG, "onNoAD: postIds" + adPostId + " hashCode: " + hashCode());
            }

            // A dismissal is not forwarded to the caller.
            @Override
            public void onADDismissed() {

            }

            @Override
            public void onADClicked(CallbackBean callbackBean) {
                if (callback != null) {
                    callback.onADClicked(callbackBean);
                }
                LogTools.logInfo2(LOG_TAG, "onADClicked: postIds" + adPostId + " hashCode: " + hashCode());
            }
        };
    }

    public void loadAd(AdEventListener listener, String adPostId, InterstitialAD interstitialAD) {
        // A null ad returns before any field changes, so the previous ad, callback and state
        // remain.
        if (interstitialAD == null) {
            return;
        }
        this.interstitialAd = interstitialAD;
        state = 1;
        callback = listener;
        this.adPostId = adPostId;
        interstitialAD.fetchAdOnly(adPostId);
        interstitialAD.setListener(adListener);
        LogTools.logInfo2(LOG_TAG, "loadAd: " + adPostId + " hashCode: " + interstitialAD.hashCode());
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
    }


    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Clearing the callback first makes any later SDK event fall through the null checks in
        // adListener.
        if (callback != null) callback = null;
        if (interstitialAd != null && interstitialAd.isShow()) {
            interstitialAd.close();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The ad is closed whether or not it is showing, unlike in onDestroy.
        if (interstitialAd != null) {
            interstitialAd.close();
        }
    }


    @Override
    public boolean isBackHandled() {
        // True only while an ad exists and is showing.
        return interstitialAd == null ? false : interstitialAd.isShow();
    }


}
