/*
 * Root of the player view hierarchy. The constructor inflates the root layout into the player
 * container, finds qqlive_player_root_view and stores it on the PlayerContext. Other layers' views
 * are added to that root view and stretched to MATCH_PARENT. Panels are kept in a list so they can
 * be looked up by class and released together. show, hide, reset and setEnable do nothing, and
 * isShowing always returns true. release releases each panel, detaches the layer view and marks
 * the layer released.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.root_layer;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerList;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.ArrayList;
import java.util.List;

public class RootLayer implements LayerList {
    /**
     * Inflated root layout; getPanelView searches it, and release detaches it from its parent.
     */
    public ViewGroup mLayerView;
    /**
     * Container that addLayer adds child layers to; set to null by release.
     */
    public ViewGroup mPlayerRootView;
    /**
     * Panels in the order they were added; getPanel returns the first match in this order.
     */
    public List<Panel> mPanels;
    public PlayerContext mPlayerContext;
    public LayerInflater layerInflater;
    /**
     * Set only by release and reported by hasReleased.
     */
    public boolean mReleased;

    public RootLayer(PlayerContext playerContext, @LayoutRes int layoutId) {
        mPlayerContext = playerContext;
        layerInflater = mPlayerContext.getLayerInflater();
        // Inflated through the context's LayerInflater, using the ROOT layer type, into the player
        // container view.
        mLayerView = (ViewGroup) layerInflater.inflateWithAppContext(getLayerType(), layoutId, mPlayerContext.getPlayerContainerView());
        // The cast assumes the layout contains a ViewGroup with this id.
        mPlayerRootView = (ViewGroup) mLayerView.findViewById(R.id.qqlive_player_root_view);
        mPlayerContext.setPlayerRootView(mPlayerRootView);
        mPanels = new ArrayList<>();
    }

    @Override
    public boolean inflateWithHostContext() {
        return false;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isShowing() {
        return true;
    }

    @Override
    public ViewGroup getLayerView() {
        return mLayerView;
    }

    @Override
    public LayerType getLayerType() {
        return LayerType.ROOT;
    }

    @Override
    public void setEnable(boolean enable) {
    }

    @Override
    public Layer addPanel(Panel panel) {
        // No duplicate check is made, and the layer itself is returned so calls can be chained.
        mPanels.add(panel);
        return this;
    }

    @Override
    public void addLayer(Layer layer) {
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_RootLayer", mPlayerContext.getVid(), "add layer : " + layer.getClass().getSimpleName());
        // Existing layout params are changed in place, so a layer inflated with, say, WRAP_CONTENT
        // width still fills the root view.
        ViewGroup.LayoutParams layoutParams = layer.getLayerView().getLayoutParams();
        if (layoutParams == null){
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Without an index, Android appends the view as the last child, which draws above the
        // layers added before it.
        mPlayerRootView.addView(layer.getLayerView(), layoutParams);
    }

    @Override
    public void addLayer(Layer layer, int index) {
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Hierarchy_RootLayer", mPlayerContext.getVid(), "add layer : " + layer.getClass().getSimpleName() + ", position : " + index);
        ViewGroup.LayoutParams layoutParams = layer.getLayerView().getLayoutParams();
        if (layoutParams == null){
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The index sets the layer's place among the root view's children, and so its drawing
        // order.
        mPlayerRootView.addView(layer.getLayerView(), index, layoutParams);
    }

    @Override
    public <T extends View> T getPanelView(@IdRes int id) {
        // Searches the whole inflated layout, not just the player root view.
        return layerInflater.findSubView(mLayerView, id);
    }

    @Override
    public <E extends BasePanel> E getPanel(Class<E> clz) {
        // Returns the first panel whose class is clz or a subclass of it, or null when none
        // matches.
        for (Panel panel : mPanels) {
            if (clz.isAssignableFrom(panel.getClass())){
                return (E) panel;
            }
        }
        return null;
    }

    @Override
    public void release() {
        // Panels are released before the layer view is detached.
        for (Panel panel : mPanels) {
            panel.release();
        }
        // The parent is null if the layout was never attached, in which case there is nothing to
        // remove.
        ViewParent parent = mLayerView.getParent();
        if (parent != null){
            ((ViewGroup)parent).removeView(mLayerView);
        }
        mReleased = true;
        // addLayer uses this field, so it must not be called after release.
        mPlayerRootView = null;
    }

    @Override
    public boolean hasReleased() {
        return mReleased;
    }
}
