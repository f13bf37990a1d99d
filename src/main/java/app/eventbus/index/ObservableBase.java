package app.eventbus.index;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps observers in the order they registered and notifies them one by one.
 */
public class ObservableBase<T> {

    private final List<T> observers = new ArrayList<>();

    public void registerObserver(T observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void unregisterObserver(T observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public void unregisterAll() {
        synchronized (observers) {
            observers.clear();
        }
    }

    /**
     * A copy in registration order, so an observer may unregister while the list is walked.
     */
    public List<T> getObservers() {
        synchronized (observers) {
            return new ArrayList<>(observers);
        }
    }

    public void startNotify(ObserverCallback<T> callback) {
        if (callback == null) {
            return;
        }
        for (T observer : getObservers()) {
            callback.onNotify(observer);
        }
    }

    public interface ObserverCallback<T> {
        void onNotify(T observer);
    }
}
