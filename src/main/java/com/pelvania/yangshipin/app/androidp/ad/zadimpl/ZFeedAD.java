/*
 * Drives one list-item ad request and turns the ad SDK's callbacks into AdEventListener events,
 * with an optional timeout. loadAd stores the callback and post ids, restarts the timeout timer,
 * starts the fetch on the given ListItemAd and attaches the shared listener. Whichever of loaded,
 * no-ad or timeout first finds the inherited state at 1 moves it on and is the only one reported.
 * Clicks are passed on in any state.
 */
package com.pelvania.yangshipin.app.androidp.ad.zadimpl;

import android.view.KeyEvent;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.list.ListItemAd;
import com.dalvofen.ads.list.ListItemListener;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Timer;
import java.util.TimerTask;

import ads.impl.AbstractAdController;
import app.ad.banner.AdEventListener;

public class ZFeedAD extends AbstractAdController {
    // 广告状态标记（父类 state）：1 请求中，2 成功，3 无广告，4 超时
    public static final String TAG = "ZFeedAD";
    public AdEventListener callback;
    public String postIds;
    public Timer timer;
    /**
     * Timeout in milliseconds. With the default 0, or any negative value, loadAd schedules no
     * timer, so setTimeOut must come before loadAd.
     */
    public long timeOut = 0;

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onVisibilityChanged(boolean show) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * The task runs on the Timer's background thread, so onADTimeOut arrives off the thread that
     * called loadAd. Example: with timeOut 3000, if state is still 1 after 3000 ms, it becomes 4
     * and a later onADLoaded or onNoAD is dropped.
     */
    private void scheduleTimeout(final String postIds) {
        if (timeOut > 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (state == 1) {
                        state = 4;
                        if (callback != null) {
                            callback.onADTimeOut();
                            LogTools.logInfo2(TAG, "onADTimeOut: " + postIds + " hashCode: " + hashCode());
                        }
                    }
                }
            }, timeOut);
        }

    }

    public void cancelTimeout() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {

    }

    public long loadStartTime;

    public void loadAd(AdEventListener callback, final String postIds, ListItemAd adItem) {
        state = 1;
        this.callback = callback;
        this.postIds = postIds;
        // Cancelling before rescheduling stops an earlier request's timer from marking this new
        // request as timed out.
        cancelTimeout();
        scheduleTimeout(postIds);
        adItem.setLoadingImage(R.drawable.ad_default);
        adItem.fetchAndShowIn(postIds);
        adItem.setListener(listener);

        // This is set after the fetch call, so the elapsed time logged in onADLoaded is measured
        // from here.
        loadStartTime = System.currentTimeMillis();
        LogTools.logInfo2(TAG, "loadAd: " + postIds + " hashCode: " + hashCode() + " timeOut: " + timeOut);
    }

    /**
     * One listener instance is reused across loads. It reads callback and postIds from the fields,
     * so it reports against the latest loadAd call.
     */
    public ListItemListener listener = new ListItemListener() {
        @Override
        public void onADClicked(CallbackBean callbackBean) {
            if (callbackBean != null) {
                LogTools.logDebug2(TAG, "onADClicked: " + postIds + " linkUrl: " + callbackBean.linkUrl);
            }
            if (callback != null) {
                callback.onADClicked(callbackBean);
            }
        }

        @Override
        public void onADLoaded() {
            LogTools.logDebug2(TAG, "onADLoaded: " + (System.currentTimeMillis() - loadStartTime) + "ms");
            if (state == 1) {
                LogTools.logDebug2(TAG, "onADLoaded: " + postIds);
                state = 2;
                if (callback != null) {
                    callback.onADLoaded();
                }
            }
        }

        @Override
        public void onNoAD(AdError error) {
            if (state == 1) {
                LogTools.logDebug2(TAG, "onNoAD: " + postIds);
                state = 3;
                if (callback != null) {
                    callback.onNoAD();
                }
            }
        }
    };

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }
}
