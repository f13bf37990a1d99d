/*
 * Inflates the landscape bottom bar layout into this RelativeLayout. When
 * PlayerScreenUtils.isFullScreenMobile() is true, it hands the lw_bottom_container child to
 * PlayerScreenUtils.adjustFullScreen. The one- and two-argument constructors chain to the
 * three-argument one, so inflation and adjustment happen once per instance.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.component.player.PlayerResources;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LandscapeLWPlayerBottomView extends RelativeLayout {

    /**
     * Chains with null attributes, so views built in code get the same setup as views from XML.
     */
    public LandscapeLWPlayerBottomView(Context context) {
        this(context, null);
    }

    public LandscapeLWPlayerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeLWPlayerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super because the layout is inflated into this view as its parent.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_lwbottom_view, this);
        // lw_bottom_container can only be found after the inflate above has attached the layout.
        // The top-state adjustment is skipped entirely when PlayerScreenUtils is disabled.
        if (PlayerScreenUtils.isFullScreenMobile()) {
            View topView = findViewById(PlayerResources.IdRes.lw_bottom_container);
            PlayerScreenUtils.adjustFullScreen(topView);
        }
    }
}
