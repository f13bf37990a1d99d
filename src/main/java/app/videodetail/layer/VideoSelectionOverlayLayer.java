/*
 * Overlay layer that VideoSelectionLayerFactory creates for the selection panels. It reports
 * OVERLAY_VIDEO_SELECTION and returns false for host-context inflation.
 */
package app.videodetail.layer;

import com.tencent.videolite.android.component.player.hierarchy.base.BaseOverlayLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * @Description 视频选集层
 */
public class VideoSelectionOverlayLayer extends BaseOverlayLayer {

    public VideoSelectionOverlayLayer(PlayerContext playerContext, int hostId) {
        super(playerContext, hostId);
    }

    @Override
    public boolean inflateWithHostContext() {
        // The layout is not inflated with the host context.
        return false;
    }

    @Override
    public LayerType getLayerType() {
        return LayerType.OVERLAY_VIDEO_SELECTION;
    }

    @Override
    public void show() {
        super.show();
    }

}
