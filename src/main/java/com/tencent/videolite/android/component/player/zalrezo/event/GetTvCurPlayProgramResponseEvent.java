/*
 * Carries a SeekBackViewDataModel.TVProgramWrapper from poster to handler, and the constructor
 * sets only that wrapper.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;

public class GetTvCurPlayProgramResponseEvent {
    public SeekBackViewDataModel.TVProgramWrapper tvProgramWrapper;
    /**
     * Not set by the constructor, so it stays 0 unless assigned afterwards.
     */
    public long timeStamp;

    public GetTvCurPlayProgramResponseEvent(SeekBackViewDataModel.TVProgramWrapper tvProgramWrapper) {
        this.tvProgramWrapper = tvProgramWrapper;
    }
}
