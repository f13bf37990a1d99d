/*
 * A RelativeLayout that fills itself from the portrait title layout. Each of its three standard
 * view constructors calls the superclass first and then initView, so the content exists whichever
 * constructor inflates it.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.component.player.R;

public class PortraitSWPlayerTitleView extends RelativeLayout {

    public PortraitSWPlayerTitleView(Context context) {
        super(context);
        initView(context);
    }

    public PortraitSWPlayerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortraitSWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the layout's root is added as a child of this view
        // instead of being returned on its own.
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_portrait_sw_title_view, this, true);
    }
}
