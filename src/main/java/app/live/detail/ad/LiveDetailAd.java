/*
 * Runs an advertisement in a DetailAdView ahead of a live stream and reports its progress to the
 * player through LiveAdListener. Callers hand over ad items with loadAd, then call startAd, which
 * either loads the first item of the "1" list into the view or, when canShowAd fails, tells the
 * listener to restore the live stream. Callbacks from the view set shared flags (error, finished,
 * showing) that later gate canShowAd and isProAdReady, and write timing and state entries into
 * trackParams, which is the caller's own map when one is passed.
 */
package app.live.detail.ad;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import app.account.AccountManager;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveDetailAd {

    /**
     * Host-side callbacks; onLiveJump and onLiveRestore are the two outcomes when the view asks to
     * load video.
     */
    public static interface LiveAdListener {
        public void onAdResumed();

        public void onAdPaused();

        public void onAdEnd();

        public void onLiveRestore();

        public void onLiveJump(LiveStreamInfo liveStreamInfo);

        public void onAdBack();
    }

    /**
     * Keys written here are "ad_state", "live_detail_ad_start" and "live_detail_ad_end", the times
     * being SystemClock.elapsedRealtime milliseconds as strings.
     */
    private Map<String, String> trackParams;

    /**
     * Set by the first loadAd and never cleared in this class, so every later loadAd call is
     * ignored.
     */
    private boolean loaded;
    private boolean adAllowed;
    private boolean adDisabled;
    private boolean adFinished;
    private boolean skipped;
    private boolean adShowing;
    private boolean suppressed;
    private boolean hasError;

    /**
     * Ad lists keyed by type; only the first item of the "1" list is ever read.
     */
    private Map<String, ArrayList<AdItem>> adsByType = new HashMap<>();
    private LiveStreamInfo liveStreamInfo;

    private String adSlot;

    private DetailAdView adView;

    private LiveAdListener listener;

    public LiveDetailAd(DetailAdView adView, Map<String, String> trackParams) {
        this.adView = adView;
        this.adView.setStyleType(1);
        this.adView.hideBackView();
        this.adView.setDetailAdListener(adViewListener);
        // A null map is replaced by an empty one so the later puts always have a target.
        if (trackParams == null) {
            this.trackParams = new HashMap<>();
        } else {
            this.trackParams = trackParams;
        }
    }

    private DetailAdView.DetailAdListener adViewListener = new DetailAdView.DetailAdListener() {
        @Override
        public void onAdShown() {
            hasError = false;
            // isAdFinished therefore turns true once an ad has been shown, before it is dismissed.
            adFinished = true;
        }

        @Override
        public void onAdDismissed() {
            trackParams.put("live_detail_ad_end", "" + SystemClock.elapsedRealtime());
            if (listener != null) {
                listener.onAdEnd();
            }
        }

        @Override
        public void onBack() {
            if (listener != null) {
                listener.onAdBack();
            }
        }

        @Override
        public void onLoadVideo() {
            if (listener != null) {
                // With stream info set, the listener is sent to that stream; otherwise the current
                // live is restored.
                if (liveStreamInfo != null) {
                    listener.onLiveJump(liveStreamInfo);
                } else {
                    listener.onLiveRestore();
                }
            }
        }

        @Override
        public void onVerticalAdDismissed() {
            // adShowing is true here and false after onAdLoading; isProAdReady needs it false.
            adShowing = true;
            if (listener != null) {
                listener.onAdResumed();
            }
        }

        @Override
        public void onAdLoading() {
            adShowing = false;
            if (listener != null) {
                listener.onAdPaused();
            }
        }

        @Override
        public void onError() {
            // The error blocks canShowAd until resetState or a later onAdShown clears it.
            hasError = true;
            trackParams.put("ad_state", "3");
        }

        @Override
        public void onHideModeChanged(boolean isFullMode) {

        }
    };

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public void setAdOffset(int offset) {
        UIHelper.setLayoutSize(adView, -100, offset);
    }

    public void markSkipped() {
        skipped = true;
    }

    public boolean isAdFinished() {
        return adFinished;
    }

    public void startAd() {
        // Hiding also detaches the view listener, so it is reattached before the load.
        if (isAdViewVisible()) {
            hideAd();
        }
        if (!canShowAd()) {
            if (listener != null) {
                listener.onLiveRestore();
            }
            // State "1" records a start that was refused; "2" records that a load began.
            trackParams.put("ad_state", "1");
            return;
        }
        if (adView != null) {
            trackParams.put("ad_state", "2");
            trackParams.put("live_detail_ad_start", "" + SystemClock.elapsedRealtime());
            adView.setIsProType(isProAd());
            adView.setDetailAdListener(adViewListener);
            adView.loadAdById(getAdId(), adSlot);
        }
    }

    /**
     * loaded, adFinished, suppressed and adDisabled are left untouched.
     */
    public void resetState() {
        adShowing = false;
        hasError = false;
        skipped = false;
    }

    public boolean canShowAd() {
        // All eight checks must pass; for example, a VIP user with a valid ad id gets false, so
        // startAd restores the live stream instead.
        return !TextUtils.isEmpty(getAdId()) && adAllowed && !isSuppressed() && !skipped && !hasError && !AccountManager.getInstance().isVip() && PlayerScreenStyleObserver.isSmallScreen() && !adDisabled;
    }

    public boolean isProAdReady() {
        return isProAd() && canShowAd() && !adShowing;
    }

    public void pauseAd() {
        if (adView != null) {
            adView.pauseAd();
        }
    }

    public void resumeAd() {
        if (adView != null) {
            adView.onResume();
        }
    }

    public void stopAd() {
        if (adView != null) {
            adView.release();
        }
    }

    /**
     * Unlike releaseAd, this also detaches the view listener, so no further callbacks arrive.
     */
    public void hideAd() {
        if (adView == null) {
            return;
        }
        adView.setDetailAdListener(null);
        adView.unregisterListeners();
        adView.setVisibility(View.GONE);
    }

    public void releaseAd() {
        if (adView != null) {
            adView.unregisterListeners();
            UIHelper.setViewVisibility(adView,View.GONE);
        }
    }

    public void clearAd() {
        // Pauses and detaches the listener but leaves the view visible.
        pauseAd();
        if (adView != null) {
            adView.setDetailAdListener(null);
        }
    }

    /**
     * Example: a first call with {"1": [item]} and true stores both; a second call with any map
     * returns at once, keeping the first data.
     */
    public void loadAd(Map<String, ArrayList<AdItem>> adItemMap, boolean ifAdAllowed) {
        if (loaded) {
            return;
        }
        loaded = true;
        adFinished = false;
        adsByType.clear();
        adAllowed = ifAdAllowed;
        if (adItemMap != null) {
            // Entries are copied, but the lists themselves stay shared with the caller's map.
            adsByType.putAll(adItemMap);
        }
    }

    public void setListener(LiveAdListener listener) {
        this.listener = listener;
    }

    public void setAdDisabled(boolean adDisabled) {
        this.adDisabled = adDisabled;
    }

    public void setAdSlot(String adSlot) {
        this.adSlot = adSlot;
    }

    public void setLiveStreamInfo(LiveStreamInfo liveStreamInfo) {
        this.liveStreamInfo = liveStreamInfo;
    }

    /**
     * Gives "" when the "1" list is missing, empty or starts with null, which makes canShowAd
     * false.
     */
    private String getAdId() {
        if (adsByType == null) {
            return "";
        }
        ArrayList<AdItem> ads = adsByType.get("1");
        if (ads != null && ads.size() > 0) {
            AdItem ad = ads.get(0);
            if (ad != null) {
                return ad.id;
            }
        }
        return "";
    }

    private boolean isAdViewVisible() {
        return adView != null && adView.getVisibility() == View.VISIBLE;
    }

    private boolean isProAd() {
        if (adsByType == null) {
            return false;
        }
        ArrayList<AdItem> ads = adsByType.get("1");
        if (ads != null && ads.size() > 0) {
            AdItem ad = ads.get(0);
            if (ad != null) {
                // Uses the same first item as getAdId, so the pro flag always matches the ad that
                // is loaded.
                return ad.proType == 1;
            }
        }
        return false;
    }

    private boolean isSuppressed() {
        return suppressed;
    }

}
