/*
 * Keeps all of PortraitSWPlayerTitleView's portrait title behaviour and changes only the layout id
 * it supplies.
 */
package com.tencent.videolite.android.component.player.feedplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.common.ui.panelview.PortraitSWPlayerTitleView;

public class FeedPortraitSWPlayerTitleView extends PortraitSWPlayerTitleView {

    public FeedPortraitSWPlayerTitleView(Context context) {
        super(context);
    }

    public FeedPortraitSWPlayerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedPortraitSWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The only difference from the parent class: this returns the feed player's own portrait title
     * layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.player_module_feed_player_portrait_sw_title_view;
    }
}
