/*
 * Contract for reacting to an activity's configuration change and its destruction; both arguments
 * are declared non-null.
 */
package app.configchange;

import android.app.Activity;
import android.content.res.Configuration;

import org.jetbrains.annotations.NotNull;

public interface ActivityConfigListener {
    void onActivityConfigChanged(@NotNull Activity activity, @NotNull Configuration newConfig);

    void onActivityDestroyed(@NotNull Activity activity);
}
