/*
 * A panel that inflates its layout and ties a Lottie animation to its visibility. Becoming visible
 * loads audio_panel_lottie.json and plays it with a repeat count of Integer.MAX_VALUE. Any other
 * visibility, and detaching from the window, remove the animation view's update and animator
 * listeners.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.videolite.android.component.player.PlayerResources;

public class AudioPanelRootView extends FrameLayout {

    private LottieAnimationView animView;

    public AudioPanelRootView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public AudioPanelRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPanelRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_audio_root_view, this);
        animView = findViewById(PlayerResources.IdRes.anim_view);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            animView.setAnimation("audio_panel_lottie.json");
            // With Integer.MAX_VALUE repeats, the loop keeps running for as long as the panel
            // stays visible.
            animView.setRepeatCount(Integer.MAX_VALUE);
            animView.playAnimation();
        } else {
            animView.removeAllUpdateListeners();
            animView.removeAllAnimatorListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animView.removeAllUpdateListeners();
        animView.removeAllAnimatorListeners();
    }
}
