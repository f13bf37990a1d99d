package app.eventbus.index;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ObservableBase per key (a follow key, a download uri, an upload id, a config key), made
 * on the first listener of that key and dropped when its last listener leaves. Subclasses make
 * the groups, under whichever of newObservable, getObserverGroup or createObservable they
 * override.
 */
public abstract class ManagerBase<K, G extends ObservableBase<L>, L> {

    private final Map<K, G> observables = new HashMap<>();

    /**
     * A new, empty group for one key.
     */
    public G newObservable() {
        return getObserverGroup();
    }

    @SuppressWarnings("unchecked")
    public G getObserverGroup() {
        return (G) createObservable();
    }

    public ObservableBase<L> createObservable() {
        return new ObservableBase<L>();
    }

    public void registerListener(K key, L listener) {
        if (key == null || listener == null) {
            return;
        }
        synchronized (observables) {
            G group = observables.get(key);
            if (group == null) {
                group = newObservable();
                observables.put(key, group);
            }
            group.registerObserver(listener);
        }
    }

    public void unregisterListener(K key, L listener) {
        if (key == null) {
            return;
        }
        synchronized (observables) {
            G group = observables.get(key);
            if (group == null) {
                return;
            }
            group.unregisterObserver(listener);
            if (group.getObservers().isEmpty()) {
                observables.remove(key);
            }
        }
    }

    public void register(K key, L listener) {
        registerListener(key, listener);
    }

    public void unregister(K key, L listener) {
        unregisterListener(key, listener);
    }

    public void observe(K key, L listener) {
        registerListener(key, listener);
    }

    public void unobserve(K key, L listener) {
        unregisterListener(key, listener);
    }

    /**
     * A copy of the groups by key, so it may be read while listeners come and go.
     */
    public Map<K, G> getMap() {
        synchronized (observables) {
            return new HashMap<>(observables);
        }
    }

    public Map<K, G> getObservables() {
        return getMap();
    }

    public Map<K, G> getObserverMap() {
        return getMap();
    }

    public Map<K, G> getObservableMap() {
        return getMap();
    }
}
