/*
 * Empty marker event whose type alone carries the meaning.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;


public final class ResetDefaultViewPortEvent {
}
