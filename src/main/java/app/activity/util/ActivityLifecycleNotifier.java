/*
 * Fans Activity lifecycle and orientation events out to observers held by the ObservableBase
 * parent. Each notify method fetches the observer list, walks it from the last index down to zero,
 * and calls the matching callback with the same arguments it received. ActivityLifecycleObserver
 * supplies empty default callbacks, so a subclass overrides only the events it cares about. A
 * shared instance comes from FACTORY through getInstance, but the public constructor also allows
 * separate instances with their own observers.
 */
package app.activity.util;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

/**
 * Activity生命周期通知器
 */
public class ActivityLifecycleNotifier extends ObservableBase<ActivityLifecycleNotifier.ActivityLifecycleObserver> {

    /**
     * create ignores its params and always returns a new notifier; whether get() reuses that
     * instance is decided by SingletonFactory.
     */
    public static final SingletonFactory<ActivityLifecycleNotifier> FACTORY = new SingletonFactory<ActivityLifecycleNotifier>() {
        @Override
        public ActivityLifecycleNotifier create(Object... params) {
            return new ActivityLifecycleNotifier();
        }
    };

    public static ActivityLifecycleNotifier getInstance() {
        return FACTORY.get();
    }

    public ActivityLifecycleNotifier() {
    }

    public void notifyCreate(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        // The loop runs downward by index, so an entry removed at or above the current index
        // during a callback does not shift the entries still to visit. An empty list makes no
        // calls. An observer that throws stops the loop, so lower-index observers miss the event.
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onCreate(activity);
        }
    }

    public void notifyStart(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onStart(activity);
        }
    }

    public void notifyResume(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onResume(activity);
        }
    }

    public void notifyPause(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onPause(activity);
        }
    }

    public void notifyStop(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onStop(activity);
        }
    }

    public void notifyDestroy(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onDestroy(activity);
        }
    }

    /**
     * Orientation is not checked here. The caller decides whether this or notifyEnterPortrait
     * applies, and nothing stops both or neither from being sent.
     */
    public void notifyEnterLandscape(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onEnterLandScape(activity);
        }
    }

    public void notifyEnterPortrait(Activity activity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onEnterPortrait(activity);
        }
    }

    /**
     * Both densities pass through unchanged, and observers are called even when oldDensity equals
     * newDensity, for example 440 and 440.
     */
    public void notifyConfigurationChanged(Configuration newConfig, Activity activity, int oldDensity, int newDensity) {
        List<ActivityLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            ActivityLifecycleObserver observer = observers.get(i);
            observer.onConfigurationChanged(newConfig, activity, oldDensity, newDensity);
        }
    }

    /**
     * Activity生命周期观察者抽象类
     */
    public static abstract class ActivityLifecycleObserver {
        /**
         * Every callback in this class has an empty body, so a subclass that overrides none of
         * them receives events but does nothing.
         */
        public void onCreate(Activity activity) {
        }

        public void onStart(Activity activity) {
        }

        public void onResume(Activity activity) {
        }

        public void onPause(Activity activity) {
        }

        public void onStop(Activity activity) {
        }

        public void onDestroy(Activity activity) {
        }

        public void onEnterLandScape(Activity activity) {
        }

        public void onEnterPortrait(Activity activity) {
        }

        public void onConfigurationChanged(Configuration newConfig, Activity activity, int oldDensity, int newDensity) {
        }
    }
}
