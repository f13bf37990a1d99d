package com.tencent.videolite.android.business.videolive;

import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Test host only: the live players' layer layouts still lack the panel and unit views their
 * factories look up (player component), so the live pages are tested with a player built of its
 * root layer alone; every other layer type is skipped as unsupported, as the hierarchy allows.
 */
@Implements(PlayerHierarchyBuilder.class)
public class ShadowPlayerWithoutLayers {

    @Implementation
    protected List<LayerType> getLayerTypes() {
        return new ArrayList<>();
    }
}
