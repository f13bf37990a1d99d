/*
 * Holds the digital clock widget of a player panel unit. initView looks up the panel view for the
 * first given id and casts it to the widget, the constructor hands the ids to the base unit, and
 * reset changes nothing.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.common.ui.unitview.DigitalClockWidget;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DigitalClockUnit extends BaseUnit {
    public DigitalClockWidget mDigitalClockWidget;

    @Override
    public void initView(final Panel panel, int... viewIds) {
        // viewIds needs at least one entry; an empty array throws here.
        mDigitalClockWidget = (DigitalClockWidget) panel.getUnitView(viewIds[0]);
    }

    public DigitalClockUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
    }

    @Override
    public void reset() {
    }
}
