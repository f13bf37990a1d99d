/*
 * Callback contract for EventDispatcher2: onAttach receives the player context when the listener
 * is added, and onEvent receives each dispatched event.
 */
package com.tencent.qqlive.tvkplayer.event;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.context.PlayerContext2;

public interface EventListener2 {

    void onEvent(int parent, int event, int extraType, String eventName, Object objEvent);

    void onAttach(@NonNull PlayerContext2 playerContext);
}
