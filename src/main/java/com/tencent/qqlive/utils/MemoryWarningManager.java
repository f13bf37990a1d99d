package com.tencent.qqlive.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the caches (image pipeline, LRU caches) to drop what they hold when memory runs out.
 */
public class MemoryWarningManager {

    public interface IMemoryWarningListener {
        void onMemoryWarning();
    }

    private static final MemoryWarningManager INSTANCE = new MemoryWarningManager();

    private final List<IMemoryWarningListener> listeners = new ArrayList<>();

    public static MemoryWarningManager getInstance() {
        return INSTANCE;
    }

    public void register(IMemoryWarningListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Memory ran out (an OutOfMemoryError was caught): every listener frees its memory.
     */
    public void SystemOutOfMemory() {
        List<IMemoryWarningListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (IMemoryWarningListener listener : copy) {
            listener.onMemoryWarning();
        }
    }
}
