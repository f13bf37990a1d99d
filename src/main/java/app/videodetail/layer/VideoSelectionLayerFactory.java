/*
 * Builds the full-screen video selection overlay layer for the player hierarchy, and only for
 * LayerType.OVERLAY_VIDEO_SELECTION. Each built layer gets an online and an offline episode panel,
 * both fed from the factory's current data center. That data center comes from the constructor, or
 * from a DataCenterRefEvent when the factory is registered with EventBus.
 */
package app.videodetail.layer;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.outerlayer.FSVideoEpisodePanel;
import com.tencent.videolite.android.business.videodetail.outerlayer.OfflineFSVideoEpisodePanel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.meta.InjectLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 选集视图工厂
 */
public class VideoSelectionLayerFactory implements InjectLayerFactory {

    /**
     * Stays null with the no-argument constructor until a DataCenterRefEvent arrives.
     */
    public VideoDetailDataCenter dataCenter;
    /**
     * Holds the online panel from the latest buildLayer call; it is replaced on each build.
     */
    public FSVideoEpisodePanel episodePanel;


    public VideoSelectionLayerFactory(VideoDetailDataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }

    /**
     * Leaves dataCenter null, so the panels depend on an event setting it before the build.
     */
    public VideoSelectionLayerFactory() {
    }

    @Override
    public Layer createLayer(LayerType type, PlayerContext playerContext) {
        // Other types return null, matching isSupport.
        return type == LayerType.OVERLAY_VIDEO_SELECTION ? buildLayer(playerContext) : null;
    };

    @Override
    public boolean isSupport(LayerType layerType) {
        return layerType == LayerType.OVERLAY_VIDEO_SELECTION;
    }

    /**
     * 构建选集面板
     */
    private Layer buildLayer(PlayerContext playerContext) {
        LogTools.u("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "video selection layer initUploadLog");
        // Both panels below attach to the same episode_overlay_panel host id inside this layer.
        Layer layer = new VideoSelectionOverlayLayer(playerContext, R.layout.layer_full_screen_video_selection);
        //在线PANEL
        episodePanel = new FSVideoEpisodePanel(playerContext, R.id.episode_overlay_panel, layer, dataCenter);
        //离线PANEL
        OfflineFSVideoEpisodePanel offlineFSVideoEpisodePanel = new OfflineFSVideoEpisodePanel(playerContext, R.id.episode_overlay_panel, layer, dataCenter);
        // The online panel is added before the offline one.
        layer.addPanel(episodePanel).addPanel(offlineFSVideoEpisodePanel);
        LogTools.C("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", playerContext.getVid(), "video selection layer initUploadLog");
        return layer;
    }

    @Subscribe
    public void onUpdateVideoDetailDataCenterRefEvent(DataCenterRefEvent centerHolder) {
        // Only layers built after this event see the new data center, because buildLayer passes
        // the reference at construction time.
        this.dataCenter = centerHolder.dataCenter;
    }

}
