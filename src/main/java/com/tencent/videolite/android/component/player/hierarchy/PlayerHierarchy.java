/*
 * Builds the player's layer tree from a builder and then controls which layers are visible. At
 * construction a factory makes a root layer list and one layer per requested type. Each layer is
 * kept in a map keyed by its own type and is usually added to the root. Switching the main layer
 * leaves only that layer showing beside the untouched player layer, and the context's hierarchy
 * observer is told of the change. Overlays are shown on top, while the player info records which
 * overlay is current. Picture-in-picture mode blocks showing any layer except PIP, and release
 * tears down every layer and the root.
 */
package com.tencent.videolite.android.component.player.hierarchy;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseBackLayer;
import com.tencent.videolite.android.component.player.hierarchy.meta.InjectLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.OverlayLayer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerHierarchy {

    /**
     * Root container made by the factory; layers are added to it during assembly, and it is null
     * after release.
     */
    public LayerList mRootLayer;
    /**
     * Keyed by the type each layer reports, so two layers of one type leave only the last one;
     * cleared on release.
     */
    public Map<LayerType, Layer> mLayers;

    public PlayerContext mPlayerContext;

    /**
     * Type of the main layer last switched to; it starts at ROOT, so the first switch to another
     * main layer is not ignored as a repeat.
     */
    public LayerType mCurrentLayer;

    public PlayerHierarchy(PlayerHierarchyBuilder builder) {
        mCurrentLayer = LayerType.ROOT;
        mPlayerContext = builder.getPlayerContext();
        assembleLayer(builder);
    }

    /**
     * Tries the builder's main factory first and falls back to the injected factories only when it
     * cannot make the type; a type that no factory supports is reported and skipped.
     */
    private void assembleLayer(PlayerHierarchyBuilder builder) {
        List<LayerType> layerTypeList = builder.getLayerTypes();
        LayerFactory layerFactory = builder.getLayerFactory();
        LayerInflater layerInflater = builder.getLayerInflater();
        List<InjectLayerFactory> injectLayerFactories = builder.getInjectLayerFactories();

        mRootLayer = layerFactory.createRootLayer(builder.getPlayerContext());
        mLayers = new HashMap<>();
        for (LayerType layerType : layerTypeList) {
            boolean hasLayerViewCache = layerInflater.hasLayerViewCache(layerType);

            Layer layer = null;
            if (layerFactory.isSupport(layerType)) {
                layer = layerFactory.createLayer(layerType, builder.getPlayerContext());
            } else if (injectLayerFactories != null) {
                // Every injected factory is asked; when several support the type, each one creates
                // a layer and the last supporting one in the list wins.
                for (InjectLayerFactory injectLayerFactory : injectLayerFactories) {
                    if (injectLayerFactory.isSupport(layerType)) {
                        layer = injectLayerFactory.createLayer(layerType, builder.getPlayerContext());
                    }
                }
            }

            if (layer == null) {
                LogTools.dispatchReport("SimpleTracer", "PlayerTrace_Hierarchy_MainLayer", "", "not support create layer : " + layerType);
                continue;
            }

            // Registered even on a rebuild, so lookups, switching and release still reach the
            // layer.
            mLayers.put(layer.getLayerType(), layer);
            // On a rebuild where the inflater already caches this type's view, the layer goes into
            // the map but not into the root list; e.g. rebuild true with a cache skips addLayer,
            // while a first build always adds it.
            if (builder.isRebuild() && hasLayerViewCache) {
                continue;
            }
            mRootLayer.addLayer(layer);
        }
    }

    /**
     * Shows a layer only if it is registered and not already showing. In picture-in-picture only
     * the PIP type passes; the fragment branch below applies that same rule again when the host's
     * portrait fragment is playing this context's vid.
     */
    private void showLayer(LayerType layerType) {
        if (PipControllerUtils.isInPip(mPlayerContext) && layerType != LayerType.PIP) {
            return;
        }
        if (mPlayerContext.getHost() != null
                && mPlayerContext.getHost().getFragment() != null
                && mPlayerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment) {
            PortraitCenterCommonFragment tabFragment = (PortraitCenterCommonFragment) mPlayerContext.getHost().getFragment();
            if (!TextUtils.isEmpty(tabFragment.getCurrentPlayingVid())
                    && tabFragment.getCurrentPlayingVid().equals(mPlayerContext.getVid())) {
                if (PipControllerUtils.isInPip(mPlayerContext) && layerType != LayerType.PIP) {
                    return;
                }
            }
        }

        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), "show main layer : " + layerType);
        Layer layer = mLayers.get(layerType);
        if (layer == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", "", layerType + " is not add to hierarchy");
            return;
        }

        // Already-visible layers are left as they are, so repeated calls do not call show again.
        if (layer.isShowing()) {
            return;
        }
        layer.show();
    }

    /**
     * Unlike showLayer, this only sets the layer's view visible, without calling the layer's show
     * or checking picture-in-picture.
     */
    private void showLayerView(LayerType layerType) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), "show main layer : " + layerType);
        Layer layer = mLayers.get(layerType);
        if (layer == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", "", layerType + " is not add to hierarchy");
            return;
        }
        View layerView = layer.getLayerView();
        if (layerView == null) {
            return;
        }
        layerView.setVisibility(View.VISIBLE);
    }

    private void hideLayerView(LayerType layerType) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), "hide main layer : " + layerType);
        Layer layer = mLayers.get(layerType);
        if (layer == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), layerType + " is not add to hierarchy");
            return;
        }
        View layerView = layer.getLayerView();
        if (layerView == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        layerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides a layer only if it is registered and showing; hiding any showing layer, main or
     * overlay, also clears the recorded current overlay type.
     */
    public void hideLayer(LayerType layerType) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), "hide main layer : " + layerType);
        Layer layer = mLayers.get(layerType);
        if (layer == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), layerType + " is not add to hierarchy");
            return;
        }
        if (!layer.isShowing()) {
            return;
        }
        //清空当前overlay类型
        mPlayerContext.getPlayerInfo().setCurrentOverLayerType(null);
        layer.hide();
    }

    /**
     * 隐藏OverLayer浮层
     */
    public void hideOverLayer() {
        // Only the first showing overlay in this fixed order is hidden; e.g. with both the
        // definition and speed overlays showing, one call hides definition and a second call is
        // needed for speed.
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), "hideOverLayer");
        if (isLayerShowing(LayerType.OVERLAY_DEFINITION)) {
            hideLayer(LayerType.OVERLAY_DEFINITION);
        } else if (isLayerShowing(LayerType.OVERLAY_VIDEO_SELECTION)) {
            hideLayer(LayerType.OVERLAY_VIDEO_SELECTION);
        } else if (isLayerShowing(LayerType.OVERLAY_SHARE_MORE)) {
            hideLayer(LayerType.OVERLAY_SHARE_MORE);
        } else if (isLayerShowing(LayerType.OVERLAY_MORE)) {
            hideLayer(LayerType.OVERLAY_MORE);
        } else if (isLayerShowing(LayerType.OVERLAY_MULTI_CAMERA_LIST)) {
            hideLayer(LayerType.OVERLAY_MULTI_CAMERA_LIST);
        } else if (isLayerShowing(LayerType.OVERLAY_SPEED_PLAY)) {
            hideLayer(LayerType.OVERLAY_SPEED_PLAY);
        } else if (isLayerShowing(LayerType.OVERLAY_DEFINITION_INTRODUCE)) {
            hideLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE);
        }
    }

    /**
     * 只显示浮层
     */
    public void showOverlayLayer(LayerType layerType) {
        // Non-overlay types are reported and rejected before the player info is touched.
        if (!LayerType.isOverlayLayer(layerType)) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", "", layerType + " is not overlay layer");
            return;
        }

        // Recorded before showLayer, so the type is stored even when picture-in-picture or a
        // missing layer stops the show.
        mPlayerContext.getPlayerInfo().setCurrentOverLayerType(layerType);
        showLayer(layerType);
    }

    /**
     * 获取所有的Overlay Layer
     */
    public List<OverlayLayer> getAllOverlayLayer() {
        // Returns a new list in the map's iteration order, which a HashMap does not fix.
        List<OverlayLayer> overlayLayers = new ArrayList<>();
        for (Layer layer : mLayers.values()) {
            if (layer instanceof OverlayLayer) {
                overlayLayers.add(((OverlayLayer) layer));
            }
        }
        return overlayLayers;
    }


    public void switchMainLayer(LayerType layerType) {
        // In picture-in-picture only a switch to PIP goes through.
        if (PipControllerUtils.isInPip(mPlayerContext) && layerType != LayerType.PIP) {
            return;
        }

        if (!LayerType.isMainLayer(layerType)) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", "", layerType + " is not main layer");
            return;
        }
        // A switch to the current type does nothing: no hide/show pass and no change event.
        if (mCurrentLayer == layerType) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), "show main layer only : " + layerType + ", same with current, ignore");
            return;
        }
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
            if (mPlayerContext.getPlayerInfo().isInPip()) {
                if (layerType == LayerType.CONTROLLER) {
                    // 小窗模式下，禁止弹出Controller
                    return;
                }
            }
        }

        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), "show main layer only : " + layerType);
        // The target must be registered; otherwise the switch is dropped and mCurrentLayer keeps
        // its old value.
        Layer currentLayer = mLayers.get(layerType);
        if (currentLayer == null) {
            return;
        }

        // Walks every registered layer, overlays included: all but the target and PLAYER are
        // hidden, and layers without a view are skipped; e.g. switching to CONTROLLER while an
        // overlay shows hides that overlay too and clears the current overlay type.
        for (Layer layer : mLayers.values()) {
            if (layer == null) {
                continue;
            }
            if (layer.getLayerView() == null) {
                continue;
            }
            if (layer.getLayerType() == LayerType.PLAYER) {
                continue;
            }

            LayerType type = layer.getLayerType();
            if (type != layerType) {
                hideLayer(type);
            } else {
                showLayer(type);
            }
        }
        // Dispatched before mCurrentLayer is updated, so a listener that reads the field still
        // sees the old type.
        mPlayerContext.getHierarchyObserver().dispatchLayerChanged(mCurrentLayer, layerType);
        mCurrentLayer = layerType;
    }

    /**
     * 进入小窗时隐藏不需要的主层
     */
    public void showPipLayer() {
        // Only main layers with a view, other than PLAYER, are considered, and of those only the
        // types needHideLayerInPip names have their views made invisible.
        for (Layer layer : mLayers.values()) {
            if (layer == null) {
                continue;
            }
            if (layer.getLayerView() == null) {
                continue;
            }
            if (!LayerType.isMainLayer(layer.getLayerType())) {
                continue;
            }
            if (layer.getLayerType() == LayerType.PLAYER) {
                continue;
            }

            LayerType type = layer.getLayerType();
            if (needHideLayerInPip(type)) {
                hideLayerView(type);
            }
        }
    }

    /**
     * 退出小窗时恢复显示主层
     */
    public void hidePipLayer() {
        // Uses the same filter as showPipLayer, then makes visible again the views of the types
        // that needShowLayerOutPip names.
        for (Layer layer : mLayers.values()) {
            if (layer == null) {
                continue;
            }
            if (layer.getLayerView() == null) {
                continue;
            }
            if (!LayerType.isMainLayer(layer.getLayerType())) {
                continue;
            }
            if (layer.getLayerType() == LayerType.PLAYER) {
                continue;
            }
            LayerType type = layer.getLayerType();
            if (needShowLayerOutPip(type)) {
                showLayerView(type);
            }
        }
    }

    /**
     * 给需要隐藏的类型
     */
    private boolean needHideLayerInPip(LayerType type) {
        // Names SKIP_VIDEO and TIPS; needShowLayerOutPip names the same two, so leaving
        // picture-in-picture restores exactly what entering it hid.
        return type == LayerType.SKIP_VIDEO ||
                type == LayerType.TIPS;
    }

    /**
     * 给出来的类型
     */
    private boolean needShowLayerOutPip(LayerType type) {
        return type == LayerType.SKIP_VIDEO ||
                type == LayerType.TIPS;
    }

    public boolean isLayerShowing(LayerType layerType) {
        // A missing layer counts as not showing and is logged as an action rather than a report.
        Layer layer = mLayers.get(layerType);
        if (layer == null) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_MainLayer", mPlayerContext.getVid(), layerType + " is not add to hierarchy");
            return false;
        }
        return layer.isShowing();
    }

    @Nullable
    public Layer getLayer(LayerType layerType) {
        Layer layer = mLayers.get(layerType);
        if (layer == null) {
            return null;
        }
        return layer;
    }

    /**
     * 是否有背景浮层正在显示
     */
    public boolean isRootBackLayerVisible() {
        // True if any layer of the BaseBackLayer kind is showing; false when none is or when the
        // map is empty.
        for (Layer layer : mLayers.values()) {
            if (layer instanceof BaseBackLayer && layer.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * reset all
     */
    public void reset() {
        // Each layer with a view is reset, then CONTROLLER is made the main layer; if CONTROLLER
        // is already current, switchMainLayer returns early and no hide/show pass runs.
        for (Layer layer : mLayers.values()) {
            if (layer == null) {
                continue;
            }
            if (layer.getLayerView() == null) {
                continue;
            }

            layer.reset();
        }
        switchMainLayer(LayerType.CONTROLLER);
    }

    /**
     * 设置是否接受事件
     */
    public void setLayerEnable(LayerType layerType, boolean enable) {
        Layer layer = getLayer(layerType);
        if (layer != null) {
            layer.setEnable(enable);
        }
    }

    /**
     * get root layer
     */
    @Nullable
    public LayerList getRootLayer() {
        return mRootLayer;
    }

    /**
     * release player hierarchy
     */
    public void release() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Hierarchy_OverlayLayer", mPlayerContext.getVid(), "release hierarchy");
        // Every layer is released before the root. Afterwards the map is empty, so lookups return
        // null, isLayerShowing returns false and getRootLayer returns null.
        for (Layer layer : mLayers.values()) {
            if (layer == null) {
                continue;
            }
            layer.release();
        }
        mLayers.clear();

        mRootLayer.release();
        mRootLayer = null;
    }
}
