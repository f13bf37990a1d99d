/*
 * Inflates the gesture adjustment layout into this RelativeLayout. Each of the four constructors
 * calls its own super variant directly and then initView, so every construction path inflates
 * exactly once.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.component.player.PlayerResources;

public class PlayerGestureAdjustView extends RelativeLayout {

    public PlayerGestureAdjustView(Context context) {
        super(context);
        initView(context);
    }

    public PlayerGestureAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayerGestureAdjustView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * RelativeLayout's four-argument constructor exists only from API 21. The annotation marks
     * this path as needing that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerGestureAdjustView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children straight to this view.
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_gesture_adjust, this);
    }

}
