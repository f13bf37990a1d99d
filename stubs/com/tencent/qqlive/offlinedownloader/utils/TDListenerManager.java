// Stand-in for TDListenerManager of the offline download SDK, which is not served: a thread-safe listener list that calls each listener in turn.
package com.tencent.qqlive.offlinedownloader.utils;

import java.util.concurrent.CopyOnWriteArrayList;

public class TDListenerManager<T> {
    public interface INotifyCallback<T> {
        void onNotify(T listener);
    }

    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void unregister(T listener) {
        listeners.remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public void startNotify(INotifyCallback<T> callback) {
        for (T listener : listeners) {
            callback.onNotify(listener);
        }
    }
}
