package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * The player took over by another kind of player: the normal media player, a DLNA (cast) player
 * or the free-view player.
 */
public class MediaPlayerSwitchEvent {

    public MediaPlayerType mediaPlayerType;

    public MediaPlayerSwitchEvent(MediaPlayerType mediaPlayerType) {
        this.mediaPlayerType = mediaPlayerType;
    }

    public enum MediaPlayerType {
        MEDIA_PLAYER,
        DLNA_PLAYER,
        FREE_VIDEO_PLAYER
    }
}
