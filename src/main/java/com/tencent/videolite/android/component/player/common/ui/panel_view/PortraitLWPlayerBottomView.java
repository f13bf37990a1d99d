/*
 * Inflates the portrait bottom bar layout and then adjusts this view for system bars in one of two
 * ways. On a tablet it sets the bottom padding to the navigation bar height from AppUIUtils.
 * Otherwise it turns on fitsSystemWindows.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.component.player.PlayerResources;

public class PortraitLWPlayerBottomView extends RelativeLayout {

    public PortraitLWPlayerBottomView(Context context) {
        this(context, null);
    }

    public PortraitLWPlayerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitLWPlayerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_player_portrait_lw_bottom_view, this);
        // The tablet check uses the application context. On tablets, only the bottom padding is
        // replaced, with the value of getNavigationBarHeight(context, true). Otherwise, system window
        // insets are applied through fitsSystemWindows.
        if (ViewUtils.isTablet(AppContextHolder.getAppContext())) {
            int navigationBarHeight = AppUIUtils.getNavigationBarHeight(context, true);
            // Left, top and right padding keep whatever the view already had from its attributes,
            // so only the bottom value changes.
            setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), navigationBarHeight);
        } else {
            // With fitsSystemWindows the framework applies insets as padding when they are
            // dispatched, rather than at this point.
            setFitsSystemWindows(true);
        }
    }
}
