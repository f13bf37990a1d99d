/*
 * Shows a guide overlay made of a clickable background and a content area with a Lottie animation
 * and text. showGuide stores a top margin and posts showTask, which reveals the background and
 * content, applies the margin and plays the animation once. When the animation starts, the text
 * appears. When it ends, the background and content fade out over 800 ms. Both of these points
 * write false to KvConfig.dranoZoFlag. scheduleHide posts hideTask, which blocks later showGuide
 * calls and stops a running animation. guideEnabled is the state shared by showGuide and hideTask.
 */
package com.tencent.videolite.android.business.dranozo;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.config.flags.KvConfig;

public class DranoZoGuideView extends FrameLayout {

  public View rootView;
  public RelativeLayout bgView;
  public ViewGroup contentView;
  public int topMargin;

  public LottieAnimationView lottieView;
  public TextView contentText;

  /**
   * Only hideTask sets this, to false, and nothing in this class sets it back to true, so after a
   * hide every showGuide returns at once.
   */
  public boolean guideEnabled = true;

  public DranoZoGuideView(@NonNull Context context) {
    this(context, null);
  }

  public DranoZoGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DranoZoGuideView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    rootView =
        LayoutInflater.from(context).inflate(R.layout.moment_live_guide_view, this);
    bgView = rootView.findViewById(R.id.bg_view);
    contentView = rootView.findViewById(R.id.content_view);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
    lottieView = rootView.findViewById(R.id.content_view_log);
    contentText = rootView.findViewById(R.id.content_view_text);
    bgView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Swallows clicks on the background.
      }
    });
  }


  public void showGuide(int topMargin) {
    if (!guideEnabled) {
      return;
    }
    this.topMargin = topMargin;
    // showTask runs later through HandlerUtils, so it applies whatever topMargin holds when it
    // runs, and a second showGuide before then overwrites the value.
    HandlerUtils.postDelayed(showTask, 0L);
  }

  /**
   * showTask does not read guideEnabled, because the check happens only in showGuide when the task
   * is posted.
   */
  public Runnable showTask =
          new Runnable() {
            @Override
            public void run() {
              bgView.setVisibility(VISIBLE);
              bgView.setClickable(true);
              contentView.setVisibility(VISIBLE);
              playGuideAnimation();
            }
          };

  private void playGuideAnimation() {
    RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) contentView.getLayoutParams();
    // A topMargin of 120 places the top of contentView 120 pixels below the top of its
    // RelativeLayout parent.
    layoutParams.topMargin = topMargin;
    contentView.setLayoutParams(layoutParams);
    lottieView.setVisibility(VISIBLE);
    lottieView.setAnimation("guide/guide.json");
    // A repeat count of 0 plays the animation once, so onAnimationEnd fires after a single pass
    // and starts the fade-out.
    lottieView.setRepeatCount(0);
    // The progress is reset to the first frame before playing.
    lottieView.setProgress(0.0f);
    lottieView.addAnimatorListener(
            new Animator.AnimatorListener() {
              @Override
              public void onAnimationStart(Animator animation) {
                contentText.setVisibility(VISIBLE);
                // The flag is also written at the start, so it is set even if hideTask pauses the
                // animation before onAnimationEnd runs.
                notifyGuideHidden();
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                // Fading out both the background and the content also removes the background that
                // blocks taps.
                AnimationUtils.fadeOutPosted(bgView, 800);
                AnimationUtils.fadeOutPosted(contentView, 800);
                notifyGuideHidden();
              }

              @Override
              public void onAnimationCancel(Animator animation) {

              }

              @Override
              public void onAnimationRepeat(Animator animation) {

              }
            });
    lottieView.playAnimation();
  }

  /**
   * Writes Boolean.FALSE each time it is called, so the second call in one playback repeats the
   * same value.
   */
  public void notifyGuideHidden() {
    KvConfig.dranoZoFlag.set(Boolean.FALSE);
  }

  public Runnable hideTask =
          new Runnable() {
            @Override
            public void run() {
              // This is set even when nothing is animating, so the view can stay visible while
              // later showGuide calls are ignored.
              guideEnabled = false;
              // The view is hidden only while the animation runs. A finished guide has already
              // faded out, and a guide that was never shown is left as it is.
              if (lottieView != null && lottieView.isAnimating()) {
                lottieView.pauseAnimation();
                UIHelper.setViewVisibility(DranoZoGuideView.this, View.GONE);
              }

            }
          };

  /**
   * The hide is posted, not run inline, so a showTask posted earlier runs before it.
   */
  public void scheduleHide() {
    HandlerUtils.post(hideTask);
  }
}
