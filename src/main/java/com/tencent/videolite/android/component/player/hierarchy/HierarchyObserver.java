/*
 * Holds two listener registries for the player hierarchy, one told when layer inflation finishes
 * and one told when the main layer changes, and passes each dispatch call to every registered
 * listener in the order they were added. Each list is created lazily on its first add, so before
 * that, remove and dispatch do nothing. A shared active flag gates every add, remove and dispatch:
 * once release clears it, each such call only logs a report and returns.
 */
package com.tencent.videolite.android.component.player.hierarchy;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;

import java.util.concurrent.CopyOnWriteArrayList;

public class HierarchyObserver {

    public interface InflateListener {

        void onInflateFinish();
    }

    public interface LayerChangedListener {

        void onLayerChanged(LayerType oldLayer, LayerType newLayer);
    }

    /**
     * Volatile so a release made on one thread is seen by calls on another; it is true from
     * construction until release.
     */
    public volatile boolean mActive;

    /**
     * Copy-on-write lists let a listener add or remove listeners during a dispatch: the loop walks
     * a snapshot, so the change takes effect from the next dispatch.
     */
    public CopyOnWriteArrayList<InflateListener> mInflateListeners;
    public CopyOnWriteArrayList<LayerChangedListener> mLayerChangedListeners;

    public HierarchyObserver() {
        // Process is active default.
        mActive = true;
    }

    private boolean isActive() {
        return mActive;
    }

    //********************************** InflateListener start **********************************//

    public void addInflateListener(InflateListener listener) {
        if (!isActive()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_Observer", "", "HierarchyObserver is not alive");
            return;
        }
        // A listener added twice is stored twice and is then called twice per dispatch.
        if (mInflateListeners == null) {
            mInflateListeners = new CopyOnWriteArrayList<>();
        }
        mInflateListeners.add(listener);
    }

    public void removeInflateListener(InflateListener listener) {
        if (!isActive()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_Observer", "", "HierarchyObserver is not alive");
            return;
        }
        if (mInflateListeners == null) {
            return;
        }
        // Removes a single occurrence, so a listener added twice still gets called once more.
        mInflateListeners.remove(listener);
    }

    public void dispatchInflateFinish() {
        if (!isActive()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_Observer", "", "HierarchyObserver is not alive");
            return;
        }
        // The list is null until the first add, so dispatching before any registration does
        // nothing.
        if (mInflateListeners != null && mInflateListeners.size() > 0) {
            for (InflateListener listener : mInflateListeners) {
                listener.onInflateFinish();
            }
        }
    }

    //********************************** InflateListener end **********************************//

    //********************************** LayerChangedListener start **********************************//

    public void addLayerChangedListener(LayerChangedListener listener) {
        if (!isActive()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_Observer", "", "HierarchyObserver is not alive");
            return;
        }
        if (mLayerChangedListeners == null) {
            mLayerChangedListeners = new CopyOnWriteArrayList<>();
        }
        mLayerChangedListeners.add(listener);
    }

    public void removeLayerChangedListener(LayerChangedListener listener) {
        if (!isActive()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_Observer", "", "HierarchyObserver is not alive");
            return;
        }
        if (mLayerChangedListeners == null) {
            return;
        }
        mLayerChangedListeners.remove(listener);
    }

    public void dispatchLayerChanged(LayerType oldLayer, LayerType newLayer) {
        if (!isActive()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Hierarchy_Observer", "", "HierarchyObserver is not alive");
            return;
        }
        if (mLayerChangedListeners != null && mLayerChangedListeners.size() > 0) {
            for (LayerChangedListener listener : mLayerChangedListeners) {
                listener.onLayerChanged(oldLayer, newLayer);
            }
        }
    }

    //********************************** LayerChangedListener end **********************************//

    public void release() {
        // The flag is cleared first so later add, remove or dispatch calls are refused; the lists
        // are emptied but kept, not set to null.
        mActive = false;
        if (mInflateListeners != null) {
            mInflateListeners.clear();
        }
        if (mLayerChangedListeners != null) {
            mLayerChangedListeners.clear();
        }
    }
}
