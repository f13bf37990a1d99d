/*
 * Process-wide singleton that keeps a list of route listeners and calls each of them, in
 * registration order, on the caller's thread when notifyStartRoute runs.
 */
package com.tencent.videolite.android.basiccomponent.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each page start (the starting activity and its intent) to the registered listeners.
 */
public final class StartRouteObservable {
    public static final StartRouteObservable INSTANCE = new StartRouteObservable();

    /**
     * Copy-on-write, so a listener may unregister during a notify without disturbing the loop.
     */
    private final CopyOnWriteArrayList<OnStartRouteListener> observers = new CopyOnWriteArrayList<>();

    private StartRouteObservable() {
    }

    public void registerObserver(OnStartRouteListener listener) {
        if (listener != null) {
            // Null is ignored, and a listener already present is not added twice.
            observers.addIfAbsent(listener);
        }
    }

    public void unregisterObserver(OnStartRouteListener listener) {
        observers.remove(listener);
    }

    public void notifyStartRoute(Activity from, Intent intent) {
        for (OnStartRouteListener listener : observers) {
            listener.onStartRoute(from, intent);
        }
    }
}
