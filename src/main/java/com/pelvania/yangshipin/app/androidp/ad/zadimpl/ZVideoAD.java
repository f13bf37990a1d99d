/*
 * Drives one regular video ad for the host's controller lifecycle: loadAd fetches under a timeout,
 * and the first of load, no-ad or timeout to move state off 1 is the one relayed to the caller.
 * Host pause, resume, stop, key and destroy calls are forwarded to the stored ad, and onRelease
 * shows it.
 */
package com.pelvania.yangshipin.app.androidp.ad.zadimpl;

import android.view.KeyEvent;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.VideoAdListener;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Timer;
import java.util.TimerTask;

import ads.impl.AbstractAdController;
import app.ad.banner.AdEventListener;

// state: 1 loading, 2 loaded, 3 no ad, 4 timed out, 5 dismissed
public class ZVideoAD extends AbstractAdController {

    public static final String TAG = "ZVideoAD";
    public Timer timeoutTimer;
    public VideoAd videoAd;
    public long timeoutMillis;
    public AdEventListener callback;
    public VideoAdListener adListener =  new VideoAdListener() {

        @Override
        public void onADLoaded(String postId) {
            if ( state == 1) {
                state = 2;
                LogTools.logInfo2(TAG, "onADLoaded: " + postId + " hashCode: " + ZVideoAD.this.hashCode());
                if (callback != null) {
                    callback.onADLoaded(postId);
                }
            }
        }

        @Override
        public void onADClicked(CallbackBean callbackBean) {
            // Clicks are relayed in any state but only when a caller is registered; a null bean is
            // still passed on, only its log line is skipped.
            if (callback != null) {
                if (callbackBean != null) {
                    LogTools.logDebug2(TAG, "onADClicked:  linkUrl: " + callbackBean.linkUrl);
                }
                callback.onADClicked(callbackBean);
            }
        }

        @Override
        public void onADDismissed() {
            // Unlike the vertical controller, dismissal here does not stop the SDK ad; it only
            // records state 5 and notifies the caller.
            state = 5;
            LogTools.logInfo2(TAG, "onADDismissed");
            if (callback != null) {
                callback.onADDismissed();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            LogTools.logInfo2(TAG, "onNoAD");
            if (state == 1) {
                state = 3;
                if (callback != null) {
                    callback.onNoAD();
                }
            }
        }

        @Override
        public void onVipSkipClick() {
            LogTools.logInfo2(TAG, "onVipSkipClick");
            if (callback != null) {
                callback.onVipSkipClick();
            }
        }
    };

    @Override
    public void onVisibilityChanged(boolean isFullScreen) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (videoAd != null) {
            videoAd.onAdKeyDown(keyCode, event);
        }
        // Always reports the key as unhandled, so the host keeps processing it after the ad has
        // seen it.
        return false;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (videoAd != null) {
            videoAd.showAd();
        }
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        callback = null;
        if (videoAd != null) {
            LogTools.logInfo2(TAG, "release:  hashCode: " + hashCode());
            videoAd.release();
            // Nulling the ad turns every forwarding method into a no-op, so a repeated destroy or
            // a later pause does nothing.
            videoAd = null;
        }
    }

    @Override
    public void onPause() {
        if (videoAd != null) {
            LogTools.logInfo2(TAG, "onPause:  hashCode: " + hashCode());
            videoAd.onPause();
        }
    }

    @Override
    public void onResume() {
        if (videoAd != null) {
            LogTools.logInfo2(TAG, "onResume:  hashCode: " + hashCode());
            videoAd.onResume();
        }
    }

    @Override
    public void onStop() {
        if (videoAd != null) {
            LogTools.logInfo2(TAG, "onStop:  hashCode: " + hashCode());
            videoAd.onStop();
        }
    }


    public void cancelTimer() {
        if (timeoutTimer != null) {
            // Timer.cancel discards any pending timeout task but leaves the field set; a cancelled
            // Timer cannot schedule again, which is why loadAd creates a new one each time.
            timeoutTimer.cancel();
        }
    }

    public VideoAd loadAd(AdEventListener callback, final String postIds, VideoAd videoAd) {
        this.callback = callback;
        // Reset to loading before the timer and fetch start, so a previous attempt's final state
        // cannot block this attempt's callbacks.
        state = 1;
        this.videoAd = videoAd;
        cancelTimer();
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (state == 1) {
                    state = 4;
                    if (ZVideoAD.this.callback != null) {
                        ZVideoAD.this.callback.onADTimeOut();
                        LogTools.logInfo2(TAG, "onADTimeOut: " + postIds + " hashCode: " + hashCode());
                    }
                }
            }
        }, timeoutMillis);
        // The listener is attached before fetching so callbacks raised during fetchAdOnly are not
        // missed; a null videoAd throws here.
        videoAd.setListener(adListener);

        videoAd.fetchAdOnly(postIds);
        LogTools.logInfo2(TAG, "loadAd: " + postIds + " hashCode: " + hashCode() + " timeOut: " + timeoutMillis);
        return videoAd;
    }

    public void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
