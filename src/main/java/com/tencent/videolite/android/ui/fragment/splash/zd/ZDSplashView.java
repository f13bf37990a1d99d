/*
 * Hosts a splash ad inside a FrameLayout and connects the splash lifecycle to a SplashAdManager.
 * The host passes a config through setParams to store the ad id, and a SplashLifecycle through
 * setCallBack. showSplash then makes the view visible and asks the manager to load that id. When
 * the manager reports the ad loaded, the listener has it shown inside this view. When the ad ends
 * or is clicked, dispatchFinish tells the callback to hide, and resume, pause, destroy and key
 * events are forwarded to the manager.
 */
package com.tencent.videolite.android.ui.fragment.splash.zd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvofen.ads.CallbackBean;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import app.common.model.SplashConfig;
import app.route2.ActionUtils;
import app.splash.SplashLifecycle;
import app.splash.SplashView2;
import app.splash.ad.AdListener;
import app.splash.ad.SplashAdManager;

public class ZDSplashView extends FrameLayout implements SplashView2 {

    public SplashLifecycle callBack;
    public SplashAdManager splashController;
    public String splashId;

    /**
     * Built by a field initializer, so it is already assigned when any constructor body calls
     * initController and the manager receives a non-null listener.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onSplashEnd() {
            dispatchFinish();
        }

        @Override
        public void onADClicked(@Nullable CallbackBean bean) {
            if (bean != null) {
                ActionUtils.openUrl(getContext(), bean.linkUrl);
            }
            // Finish is posted 200 ms later whether or not a link was opened.
            HandlerUtils.postDelayed(ZDSplashView.this::dispatchFinish, 200);
        }

        @Override
        public void onADLoaded() {
            if (splashController != null) {
                splashController.showInLayout(ZDSplashView.this);
            }
        }

        @Override
        public void onAdShown() {

        }
    };

    public ZDSplashView(@NonNull Context context) {
        super(context);
        initController();
    }

    public ZDSplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public ZDSplashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }

    private void initController() {
        splashController = new SplashAdManager((adListener));
    }

    @Override
    public void hideSplash() {

    }

    private void dispatchFinish() {
        if(callBack != null){
            // Does nothing until setCallBack has supplied a lifecycle.
            callBack.hide();
        }
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        if(splashController != null){
            splashController.onResume();
            LogTools.logVerbose2("SPEED_UP_TIME","ZDSPlashView onResume");
        }
    }

    @Override
    public void onPause() {
        if(splashController != null){
            splashController.onPause();
            LogTools.logVerbose2("SPEED_UP_TIME","ZDSPlashView onPause");
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if(splashController != null){
            splashController.onDestroy();
            LogTools.logVerbose2("SPEED_UP_TIME","ZDSPlashView onDestroy");
        }
    }

    @Override
    public void setCallBack(SplashLifecycle callBack) {
        this.callBack = callBack;
    }

    @Override
    public void showSplash() {
        setVisibility(VISIBLE);
        if(splashController != null){
            // splashId is still null here unless setParams ran first with a non-null config.
            splashController.loadSplashAd(splashId, this);
        }
    }

    @Override
    public boolean onADKeyDown(int keyCode, KeyEvent event) {
        if(splashController != null){
            return splashController.onKeyDown(keyCode, event);
        }
        // With no manager the key is reported as not handled.
        return false;
    }

    @Override
    public void setParams(SplashConfig config) {
        // A null config leaves any earlier id unchanged.
        if (config != null) {
            splashId = config.adId;
        }
    }
}
