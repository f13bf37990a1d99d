/*
 * Turns layout resources into layer views, with either the application context or a supplied host
 * context, reports whether a layer type already has a cached view, and finds child views by id.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public interface LayerInflater {
    View inflateWithAppContext(LayerType layerType, @LayoutRes int layoutId, @Nullable ViewGroup grandParent);

    View inflateWithHostContext(Context parent, LayerType layerType, @LayoutRes int layoutId, @Nullable ViewGroup grandParent);

    boolean hasLayerViewCache(LayerType layerType);

    <T extends View> T findSubView(View container, @IdRes int id);
}
