package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * Asks the player for the TV channel list, from the normal channel entry or the cast (DLNA) one.
 */
public class GetTvChannelDataEvent {

    public enum SourceType {
        Normal,
        Dlna
    }

    private final SourceType sourceType;

    public GetTvChannelDataEvent(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public SourceType getSourceType() {
        return sourceType;
    }
}
