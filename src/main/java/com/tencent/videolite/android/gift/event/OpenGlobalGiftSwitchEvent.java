package com.tencent.videolite.android.gift.event;

/**
 * Posted when the global gift switch is turned on, so the gift switch shows it on again.
 */
public class OpenGlobalGiftSwitchEvent {
}
