/*
 * Process-wide static holder for two listeners and an on/off flag. setListeners replaces both
 * listeners together, and both getters return null until it is called. The enabled flag starts
 * false and is set separately, without touching the listeners.
 */
package app.global;

import app.feed.listener.ContextEventHandler;
import app.feed.listener.RecyclerEventListener;

/**
 * 全局上下文
 */
public class ListenerRegistry {

    public static ContextEventHandler eventListener;
    public static RecyclerEventListener clickListener;
    public static boolean enabled = false;

    public static ContextEventHandler getEventListener() {
        return eventListener;
    }

    public static RecyclerEventListener getClickListener() {
        return clickListener;
    }

    public static void setListeners(ContextEventHandler eventListener, RecyclerEventListener clickListener) {
        ListenerRegistry.eventListener = eventListener;
        ListenerRegistry.clickListener = clickListener;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ListenerRegistry.enabled = enabled;
    }
}
