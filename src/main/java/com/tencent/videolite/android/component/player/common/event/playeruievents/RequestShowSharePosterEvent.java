/*
 * Event with no fields, so an instance signals by its type alone.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;


public final class RequestShowSharePosterEvent {
    
    public RequestShowSharePosterEvent() {
        super();
    }
}
