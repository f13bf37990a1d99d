/*
 * Inflates the landscape DLNA root layout into this RelativeLayout when it is built. When
 * PlayerScreenUtils.isFullScreenMobile() is true, it passes the layout_top_state child to
 * PlayerScreenUtils.adjustFullScreen. Every constructor chains into the three-argument one, so
 * this setup runs once per instance.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.component.player.PlayerResources;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LandscapeLWDlnaRootView extends RelativeLayout {

    /**
     * Code-created instances get null attributes and a zero default style, so they go through the
     * same setup as XML-inflated ones.
     */
    public LandscapeLWDlnaRootView(Context context) {
        this(context, null);
    }

    public LandscapeLWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeLWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView has to come after super, because the layout is inflated into this view as its
        // parent.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_landscape_lw_dlna_root_view, this);
        // This lookup only works because the inflate above has already attached the layout to this
        // view. The top-state adjustment runs only when PlayerScreenUtils reports enabled.
        if (PlayerScreenUtils.isFullScreenMobile()) {
            View topView = findViewById(PlayerResources.IdRes.layout_top_state);
            PlayerScreenUtils.adjustFullScreen(topView);
        }
    }
}
