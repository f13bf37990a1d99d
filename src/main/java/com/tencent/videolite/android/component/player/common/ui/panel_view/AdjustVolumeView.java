/*
 * The volume counterpart of the same 136 dp panel. setDeltaDegree adds drag deltas to a working
 * degree that starts from the animation's progress, and setCurrentDegree applies an absolute value
 * and ends the drag. applyVolume clamps and snaps every value before drawing it.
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

public class AdjustVolumeView extends FrameLayout {

  private LottieAnimationView volumeAnim;
  private TextView volumeText;
  private float degree = -1;

  public AdjustVolumeView(Context context) {
    super(context);
    init(context);
  }

  public AdjustVolumeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AdjustVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public AdjustVolumeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    View rootView = LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_volume_adjust, this);
    setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(136f), ScreenUtils.dpToPx(136f)));
    rootView.setBackgroundColor(getContext().getResources().getColor(PlayerResources.ColorRes.black_80));

    volumeAnim = (LottieAnimationView) rootView.findViewById(PlayerResources.IdRes.volume_view);
    volumeText = (TextView) rootView.findViewById(PlayerResources.IdRes.volume_tv);
  }

  public void setDeltaDegree(float delta) {
    if (degree <= -1) {
      degree = volumeAnim.getProgress();
    }
    // The working degree is clamped but not snapped, so small steps still add up: 0.05 is shown as
    // 0.1, yet a further delta of -0.03 gives 0.02, which shows as 0.
    degree += delta;
    if (degree > 1) {
      degree = 1;
    }
    if(degree < 0){
      degree = 0;
    }

    applyVolume(degree);
  }

  public void setCurrentDegree(float degree) {
    // No clamping here; applyVolume limits values above 1 to 1 and turns negatives into 0.
    applyVolume(degree);

    this.degree = -1;
  }

  private void applyVolume(float degree) {
    if (degree > 1) {
      degree = 1;
    }

    // Values below 0.024 become 0 and values from 0.024 up to 0.1 become 0.1, so the smallest
    // displayed volume above mute is 0.1.
    if (degree < 0.024f) {
      degree = 0;
    } else if (degree >= 0.024f && degree < 0.1f) {
      degree = 0.1f;
    }

    volumeAnim.setProgress(degree);
    // Only a snapped value of 0 shows the mute label.
    if (degree <= 0) {
      volumeText.setText("静音");
    } else {
      volumeText.setText("音量");
    }
  }
}
