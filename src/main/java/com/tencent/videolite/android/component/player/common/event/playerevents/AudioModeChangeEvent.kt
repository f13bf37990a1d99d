/*
 * Carries whether audio mode is on as one immutable flag.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents

data class AudioModeChangeEvent(val isAudio:Boolean) {}
