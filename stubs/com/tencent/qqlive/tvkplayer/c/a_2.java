// Stand-in for the player SDK's obfuscated player context class c.a_2 (not served): the context one player instance
// shares with its components; a() is its event hub, where components register for the player's events.
package com.tencent.qqlive.tvkplayer.c;

import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {
    private final EventHub eventHub = new EventHub();

    public EventHub a() {
        return eventHub;
    }

    public static class EventHub {
        private final CopyOnWriteArrayList<com.tencent.qqlive.tvkplayer.event.a_2> listeners = new CopyOnWriteArrayList<>();

        public void a(com.tencent.qqlive.tvkplayer.event.a_2 listener) {
            listeners.addIfAbsent(listener);
        }

        public void b(com.tencent.qqlive.tvkplayer.event.a_2 listener) {
            listeners.remove(listener);
        }

        public void dispatch(int event, int arg1, int arg2, String message, Object payload) {
            for (com.tencent.qqlive.tvkplayer.event.a_2 listener : listeners) {
                listener.onEvent(event, arg1, arg2, message, payload);
            }
        }
    }
}
