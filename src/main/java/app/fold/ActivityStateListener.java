/*
 * Callbacks for four Activity lifecycle steps, each receiving the Activity whose state changed.
 */
package app.fold;

import android.app.Activity;

public interface ActivityStateListener {

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
