/*
 * Controls a pre-roll video ad made of a ProVideoAd plus a vertical overlay view, and relays SDK
 * events to an AdEventListener. loadAd stores both views, arms a timeout timer and asks a fresh
 * ProVideoManager for the ad. The first of success, failure or timeout that finds the inherited
 * state at 1 claims the result; failure and timeout also hide the vertical view. Lifecycle calls
 * and key events are forwarded to both ads. onDestroy cancels the timer, drops the callback and
 * releases both ads.
 */
package com.pelvania.yangshipin.app.androidp.ad.zadimpl;

import android.view.KeyEvent;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.dalvofen.ads.video.pro.ProVideoAd;
import com.dalvofen.ads.video.pro.ProVideoManager;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Timer;
import java.util.TimerTask;

import ads.impl.AbstractAdController;
import app.ad.banner.AdEventListener;

public class ZProVideoAD extends AbstractAdController {
    // 广告状态标记（父类 state）：1 请求中，2 成功，3 无广告，4 超时，5 前贴关闭
    public static final String TAG = "ZProVideoAD";
    public AdEventListener callback;
    public Timer timer;
    public long timeOut;
    /**
     * Both views are set only when loadAd accepts them and are nulled by onDestroy, which turns
     * the lifecycle forwarding methods into no-ops.
     */
    public ProVerticalVideoAd verticalAd;
    public ProVideoAd proAd;

    @Override
    public void onResume() {
        if (verticalAd != null) {
            LogTools.logInfo2(TAG, "verticalProVideoAd onResume:  hashCode: " + hashCode());
            verticalAd.onResume();
        }
        if (proAd != null) {
            LogTools.logInfo2(TAG, "onResume:  hashCode: " + hashCode());
            proAd.onResume();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void onPause() {
        if (verticalAd != null) {
            LogTools.logInfo2(TAG, "verticalProVideoAd onPause:  hashCode: " + hashCode());
            verticalAd.onPause();
        }
        if (proAd != null) {
            LogTools.logInfo2(TAG, "onPause:  hashCode: " + hashCode());
            proAd.onPause();
        }
    }

    @Override
    public void onStop() {
        if (verticalAd != null) {
            LogTools.logInfo2(TAG, "verticalProVideoAd onStop:  hashCode: " + hashCode());
            verticalAd.onStop();
        }
        if (proAd != null) {
            LogTools.logInfo2(TAG, "onStop:  hashCode: " + hashCode());
            proAd.onStop();
        }
    }

    @Override
    public void onVisibilityChanged(boolean show) {
    }

    /**
     * Key events go to both ads, but false is returned whatever they do with it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (verticalAd != null) {
            verticalAd.onAdKeyDown(keyCode, event);
        }
        if (proAd != null) {
            proAd.onAdKeyDown(keyCode, event);
        }
        return false;
    }

    public void cancelTimeout() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and the callback cleared before release, so later SDK callbacks
        // find no listener to notify.
        cancelTimeout();
        callback = null;
        if (proAd != null){
            LogTools.logInfo2(TAG, "release:  hashCode: " + hashCode());
            proAd.release();
            proAd = null;
        }
        if (verticalAd != null){
            LogTools.logInfo2(TAG, "verticalProVideoAd release:  hashCode: " + hashCode());
            verticalAd.release();
            verticalAd = null;
        }
    }

    /**
     * 加载广告
     *
     * @param verticalAd  竖屏广告View
     */
    public void loadAd(AdEventListener callback, final String postIds, ProVerticalVideoAd verticalAd, ProVideoAd proAd, int[] logoSize) {
        // When either view is missing, this returns without touching state, callback or timer, so
        // an earlier request keeps its state and timer.
        if (verticalAd == null || proAd == null){
            return;
        }
        this.callback = callback;
        this.state = 1;
        this.verticalAd = verticalAd;
        this.proAd = proAd;
        // timeOut is used as the delay with no positive check. A value of 0 runs the task almost
        // at once, so a timeout is reported unless the SDK has already answered. A negative value
        // makes Timer.schedule throw IllegalArgumentException.
        cancelTimeout();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so the hide and onADTimeOut are
                // requested from there.
                if (state == 1) {
                    state = 4;
                    UIHelper.setViewVisibility(ZProVideoAD.this.verticalAd, View.GONE);
                    if (ZProVideoAD.this.callback != null) {
                        ZProVideoAD.this.callback.onADTimeOut();
                        LogTools.logInfo2(TAG, "onADTimeOut: " + postIds + " hashCode: " + hashCode());
                    }
                }
            }
        }, timeOut);
        LogTools.logInfo2(TAG, "loadAd: " + postIds + " hashCode: " + hashCode() + " timeOut: " + timeOut);

