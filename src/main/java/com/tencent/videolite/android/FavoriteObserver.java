/*
 * Lazy singleton that keeps a list of string callbacks and passes a favorite result to each of
 * them.
 */
package com.tencent.videolite.android;

import java.util.concurrent.CopyOnWriteArrayList;

import app.eventbus.index.StringCallback;

/**
 * Tells the registered callbacks that a favorite operation succeeded, with its result text.
 */
public class FavoriteObserver {
    private static volatile FavoriteObserver sInstance;

    /**
     * Iteration runs over a snapshot, so callbacks may register or unregister while notifySuccess
     * is running.
     */
    private final CopyOnWriteArrayList<StringCallback> observers = new CopyOnWriteArrayList<>();

    public static FavoriteObserver getInstance() {
        if (sInstance == null) {
            synchronized (FavoriteObserver.class) {
                if (sInstance == null) {
                    sInstance = new FavoriteObserver();
                }
            }
        }
        return sInstance;
    }

    public void registerObserver(StringCallback observer) {
        // null and an already-registered callback are ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(StringCallback observer) {
        observers.remove(observer);
    }

    public void notifySuccess(String result) {
        for (StringCallback observer : observers) {
            // Called on the caller's thread, in registration order.
            observer.success(result);
        }
    }
}
