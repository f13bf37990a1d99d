/*
 * A fixed 136 dp square panel that shows brightness as a label plus a Lottie animation whose
 * progress runs from 0 to 1. setDeltaDegree adds drag deltas to a working degree. setCurrentDegree
 * sets an absolute value and ends the drag, so the next delta starts again from the animation's
 * progress.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import app.gesture.ScreenUtils;
import com.tencent.videolite.android.component.player.PlayerResources;

public class AdjustBrightnessView extends FrameLayout {

  private LottieAnimationView brightnessAnim;
  private TextView brightnessText;
  /**
   * -1 means no drag is in progress; inside a drag the value is always kept between 0 and 1.
   */
  private float degree = -1;

  public AdjustBrightnessView(Context context) {
    super(context);
    init(context);
  }

  public AdjustBrightnessView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AdjustBrightnessView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public AdjustBrightnessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    View rootView = LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_brightness_adjust, this);
    setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(136f), ScreenUtils.dpToPx(136f)));
    rootView.setBackgroundColor(getContext().getResources().getColor(PlayerResources.ColorRes.black_80));

    brightnessAnim = (LottieAnimationView) rootView.findViewById(PlayerResources.IdRes.brightness_view);
    brightnessText = (TextView) rootView.findViewById(PlayerResources.IdRes.brightness_tv);
  }

  public void setDeltaDegree(float delta) {
    // Example: with animation progress 0.4, a first delta of 0.1 gives 0.5, and a following delta
    // of 0.7 is clamped to 1.
    if (degree <= -1) {
      degree = brightnessAnim.getProgress();
    }
    degree += delta;
    if (degree > 1) {
      degree = 1;
    }
    if (degree < 0) {
      degree = 0;
    }

    applyBrightness(degree);
  }

  public void setCurrentDegree(float degree) {
    if (degree > 1) {
      degree = 1;
    }
    if (degree < 0) {
      degree = 0;
    }

    applyBrightness(degree);

    // Resetting the working degree makes the next setDeltaDegree read again the progress just
    // applied.
    this.degree = -1;
  }

  private void applyBrightness(float degree) {
    brightnessAnim.setProgress(degree);
    // Degrees up to 0.25, including 0, show the night-viewing label.
    if (degree <= 0.25f) {
      brightnessText.setText("适合夜间观看");
    } else {
      brightnessText.setText("亮度");
    }
  }
}
