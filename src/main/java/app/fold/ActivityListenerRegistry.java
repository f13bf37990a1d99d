/*
 * Keeps one process-wide map from each Activity to the ActivityStateListener registered for it,
 * reached through a lazily created singleton. Registering again for the same Activity replaces the
 * earlier listener, and an entry stays until unregisterListener removes it.
 */
package app.fold;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityListenerRegistry {
    public static final Map<Activity, ActivityStateListener> listenersByActivity;
    public static volatile ActivityListenerRegistry INSTANCE;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance.
     */
    public static ActivityListenerRegistry getInstance() {
        if (INSTANCE == null) {
            synchronized (ActivityListenerRegistry.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ActivityListenerRegistry();
                }
            }
        }
        return INSTANCE;
    }

    public void registerListener(Activity activity, ActivityStateListener listener) {
        listenersByActivity.put(activity, listener);
    }

    public ActivityStateListener getListener(Activity activity) {
        return listenersByActivity.get(activity);
    }

    public void unregisterListener(Activity activity) {
        listenersByActivity.remove(activity);
    }

    static {
        listenersByActivity = new HashMap<>();
    }
}
