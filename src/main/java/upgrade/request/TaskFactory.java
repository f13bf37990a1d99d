/*
 * Produces non-null UpgradeStatusProvider instances, either plain or for a given source object.
 */
package upgrade.request;

import androidx.annotation.NonNull;

import app.upgrade.callback.UpgradeStatusProvider;

public interface TaskFactory {

    @NonNull
    UpgradeStatusProvider create();

    @NonNull
    UpgradeStatusProvider createFor(Object source);
}
