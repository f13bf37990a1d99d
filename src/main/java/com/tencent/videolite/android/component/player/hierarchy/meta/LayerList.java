/*
 * A layer that holds child layers, appended or inserted at an index.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

public interface LayerList extends Layer {
    void addLayer(Layer layer);

    void addLayer(Layer layer, int index);
}
