/*
 * Event bundling three int measurements with a list of LiveProgramWrapper items. All of them are
 * set once by the constructor and can be read through public fields or getters.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.videolite.android.component.player.liveplayer.hierarchy.controller.LiveProgressBarDataModel;

import java.util.List;

public class GetLiveHighLightHeightEvent {

    public int height;
    public int marginTop;
    public int marginBottom;
    /**
     * The list is stored by reference and not copied, so later changes made by the sender are
     * visible to receivers.
     */
    public List<LiveProgressBarDataModel.LiveProgramWrapper> data;

    public GetLiveHighLightHeightEvent(final int height, final int marginTop, final int marginBottom, final List<LiveProgressBarDataModel.LiveProgramWrapper> data) {
        this.height = height;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.data = data;
    }

    public List<LiveProgressBarDataModel.LiveProgramWrapper> getData() {
        return data;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginTop() {
        return marginTop;
    }
}
