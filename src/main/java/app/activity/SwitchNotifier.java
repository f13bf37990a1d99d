/*
 * Broadcasts an open or closed switch state to every registered ValueObserver through a shared
 * singleton. Observers register and unregister with addObserver and removeObserver, which wrap the
 * base class's registry. Then dispatchState calls each one with the new state.
 */
package app.activity;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class SwitchNotifier extends ObservableBase<SwitchNotifier.ValueObserver> {

	public static SingletonFactory<SwitchNotifier> FACTORY = new SingletonFactory<SwitchNotifier>() {
		@Override
		public SwitchNotifier create(Object... args) {
			return new SwitchNotifier();
		}
	};

	public static SwitchNotifier getInstance() {
		return FACTORY.get();
	}

	public interface ValueObserver {
		void onStateChanged(boolean isOpen);
	}

	public void dispatchState(boolean isOpen) {
		List<SwitchNotifier.ValueObserver> observers = getObservers();

		// Observers are called in reverse order of the list, from the last to the first, on the
		// caller's thread.
		for (int j = observers.size() - 1; j >= 0; j--) {
			final SwitchNotifier.ValueObserver observer = observers.get(j);
			observer.onStateChanged(isOpen);
		}
	}

	public void addObserver(SwitchNotifier.ValueObserver observer) {
		registerObserver(observer);
	}

	public void removeObserver(SwitchNotifier.ValueObserver observer) {
		unregisterObserver(observer);
	}
}
