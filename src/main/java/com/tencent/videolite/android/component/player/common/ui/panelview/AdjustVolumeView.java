/*
 * Shows a volume indicator during a swipe: a Lottie animation whose progress stands for the level
 * from 0 to 1, and a label that reads mute at zero and volume otherwise. Callers either set an
 * absolute level with setCurrentDegree or nudge it with setDeltaDegree. Both go through
 * inflateDegree, which clamps and snaps the value before drawing it. currentVolumeDegree carries
 * the running level between deltas, and each absolute set resets it to -1.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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

/**
 * model: 左右滑动调节音量时的显示view
 */
public class AdjustVolumeView extends FrameLayout {

    public LottieAnimationView volume_view;
    public TextView volume_tv;

    public AdjustVolumeView(@NonNull Context context) {
        super(context);
        this.initView(context);
    }

    public AdjustVolumeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public AdjustVolumeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdjustVolumeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initView(context);
    }

    /**
     * Running level for delta updates; -1 means unknown, so the next setDeltaDegree reads the
     * animation's current progress instead.
     */
    public float currentVolumeDegree = -1;

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.player_module_volume_adjust, this);

        setLayoutParams(new ViewGroup.LayoutParams(AppUIUtils.dip2px(136), AppUIUtils.dip2px(136)));
        // inflate with this as root returns this view, so the 80% black background covers the
        // whole panel.
        view.setBackgroundColor(getContext().getResources().getColor(R.color.black_80));
        volume_view = view.findViewById(R.id.volume_view);
        volume_tv = view.findViewById(R.id.volume_tv);
    }


    /**
     * 设置当前volume 0-1
     *
     * @param currentDegree 0-1
     */
    public void setCurrentDegree(float currentDegree) {
        inflateDegree(currentDegree);
        // Forget the running level so the next delta starts from the progress just drawn, which
        // may have been snapped, not from the raw argument.
        currentVolumeDegree = -1;
    }
    /**
     * 按增量调整音量，结果限制在0-1之间
     *
     * @param progressDelta 音量增量
     */
    public void setDeltaDegree(float progressDelta) {
        if (currentVolumeDegree <= -1) {
            currentVolumeDegree = volume_view.getProgress();
        }
        currentVolumeDegree += progressDelta;

        // The running level itself is clamped, so swiping past either end builds up no excess:
        // e.g. 0.9 + 0.3 stores 1, and a later -0.2 gives 0.8.
        if (currentVolumeDegree > 1) {
            currentVolumeDegree = 1;
        }

        if (currentVolumeDegree < 0) {
            currentVolumeDegree = 0;
        }
        inflateDegree(currentVolumeDegree);

    }

    private void inflateDegree(float currentDegree) {
        if (currentDegree > 1) {
            currentDegree = 1;
        }

        // Any positive level is shown as at least 0.1: e.g. 0.01 becomes 0 (mute), 0.05 becomes
        // 0.1, and 0.3 stays. Negative input also falls below 0.024 and becomes 0.
        if (currentDegree < 0.024f) {
            currentDegree = 0f;
        } else if (currentDegree >= 0.024f && currentDegree < 0.1f) {
            currentDegree = 0.1f;
        }
        volume_view.setProgress(currentDegree);
        if (currentDegree <= 0){
            volume_tv.setText("静音");
        }else {
            volume_tv.setText("音量");
        }
    }
}
