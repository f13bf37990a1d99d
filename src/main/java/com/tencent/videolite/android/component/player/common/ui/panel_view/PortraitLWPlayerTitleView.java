/*
 * Inflates the portrait title bar layout into this RelativeLayout once per instance, through the
 * chained three-argument constructor.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.component.player.PlayerResources;

public class PortraitLWPlayerTitleView extends RelativeLayout {

    public PortraitLWPlayerTitleView(Context context) {
        this(context, null);
    }

    public PortraitLWPlayerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitLWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this view.
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_portrait_lw_title_view, this);
    }
}
