/*
 * A view node that holds panels, finds them by class or their views by id, exposes its root view
 * and type, and says whether it inflates with the host context.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

import android.view.View;

import androidx.annotation.IdRes;

import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;

public interface Layer extends ViewBase {
    Layer addPanel(Panel panel);

    <E extends BasePanel> E getPanel(Class<E> panelClass);

    <T extends View> T getPanelView(@IdRes int id);

    boolean inflateWithHostContext();

    View getLayerView();

    LayerType getLayerType();
}
