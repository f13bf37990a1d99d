/*
 * Inflates the portrait title bar layout into this FrameLayout once per instance, through the
 * chained three-argument constructor.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.videolite.android.component.player.PlayerResources;

public class PortraitSWPlayerTitleView extends FrameLayout {

    public PortraitSWPlayerTitleView(Context context) {
        this(context, null);
    }

    public PortraitSWPlayerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitSWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated children are attached to this FrameLayout, so they stack in its frame.
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_portrait_sw_title_view, this);
    }
}
