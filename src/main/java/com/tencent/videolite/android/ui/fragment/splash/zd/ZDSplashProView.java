/*
 * Hosts a splash ad inside this FrameLayout by driving a SplashAdManager2 and relaying its events
 * to a SplashLifecycle. setParams stores the ad position id, and showSplash makes the view visible
 * and asks the manager to load and show that id here. The manager reports through adListener: a
 * loaded ad is placed in this layout, a shown ad calls the lifecycle's show, and a click or the
 * splash end calls its hide. Resume, pause, key and destroy events are passed on to the manager.
 */
package com.tencent.videolite.android.ui.fragment.splash.zd;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalvofen.ads.CallbackBean;
import com.tencent.qqlive.utils.HandlerUtils;

import app.common.model.SplashConfig;
import app.route2.ActionUtils;
import app.splash.SplashLifecycle;
import app.splash.SplashView2;
import app.splash.ad.AdListener;
import app.splash.ad.SplashAdManager2;

public class ZDSplashProView extends FrameLayout implements SplashView2 {

  public SplashLifecycle callBack;
  public String splashPosId;
  public SplashAdManager2 presenter;
  /**
   * Field initializers run before the constructor bodies call createPresenter, so the manager
   * always receives this non-null listener.
   */
  public AdListener adListener = new AdListener() {
    @Override
    public void onADLoaded() {
      // Display waits until the manager reports a load, then the ad is laid out in this view.
      if (presenter != null) {
        presenter.showInLayout(ZDSplashProView.this);
      }
    }

    @Override
    public void onADClicked(@Nullable CallbackBean data) {
      // A click with no data opens nothing but still closes the splash below.
      if (data != null) {
        ActionUtils.openUrl(getContext(), data.linkUrl);
      }
      // Hiding is posted 200 ms after the click, whether or not a link was opened.
      HandlerUtils.postDelayed(() -> {
        handleSplashSkip(ZDSplashProView.this);
      }, 200L);
    }

    @Override
    public void onSplashEnd() {
      handleSplashSkip(ZDSplashProView.this);
    }

    @Override
    public void onAdShown() {
      // A shown ad leads through handleSplashEnd to the lifecycle's show call.
      handleSplashEnd(ZDSplashProView.this);
    }
  };

  public ZDSplashProView(@NonNull Context context) {
    super(context);
    createPresenter();
  }

  public ZDSplashProView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    createPresenter();
  }

  public ZDSplashProView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    createPresenter();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ZDSplashProView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    createPresenter();
  }

  /**
   * 构建新的presenter
   */
  private void createPresenter() {
    presenter = new SplashAdManager2(adListener);
  }

  @Override
  public void showSplash() {
    setVisibility(View.VISIBLE);
    if (presenter != null) {
      // splashPosId is still null here if setParams was never called or got a null config.
      presenter.loadAndShow(splashPosId, this);
    }
  }

  @Override
  public void hideSplash() {

  }

  @Override
  public boolean onADKeyDown(int keyCode, KeyEvent event) {
    if (presenter != null) {
      // Key handling is the manager's decision; without a manager the key is reported as not
      // consumed.
      return presenter.onKeyDown(keyCode, event);
    }
    return false;
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.destroy();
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
    if (presenter != null) {
      presenter.onResume();
    }
  }

  @Override
  public void onPause() {
    if (presenter != null) {
      // A pause is passed to the manager's onPause3.
      presenter.onPause3();
    }
  }

  @Override
  public void onStop() {

  }

  @Override
  public void setParams(SplashConfig splashConfig) {
    if (splashConfig != null) {
      // A null config leaves any earlier id in place.
      splashPosId = splashConfig.adId;
    }
  }

  @Override
  public void setCallBack(SplashLifecycle splashLifecycle) {
    callBack = splashLifecycle;
  }

  /**
   * Both static helpers only forward to the given view's private notify methods, which do nothing
   * when no callback is set.
   */
  public static void handleSplashSkip(@NonNull final ZDSplashProView splashProView) {
    splashProView.notifySplashSkip();
  }

  public static void handleSplashEnd(@NonNull final ZDSplashProView splashProView) {
    splashProView.notifySplashEnd();
  }

  private void notifySplashSkip() {
    if (callBack != null) {
      callBack.hide();
    }
  }

  private void notifySplashEnd() {
    if (callBack != null) {
      callBack.show();
    }
  }
}
