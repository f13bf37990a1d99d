package com.tencent.videolite.android.player.event;

/**
 * Posted on the EventBus when a TV dialog takes a volume key press, so the player can show its
 * volume change.
 */
public class VolumeKeyEvent {
}
