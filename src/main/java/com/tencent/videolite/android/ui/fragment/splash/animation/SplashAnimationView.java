/*
 * Plays a one-shot Lottie splash animation from the app's assets and tells the registered
 * lifecycle when it finishes. showSplash loads the animation and attaches an end listener at once,
 * then after two seconds on a handler makes the view visible and starts playback; the end listener
 * calls release on the lifecycle set through setCallBack. onDestroy stops playback and drops every
 * listener, while the other lifecycle hooks, hideSplash and setParams have empty bodies.
 */
package com.tencent.videolite.android.ui.fragment.splash.animation;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qqlive.utils.HandlerUtils;

import app.common.model.SplashConfig;
import app.splash.SplashLifecycle;
import app.splash.SplashView2;

public class SplashAnimationView extends LottieAnimationView implements SplashView2 {

  /**
   * Set only through setCallBack and read when the animation ends, so it must be set before
   * playback finishes or the end goes unreported.
   */
  public SplashLifecycle callBack;

  public SplashAnimationView(Context context) {
    super(context);
    init();
  }

  public SplashAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SplashAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
  }

  @Override
  public void showSplash() {
    setImageAssetsFolder("splash/images");
    setAnimation("splash/data.json");
    // A repeat count of zero plays the composition once, so onAnimationEnd follows a single pass.
    setRepeatCount(0);
    setProgress(0);
    setSpeed(1.0f);
    // Lottie is told not to keep this parsed composition in its shared cache.
    setCacheComposition(false);
    addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {

        // With no callback registered, the end of the animation is ignored.
        if (callBack != null) {
          callBack.release();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });

    // Loading happens now, but visibility and playback wait 2000 ms on the handler.
    HandlerUtils.postDelayed(() -> {
      playSplashAnim();
    }, 2000L);
  }

  @SuppressLint("WrongConstant")
  private void playSplashAnim() {
    setVisibility(View.VISIBLE);
    playAnimation();
  }

  @Override
  public void hideSplash() {

  }

  @Override
  public boolean onADKeyDown(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public void onDestroy() {
    cancelAnimation();
    // Playback is cancelled before the listeners are removed, so no animator event after this
    // reaches the callback.
    removeAllAnimatorListeners();
  }

  @Override
  public void onRestart() {

  }

  @Override
  public void onStart() {

  }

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
  public void setParams(SplashConfig splashConfig) {

  }

  @Override
  public void setCallBack(SplashLifecycle splashLifecycle) {
    callBack = splashLifecycle;
  }
}
