/*
 * Drives one splash-screen ad through loading, showing, lifecycle and teardown, and relays its
 * outcome to an AdListener. The constructor registers showObserver with PublishGuard, and
 * onDestroy unregisters it and drops the listener. loadSplashAd reads the wait time, records
 * positionId and startTime, and builds a controller that has adListener as its event sink and a
 * timeout derived from waitSeconds. showInLayout then displays the ad and sets adShown, which
 * showObserver reports. Every method first asks PatchRedirectCenter for a redirector and, when one
 * exists, hands it the call instead of running its own body.
 */
package app.splash.ad;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZSplashAD;
import com.dalvofen.ads.CallbackBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;
import app.activity.PublishGuard;
import app.home.cache.AdReport;
import app.home.cache.LaunchTimeReporter;
import app.config.flags.RemoteConfig;

public class SplashAdManager {
    public static final String TAG = "ZDSplashAdManager";
    /**
     * Set only by onADDismissed, so a dismissal calls notifyEnd at most once; the timeout, no-ad
     * and skip paths neither check nor set it.
     */
    public boolean finished = false;
    public AdListener callback;
    /**
     * Set by loadSplashAd; onADLoaded and onNoAD subtract it from the current time to report the
     * load duration in milliseconds.
     */
    public Long startTime;
    public AbstractAdController splashAd;
    public String positionId;
    /**
     * True from a successful showInLayout until onADDismissed; showObserver hands this value to
     * PublishGuard.
     */
    public boolean adShown;
    /**
     * Filled by loadWaitTime and multiplied by 1000 for the controller timeout, e.g. 2 becomes
     * 2000 ms.
     */
    public int waitSeconds;

