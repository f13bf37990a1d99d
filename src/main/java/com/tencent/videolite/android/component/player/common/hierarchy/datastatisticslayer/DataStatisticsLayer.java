/*
 * Player overlay layer for the data statistics panel, which only agrees to appear when the current
 * video info lists at least one supported definition.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.datastatisticslayer;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DataStatisticsLayer extends BaseOverlayLayer {

    public DataStatisticsLayer(PlayerContext playerContext, int layerId) {
        super(playerContext, layerId);
    }

    @Override
    public void show() {
        // With no video info or an empty definitions list, the call is ignored and the layer stays
        // as it was.
        if(mPlayerContext.getVideoInfo() != null && !Utils.isEmpty(mPlayerContext.getVideoInfo().getSupportedDefinitions())){
            super.show();
        }
    }

    @Override
    public LayerType getLayerType() {
        return LayerType.OVERLAY_DATA_STATISTICS;
    }

    @Override
    public boolean inflateWithHostContext() {
        return false;
    }


}
