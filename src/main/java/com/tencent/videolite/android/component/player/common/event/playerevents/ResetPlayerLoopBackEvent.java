/*
 * A field-less marker; unlike its siblings, its constructor does no redirector lookup.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

public class ResetPlayerLoopBackEvent {
    public ResetPlayerLoopBackEvent() {
    }
}
