/*
 * Wraps a splash SDK ad object so that loading, a load deadline, showing and lifecycle events go
 * through one controller. init stores the listener and ad position and builds the SplashAD. loadAd
 * sets the state to LOADING, arms a Timer and asks the SDK only to fetch. Whichever of onADLoaded,
 * onNoAD or the timer task first sees LOADING moves the state on, and later ones are ignored.
 * showAd then displays the fetched ad, and onDestroy releases the SDK object, drops the listener
 * and cancels the timer.
 */
package com.pelvania.yangshipin.app.androidp.ad.zadimpl;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.splash.SplashAD;
import com.dalvofen.ads.splash.SplashAdListener;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Timer;
import java.util.TimerTask;

import ads.impl.AbstractAdController;
import app.ad.banner.AdEventListener;

public class ZSplashAD extends AbstractAdController {

    public static final String TAG = "ZSplashAD";
    /**
     * State codes are only compared for equality with the state field, never ordered.
     */
    private static final int LOADING = 1;
    private static final int LOADED = 2;
    private static final int TIMEOUT = 4;
    private static final int RES_NO_AD = 3;

    /**
     * Set just before the fetch so onADLoaded can log the elapsed time, e.g. a start of 1000 and a
     * load at 1350 logs 350ms.
     */
    public long loadStartTime;
    public SplashAD splashAd;

    public AdEventListener listener;
    public String posId;
    /**
     * Stays 0 unless setTimeout is called before loadAd; a delay of 0 makes the timeout task run
     * at once, and a negative delay makes Timer.schedule throw IllegalArgumentException.
     */
    public long timeoutMillis;
    public Timer timer;

    public SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADButtonClicked() {
            LogTools.logDebug2(TAG, "onADButtonClicked: " + posId + ", " + listener);
            if (listener != null) {
                listener.onADButtonClicked();
            }
        }

        @Override
        public void onADClicked(CallbackBean info) {
            if (info != null) {
                LogTools.logDebug2(TAG, "onADClicked: " + posId
                        + " linkUrl: " + info.linkUrl);
            }
            if (listener != null) {
                listener.onADClicked(info);
            }
        }

        @Override
        public void onADDismissed() {
            LogTools.logDebug2(TAG, "onADDismissed: " + posId);
            if (listener != null) {
                listener.onADDismissed();
            }
        }

        @Override
        public void onADLoaded() {
            LogTools.logDebug2(TAG, "onADLoaded: " + (System.currentTimeMillis() - loadStartTime) + "ms");
            // Ignores a load result that arrives after a timeout or no-ad result has already ended
            // this load.
            if (state == LOADING) {
                LogTools.logDebug2(TAG, "onADLoaded: " + posId);
                state = LOADED;
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            LogTools.logDebug2(TAG, "onADTick:" + listener + ", " + posId);
            if (listener != null) {
                listener.onADTick(millisUntilFinished);
            }
        }

        @Override
        public void onNoAD(AdError error) {
            // Same guard as onADLoaded, so a late no-ad after a timeout is not reported.
            if (state == LOADING) {
                LogTools.logDebug2(TAG, "onNoAD: " + posId);
                state = RES_NO_AD;
                if (listener != null) {
                    listener.onNoAD();
                }
            }
        }

        @Override
        public void onSkipClicked() {
            if (listener != null) {
                LogTools.logDebug2(TAG, "onSkipClicked: " + posId);
                listener.onSkipClicked();
            }
        }
    };

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (splashAd != null) {
            splashAd.onKeyDown(keyCode, event);
        }
        // Always reports the key as not consumed, even when the SDK saw it.
        return false;
    }

    @Override
    public void onDestroy() {
        if (splashAd != null) {
            splashAd.onDestroy();
            // Nulling makes later lifecycle, show and load calls no-ops.
            splashAd = null;
        }
        listener = null;
        cancelTimer();
    }

    @Override
    public void onPause() {
        LogTools.logDebug2(TAG, "onPause: " + posId);
        if (splashAd != null) {
            splashAd.onPause();
        }
    }

    @Override
    public void onResume() {
        LogTools.logDebug2(TAG, "onResume: " + splashAd);
        if (splashAd != null) {
            splashAd.onResume();
            // Reports the timeout again on resume while the state is still TIMEOUT, so each resume
            // after a timeout repeats the notification.
            if (state == TIMEOUT && listener != null) {
                listener.onADTimeOut();
            }
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            // The timer is not nulled, and calling cancel again on an already cancelled Timer does
            // nothing.
            timer.cancel();
        }
    }

    public void init(AdEventListener listener, String posId, Context context, FrameLayout viewGroupSplash) {
        this.listener = listener;
        this.posId = posId;
        splashAd = new SplashAD(posId, context, viewGroupSplash, null);
    }

    public void loadAd() {
        state = LOADING;
        // Cancels the previous load's timer so its task cannot mark this new load as timed out.
        cancelTimer();
        timer = new Timer();
        // Reports a timeout if no load result arrived before the deadline.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, so onADTimeOut reaches the listener
                // off the thread that called loadAd.
                if (state == LOADING) {
                    state = TIMEOUT;
                    LogTools.logInfo2(TAG, "onADTimeOut: " + posId);
                    if (listener != null) {
                        listener.onADTimeOut();
                    }
                }
            }
        }, this.timeoutMillis);
        LogTools.logDebug2(TAG, "loadAd: " + posId);
        if (splashAd != null) {
            // The listener is attached before fetching so the SDK's callbacks reach the state
            // checks above.
            splashAd.setListener(splashAdListener);
            loadStartTime = System.currentTimeMillis();
            splashAd.fetchAdOnly();
        }
    }

    public void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setLogo(int res, int w_in_dp) {
        if (splashAd != null) {
            splashAd.setLogo(res, w_in_dp);
        }
    }

    /**
     * Meant to follow a successful loadAd, since the SDK was asked only to fetch.
     */
    public void showAd(FrameLayout container) {
        LogTools.logDebug2(TAG, "showAd:" + splashAd);
        if (splashAd != null) {
            splashAd.showAd(container);
        }
    }
}
