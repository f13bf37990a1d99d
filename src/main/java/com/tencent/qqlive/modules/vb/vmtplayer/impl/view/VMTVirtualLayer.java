/*
 * Tracks one layer's slice of the root's child list. The layer owns mViewSize consecutive
 * children, starting right after all views of the layers chained before it through mPreLayer.
 * Positions are recomputed by walking the chain on each call, so every add or remove must go
 * through the layer that owns the view to keep the counts right. The layer only counts and
 * positions; the views themselves live in the root.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.export.view.VMTLayerEnum;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

public final class VMTVirtualLayer {
    public static final String TAG = "VMTVirtualLayer";
    public final @NonNull  VMTLayerEnum        mLayer;
    public final           VMTVirtualLayer     mPreLayer;
    public final           VMTPlayerLayout     mRoot;
    /**
     * Number of root children in this layer; changed only by addView, removeView and clear.
     */
    public                 int                 mViewSize = 0;
    
    /**
     * The count of views in all earlier layers, which equals this layer's first index.
     */
    private int getPreTotalSize() {
        return getFirstIndex();
    }
    
    public void addView(View view) {
        addView(view, mViewSize);
    }
    
    public void changeViewIndex(View view, @IntRange(from = -1) int index) {
        if (view != null) {
            int iPot = mRoot.indexOfChild(view);
            int targetPot;
            // Example: with first index 3 and mViewSize 2, index -1 or 5 gives target 4 and index
            // 0 gives 3.
            if (index == -1 || index >= mViewSize) {
                targetPot = getPreTotalSize() + mViewSize - 1;
            } else {
                targetPot = getPreTotalSize() + index;
            }
            
            // Removing and then inserting at targetPot leaves the view at targetPot even when it
            // moves down, because the list size is the same after both steps. Views outside this
            // layer are not moved.
            if (containView(iPot) && iPot != targetPot) {
                mRoot.removeViewAtInner(iPot);
                mRoot.addViewInner(view, targetPot);
                VMTPlayerLogger.d(TAG, "修改View<" + view + ">: 层级=" + mLayer + ",播放器View列表中索引=" + mRoot.indexOfChild(view) + ",Layer中索引=" + index);
            }
        }
    }
    
    public void clear() {
        // Resets only the count; the caller must already have removed the views from the root.
        mViewSize = 0;
    }
    
    public boolean containView(int index) {
        // The range is half-open. With first index 2 and total 3 only index 2 belongs, and
        // indexOfChild's -1 never falls inside.
        return index >= getFirstIndex() && index < getLastIndex();
    }
    
    public int getFirstIndex() {
        if (mPreLayer == null) {
            return 0;
        }
        return mPreLayer.getTotalSize();
    }
    
    public int getIndexInLayer(View view) {
        if (view == null) {
            return -1;
        }
        int iPot = mRoot.indexOfChild(view);
        if (containView(iPot)) {
            return iPot - getFirstIndex();
        }
        return -1;
    }
    
    public int getLastIndex() {
        return getTotalSize();
    }
    
    /**
     * A cumulative count through this layer. For example, layer sizes 2, 1, 0 give totals 2, 3, 3,
     * so the third layer starts at 3 and holds nothing.
     */
    public int getTotalSize() {
        if (mPreLayer != null) {
            return getPreTotalSize() + mViewSize;
        } else {
            return mViewSize;
        }
    }
    
    public int removeView(View view) {
        if (view != null) {
            int iPot = mRoot.indexOfChild(view);
            if (containView(iPot)) {
                int iLayer = iPot - getFirstIndex();
                view.clearAnimation();
                mRoot.removeViewAtInner(iPot);
                mViewSize--;
                return iLayer;
            }
        }
        return -1;
    }
    
    public void addView(View view, int index) {
        if (view != null) {
            // Detaches the view from any current parent first, since a View can have only one
            // parent and adding it otherwise throws.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            
            int targetIndex = index;
            // For example, with mViewSize 2, an index of 5 or -1 becomes 2, which appends after
            // the layer's last view.
            if (targetIndex > mViewSize || targetIndex < 0) {
                targetIndex = mViewSize;
            }
            int rootSize = mRoot.getChildCount();
            mRoot.addViewInner(view, getPreTotalSize() + targetIndex);
            // The count grows only if the root really gained a child.
            if (mRoot.getChildCount() > rootSize) {
                mViewSize++;
                VMTPlayerLogger.d(TAG, "插入View<" + view + ">: 层级=" + mLayer + ",播放器View列表中索引=" + mRoot.indexOfChild(view) + ",Layer中索引=" + (mViewSize - 1));
            }
        }
    }
    
    public VMTVirtualLayer(@NonNull VMTPlayerLayout root, VMTVirtualLayer preLayer, @NonNull VMTLayerEnum layer) {
        mPreLayer = preLayer;
        mRoot = root;
        mLayer = layer;
    }
}
