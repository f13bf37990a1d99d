/*
 * Drives one vertical video ad through load, show and teardown for the host's controller
 * lifecycle. loadAd stores the caller's listener, sets state to 1, starts a one-shot timeout and
 * asks the SDK only to fetch. The SDK listener and the timeout task then race on state, and
 * whichever moves it off 1 first decides whether the caller hears loaded, no-ad or timed out.
 * setTimeout must be called before loadAd for its delay to apply.
 */
package com.pelvania.yangshipin.app.androidp.ad.zadimpl;

import android.view.KeyEvent;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.video.VerticalVideoAd;
import com.dalvofen.ads.video.VideoAdListener;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Timer;
import java.util.TimerTask;

import ads.impl.AbstractAdController;
import app.ad.banner.AdEventListener;

// state: 1 loading, 2 loaded, 3 no ad, 4 timed out, 5 dismissed
public class ZVerticalVideAD extends AbstractAdController {

    public static final String TAG = "ZVerticalVideAD";
    public Timer timeoutTimer;
    public VerticalVideoAd videoAd;
    public long timeoutMillis;
    public AdEventListener callback;
    /**
     * Receives SDK callbacks for the ad passed to loadAd and relays them to callback. The loaded
     * and no-ad paths act only while state is 1, so after a timeout (state 4) a late load or
     * failure never reaches the caller.
     */
    public VideoAdListener adListener =  new VideoAdListener() {

        @Override
        public void onADLoaded(String postId) {
            if ( state == 1) {
                state = 2;
                LogTools.logInfo2(TAG, "onADLoaded: " + postId + " hashCode: " + ZVerticalVideAD.this.hashCode());
                if (callback != null) {
                    callback.onADLoaded(postId);
                }
            }
        }

        @Override
        public void onADClicked(CallbackBean callbackBean) {
            if (callback != null) {
                if (callbackBean != null) {
                    LogTools.logDebug2(TAG, "onADClicked:  linkUrl: " + callbackBean.linkUrl);
                }
                callback.onADClicked(callbackBean);
            }
        }

        @Override
        public void onADDismissed() {
            // Dismissal is recorded whatever the current state, even after a timeout, and the SDK
            // ad is then stopped through this controller's onStop.
            state = 5;
            LogTools.logInfo2(TAG, "onADDismissed");
            if (callback != null) {
                callback.onADDismissed();
            }
            ZVerticalVideAD.this.onStop();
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
        return false;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (videoAd != null) {
            // loadAd only fetches; this is the call in this class that shows the fetched ad, after
            // the base class has handled release.
            videoAd.showAd();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending timeout from reaching the caller, and clearing callback
        // silences SDK callbacks that still arrive, since every relay checks it for null.
        cancelTimer();
        callback = null;
        if (videoAd != null) {
            LogTools.logInfo2(TAG, "release:  hashCode: " + hashCode());
            videoAd.release();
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
            timeoutTimer.cancel();
        }
    }

    public VerticalVideoAd loadAd(AdEventListener callback, final String postIds, VerticalVideoAd videoAd) {
        this.callback = callback;
        state = 1;
        this.videoAd = videoAd;
        cancelTimer();
        timeoutTimer = new Timer();
        // The task runs once on the Timer's own thread after timeoutMillis. With the default of 0
        // it fires at once, and a negative value makes schedule throw IllegalArgumentException.
        // Example: setTimeout(3000) then loadAd means a load not reported within 3 s becomes state
        // 4 and onADTimeOut.
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (state == 1) {
                    state = 4;
                    if (ZVerticalVideAD.this.callback != null) {
                        ZVerticalVideAD.this.callback.onADTimeOut();
                        LogTools.logInfo2(TAG, "onADTimeOut: " + postIds + " hashCode: " + hashCode());
                    }
                }
            }
        }, timeoutMillis);
        videoAd.setListener(adListener);

        videoAd.fetchAdOnly(postIds);
        LogTools.logInfo2(TAG, "loadAd: " + postIds + " hashCode: " + hashCode() + " timeOut: " + timeoutMillis);
        return videoAd;
    }

    public void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
