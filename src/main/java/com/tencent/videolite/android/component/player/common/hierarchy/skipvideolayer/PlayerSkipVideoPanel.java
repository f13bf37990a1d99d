/*
 * Panel of the skip-video layer. show runs the base show, then shows each unit, then makes the
 * panel view visible. hide does not touch the units itself.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.skipvideolayer;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * Panel of the skip-video layer; showing it shows its units and its view.
 */
public class PlayerSkipVideoPanel extends BasePanel {

    public PlayerSkipVideoPanel(PlayerContext playerContext, int panelViewId, Layer layer) {
        super(playerContext, panelViewId, layer);
    }

    @Override
    public void show() {
        super.show();
        // Skipped when the panel holds no unit list.
        if (mUnits != null) {
            for (BaseUnit unit : mUnits) {
                unit.show();
            }
        }
        AppUIUtils.setVisibility(mPanelView, true);
    }

    @Override
    public void hide() {
        super.hide();
        AppUIUtils.setVisibility(mPanelView, false);
    }
}
