package com.tencent.videolite.android.component.player.portraitplayer.event;

/**
 * Posted when the portrait player asks for a like of the current video; carries no fields.
 */
public class PortraitDoLikeEvent {
}
