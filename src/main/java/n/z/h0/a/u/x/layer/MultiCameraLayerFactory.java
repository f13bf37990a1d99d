/*
 * Creates the multi-camera list overlay layer when the player asks this injected factory for one.
 * isSupport and createLayer both recognise only LayerType.OVERLAY_MULTI_CAMERA_LIST, and
 * createLayer returns null for any other type. The layer it builds is a MultiCameraListLayer
 * inflated from the full-screen multi-camera select layout, with one MultiCameraSelectPanel
 * attached. Two PlayerTracer log calls mark the start and end of the build.
 */
package n.z.h0.a.u.x.layer;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.outerlayer.MultiCameraSelectPanel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.meta.InjectLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class MultiCameraLayerFactory implements InjectLayerFactory {
    public MultiCameraLayerFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5974, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public Layer createLayer(LayerType layerType, final PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5974, (short) 2);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 2, this, layerType, context);
        }
        if (layerType == LayerType.OVERLAY_MULTI_CAMERA_LIST) {
            return createMultiCameraLayer(context);
        }
        return null;
    }

    @Override
    public boolean isSupport(LayerType layerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5974, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, layerType);
        }
        // Answers true for exactly the one type that createLayer builds.
        if (layerType == LayerType.OVERLAY_MULTI_CAMERA_LIST) {
            return true;
        }
        return false;
    }

    /**
     * 创建多机位列表Layer
     */
    private Layer createMultiCameraLayer(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5974, (short) 4);
        if (redirector != null) {
            return (Layer) redirector.redirect((short) 4, this, context);
        }
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", "", "multi camera list  layer initUploadLog");
        Layer layer = new MultiCameraListLayer(context, R.layout.layer_full_multi_camera_select_list);

        // The panel receives the layer itself as its host along with the
        // multi_camera_overlay_panel id, so it can only be made after the layer exists; each call
        // builds a fresh layer and panel.
        layer.addPanel(new MultiCameraSelectPanel(context, R.id.multi_camera_overlay_panel, layer));

        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", "", "multi camera list layer initUploadLog");
        return layer;
    }
}
