/*
 * Tells the player hierarchy that it injects one layer type, OVERLAY_VIDEO_SELECTION, and hands
 * over a VideoSelectionLayerFactory that builds it. The two constructors differ only in whether
 * the factory starts with a data center.
 */
package app.videodetail.layer;

import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.InjectLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选集视图注入器
 */
public class VideoSelectionLayerInjector implements LayerInjector {

    public List<LayerType> layerTypes;
    public VideoSelectionLayerFactory layerFactory;

    public VideoSelectionLayerInjector(VideoDetailDataCenter dataCenter) {
        // The list has capacity one because it only ever holds the single selection overlay type.
        layerTypes = new ArrayList<>(1);
        layerTypes.add(LayerType.OVERLAY_VIDEO_SELECTION);
        layerFactory = new VideoSelectionLayerFactory(dataCenter);
    }

    public VideoSelectionLayerInjector() {
        layerTypes = new ArrayList<>(1);
        layerTypes.add(LayerType.OVERLAY_VIDEO_SELECTION);
        // This factory has no data center until it receives a DataCenterRefEvent.
        layerFactory = new VideoSelectionLayerFactory();
    }

    @Override
    public InjectLayerFactory getInjectLayerFactory() {
        return layerFactory;
    }

    @Override
    public List<LayerType> getInjectLayerTypes() {
        return layerTypes;
    }
}
