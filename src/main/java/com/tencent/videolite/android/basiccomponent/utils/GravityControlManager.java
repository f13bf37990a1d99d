package com.tencent.videolite.android.basiccomponent.utils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pages and dialogs that must keep the screen from turning with the device register an observer
 * here; gravity handling is blocked while any of them intercepts.
 */
public class GravityControlManager {
    private static volatile GravityControlManager sInstance;

    private final CopyOnWriteArrayList<GravityControlObserver> observers = new CopyOnWriteArrayList<>();

    public interface GravityControlObserver {
        /**
         * True to block rotation by gravity while this observer is registered.
         */
        boolean onInterceptGravityControl();
    }

    public static GravityControlManager getInstance() {
        if (sInstance == null) {
            synchronized (GravityControlManager.class) {
                if (sInstance == null) {
                    sInstance = new GravityControlManager();
                }
            }
        }
        return sInstance;
    }

    public void registerObserver(GravityControlObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(GravityControlObserver observer) {
        observers.remove(observer);
    }

    public boolean shouldInterceptGravityControl() {
        for (GravityControlObserver observer : observers) {
            if (observer.onInterceptGravityControl()) {
                return true;
            }
        }
        return false;
    }
}
