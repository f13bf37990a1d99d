/*
 * Broadcasts app-wide create, foreground, background and exit events to registered observers and
 * keeps a foreground flag that callers read through isForeground. The foreground and background
 * paths set the flag first, notify observers from the last index down, and then stop or start
 * AppSleepObserver. Create and exit only notify observers and leave the flag untouched.
 */
package app.activity.util;

import android.app.Activity;

import java.util.List;

import app.ui.util.AppSleepObserver;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

/**
 * App生命周期通知器
 */
public class AppLifecycleNotifier extends ObservableBase<AppLifecycleNotifier.AppLifecycleObserver> {

    public static final SingletonFactory<AppLifecycleNotifier> FACTORY = new SingletonFactory<AppLifecycleNotifier>() {
        @Override
        public AppLifecycleNotifier create(Object... params) {
            return new AppLifecycleNotifier();
        }
    };

    public static AppLifecycleNotifier getInstance() {
        return FACTORY.get();
    }

    /**
     * Starts true, so isForeground reports foreground before any event arrives. Because the field
     * is public, it can also be changed without notifying anyone.
     */
    public boolean foreground = true;

    public AppLifecycleNotifier() {
    }

    public boolean isForeground() {
        return foreground;
    }

    public void notifyAppCreate(Activity activity) {
        List<AppLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            AppLifecycleObserver observer = observers.get(i);
            observer.onAppCreate(activity);
        }
    }

    public void notifyForeground(Activity activity) {
        // Set before the loop so that observers calling isForeground during onAppForeground
        // already see true.
        foreground = true;
        List<AppLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            AppLifecycleObserver observer = observers.get(i);
            observer.onAppForeground(activity);
        }

        // Runs after every observer has returned, so sleep observation stops only once foreground
        // handling is done. An observer that throws causes this call to be skipped.
        AppSleepObserver.getInstance().stopObserving();
    }

    public void notifyBackground(Activity activity) {
        foreground = false;

        List<AppLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            AppLifecycleObserver observer = observers.get(i);
            observer.onAppBackground(activity);
        }

        // Mirrors notifyForeground: observers see false first, and then sleep observation starts.
        AppSleepObserver.getInstance().startObserving();
    }

    public void notifyExit(Activity activity) {
        List<AppLifecycleObserver> observers = getObservers();
        for (int i = observers.size() - 1; i >= 0; i--) {
            AppLifecycleObserver observer = observers.get(i);
            observer.onAppExit(activity);
        }
    }

    /**
     * App生命周期观察者抽象类
     */
    public static abstract class AppLifecycleObserver {
        public void onAppCreate(Activity activity) {
        }

        public void onAppForeground(Activity activity) {
        }

        public void onAppBackground(Activity activity) {
        }

        public void onAppExit(Activity activity) {
        }
    }
}
