/*
 * Shows a brightness popup, using the progress of a Lottie animation plus a caption, with every
 * level clamped to the range 0 to 1. setDeltaDegree adds relative steps to a running value that is
 * first seeded from the animation's current progress. setCurrentDegree sets an absolute level and
 * clears the running value, so the next delta seeds again from what is shown. Both paths draw
 * through inflateDegree, which also chooses the caption.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;

public class AdjustBrightnessView extends FrameLayout {
    public LottieAnimationView brightness_view;

    /**
     * -1 means not yet seeded; once a delta has been applied, this holds the running level between
     * 0 and 1.
     */
    public float currentBrightnessDegree = -1;

    public TextView brightness_tv;

    public AdjustBrightnessView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AdjustBrightnessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdjustBrightnessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @TargetApi(21)
    public AdjustBrightnessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.player_module_brightness_adjust, this);
        // Forces a fixed 136dp square, replacing any layout params set beforehand.
        setLayoutParams(new ViewGroup.LayoutParams(AppUIUtils.dip2px(136), AppUIUtils.dip2px(136)));
        view.setBackgroundColor(getContext().getResources().getColor(R.color.black_80));
        brightness_view = view.findViewById(R.id.brightness_view);
        brightness_tv = view.findViewById(R.id.brightness_tv);
    }

    public void setDeltaDegree(float delta) {
        // Seeds from the shown progress. For example, progress 0.4 plus delta 0.7 gives 1.1, which
        // is clamped to 1.
        if (currentBrightnessDegree <= -1) {
            currentBrightnessDegree = brightness_view.getProgress();
        }
        currentBrightnessDegree += delta;
        if (currentBrightnessDegree > 1) {
            currentBrightnessDegree = 1;
        }
        if (currentBrightnessDegree < 0) {
            currentBrightnessDegree = 0;
        }
        inflateDegree(currentBrightnessDegree);
    }

    public void setCurrentDegree(float degree) {
        if (degree > 1) {
            degree = 1;
        }
        if (degree < 0) {
            degree = 0;
        }
        inflateDegree(degree);
        // Cleared after drawing, so the next delta starts from the level that was just set, read
        // back from the animation.
        currentBrightnessDegree = -1;
    }

    private void inflateDegree(float degree) {
        brightness_view.setProgress(degree);
        // Levels at or below 0.25 show the night-viewing caption; anything higher shows the plain
        // brightness label.
        if (degree <= 0.25f) {
            brightness_tv.setText("适合夜间观看");
        } else {
            brightness_tv.setText("亮度");
        }
    }
}
