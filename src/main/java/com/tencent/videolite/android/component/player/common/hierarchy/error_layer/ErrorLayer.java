/*
 * Error layer of the player hierarchy, reported as LayerType.ERROR. Its show, hide, reset and
 * setEnable each send a PlayerTracer action tagged with the current video id, then leave the real
 * work to BaseBackLayer.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.error_layer;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseBackLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class ErrorLayer extends BaseBackLayer {

    public ErrorLayer(PlayerContext playerContext, int viewId) {
        super(playerContext, viewId);
    }

    @Override
    public LayerType getLayerType() {
        return LayerType.ERROR;
    }

    @Override
    public void hide() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", mPlayerContext.getVid(), "hide layer");
        super.hide();
    }

    @Override
    public void reset() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", mPlayerContext.getVid(), "reset");
        super.reset();
    }

    @Override
    public void setEnable(boolean enable) {
        // The log text includes the requested flag, for example "set enable : false", so traces
        // show which state was asked for.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer",  mPlayerContext.getVid(), "set enable : " + enable);
        super.setEnable(enable);
    }

    @Override
    public void show() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_ErrorLayer", mPlayerContext.getVid(), "show layer");
        super.show();
    }
}
