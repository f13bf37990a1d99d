/*
 * A view node between layers and units: it holds BaseUnit children, finds them by class, attaches
 * to a parent Layer, exposes its own view and unit views by id, and reports screen-style
 * operability.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

import android.view.View;

import androidx.annotation.IdRes;

import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;

public interface Panel extends ViewBase {
    BasePanel addUnit(BaseUnit unit);

    <E extends BaseUnit> E getUnit(Class<E> unitClass);

    void removeUnit(BaseUnit unit);

    void attachToLayer(Layer layerParent);

    <T extends View> T getPanelView();

    <T extends View> T getUnitView(@IdRes int id);

    void clearUnits();

    boolean curPlayerScreenStyleOperable();
}
