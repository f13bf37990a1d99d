/*
 * Inflates the player loading layout into this RelativeLayout once, through the three-argument
 * constructor that the others chain to.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.component.player.PlayerResources;

public class PlayerLoadingView extends RelativeLayout {
    public PlayerLoadingView(Context context) {
        this(context, null);
    }

    public PlayerLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated children are attached directly to this view.
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_loading_view, this);
    }
}
