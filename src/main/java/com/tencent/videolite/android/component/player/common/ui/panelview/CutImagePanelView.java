/*
 * Inflates the cut-image panel layout into this RelativeLayout. On a phone in full-screen mode, as
 * reported by PlayerScreenUtils.isFullScreenMobile, it passes the close button to
 * PlayerScreenUtils.adjustFullScreen. This check runs only once, at construction, so a later mode
 * switch is not handled here.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class CutImagePanelView extends RelativeLayout {
    public CutImagePanelView(Context context) {
        this(context, null);
    }

    public CutImagePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.player_module_player_cut_image_panel_view, this);
        if(PlayerScreenUtils.isFullScreenMobile()){
            PlayerScreenUtils.adjustFullScreen(findViewById(R.id.iv_cut_image_panel_close));
        }

    }

}