        // A new manager is made for each load. The callback captures it so that onSuccess calls
        // showAd on the same instance.
        ProVideoManager manager = new ProVideoManager();
        manager.loadAd(postIds, new ProVideoManager.CallBack() {

            @Override
            public void onFail(int errorCode, String s) {
                LogTools.logInfo2(TAG, "onFail");
                if (state == 1) {
                    state = 3;
                    UIHelper.setViewVisibility(ZProVideoAD.this.verticalAd, View.GONE);
                    if (ZProVideoAD.this.callback != null) {
                        ZProVideoAD.this.callback.onNoAD();
                    }
                }
            }

            @Override
            public void onSuccess(boolean isVerticalAdEnable) {
                // Claiming state 2 makes the still-armed timer task do nothing when it fires.
                if (state == 1) {
                    state = 2;
                    LogTools.logInfo2(TAG, "onADLoaded: " + postIds + " hashCode: " + ZProVideoAD.this.hashCode()+",isVerticalAdEnable = "+isVerticalAdEnable);
                    // The vertical view and its back button are shown and raised only when the SDK
                    // reports the vertical ad as enabled. showAd below still runs as long as
                    // verticalAd is set.
                    if (isVerticalAdEnable && ZProVideoAD.this.verticalAd !=null){
                        ZProVideoAD.this.verticalAd.bringToFront();
                        UIHelper.setViewVisibility(ZProVideoAD.this.verticalAd, View.VISIBLE);
                        View back = ZProVideoAD.this.verticalAd.findViewById(R.id.iv_pro_vertical_back);
                        if (back != null){
                            UIHelper.setViewVisibility(back, View.VISIBLE);
                            back.bringToFront();
                        }

                    }
                    // onADLoaded is sent only together with showAd, so a success after verticalAd
                    // was nulled moves state to 2 with no event.
                    if (manager != null && ZProVideoAD.this.verticalAd != null) {
                        manager.showAd(ZProVideoAD.this.verticalAd, ZProVideoAD.this.proAd, logoSize, true);
                        if (ZProVideoAD.this.callback != null) {
                            ZProVideoAD.this.callback.onADLoaded(postIds);
                        }
                    }
                }
            }

            @Override
            public void onADClicked(CallbackBean callbackBean) {
                if (ZProVideoAD.this.callback != null) {
                    if (callbackBean != null){
                        LogTools.logDebug2(TAG, "onADClicked:  linkUrl: " + callbackBean.linkUrl);
                    }
                    ZProVideoAD.this.callback.onADClicked(callbackBean);
                }
            }

            @Override
            public void onADDismissed() {
                // Dismissal sets state without checking it, unlike the other results. It ends with
                // onStop, so both ads are stopped after the listener has been told.
                state = 5;
                LogTools.logInfo2(TAG, "onADDismissed");
                UIHelper.setViewVisibility(ZProVideoAD.this.verticalAd, View.GONE);
                if (ZProVideoAD.this.callback != null) {
                    ZProVideoAD.this.callback.onADDismissed();
                }
                ZProVideoAD.this.onStop();
            }

            @Override
            public void onVipSkipClick() {
                LogTools.logInfo2(TAG, "onVipSkipClick");
                if (ZProVideoAD.this.callback != null) {
                    ZProVideoAD.this.callback.onVipSkipClick();
                }

            }

            @Override
            public void onVerticalADDismiss() {

                if (ZProVideoAD.this.callback != null) {
                    LogTools.logDebug2(TAG, "onVerticalADDismiss");
                    ZProVideoAD.this.callback.onVerticalADDismiss();
                }
            }
        });
    }

    /**
     * This must be set before loadAd, because its value is read when the timer is scheduled.
     */
    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

}