    /**
     * Tells PublishGuard whether the splash ad is currently on screen by returning adShown.
     */
    public PublishGuard.Condition showObserver = new PublishGuard.Condition() {
        {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15984, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, SplashAdManager.this);
            }
        }

        @Override
        public boolean isActive() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15984, (short) 2);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 2, this);
            }
            return adShown;
        }
    };

    /**
     * Event sink passed to the controller in loadSplashAd; the timeout, no-ad, skip and dismiss
     * events all reach the listener through notifyEnd.
     */
    public AdEventListener adListener = new AdEventListener() {
        {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15976, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, SplashAdManager.this);
            }
        }

        @Override
        public void onADLoaded() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15976, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            super.onADLoaded();
            // Forwards load completion, then records the time elapsed since startTime and reports
            // result 1 for this position.
            if (callback != null) {
                callback.onADLoaded();
            }
            //加载完成
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", System.currentTimeMillis() - startTime);
            AdReport.reportAdResult("splash_screen", "imp", positionId, 1);
            LogTools.v("SPEED_UP_TIME", "中电广告加载完成");

        }

        @Override
        public void onADTimeOut() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15976, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this);
                return;
            }
            super.onADTimeOut();
            // A timeout ends the splash, reports result 0, and records waitSeconds as the load
            // time together with a timeout flag.
            notifyEnd();
            AdReport.reportAdResult("splash_screen", "imp", positionId, 0);
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", waitSeconds);
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_timeout", true);
            LogTools.v("SPEED_UP_TIME", "中电onADTimeOut");

        }

        @Override
        public void onADTick(long l) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15976, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, l);
                return;
            }
            super.onADTick(l);
        }

        @Override
        public void onADDismissed() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15976, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
                return;
            }
            super.onADDismissed();
            // Cleared before the finished check, so showObserver reports false even on a repeated
            // dismissal.
            adShown = false;
            if (!finished) {
                notifyEnd();
                LogTools.v("SPEED_UP_TIME", "中电广告消失");
                finished = true;
            }
        }

        @Override
        public void onNoAD() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15976, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            super.onNoAD();
            // With no ad available the splash ends at once, the time since startTime is recorded
            // and result 0 is reported.
            notifyEnd();
            LaunchTimeReporter.getInstance().putUdfValue("ad_load_time", System.currentTimeMillis() - startTime);
            AdReport.reportAdResult("splash_screen", "imp", positionId, 0);
            LogTools.y("SPEED_UP_TIME", "中电 没有广告");

        }

        @Override
        public void onADClicked(CallbackBean clickUrl) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15976, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, clickUrl);
                return;
            }
            super.onADClicked(clickUrl);
            // The ad is paused before the listener receives the click.
            if (splashAd != null) {
                splashAd.onPause();
            }
            if (callback != null) {
                callback.onADClicked(clickUrl);
            }
            LogTools.v("SPEED_UP_TIME", "中电点击广告");

        }

        @Override
        public void onSkipClicked() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15976, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this);
                return;
            }
            super.onSkipClicked();
            // Skipping ends the splash through notifyEnd without setting finished.
            notifyEnd();
            LogTools.v("SPEED_UP_TIME", "中电点击跳过");

        }

    };


    public SplashAdManager(AdListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, callback);
            return;
        }
        // The listener may be null; each use checks it first, and onDestroy clears it.
        this.callback = callback;
        // onDestroy unregisters this same observer instance.
        PublishGuard.getInstance().registerObserver(showObserver);
    }

    /**
     * Shared route to the listener's onSplashEnd for the timeout, no-ad, skip and dismiss events;
     * it does nothing once the listener has been cleared.
     */
    private void notifyEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (callback != null) {
            callback.onSplashEnd();
        }
    }

    private void loadWaitTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        try {
            // 2 is passed as the default, and a value of zero or below is also replaced by 2, e.g.
            // -1 becomes 2.
            waitSeconds = RemoteConfig.getInt("ad_wait_time", "android_splash", 2);
            if (waitSeconds <= 0) {
                waitSeconds = 2;
            }
        } catch (Exception e) {
            // 读取失败时保留当前等待时间
        }
    }

    /**
     * 加载开屏广告 splashPosID 广告位id
     */
    public void loadSplashAd(String splashPosID, FrameLayout container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, splashPosID, container);
            return;
        }
        // Returns without reading the wait time or creating a controller, so startTime and
        // positionId keep their earlier values.
        if (container == null || TextUtils.isEmpty(splashPosID)) {
            return;
        }
        // Must run before the controller is built, because the timeout is computed from
        // waitSeconds.
        loadWaitTime();
        this.positionId = splashPosID;
        // Base for the load-time reports in onADLoaded and onNoAD.
        this.startTime = System.currentTimeMillis();
        // Timeout is waitSeconds * 1000 ms, e.g. 3 seconds gives 3000; only a ZSplashAD result is
        // told to start loading.
        splashAd = AdFactory.createDefault().setConfig(adListener).setTimeoutMs(waitSeconds * 1000L).createOverlayBanner(splashPosID, container.getContext(), container);
        if (splashAd instanceof ZSplashAD) {
            ((ZSplashAD) splashAd).loadAd();
        }
        // Recorded whether or not the controller turned out to be a ZSplashAD.
        LaunchTimeReporter.getInstance().putUdfValue("ad_type", 2);
    }


    /**
     * 展示广告
     */
    public void showInLayout(FrameLayout rootContainer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, rootContainer);
            return;
        }
        // Only a ZSplashAD controller can be shown; for any other type adShown stays false.
        if (splashAd != null && splashAd instanceof ZSplashAD) {
            ((ZSplashAD) splashAd).showAd(rootContainer);
            adShown = true;
        }
    }


    /**
     * 恢复
     */
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        } else if (splashAd != null) {
            splashAd.onResume();
        }
    }

    /**
     * 系统回调onPause
     */
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else if (splashAd != null) {
            splashAd.onPause();
        }
    }

    /**
     * 销毁广告
     */
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Destroys the controller, drops the listener so later ad events reach no one, and
        // unregisters the observer added in the constructor.
        if (splashAd != null) {
            splashAd.onDestroy();
        }
        if (callback != null) {
            callback = null;
        }
        PublishGuard.getInstance().unregisterObserver(showObserver);
    }

    /**
     * 按键监听
     */
    public boolean onKeyDown(int KeyCode, KeyEvent KeyEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15975, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, KeyCode, KeyEvent);
        }
        // Returns the controller's result for the key, or false when no controller exists.
        if (splashAd != null) {
            return splashAd.onKeyDown(KeyCode, KeyEvent);
        } else {
            return false;
        }
    }


}
