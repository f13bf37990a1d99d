package app.fold;

import android.app.Activity;

/**
 * Per-activity lifecycle callbacks, stored in ActivityListenerRegistry keyed by Activity.
 */
public interface ActivityStateListener {

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);
}
