/*
 * Panel of the error layer. After the base panel's show or hide runs, it also sets the root panel
 * view visible or not through AppUIUtils, so the view follows the panel state.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.error_layer;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class ErrorPanel extends BasePanel {

    public ErrorPanel(PlayerContext playerContext, int viewId, Layer layer) {
        super(playerContext, viewId, layer);
    }

    @Override
    public void hide() {
        super.hide();
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void show() {
        super.show();
        AppUIUtils.setVisibility(mPanelView, true);
    }
}
