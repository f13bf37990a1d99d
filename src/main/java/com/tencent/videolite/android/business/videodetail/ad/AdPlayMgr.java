/*
 * Wraps one ad controller at a time for the video detail screen. Each play method tears down the
 * previous controller, stores the caller's callback and placement id, and configures the shared
 * factory with that id, a timeout in milliseconds and adEventListener. It then builds a
 * horizontal, vertical or pro controller. Ad events come back through adEventListener, which
 * forwards them to the stored AdPlayCallback; the dismiss, no-ad and timeout paths also ask the
 * callback to load the main video. Host lifecycle and key events go straight to the current
 * controller, and two helpers inspect the first type-1 ad in VideoData.
 */
package com.tencent.videolite.android.business.videodetail.ad;

import android.view.KeyEvent;

import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.video.VerticalVideoAd;
import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.dalvofen.ads.video.pro.ProVideoAd;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Map;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;

/**
 * DESC 广告播放代理类
 */
public class AdPlayMgr {

    public static final String TAG = "AdPlayMgr";

    /**
     * Converts the second counts given to the play methods into the millisecond timeout; for
     * example, 5 seconds becomes 5000.
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * Used as the string key "1" when the helpers look up the type2Ads map.
     */
    public static final int DEFAULT_AD_TYPE = 1;

    /**
     * Created once in the constructor and reconfigured on every play call.
     */
    public AdFactory adManager;
    public AbstractAdController adController;
    /**
     * adListener and postId are read by adEventListener whenever a callback arrives, so they hold
     * the values from the latest play call.
     */
    public AdPlayCallback adListener;
    public String postId;

