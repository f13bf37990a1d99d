/*
 * Keeps a single shared registry of Condition observers and reports whether any of them currently
 * says it is active. getInstance returns the object made by the factory, and observers join it
 * through the base class.
 */
package app.activity;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class PublishGuard extends ObservableBase<PublishGuard.Condition> {

    public static final SingletonFactory<PublishGuard> FACTORY = new SingletonFactory<PublishGuard>() {
        @Override
        public PublishGuard create(Object... args) {
            return new PublishGuard();
        }
    };

    public static PublishGuard getInstance() {
        return FACTORY.get();
    }

    public boolean hasActiveObserver() {
        boolean hasObserver = false;

        List<PublishGuard.Condition> observers = getObservers();
        // Scans from the last observer to the first and stops at the first active one; an empty
        // list gives false.
        for (int i = observers.size() - 1; i >= 0; --i) {
            final PublishGuard.Condition observer = observers.get(i);
            if (observer.isActive()) {
                hasObserver = true;
                break;
            }
        }

        return hasObserver;
    }

    public interface Condition {
        boolean isActive();
    }
}
