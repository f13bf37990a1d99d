/*
 * Keeps a resumed and a paused flag and fans them out to LifecycleListener subscribers. resume and
 * pause set their flag and call every registered listener, while addListener replays the current
 * state to a late subscriber before registering it. The flags are only ever set, never cleared.
 */
package app.cloudconfig2;

import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.SingletonFactory;

public class LifecycleDispatcher {

    public boolean resumed;
    public boolean paused;
    public List<LifecycleListener> listeners;

    /**
     * create ignores its parameters and calls the private constructor; getInstance takes its
     * result through factory.get().
     */
    public static SingletonFactory<LifecycleDispatcher> factory = new SingletonFactory<LifecycleDispatcher>() {

        @Override
        public LifecycleDispatcher create(Object... param) {
            return new LifecycleDispatcher();
        }
    };


    private LifecycleDispatcher() {

        resumed = false;
        paused = false;

        // A copy-on-write list lets listeners add or remove themselves during a resume or pause
        // loop without a ConcurrentModificationException.
        listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    public static LifecycleDispatcher getInstance() {

        return factory.get();
    }

    public void addListener(LifecycleListener listener) {
        if (listener == null) return;

        // Resumed wins over paused, so once both flags are set a new listener receives only
        // onResume.
        if (resumed) {
            listener.onResume();
        } else if (paused) {
            listener.onPause();
        }

        listeners.add(listener);
    }


    public void resume() {
        resumed = true;
        if (Utils.isEmpty(listeners)) return;

        for (LifecycleListener listener : listeners) {
            listener.onResume();
        }
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void pause() {

        paused = true;
        if (Utils.isEmpty(listeners)) return;

        for (LifecycleListener listener : listeners) {
            listener.onPause();
        }
    }


    public abstract static class LifecycleListener {

        public abstract void onPause();

        public abstract void onResume();

    }

}