    /**
     * 广告监听
     */
    public AdEventListener adEventListener = new AdEventListener() {

        @Override
        public void onADLoaded(String postId) {
            LogTools.logInfo2(TAG, "onADLoaded: postId = " + postId);
            // The current controller gets onRelease before the callback is told the ad is ready;
            // the postId forwarded is the event's own value, not the stored field.
            if (adController != null) {
                adController.onRelease();
            }
            if (adListener != null) {
                adListener.onAdReady(postId);
            }
        }

        @Override
        public void onADDismissed() {
            LogTools.logInfo2(TAG, "onADDismissed: ");
            if (adListener != null) {
                // The callback hears of the dismissal first and is then asked to load the main
                // video.
                adListener.onADDismissed();
                adListener.loadVideo();
            }
        }

        @Override
        public void onADClicked(CallbackBean responseData) {
            if (adListener != null) {
                adListener.onADClicked(responseData);
            }
        }

        @Override
        public void onNoAD() {
            LogTools.logInfo2(TAG, "onNoAD: ");
            if (adListener != null) {
                adListener.onNoAd(postId);
                adListener.loadVideo();
            }
        }

        @Override
        public void onADTimeOut() {
            LogTools.logInfo2(TAG, "onADTimeOut: ");
            // Unlike the other events, the timeout is forwarded through HandlerUtils.post, so
            // adListener and postId are read when the runnable runs rather than when the timeout
            // fired.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onNoAd(postId);
                        adListener.loadVideo();
                    }
                }
            });

        }

        @Override
        public void onVipSkipClick() {
            if (adListener != null) {
                adListener.onVipSkipClick();
            }
        }

        @Override
        public void onVerticalADDismiss() {
            if (adListener != null) {
                adListener.onVerticalADDismiss();
            }
        }

        ;
    };

    public AdPlayMgr() {
        adManager = AdFactory.createDefault();
    }

    /**
     * 根据视频数据获取类型为1的广告postId
     */
    public String getFirstAdId(VideoData videoData) {
        // Returns an empty string when the data, the map, the type-1 list or its first item is
        // missing; entries after the first are never looked at.
        if (videoData == null) {
            return "";
        }

        Map<String, ArrayList<AdItem>> type2Ads = videoData.type2Ads;
        if (type2Ads == null) {
            return "";
        }

        ArrayList<AdItem> ads = type2Ads.get(DEFAULT_AD_TYPE + "");
        if (ads != null && ads.size() > 0) {
            AdItem ad = ads.get(0);
            if (ad != null) {
                return ad.id;
            }
        }

        return "";
    }

    /**
     * 数据中类型为1的首个广告是否为Pro广告
     */
    public boolean hasProAd(VideoData videoData) {
        if (videoData == null) {
            return false;
        }

        Map<String, ArrayList<AdItem>> type2Ads = videoData.type2Ads;
        if (type2Ads == null) {
            return false;
        }

        ArrayList<AdItem> ads = type2Ads.get(DEFAULT_AD_TYPE + "");
        if (ads != null && ads.size() > 0) {
            AdItem ad = ads.get(0);
            // Only proType 1 on the first type-1 item counts, so a pro item later in the list
            // gives false.
            if (ad != null
                    && ad.proType == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * 普通横屏播放广告
     */
    public void playVideoAd(VideoAd videoAd, String postId, AdPlayCallback callback, int colansTime) {
        // The previous controller is stopped and destroyed first, and callback and postId are
        // stored before the controller is built because adEventListener reads both. The (long)
        // cast makes the multiplication long, so a large second count cannot overflow int.
        release();
        adListener = callback;
        this.postId = postId;
        adController = adManager.setPlacementId(postId).setTimeoutMs(colansTime * (long) MILLIS_PER_SECOND).setConfig(adEventListener).createVideoController(videoAd);
    }

    /**
     * 普通竖屏播放广告
     */
    public void playVerticalAd(VerticalVideoAd verticalVideoAd, String postId, AdPlayCallback callback, int countTime) {
        // Same order of steps as playVideoAd, ending in a vertical controller.
        release();
        adListener = callback;
        this.postId = postId;
        adController = adManager.setPlacementId(postId).setTimeoutMs(countTime * (long) MILLIS_PER_SECOND).setConfig(adEventListener).createVerticalVideoController(verticalVideoAd);
    }

    /**
     * Pro广告播放
     */
    public void playProAd(ProVerticalVideoAd verticalVideoAd, ProVideoAd videoAd, String postId, AdPlayCallback callback, int countTime, int[] scheduleMin) {
        // Same order of steps as playVideoAd; scheduleMin is passed to the pro controller
        // unchanged.
        release();
        adListener = callback;
        this.postId = postId;
        adController = adManager.setPlacementId(postId).setTimeoutMs(countTime * (long) MILLIS_PER_SECOND).setConfig(adEventListener).createProVideoController(verticalVideoAd, videoAd, scheduleMin);
    }

    /**
     * 销毁
     */
    public void release() {
        // Calls onStop and then onDestroy; does nothing before the first play call.
        if (adController != null) {
            adController.onStop();
            adController.onDestroy();
        }
    }

    /**
     * 恢复广告播放
     */
    public void resumeAd() {
        if (adController != null) {
            adController.onResume();
        }
    }

    /**
     * 暂停广告
     */
    public void pauseAd() {
        if (adController != null) {
            adController.onPause();
        }
    }

    /**
     * 停止广告
     */
    public void stopAd() {
        if (adController != null) {
            adController.onStop();
        }
    }

    /**
     * 按键监听
     */
    public void dispatchKeyEvent(int keyCode, KeyEvent event) {
        // Forwards every key to onKeyDown, whatever the event's action.
        if (adController != null) {
            adController.onKeyDown(keyCode, event);
        }
    }

    /**
     * onNoAd is used for both the no-ad and the timeout events, and loadVideo follows dismissal,
     * no-ad and timeout.
     */
    public interface AdPlayCallback {
        void onAdReady(String postId);

        void onADDismissed();

        void onADClicked(CallbackBean responseData);

        void onNoAd(String postId);

        void loadVideo();

        void onVipSkipClick();

        void onVerticalADDismiss();
    }
}
