/*
 * Supplies extra layer types together with the factory that builds them.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

import java.util.List;

public interface LayerInjector {
    List<LayerType> getInjectLayerTypes();

    InjectLayerFactory getInjectLayerFactory();
}
