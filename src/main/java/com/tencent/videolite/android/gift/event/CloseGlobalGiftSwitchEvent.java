package com.tencent.videolite.android.gift.event;

/**
 * Posted when the global gift switch is turned off, so the gift panels and the switch hide.
 */
public class CloseGlobalGiftSwitchEvent {
}
