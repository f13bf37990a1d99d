/*
 * Builds a fixed stack of seven VMTVirtualLayer objects over one root and routes layer-aware calls
 * to the entry for the given VMTLayerEnum. Each layer is chained to the one built before it, so
 * from background to floating their child ranges follow one another in the root's list. Later
 * layers therefore draw over earlier ones in the default child order.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;

public class VMTVirtualPlayerLayout {
    public final VMTVirtualLayer[] mPlayerLayers;
    public final VMTPlayerLayout   mRoot;
    
    public VMTVirtualPlayerLayout(@NonNull VMTPlayerLayout root) {
        mRoot = root;
        // The array is indexed by VMTLayerEnum.value(), so each value passed in must fall within
        // these seven slots.
        mPlayerLayers = new VMTVirtualLayer[7];
        // The first layer has no predecessor, so its range starts at index 0.
        mPlayerLayers[VMTLayerEnum.VIDEO_BACKGROUND_LAYER.value()] = new VMTVirtualLayer(mRoot, null, VMTLayerEnum.VIDEO_BACKGROUND_LAYER);
        mPlayerLayers[VMTLayerEnum.VIDEO_LAYER.value()] = new VMTVirtualLayer(mRoot, mPlayerLayers[VMTLayerEnum.VIDEO_BACKGROUND_LAYER.value()], VMTLayerEnum.VIDEO_LAYER);
        mPlayerLayers[VMTLayerEnum.UPPER_VIDEO_LAYER.value()] = new VMTVirtualLayer(mRoot, mPlayerLayers[VMTLayerEnum.VIDEO_LAYER.value()], VMTLayerEnum.UPPER_VIDEO_LAYER);
        mPlayerLayers[VMTLayerEnum.BELOW_CONTROL_BAR_LAYER.value()] = new VMTVirtualLayer(mRoot, mPlayerLayers[VMTLayerEnum.UPPER_VIDEO_LAYER.value()], VMTLayerEnum.BELOW_CONTROL_BAR_LAYER);
        mPlayerLayers[VMTLayerEnum.CONTROL_BAR_LAYER.value()] = new VMTVirtualLayer(mRoot, mPlayerLayers[VMTLayerEnum.BELOW_CONTROL_BAR_LAYER.value()], VMTLayerEnum.CONTROL_BAR_LAYER);
        mPlayerLayers[VMTLayerEnum.UPPER_CONTROL_BAR_LAYER.value()] = new VMTVirtualLayer(mRoot, mPlayerLayers[VMTLayerEnum.CONTROL_BAR_LAYER.value()], VMTLayerEnum.UPPER_CONTROL_BAR_LAYER);
        mPlayerLayers[VMTLayerEnum.FLOATING_LAYER.value()] = new VMTVirtualLayer(mRoot, mPlayerLayers[VMTLayerEnum.UPPER_CONTROL_BAR_LAYER.value()], VMTLayerEnum.FLOATING_LAYER);
    }
    
    public void addView(View child, VMTLayerEnum layer, int index) {
        mPlayerLayers[layer.value()].addView(child, index);
    }
    
    public void changeViewIndex(View view, @IntRange(from = -1) int index, VMTLayerEnum layer) {
        mPlayerLayers[layer.value()].changeViewIndex(view, index);
    }
    
    public int getIndex(View view, VMTLayerEnum layer) {
        return mPlayerLayers[layer.value()].getIndexInLayer(view);
    }
    
    public void removeAllViews() {
        // Both steps are needed: the first empties the root and the second zeroes each count, so
        // every first index returns to 0.
        mRoot.removeAllViewsInner();
        for (VMTVirtualLayer layer : mPlayerLayers) {
            layer.clear();
        }
    }
    
    public int removeView(View view, VMTLayerEnum layer) {
        return mPlayerLayers[layer.value()].removeView(view);
    }
    
    public void replaceView(@NonNull View oldView, @NonNull View newView) {
        // Not layer-aware: one view swaps for another in the same slot, so no layer count changes.
        // If oldView is not a child, nothing happens.
        int index = mRoot.indexOfChild(oldView);
        if (index > -1) {
            mRoot.removeViewAtInner(index);
            mRoot.addViewInner(newView, index);
        }
    }
}
