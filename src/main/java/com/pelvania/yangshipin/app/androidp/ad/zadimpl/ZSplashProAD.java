/*
 * Wraps a SplashProAD splash ad and reports its events to an AdEventListener. initAd builds the ad
 * for a container and registers this object with EventBus and the app lifecycle notifier. loadAd
 * starts a timeout timer and fetches the ad, and showSplashAd shows it and re-positions it 2500 ms
 * later. The shared state value is set to 1 while fetching, then 2 when loaded, 3 when there is no
 * ad, or 4 when the timer fires first. The ad is muted when playback starts, on a Zoomer event and
 * when the app goes to background; onDestroy releases the ad, the timer and both registrations.
 */
package com.pelvania.yangshipin.app.androidp.ad.zadimpl;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.splash.SplashProAD;
import com.dalvofen.ads.splash.SplashProAdListener;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartPlayEvent;

import java.util.Timer;
import java.util.TimerTask;

import ads.impl.AbstractAdController;
import app.ad.banner.AdEventListener;
import app.activity.util.AppLifecycleNotifier;
import model.Zoomer;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZSplashProAD extends AbstractAdController {

    public static final String LOG_TAG = "ZSplashProAD";

    public SplashProAD splashAd;
    public AdEventListener callback;
    public String postId;
    public long timeoutDelay;
    public Timer timeoutTimer;
    public long loadStartTime;

    /**
     * Each listener method forwards to callback; once onDestroy sets callback to null, SDK events
     * are logged at most and then dropped.
     */
    public SplashProAdListener adListener = new SplashProAdListener() {
        @Override
        public void onADLoaded(String adId) {
            // The elapsed time is measured from loadStartTime, which loadAd sets just before
            // fetchAdOnly.
            LogTools.logVerbose2(LOG_TAG, "onADLoaded: " + (System.currentTimeMillis() - loadStartTime) + "ms");

            // Only the first outcome of a fetch counts: if the timer has already set state 4, a
            // late load is ignored, so the caller never gets onADLoaded after onADTimeOut.
            if (state != 1) {
                return;
            }

            LogTools.logVerbose2(LOG_TAG, "onADLoaded: " + postId);
            state = 2;
            if (callback != null) {
                callback.onADLoaded();
            }
        }

        @Override
        public void onNoAD(AdError error) {
            // Like onADLoaded, this is skipped once a load or a timeout has already been reported,
            // so the caller gets only one result.
            if (state != 1) {
                return;
            }

            LogTools.logVerbose2(LOG_TAG, "onNoAD: " + postId);
            state = 3;
            if (callback != null) {
                callback.onNoAD();
            }
        }

        @Override
        public void onADClicked(CallbackBean data) {
            if (data != null) {
                LogTools.logVerbose2(LOG_TAG, "onADClicked: " + postId + " linkUrl: " + data.linkUrl);
            }
            if (callback != null) {
                callback.onADClicked(data);
            }
        }

        @Override
        public void onADButtonClicked() {
            LogTools.logVerbose2(LOG_TAG, "onADButtonClicked: " + postId + ", " + callback);

            if (callback != null) {
                callback.onADButtonClicked();
            }
        }

        @Override
        public void onADDismissed() {
            LogTools.logVerbose2(LOG_TAG, "onADDismissed: " + postId);

            if (callback != null) {
                callback.onADDismissed();
            }

        }

        @Override
        public void onADTick(long millisUntilFinished) {
            LogTools.logVerbose2(LOG_TAG, "onADTick:" + callback + ", " + postId);

            if (callback != null) {
                callback.onADTick(millisUntilFinished);
            }
        }

        @Override
        public void onSplashAnimStart() {
            LogTools.logVerbose2(LOG_TAG, "onSplashAnimStart: ");
            if (callback != null) {
                callback.onSplashAnimStart();
            }
        }

        @Override
        public void onSkipClicked() {
            if (callback != null) {
                LogTools.logVerbose2(LOG_TAG, "onSkipClicked: " + postId);
                callback.onSkipClicked();
            }
        }

        @Override
        public void onProAdShow() {
            LogTools.logVerbose2(LOG_TAG, "onProAdShow: ");
            if (callback != null) {
                callback.onProAdShow();
            }
        }
    };

    public ZSplashProAD() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (splashAd != null) {
            splashAd.onKeyDown(keyCode, event);
        }
        // Always reports the key as not consumed, even when the ad handled it.
        return false;
    }

    @Override
    public void onDestroy() {
        // The ad is nulled after its own onDestroy, so later mute, pause, resume and delayed
        // position calls become no-ops.
        if (splashAd != null) {
            splashAd.onDestroy();
            splashAd = null;
        }
        callback = null;
        cancelTimer();
        // Undoes the registrations made in initAd, so EventBus and the lifecycle notifier stop
        // calling into this released object.
        EventBus.getDefault().unregister(this);
        AppLifecycleNotifier.getInstance().unregisterObserver(appStateObserver);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Subscribe
    public void onLeaveStopProADEvent(Zoomer event) {
        if (splashAd == null) {
            return;
        }
        LogTools.logVerbose2(LOG_TAG, "onLeaveStopProADEvent");
        splashAd.setProAdMute(true);
    }

    @Override
    public void onPause() {
        LogTools.logVerbose2(LOG_TAG, "onPause: " + postId);
        if (splashAd != null) {
            splashAd.onPause();
        }
    }

    @Override
    public void onResume() {
        LogTools.logVerbose2(LOG_TAG, "onResume: " + splashAd);
        if (splashAd != null) {
            splashAd.onResume();

            // A timeout that fired while the page was paused is reported again here; state stays 4
            // until the next loadAd, so every resume repeats onADTimeOut.
            if (state == 4) {
                if (callback != null) {
                    callback.onADTimeOut();
                }
            }
        }
    }

    @Override
    public void onStop() {

    }

    @Subscribe
    public void onStartPlayEvent(StartPlayEvent event) {
        if (event.getPlayerContext() != null) {
            //开始播放时静音开屏广告
            if (splashAd != null) {
                splashAd.setProAdMute(true);
            }
        }
    }

    /**
     * The timer is cancelled but kept; a cancelled java.util.Timer cannot schedule again, which is
     * why loadAd creates a new one.
     */
    public void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    public void initAd(AdEventListener callback, String postId, Context context, FrameLayout adContainer) {
        this.callback = callback;
        this.postId = postId;

        splashAd = new SplashProAD(postId, (Activity) context, adContainer, null);

        // Unregistering first lets initAd run more than once, since EventBus throws when the same
        // subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        AppLifecycleNotifier.getInstance().registerObserver(appStateObserver);
    }

    public void loadAd() {
        // State is set before the timer starts so the timeout task and the listener both see a
        // fetch in progress.
        state = 1;
        cancelTimer();
        timeoutTimer = new Timer();
        // Runs on the Timer's own background thread after timeoutDelay ms, for example 3000 after
        // setTimeoutDelay(3000). An unset delay of 0 fires at once, and a negative delay makes
        // schedule throw.
        timeoutTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                LogTools.logInfo2(LOG_TAG, "onADTimeOut postId: " + postId);
                LogTools.logInfo2(LOG_TAG, "onADTimeOut state: " + state);
                // Only a fetch still in progress times out; after a load (2) or no-ad (3) the task
                // does nothing.
                if (state == 1) {
                    state = 4;
                    if (callback != null) {
                        callback.onADTimeOut();
                        LogTools.logInfo2(LOG_TAG, "onADTimeOut onADTimeOut: ");
                    }
                }
            }
        }, timeoutDelay);

        LogTools.logVerbose2(LOG_TAG, "loadAd: " + postId);
        // Without initAd the ad is null and nothing is fetched, yet the timer still runs and
        // reports a timeout.
        if (splashAd != null) {
            splashAd.setListener(adListener);
            loadStartTime = System.currentTimeMillis();
            splashAd.fetchAdOnly();
        }
    }

    private void updateAdPosition() {
        // Only a LoopBoardView page has a container to place the ad in; any other page view leaves
        // the position unchanged.
        View view = ServiceRegistry.getInstance(VideoPageHelper.class).getPageView();
        if (view instanceof LoopBoardView) {
            ViewGroup adContainer = ((LoopBoardView) view).getADProContainer();
            int[] location = new int[2];
            adContainer.getLocationOnScreen(location);

            int baronX = location[0];
            int baronY = location[1];
            // An x of 0 is taken to mean the container is not laid out yet, so a location of (0,
            // 300) passes false and (40, 300) passes true.
            boolean hasInitialized = baronX != 0;//初始化完成了没
            if (splashAd != null) {
                splashAd.setProAdPosition(adContainer, adContainer.getWidth(), adContainer.getHeight(), baronX, baronY, hasInitialized);
            }
        }

    }


    public void showSplashAd(FrameLayout adContainer) {
        LogTools.logVerbose2(LOG_TAG, "showAd:" + splashAd);
        if (splashAd != null) {
            splashAd.showAd(adContainer);

            // The 2500 ms delay gives the page time to lay out before its container is measured;
            // the null check inside covers an ad destroyed in the meantime.
            HandlerUtils.postDelayed(() -> this.updateAdPosition(), 2500L);
        }
    }

    public void setTimeoutDelay(long time) {
        timeoutDelay = time;
    }

    /**
     * Registered in initAd and removed in onDestroy; the ad is muted on each switch to background
     * while it exists.
     */
    public AppLifecycleNotifier.AppLifecycleObserver appStateObserver = new AppLifecycleNotifier.AppLifecycleObserver() {
        @Override
        public void onAppBackground(Activity activity) {
            super.onAppBackground(activity);
            if (splashAd == null) {
                return;
            }
            LogTools.logVerbose2(LOG_TAG, "onAppBackground");
            //切后台开屏广告静音
            splashAd.setProAdMute(true);
        }
    };
}
