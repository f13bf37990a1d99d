/*
 * Broadcasts one boolean enabled state to every registered ToggleListener. The shared instance
 * comes from the SingletonFactory field, which builds it through create.
 */
package app.touch;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

public class BoolStateSubject extends ObservableBase<ToggleListener> {
    public static SingletonFactory<BoolStateSubject> factory = new SingletonFactory<BoolStateSubject>() {
        @Override
        public BoolStateSubject create(Object... args) {
            return new BoolStateSubject();
        }
    };

    public BoolStateSubject() {

    }

    public static BoolStateSubject getInstance() {
        return factory.get();
    }

    public void dispatchState(boolean enabled) {
        List<ToggleListener> listeners = getObservers();
        // A null or empty observer list ends the call without notifying anyone.
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        for (ToggleListener toggleListener : listeners) {
            // Null entries are skipped so the rest of the list still gets the state.
            if (toggleListener != null)
                toggleListener.onEnabledChanged(enabled);
        }

    }

}
