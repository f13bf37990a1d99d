/*
 * Sets up a reusable player by choosing the UI layers its hierarchy is built from, the event
 * managers that react to player events, and how load and pause requests reach the media player.
 * initPlayerHierarchy builds the hierarchy from a fixed list of layer types plus any layer types
 * and factories injected through the PlayerBuilder. registerEventMgr collects managers that all
 * share one PlayerContext into a single GlobalEventMgr. loadVideo and pause work through
 * mPlayerContext and mMediaPlayerApi, which this class inherits from AbsReusablePlayer.
 */
package com.tencent.videolite.android.component.player.liveplayer;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.AccountEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.DialogEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.EventFilterMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.HeadsetEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.KeyDownEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PipControllerMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.hierarchy.LiveVideoLayerFactory;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class LivePlayerImpl extends AbsReusablePlayer {
    public static final String TAG = "LivePlayerImpl";
    /**
     * Auto-hide time handed to ControllerUIEventMgr in registerEventMgr, and that is its only use
     * in this class.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8000;

    public LivePlayerImpl(PlayerBuilder playerBuilder) {
        super(playerBuilder);
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder playerBuilder, PlayerContext playerContext) {
        // Layers are added to the builder in the order listed here, and injected layers are
        // appended after all of them. rebuild(isRebuild()) passes on the rebuild state reported by
        // AbsReusablePlayer.
        PlayerHierarchyBuilder builder
                = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new LiveVideoLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                .addLayer(LayerType.PLAYER)
                .addLayer(LayerType.ERROR)
                .addLayer(LayerType.CHANGE_CAMERA)
                .addLayer(LayerType.VIP)
                .addLayer(LayerType.CUT_VIDEO)
                .addLayer(LayerType.CUT_IMAGE)
                .addLayer(LayerType.CONTROLLER)
                .addLayer(LayerType.TIPS)
                .addLayer(LayerType.CARRIER)
                .addLayer(LayerType.DLNA)
                .addLayer(LayerType.PIP)
                .addLayer(LayerType.OVERLAY_DEFINITION)
                .addLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE)
                .addLayer(LayerType.OVERLAY_SHARE_MORE)
                .addLayer(LayerType.OVERLAY_SPEED_PLAY)
                .addLayer(LayerType.OVERLAY_MORE)
                .addLayer(LayerType.OVERLAY_HIGHLIGHT)
                .addLayer(LayerType.OVERLAY_MUL_TAB)
                .addLayer(LayerType.OVERLAY_JOIN_LOTTERY)
                .addLayer(LayerType.OVERLAY_LOGIN)
                .addLayer(LayerType.OVERLAY_DATA_STATISTICS)
                .addLayer(LayerType.OVERLAY_H5);

        // 注入layer
        if (playerBuilder.getLayerInjectors() != null) {
            // Each injector adds its layer types and, when it has one, an extra layer factory. A
            // null injector list skips injection entirely, so only the built-in layers remain.
            for (LayerInjector layerInjector : playerBuilder.getLayerInjectors()) {
                for (LayerType l : layerInjector.getInjectLayerTypes()) {
                    builder.addLayer(l);
                }
                // An injector may supply layer types without a factory, and this check keeps a
                // null factory out of the builder.
                if (layerInjector.getInjectLayerFactory() != null) {
                    builder.addInjectLayerFactory(layerInjector.getInjectLayerFactory());
                }
            }
        }
        return builder.build();
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        // The context is updated before the media player is asked to load, so it already holds
        // this VideoInfo when mMediaPlayerApi.loadVideo runs.
        mPlayerContext.setVideoInfo(videoInfo);
        if (null != videoInfo) {
            LogTools.logInfo2(TAG, "loadVideo vid = " + videoInfo.getVid()
                    + ",streamId = " + videoInfo.getStreamId()
                    + ",currentDef = " + videoInfo.getCurrentDefinition()
                    + ",hdrInfo = " + videoInfo.getHdrInfo()
                    + ",highQualitySet = " + videoInfo.getHighQualitySet());
        }
        mMediaPlayerApi.loadVideo(videoInfo);
    }

    @Override
    public void loadAudio(String videoId, long cId) {

    }

    @Override
    public void pause() {
        // In an end state pause only records a trace and returns, so pausePlay is not called once
        // the state counts as ended.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause in play end");
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause");
        // Passes PlayerState.PAUSING_BY_USER to pausePlay as the state to pause into.
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        // Every manager is given the same PlayerContext and added to this one GlobalEventMgr,
        // which is then returned.
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        globalEventMgr.addEventMgr(new EventFilterMgr(playerContext));
        globalEventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        // The gravity controller manager comes from an AESplitPlayers factory method rather than a
        // direct constructor.
        globalEventMgr.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        // This is the only manager given extra configuration, the CONTROLLER_AUTO_HIDE_TIME value
        // of 8000.
        globalEventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        globalEventMgr.addEventMgr(new LayerEventMgr(playerContext));
        globalEventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        globalEventMgr.addEventMgr(new HeadsetEventMgr(playerContext));
        globalEventMgr.addEventMgr(new MediaEventMgr(playerContext));

        globalEventMgr.addEventMgr(new AccountEventMgr(playerContext));
        globalEventMgr.addEventMgr(new DialogEventMgr(playerContext));
        globalEventMgr.addEventMgr(new CastVideoEventMgr(playerContext));
        globalEventMgr.addEventMgr(new KeyDownEventMgr(playerContext));

        // PipControllerMgr is registered only when AndroidUtils.hasOreo() is true, and on other
        // devices the returned set lacks it.
        if (AndroidUtils.hasOreo()) {
            globalEventMgr.addEventMgr(new PipControllerMgr(playerContext));
        }
        return globalEventMgr;
    }

    /**
     * Returns true only when the context, its VideoInfo and its stream id are all non-null, video
     * is non-null, and the two stream ids match by equals. For example, a null stream id on video
     * gives false, because equals(null) is false.
     */
    private boolean isSameStream(VideoInfo video) {
        return mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getStreamId() != null
                && video != null
                && mPlayerContext.getVideoInfo().getStreamId().equals(video.getStreamId());

    }
}
