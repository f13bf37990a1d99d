/*
 * An empty final class with no fields or code of its own.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;


public final class RequestResumePlayByBtn {
}
