/*
 * Custom RelativeLayout that inflates the player's top tip layout into itself and shows text
 * supplied by the caller in that layout's tip TextView.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.videolite.android.component.player.PlayerResources;

/**
 * 播放器top_view上面的tips.
 */
public class TopTipsView extends RelativeLayout {
    private TextView tipView;

    public TopTipsView(Context context) {
        this(context, null);
    }

    public TopTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_top_tip_view, this);

        // The lookup works only because the inflate above has already attached the layout to this
        // view; all three constructors chain into initView, so tipView is set for every instance.
        tipView = findViewById(PlayerResources.IdRes.tip_view);
    }

    /**
     * 由外部设置要展示的文案
     */
    public void setTip(String tip) {
        // Each call replaces the previous text; this method does not change the view's visibility.
        tipView.setText(tip);
    }
}
